/*
 * Declares the MVP roles behind the submitUserInfo flow. The Model exposes one Observable per
 * remote call: role, user-category and course-category lists, photo capture, token lookup, user
 * info, category creation and a verify result. The Presenter wraps these in void calls whose
 * outcomes come back through View methods such as showRole, showCard, setToken, submitSuccess,
 * showUserCaegoryList and finishVerifyResult.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.CategoryEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.RoleEntity;
import com.quavoro.injuryplatform.entity.SubmitUserInfoEntity;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IModifyContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showRole(List<RoleEntity> data);

        void showCard(CodeEntity data);

        void submitSuccess(Object data);

        void setToken(CodeEntity data);


        void showUserCaegoryList(UserCaegoryEntity data);

        void showCourseCategoryList(List<CourseCategoryBean> data);

        void addCateroryTypeSuccess(String categoryNames);

        void finishVerifyResult(boolean verified);
    }

    interface Model extends IXDModel {
        Observable<List<RoleEntity>> getAllUserRoleList();

        Observable<CodeEntity> getCapturePhoto(String key);

        /**
         * Both getBaiduToken and getCapturePhoto yield a CodeEntity, the same type the View
         * accepts in setToken and showCard.
         */
        Observable<CodeEntity> getBaiduToken();

        Observable<Object> submitUserInfo(SubmitUserInfoEntity data);

        Observable<UserInfoEntity> getUserInfo(String openId,String phoneNumber);


        Observable<UserCaegoryEntity> getAllUserCaegoryList();


        Observable<List<CourseCategoryBean>> getAllCourseCategoryList();

        Observable<CodeEntity> addCateroryType(CategoryEntity data);

        Observable<CodeEntity> sendVerifyResult(boolean verified);
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getAllUserRoleList();

        void getCapturePhoto(String key);

        void submitUserInfo(SubmitUserInfoEntity data);

        void getUserInfo(String openId,String phoneNumber);

        void getAllUserCaegoryList();

        void getAllCourseCategoryList();

        /**
         * Unlike the Model's addCateroryType, the Presenter call also takes categoryNames, the
         * same String type that addCateroryTypeSuccess hands back to the View.
         */
        void addCateroryType(CategoryEntity data,String categoryNames);

        void sendVerifyResult(boolean verified);

        void getBaiduToken();
    }
}

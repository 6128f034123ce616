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

        /**
         * Model.submitUserInfo returns Observable<Object>, so the View receives an untyped result
         * here.
         */
        void submitSuccess(Object data);

        void setToken(CodeEntity data);


        void showUserCaegoryList(UserCaegoryEntity data);

        void showCourseCategoryList(List<CourseCategoryBean> data);

        void addCateroryTypeSuccess(String categoryNames);

        void finishVerifyResult(boolean verified);
    }

    /**
     * Four calls here return a CodeEntity, but the View takes one only in showCard and setToken;
     * the Presenter decides which result goes where.
     */
    interface Model extends IXDModel {
        Observable<List<RoleEntity>> getAllUserRoleList();

        Observable<CodeEntity> getCapturePhoto(String key);

        Observable<CodeEntity> getBaiduToken();

        Observable<Object> submitUserInfo(SubmitUserInfoEntity data);

        /**
         * Takes userId as well as phoneNumber, and no View method in this contract takes a
         * UserInfoEntity.
         */
        Observable<UserInfoEntity> getUserInfo(String openId,String phoneNumber);


        Observable<UserCaegoryEntity> getAllUserCaegoryList();


        Observable<List<CourseCategoryBean>> getAllCourseCategoryList();

        /**
         * The View takes a String for this call and a boolean for sendVerifyResult, so these
         * CodeEntity results cannot reach the View unchanged.
         */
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
         * realname has no slot in Model.addCateroryType, so the Presenter must consume it or place
         * it in the CategoryEntity.
         */
        void addCateroryType(CategoryEntity data,String categoryNames);

        void sendVerifyResult(boolean verified);

        void getBaiduToken();
    }
}

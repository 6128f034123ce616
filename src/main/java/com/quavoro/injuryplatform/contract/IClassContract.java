/*
 * MVP contract for course filters: the Presenter runs three separate loads, for course categories,
 * user categories and teachers, and each result goes to its own View method.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.TeacherBean;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description：课程（筛选条件：课程分类、用户分类、授课讲师）
 * ================================================
 */
public interface IClassContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showTeacherList(List<TeacherBean> list);

        /**
         * User categories come as one UserCaegoryEntity, while teachers and course categories come
         * as plain lists.
         */
        void showUserCaegoryList(UserCaegoryEntity response);

        void showCourseCategoryList(List<CourseCategoryBean> list);
    }

    interface Model extends IXDModel {
        /**
         * None of the three Model calls takes paging or filter arguments.
         */
        Observable<List<CourseCategoryBean>> getAllCourseCategoryList();

        Observable<List<TeacherBean>> getAllTeacherList();

        Observable<UserCaegoryEntity> getAllUserCaegoryList();
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getAllTeacherList();

        void getAllUserCaegoryList();

        void getAllCourseCategoryList();
    }
}

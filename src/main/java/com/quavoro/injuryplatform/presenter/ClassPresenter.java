/*
 * Loads three lists for the class screen: teachers, user categories and course categories. Each is
 * a separate request that does not wait on the others, is moved to the main thread by
 * RxThreadUtils, is registered with addSubscription and sends its result to its own view method.
 * Failure and completion callbacks are empty in all three, so a failed load makes no view call and
 * there is no loading state to clear.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IClassContract;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.TeacherBean;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.model.ClassModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ClassPresenter extends XDBasePresenter<IClassContract.View> implements IClassContract.Presenter {

    private final ClassModel mModel = new ClassModel();

    @Override
    public void getAllTeacherList() {
        mModel.getAllTeacherList().compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<TeacherBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<TeacherBean> teacherBeanList) {
                        getView().showTeacherList(teacherBeanList);
                    }

                    // A failed teacher load makes no view call, so showTeacherList is simply not
                    // called for that request.
                    @Override
                    public void onFailure(int code, String message, Object o) {
                    }

                    // Nothing to hide here, because this presenter never calls showLoading.
                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getAllUserCaegoryList() {
        // The reply is one UserCaegoryEntity rather than a list and is passed whole to
        // showUserCaegoryList.
        mModel.getAllUserCaegoryList().compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<UserCaegoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserCaegoryEntity userCaegoryBeans) {
                        getView().showUserCaegoryList(userCaegoryBeans);
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    @Override
    public void getAllCourseCategoryList() {
        // Course categories come back as a list and go to showCourseCategoryList unchanged, empty
        // lists included.
        mModel.getAllCourseCategoryList().compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<CourseCategoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<CourseCategoryBean> courseCategoryBeans) {
                        getView().showCourseCategoryList(courseCategoryBeans);
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}

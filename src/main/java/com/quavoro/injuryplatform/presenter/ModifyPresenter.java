/*
 * Drives a profile-editing screen by starting one request per method on the shared ModifyModel and
 * routing the result to the view through an ApiCallback. Each request goes through
 * RxThreadUtils.observableToMain() before any callback touches the view, and its Disposable goes
 * to addSubscription from the base presenter. The methods differ in the feedback they give.
 * addCateroryType, submitUserInfo and sendVerifyResult toast the error message on failure, while
 * every lookup drops failures without a word. getUserInfo is the only method that writes state
 * outside the view, storing the fetched user through UserManager.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IModifyContract;
import com.quavoro.injuryplatform.entity.CategoryEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.RoleEntity;
import com.quavoro.injuryplatform.entity.SubmitUserInfoEntity;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.model.ModifyModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ModifyPresenter extends XDBasePresenter<IModifyContract.View> implements IModifyContract.Presenter {

    /**
     * One model instance, created with the presenter and reused by every request below; nothing
     * ever replaces it.
     */
    private final ModifyModel mModel = new ModifyModel();

    /**
     * 增加角色分类
     * @param entity
     * @param categoryNames
     */
    @Override
    public void addCateroryType(CategoryEntity entity,final String categoryNames) {
        // On success the view gets back the names sent, not anything read from the response.
        getView().showLoading("数据提交中……");
        // Only entity goes to the model. categoryNames never reaches the request and is held by
        // the callback, which is why it is final, until onSuccess.
        mModel.addCateroryType(entity)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every callback in this class hands its Disposable to the base presenter
                        // the same way as soon as the subscription starts.
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // On failure the error text is toasted and addCateroryTypeSuccess is
                        // skipped, so the view never receives categoryNames.
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(CodeEntity response) {
                        getView().addCateroryTypeSuccess(categoryNames);
                    }

                    @Override
                    public void onFinish() {
                        // The indicator shown at the top of the method is hidden only here, not in
                        // onSuccess or onFailure.
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 提交修改信息
     * @param entity
     */
    @Override
    public void submitUserInfo(SubmitUserInfoEntity entity) {
        getView().showLoading("数据提交中……");
        mModel.submitUserInfo(entity)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The reply is typed as Object and passed on untouched, so what it
                        // contains is for the view's submitSuccess to interpret.
                        getView().submitSuccess(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 获取角色列表
     */
    @Override
    public void getAllUserRoleList() {
        getView().showLoading("数据加载中……");
        mModel.getAllUserRoleList()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<RoleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // A failed role lookup is silent: no toast and no showRole call. The view gets
                    // nothing but the hideLoading in onFinish.
                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {

                    }

                    @Override
                    public void onSuccess(List<RoleEntity> response) {
                        getView().showRole(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 获取课程类别
     */
    @Override
    public void getAllCourseCategoryList() {
        // Neither shows nor hides a loading indicator. On failure the view hears nothing at all,
        // because onFailure and onFinish are both empty.
        mModel.getAllCourseCategoryList()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<CourseCategoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {

                    }

                    @Override
                    public void onSuccess(List<CourseCategoryBean> response) {
                        // The list goes to the view as returned, with no filtering or null check
                        // here.
                        getView().showCourseCategoryList(response);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 获取分类信息
     */
    @Override
    public void getAllUserCaegoryList() {
        // Works like the course-category lookup: no indicator, silent on failure, and the view is
        // called only on success.
        mModel.getAllUserCaegoryList()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<UserCaegoryEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {

                    }

                    @Override
                    public void onSuccess(UserCaegoryEntity response) {
                        // The whole UserCaegoryEntity is handed over unchanged, not unpacked into
                        // a list.
                        getView().showUserCaegoryList(response);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getUserInfo(String openId, String phoneNumber) {
        // Looks up a user by openId and phoneNumber. The view is never given the result. It only
        // gets hideLoading, even though this method showed no indicator.
        mModel.getUserInfo(openId,phoneNumber)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {

                    }

                    @Override
                    public void onSuccess(UserInfoEntity response) {
                        //保存用户信息
                        UserManager.saveUserInfo(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * Asks for the system setting under key and passes the CodeEntity result to showCard.
     * hideLoading in onFinish clears any indicator the caller showed, because none is shown here.
     */
    @Override
    public void getCapturePhoto(String key) {
        mModel.getCapturePhoto(key)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    // On failure showCard is not called and no message appears, so the view keeps
                    // whatever card it had.
                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {

                    }

                    @Override
                    public void onSuccess(CodeEntity response) {
                        getView().showCard(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getBaiduToken() {
        // Passes the whole CodeEntity to setToken on success. On failure setToken is never called,
        // so no token reaches the view, and there is no toast either.
        mModel.getBaiduToken()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {

                    }

                    @Override
                    public void onSuccess(CodeEntity response) {
                        getView().setToken(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * finishVerifyResult receives the value that was sent, not one read from the response.
     */
    @Override
    public void sendVerifyResult(final boolean verified) {
        // verified goes to the model as is, whether true or false.
        mModel.sendVerifyResult(verified)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // A failed send toasts the error text and skips finishVerifyResult, so the
                        // view is not told the outcome of verification.
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(CodeEntity response) {
                        getView().finishVerifyResult(verified);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

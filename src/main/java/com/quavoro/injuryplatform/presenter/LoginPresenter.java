/*
 * Handles phone-number login. sendCode validates the number and requests a verification code,
 * getUserInfo looks the user up, and register creates the account when the lookup reports the
 * phone as unregistered. getUserInfo shows the login indicator, and on a state of -1 it hands off
 * to register with the same phone. Any other state hides the indicator and reports loginSuccess
 * directly. Each request's Disposable is kept through addSubscription, and all three requests go
 * through one LoginModel made in the constructor.
 */
package com.quavoro.injuryplatform.presenter;

import android.text.TextUtils;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.ILoginContract;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.model.LoginModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.CommonUtils;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends XDBasePresenter<ILoginContract.View> implements ILoginContract.Presenter {

    private final LoginModel mModel;

    public LoginPresenter() {
        this.mModel = new LoginModel();
    }

    /**
     * 校验手机号并发送验证码
     * @param phone
     */
    @Override
    public void sendCode(String phone) {
        // Validation runs before any request. An empty or null number, and then one that
        // CommonUtils.isPhoneNumber rejects, each show a toast and return, so no code is requested
        // and no subscription is made.
        if (TextUtils.isEmpty(phone)) {
            getView().showToast("手机号不能为空");
            return;
        }
        if (!CommonUtils.isPhoneNumber(phone)){
            getView().showToast("请输入正确的手机格式");
            return;
        }
        mModel.sendCode(phone).compose(RxThreadUtils.<CodeEntity>observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CodeEntity models) {
                        // The CodeEntity goes to the view as received. A failure shows its message.
                        getView().setCode(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showToast(message);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 注册
     * @param phone
     */
    @Override
    public void register(String phone) {
        // register calls no showLoading itself; from getUserInfo it runs while that method's
        // indicator is still showing.
        mModel.register(phone).compose(RxThreadUtils.<UserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity models) {
                        // Only state 1 counts as success. Any other state, for example 0, shows
                        // the same toast as a request failure, so the user sees one message for
                        // both cases.
                        if (models.getState() == 1)
                        getView().loginSuccess(models);
                        else {
                            getView().showToast("登录失败");
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showToast("登录失败");
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getUserInfo(String openId,String phone) {
        getView().showLoading("登录中……");
        mModel.getUserInfo(openId, phone).compose(RxThreadUtils.<UserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity models) {
                        // State -1 means the phone is unregistered, so register runs with the same
                        // phone and the openId is not passed on. The indicator stays up until
                        // register's onFinish hides it.
                        if (models.getState() == -1) {
                            //-1代表未注册，登录进行注册
                            register(phone);
                        } else {
                            //注册过的返回用户信息
                            getView().hideLoading();
                            // Any state other than -1 reaches this branch, for example 0 or 1,
                            // because this check does not look for 1 the way register does.
                            getView().loginSuccess(models);
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        // On failure only the indicator is hidden; no toast is shown, so the user
                        // gets no message from this path.
                        getView().hideLoading();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}

/*
 * Defines the login MVP contract. Each Presenter call has a Model method with the same name and
 * arguments that yields an Observable, and outcomes reach the View through loginSuccess, setCode
 * or showToast.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：登录
 * ================================================
 */
public interface ILoginContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void loginSuccess(UserInfoEntity data);

        void setCode(CodeEntity entity);
    }

    interface Model extends IXDModel {
        /**
         * getUserInfo needs both an openId and a phone number, while register and sendCode take
         * only the phone number.
         */
        Observable<UserInfoEntity> getUserInfo(String openId,String phoneNumber);

        Observable<UserInfoEntity> register(String phoneNumber);

        Observable<CodeEntity> sendCode(String phoneNumber);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getUserInfo(String openId,String phoneNumber);

        void register(String phoneNumber);

        void sendCode(String phoneNumber);
    }
}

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

        /**
         * register and getUserInfo both yield a UserInfoEntity, and loginSuccess is the only View
         * method that takes one.
         */
        void setCode(CodeEntity entity);
    }

    interface Model extends IXDModel {
        Observable<UserInfoEntity> getUserInfo(String phoneNumber,String password);

        Observable<UserInfoEntity> register(String phoneNumber);

        Observable<CodeEntity> sendCode(String phoneNumber);

    }

    /**
     * Presenter methods return void; each Model Observable is consumed here and its result is
     * passed on through the View.
     */
    interface Presenter extends IXDBasePresenter<View> {

        void getUserInfo(String phoneNumber,String password);

        void register(String phoneNumber);

        void sendCode(String phoneNumber);
    }
}

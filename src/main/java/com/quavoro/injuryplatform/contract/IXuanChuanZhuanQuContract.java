/*
 * Declares the MVP roles for the XuanChuanZhuanQu section. The Model fetches a
 * XuanChuanZhuanQuEntity by categoryId and isTop3, and the View accepts that same type in both
 * showIndicator and showContent.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：宣传专区
 * ================================================
 */
public interface IXuanChuanZhuanQuContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showIndicator(XuanChuanZhuanQuEntity bean);

        void showContent(XuanChuanZhuanQuEntity bean);
    }

    interface Model extends IXDModel {
        /**
         * isTop3 is typed as a String, not a boolean, in both the Model and Presenter signatures.
         */
        Observable<XuanChuanZhuanQuEntity> getHomeXuanChuanZhuanQuData(int categoryId, String isTop3);

    }

    interface Presenter extends IXDBasePresenter<View> {

        /**
         * The Model call takes only categoryId and isTop3; type picks the view method that gets
         * the result.
         */
        void getXuanChuanZhuanQu(int categoryId, String isTop3, int type);

    }
}

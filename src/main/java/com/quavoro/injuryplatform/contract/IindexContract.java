/*
 * Declares a minimal MVP contract. The View has only loading and toast callbacks, and the
 * Presenter's getAllData matches the Model's Observable of BaseGenericResult of GlobalBean, so no
 * View method receives the fetched data.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.GlobalBean;
import com.quavoro.injuryplatform.retrofit.BaseGenericResult;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：启动页contract
 * ================================================
 */
public interface IindexContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);


    }

    interface Model extends IXDModel {
        /**
         * Unlike the other Models here, this result keeps its BaseGenericResult wrapper instead of
         * exposing the bare entity.
         */
        Observable<BaseGenericResult<GlobalBean>> getAllData();

    }

    interface Presenter extends IXDBasePresenter<View> {
        void getAllData();
    }


}

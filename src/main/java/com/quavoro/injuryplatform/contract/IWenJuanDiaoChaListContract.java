/*
 * Declares the MVP roles for a paged WenJuanDiaoCha list. The Presenter takes page, pageSize and
 * status in the same order as the Model, whose Observable yields a bare List of
 * WenJuanDiaoChaEntity for showList.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.WenJuanDiaoChaEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description：问卷调查
 * ================================================
 */
public interface IWenJuanDiaoChaListContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showList(List<WenJuanDiaoChaEntity> bean);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        /**
         * showErrorType takes only an int id, and the refreshData callbacks take no arguments at
         * all, so no result data travels with them.
         */
        void showErrorType(int errorId);
    }

    interface Model extends IXDModel {
        Observable<List<WenJuanDiaoChaEntity>> getWenJuanDiaoChaList(int page, int pageSize, int status);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getWenJuanDiaoChaList(int page, int pageSize, int status);

    }
}

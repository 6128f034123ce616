/*
 * Declares the MVP roles for the notice list. The Presenter takes page and pageSize, matching the
 * Model signature, and the Model's Observable yields one NoticeListEntity for showList. The
 * refreshData and showErrorType callbacks carry refresh and error states to the View.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.home.NoticeListEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：公告列表
 * ================================================
 */
public interface INoticeListContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showList(NoticeListEntity bean);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int errorId);
    }

    interface Model extends IXDModel {
        /**
         * Unlike the learning-record list, this request carries no type filter, only page and
         * pageSize.
         */
        Observable<NoticeListEntity> getNoticeList(int page, int pageSize);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getNoticeList(int page, int pageSize);

    }
}

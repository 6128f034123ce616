/*
 * Loads one page of notices for a refreshable list. pageIndex and size go unchanged to
 * NoticeListModel, and the page reaches the view through showList. No loading dialog is used. The
 * list's own refresh callbacks report progress instead.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.INoticeListContract;
import com.quavoro.injuryplatform.entity.home.NoticeListEntity;
import com.quavoro.injuryplatform.model.NoticeListModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class NoticeListPresenter extends XDBasePresenter<INoticeListContract.View> implements INoticeListContract.Presenter {

    private final NoticeListModel mModel = new NoticeListModel();

    @Override
    public void getNoticeList(int pageIndex, int size) {
        mModel.getNoticeList(pageIndex, size)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<NoticeListEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // On failure the error code reaches the view first, and refreshDataError
                        // is called right after it.
                        getView().showErrorType(errorCode);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onSuccess(NoticeListEntity response) {
                        getView().showList(response);
                    }

                    @Override
                    public void onFinish() {
                        // The refresh is ended here, not in onSuccess or onFailure.
                        getView().refreshDataFinish();
                    }
                });
    }
}

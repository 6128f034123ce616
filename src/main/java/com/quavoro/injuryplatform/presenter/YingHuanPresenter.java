/*
 * Drives two kinds of data from YingHuanModel: a paged keyword search whose result goes to
 * showList, and a single-item detail fetch shown behind a loading message. Both requests are
 * composed through RxThreadUtils.observableToMain() and register their Disposable with the base
 * presenter. Both rely on ApiCallback to turn errors into onFailure and to call onFinish at the
 * end. The search reports failures to the view and always closes the refresh, while the detail
 * request hides the loading message when it ends.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IYingHuanContract;
import com.quavoro.injuryplatform.entity.SearchDetail;
import com.quavoro.injuryplatform.entity.SearchEntity;
import com.quavoro.injuryplatform.model.YingHuanModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class YingHuanPresenter extends XDBasePresenter<IYingHuanContract.View> implements IYingHuanContract.Presenter {
    private final YingHuanModel mModel;

    public YingHuanPresenter() {
        mModel = new YingHuanModel();
    }

    @Override
    public void getSearchList(int index, int size, String keyword) {
        // index, size and keyword go to the model unchanged. Unlike getDetail, no loading message
        // is shown; the view's refresh calls mark the end of the request instead.
        mModel.getSearchList(index, size, keyword).compose(RxThreadUtils.<SearchEntity>observableToMain())
                .subscribe(new ApiCallback<SearchEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SearchEntity model) {
                        getView().showList(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {
                        getView().showErrorType(errorCode);
                        // A failed search gives the view showErrorType, refreshDataError and then
                        // refreshDataFinish from onFinish.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getDetail(int id) {
        // The showLoading here is balanced by hideLoading in onFinish, which ApiCallback calls on
        // both the completion and the error path.
        getView().showLoading("数据加载中……");
        mModel.getDetail(id).compose(RxThreadUtils.<SearchDetail>observableToMain())
                .subscribe(new ApiCallback<SearchDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(SearchDetail model) {
                        getView().showDetail(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {

                    }

                    @Override
                    public void onFinish() {
                        // Runs after success and after every error, so the loading message shown
                        // at the start is cleared on every path. A failure leaves the detail view
                        // unchanged.
                        getView().hideLoading();
                    }
                });
    }
}

/*
 * Requests one page of questionnaires from WenJuanDiaoChaModel, passes the stream through
 * RxThreadUtils.observableToMain(), and subscribes an ApiCallback that feeds the result to the
 * view. On success the list goes to showList. On failure the view receives showErrorType and then
 * refreshDataError. In both cases onFinish then closes the refresh.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IWenJuanDiaoChaListContract;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaEntity;
import com.quavoro.injuryplatform.model.WenJuanDiaoChaModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter for the questionnaire list. index, size and status go to the model unchanged.
 */
public class WenJuanDiaoChaPresenter extends XDBasePresenter<IWenJuanDiaoChaListContract.View> implements IWenJuanDiaoChaListContract.Presenter{
    private final WenJuanDiaoChaModel mModel;

    public WenJuanDiaoChaPresenter() {
        mModel = new WenJuanDiaoChaModel();
    }

    @Override
    public void getWenJuanDiaoChaList(int index, int size, int status) {
        mModel.getWenJuanDiaoChaList(index, size, status)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<WenJuanDiaoChaEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The presenter keeps the Disposable through its base class's
                        // addSubscription; nothing in this method disposes it.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<WenJuanDiaoChaEntity> model) {
                        getView().showList(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {
                        getView().showErrorType(errorCode);
                        // ApiCallback calls onFinish right after onFailure, so a failed load
                        // produces showErrorType, refreshDataError and then refreshDataFinish, in
                        // that order. An XDAPIError with code 100 skips this method and only
                        // reaches onFinish.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }
}

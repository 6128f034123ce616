/*
 * Loads and submits a questionnaire through WenJuanDiaoChaDetailModel. The load passes the list of
 * detail entries for an id to showList, and passes null on failure. The submit sends an answer
 * object and reports success only when the server returns Boolean true. Both requests show a
 * loading message, register the Disposable through addSubscription and hide the loading in
 * onFinish.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IWenJuanDiaoChaDetailContract;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaAnwser;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaDetailEntity;
import com.quavoro.injuryplatform.model.WenJuanDiaoChaDetailModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class WenJuanDiaoChaDetailPresenter extends XDBasePresenter<IWenJuanDiaoChaDetailContract.View> implements IWenJuanDiaoChaDetailContract.Presenter {

    /**
     * One model instance shared by both requests.
     */
    private final WenJuanDiaoChaDetailModel mModel = new WenJuanDiaoChaDetailModel();

    @Override
    public void submit(WenJuanDiaoChaAnwser answer) {
        getView().showLoading("问卷提交中……");
        mModel.submit(answer)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // The fixed message is shown whatever errorMsg says.
                        getView().showToast("提交失败，请检查");
                    }

                    @Override
                    public void onSuccess(Boolean response) {
                        // A null or false reply counts as neither success nor failure. For
                        // example, a reply of false calls neither submitSuccess nor any toast, and
                        // only hideLoading follows.
                        if (response != null && response) {
                            getView().submitSuccess();
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getWenJuanDiaoCha(int id) {
        getView().showLoading("数据加载中……");
        mModel.getWenJuanDiaoChaData(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<WenJuanDiaoChaDetailEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // showList is also called on failure, with null, so the view must accept
                        // null as a list.
                        getView().showList(null);
                    }

                    @Override
                    public void onSuccess(List<WenJuanDiaoChaDetailEntity> response) {
                        // The entries are passed on as received, with no null or empty check here.
                        getView().showList(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

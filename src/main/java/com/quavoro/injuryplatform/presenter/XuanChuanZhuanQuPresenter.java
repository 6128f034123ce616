/*
 * Fetches the entity for one category from HomeModel and sends it to one of two view methods,
 * chosen by type. A loading message is shown before the request and hidden in onFinish, which
 * ApiCallback runs after both completion and errors, so the two calls stay paired. Failures only
 * show a fixed toast.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IXuanChuanZhuanQuContract;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;
import com.quavoro.injuryplatform.model.HomeModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class XuanChuanZhuanQuPresenter extends XDBasePresenter<IXuanChuanZhuanQuContract.View> implements IXuanChuanZhuanQuContract.Presenter {
    private final HomeModel mModel;

    public XuanChuanZhuanQuPresenter() {
        mModel = new HomeModel();
    }

    @Override
    public void getXuanChuanZhuanQu(int categoryId, String isTop3, int type) {
        getView().showLoading("数据加载中……");
        // Only categoryId and isTop3 reach the model. type stays local, and onSuccess reads it
        // through the enclosing method's parameter.
        mModel.getHomeXuanChuanZhuanQuData(categoryId, isTop3).compose(RxThreadUtils.<XuanChuanZhuanQuEntity>observableToMain())
                .subscribe(new ApiCallback<XuanChuanZhuanQuEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(XuanChuanZhuanQuEntity model) {
                        // For example, type 0 goes to showIndicator, while 1, 2 or any other value
                        // goes to showContent.
                        if (type == 0)
                            getView().showIndicator(model);
                        else
                            getView().showContent(model);
                    }

                    @Override
                    public void onFailure(int errorCode, String message, Object data) {
                        // errorCode and message are dropped here. For HTTP errors, ApiCallback has
                        // already shown the server message in its own long toast before this one
                        // appears.
                        getView().showToast("加载异常，请稍后重试");
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

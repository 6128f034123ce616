/*
 * Issues one global data request through an IndexModel, showing the loading indicator before the
 * request starts and hiding it in onFinish. The constructor creates the model once, so repeated
 * getAllData calls share it.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IindexContract;
import com.quavoro.injuryplatform.entity.GlobalBean;
import com.quavoro.injuryplatform.model.IndexModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.retrofit.BaseGenericResult;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class IndexPresenter extends XDBasePresenter<IindexContract.View> implements IindexContract.Presenter{


    /**
     * Built in the constructor and used by getAllData.
     */
    private final IndexModel mModel;

    public IndexPresenter(){
        mModel = new IndexModel();
    }


    @Override
    public void getAllData() {
        getView().showLoading("数据加载中……");
        // The stream is typed as BaseGenericResult<GlobalBean>, so the callback receives the
        // wrapper rather than the GlobalBean inside it.
        mModel.getAllData().compose(RxThreadUtils.<BaseGenericResult<GlobalBean>>observableToMain())
                .subscribe(new ApiCallback<BaseGenericResult<GlobalBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is registered with the base presenter, as in the other
                        // presenters here.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(BaseGenericResult<GlobalBean> models) {

                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

/*
 * Serves the personal page with two requests through a MineModel: a certificate entity and a
 * learning-progress entity. getCertificateEntity shows the loading indicator, hands its result to
 * showNextActivity and hides the indicator in onFinish. getMineLearningProgressEntity shows no
 * indicator and hands its result to showMineProgressData. Each request's Disposable is kept
 * through addSubscription.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;
import cn.lamplet.library.utils.log.XDLogUtils;

import com.quavoro.injuryplatform.contract.IMineContract;
import com.quavoro.injuryplatform.entity.CertificateEntity;
import com.quavoro.injuryplatform.entity.MineLearningProgressEntity;
import com.quavoro.injuryplatform.model.MineModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class MinePresenter extends XDBasePresenter<IMineContract.View> implements IMineContract.Presenter {

    /**
     * Created in the constructor and shared by both requests.
     */
    private final MineModel mModel;

    public MinePresenter() {
        this.mModel = new MineModel();
    }

    @Override
    public void getCertificateEntity() {
        getView().showLoading("数据加载中……");
        mModel.getCertificateEntity().compose(RxThreadUtils.<CertificateEntity>observableToMain())
                .subscribe(new ApiCallback<CertificateEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CertificateEntity models) {
                        // The certificate result is passed to showNextActivity as received, so any
                        // check on its contents happens in the view.
                        getView().showNextActivity(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        // A failure is logged with an "xx" prefix and its message shown to the user.
                        XDLogUtils.d("xx"+message);
                        getView().showToast(message);
                    }

                    @Override
                    public void onFinish() {
                        // Hides the indicator shown at the start of getCertificateEntity.
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getMineLearningProgressEntity() {
        // No indicator is shown, and both onFailure and onFinish are empty, so a failed progress
        // request changes nothing on screen.
        mModel.getMineLearningProgressEntity().compose(RxThreadUtils.<MineLearningProgressEntity>observableToMain())
                .subscribe(new ApiCallback<MineLearningProgressEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(MineLearningProgressEntity models) {
                        getView().showMineProgressData(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}

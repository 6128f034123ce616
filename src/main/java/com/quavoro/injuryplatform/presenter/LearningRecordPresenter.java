/*
 * Fetches one page of learning records through a LearningRecordModel and passes the
 * LearningRecordEntity to the view's showList. page, pageSize and type go to the model unchanged.
 * A failure sends the error type to the view and then calls refreshDataError. onFinish calls
 * refreshDataFinish, and the request's Disposable is kept through addSubscription.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.ILearningRecordContract;
import com.quavoro.injuryplatform.entity.LearningRecordEntity;
import com.quavoro.injuryplatform.model.LearningRecordModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class LearningRecordPresenter extends XDBasePresenter<ILearningRecordContract.View> implements ILearningRecordContract.Presenter {

    /**
     * Created once in the constructor and used by the single request method.
     */
    private final LearningRecordModel mModel;
    public LearningRecordPresenter() {
        this.mModel = new LearningRecordModel();
    }

    @Override
    public void getLearningRecordList(int page, int pageSize, int type) {
        // type is passed to the model as a plain int with no check here, so any value the view
        // supplies is sent.
        mModel.getLearningRecordList(page,pageSize,type).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<LearningRecordEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(LearningRecordEntity models) {
                        getView().showList(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showErrorType(errorType);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }
}

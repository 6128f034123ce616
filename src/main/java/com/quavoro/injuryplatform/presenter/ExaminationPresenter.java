/*
 * Loads two lists for the examination screen, one of the user's examinations and one of
 * examination results, each from its own ExaminationModel request. Both methods take the same
 * path. The model's observable is passed through RxThreadUtils.observableToMain(), the
 * subscription's Disposable is handed to the base presenter through addSubscription, and the
 * outcome goes to the view. Success delivers the list as received, failure reports the error type
 * and then signals refreshDataError, and onFinish signals refreshDataFinish.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IExaminationContract;
import com.quavoro.injuryplatform.entity.ExaminationResultEntity;
import com.quavoro.injuryplatform.entity.MyExaminationEntity;
import com.quavoro.injuryplatform.model.ExaminationModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ExaminationPresenter extends XDBasePresenter<IExaminationContract.View> implements IExaminationContract.Presenter {


    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private final ExaminationModel mModel;

    public ExaminationPresenter() {
        mModel = new ExaminationModel();
    }

    /**
     * 我的考试
     */
    @Override
    public void getMyExaminationList() {
        mModel.getMyExaminationList().compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<MyExaminationEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is kept through the base presenter's addSubscription, so
                        // this request is tracked with the presenter's other subscriptions.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<MyExaminationEntity> models) {
                        getView().showMyExamination(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        // The numeric error type goes to the view first, then refreshDataError is
                        // called; the message and errorData arguments are not used.
                        getView().showErrorType(errorType);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }

    /**
     * 考试成绩
     */
    @Override
    public void getExaminationResultList() {
        mModel.getExaminationResultList().compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<ExaminationResultEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<ExaminationResultEntity> models) {
                        getView().showExaminationResult(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        // Same failure handling as getMyExaminationList, so these view calls alone
                        // do not tell the view which of the two requests failed.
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

/*
 * Connects an exam screen to MyExaminationModel through three independent requests: loading an
 * exam by id, submitting filled-in answers, and loading an ExamErrorResultEntity for an id. No
 * result is kept between calls. Each response goes to the view unchanged through its own view
 * method, and no request depends on another having run first.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IMyExaminationContract;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.entity.SubmitExaminatinContent;
import com.quavoro.injuryplatform.model.MyExaminationModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for taking an exam and viewing its results. Each request shows a loading message and
 * registers its Disposable with the base presenter. A failure's message is shown as a toast, and
 * the loading is hidden again in onFinish.
 */
public class MyExaminationPresenter extends XDBasePresenter<IMyExaminationContract.View> implements IMyExaminationContract.Presenter {

    /**
     * The single model instance shared by the three requests, fixed for the presenter's lifetime.
     */
    private final MyExaminationModel mModel = new MyExaminationModel();

    @Override
    public void getExamById(int id) {
        getView().showLoading("数据加载中……");
        // id is passed to the model unchecked, so zero or negative values reach the request
        // exactly as given.
        mModel.getExamById(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ExaminationInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(ExaminationInfoEntity response) {
                        // The exam entity goes to the view as received.
                        getView().showMyExamination(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void submitExam(SubmitExaminatinContent content) {
        // The submitting message replaces the loading message that the two read requests use, so
        // the user can tell a submission from a read.
        getView().showLoading("试卷提交中……");
        mModel.submitExam(content)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ExaminationResultInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // A failed submission only toasts. examSuccess is skipped, so the view
                        // receives no result entity and the submitted content is not kept here for
                        // a retry.
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(ExaminationResultInfoEntity response) {
                        // The ExaminationResultInfoEntity returned for this submission goes to
                        // examSuccess as received.
                        getView().examSuccess(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getExamResultListById(int id) {
        getView().showLoading("数据加载中……");
        // Also takes the id unchecked and follows the same load-toast-hide pattern as getExamById.
        mModel.getExamResultListById(id)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ExamErrorResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(ExamErrorResultEntity response) {
                        // The whole ExamErrorResultEntity is handed to showExamErrorList without
                        // unpacking.
                        getView().showExamErrorList(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

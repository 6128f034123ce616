/*
 * Loads one exam by id, submits content for an exam and fetches an exam's result list, all through
 * the shared Retrofit service with the current user token from UserManager. Ids and submission
 * objects are forwarded unchanged, and nothing here enforces an order between loading, submitting
 * and reading results.
 */
package com.quavoro.injuryplatform.model;

import com.quavoro.injuryplatform.contract.IMyExaminationContract;
import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.entity.SubmitExaminatinContent;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class MyExaminationModel implements IMyExaminationContract.Model {

    @Override
    public Observable<ExaminationInfoEntity> getExamById(int examId) {
        return RetrofitManager.getInstance().getService().getExamById(UserManager.getUserToken(), examId);
    }

    @Override
    public Observable<ExaminationResultInfoEntity> submitExam(SubmitExaminatinContent examinatinContent) {
        // The whole SubmitExaminatinContent object becomes the request argument. The response is
        // an ExaminationResultInfoEntity rather than a plain status code.
        return RetrofitManager.getInstance().getService().submitExam(UserManager.getUserToken(), examinatinContent);
    }

    @Override
    public Observable<ExamErrorResultEntity> getExamResultListById(int examId) {
        return RetrofitManager.getInstance().getService().getExamResultListById(UserManager.getUserToken(), examId);
    }
}

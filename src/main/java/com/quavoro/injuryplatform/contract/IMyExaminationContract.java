/*
 * Sets out the MVP roles for taking an exam. A paper is fetched by exampaperId, answers are sent
 * as a SubmitExaminatinContent, and the error list is fetched by the same id. Each Presenter call
 * has a Model Observable of the same name, and results are delivered to showMyExamination,
 * examSuccess or showExamErrorList.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.ExamErrorResultEntity;
import com.quavoro.injuryplatform.entity.ExaminationInfoEntity;
import com.quavoro.injuryplatform.entity.ExaminationResultInfoEntity;
import com.quavoro.injuryplatform.entity.SubmitExaminatinContent;

import io.reactivex.Observable;

public interface IMyExaminationContract {

    interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showMyExamination(ExaminationInfoEntity data );

        void examSuccess(ExaminationResultInfoEntity data );

        void showExamErrorList(ExamErrorResultEntity data);


    }

    interface Model extends IXDModel {

        Observable<ExaminationInfoEntity> getExamById(int exampaperId);

        /**
         * The error list is looked up by exampaperId, the same key getExamById uses, rather than
         * by anything returned from submitExam.
         */
        Observable<ExamErrorResultEntity> getExamResultListById(int exampaperId);

        Observable<ExaminationResultInfoEntity> submitExam(SubmitExaminatinContent data);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getExamById(int exampaperId);

        void submitExam(SubmitExaminatinContent data);

        void getExamResultListById(int exampaperId);


    }
}

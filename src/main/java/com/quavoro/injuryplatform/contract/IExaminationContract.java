/*
 * MVP contract for the exam screens: one Presenter loads either the user's exams or exam results,
 * and each list goes to its own View method, while the View also takes loading, error type and
 * refresh callbacks.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.ExaminationResultEntity;
import com.quavoro.injuryplatform.entity.MyExaminationEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description：我的考试 / 考试成绩
 * ================================================
 */
public interface IExaminationContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        /**
         * The same error type and refresh callbacks appear in the other list contracts.
         */
        void showErrorType(int defaultType);

        void refreshDataError();

        void refreshDataFinish();

        void refreshDataNo();

        void resetDataNo();

        void showMyExamination(List<MyExaminationEntity> myExaminationEntityList);

        void showExaminationResult(List<ExaminationResultEntity> examinationResultEntityList);
    }

    interface Model extends IXDModel {

        /**
         * Neither Model call takes paging or filter arguments, unlike the paged contracts that
         * share these View callbacks.
         */
        Observable<List<MyExaminationEntity>> getMyExaminationList();

        Observable<List<ExaminationResultEntity>> getExaminationResultList();
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getMyExaminationList();

        void getExaminationResultList();
    }
}

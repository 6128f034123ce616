/*
 * Declares the MVP roles for the learning-record list. The Presenter takes a page request, and the
 * Model turns the same page, pageSize and resourcetype into an RxJava Observable of
 * LearningRecordEntity. Presenter methods return nothing, so results and refresh states come back
 * through the View callbacks.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.LearningRecordEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：学习记录
 * ================================================
 */
public interface ILearningRecordContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        /**
         * showList receives the whole LearningRecordEntity rather than a list, so any unpacking of
         * rows happens on the view side.
         */
        void showList(LearningRecordEntity bean);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int errorId);
    }

    interface Model extends IXDModel {
        Observable<LearningRecordEntity> getLearningRecordList(int page, int pageSize, int resourcetype);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getLearningRecordList(int page, int pageSize, int resourcetype);

    }
}

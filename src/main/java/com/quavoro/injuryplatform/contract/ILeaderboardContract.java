/*
 * MVP contract for leaderboards: the Presenter loads paged study-time and course rankings plus the
 * current user's own entry, and the View receives each along with loading, error type and refresh
 * states.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.ClassTimeEntity;
import com.quavoro.injuryplatform.entity.StudyTimeEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：排行榜（学时排行、课程排行）
 * ================================================
 */
public interface ILeaderboardContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        //学时排行的一页
        void showXueShiList(StudyTimeEntity data);

        //当前用户自己的排名
        void showPersonList(StudyTimeEntity data);

        //课程排行的一页
        void showKeChenList(ClassTimeEntity data);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int errorType);
    }

    interface Model extends IXDModel {
        /**
         * Both rankings are paged by pageIndex and pageSize.
         */
        Observable<ClassTimeEntity> getClassList(int pageIndex, int pageSize);

        Observable<StudyTimeEntity> getStudyList(int pageIndex, int pageSize);
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getClassList(int page, int pageSize);

        void getStudyList(int page, int pageSize);

        /**
         * Takes no paging arguments; the result goes to showPersonList as a StudyTimeEntity, the
         * same type used for the study-time page, and the Model has no separate call for it.
         */
        void getPersonList();
    }
}

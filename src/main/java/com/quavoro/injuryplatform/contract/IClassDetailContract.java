/*
 * Contract for the course detail screen, which one Presenter drives: course info and overall
 * progress, like and collect state, chapters with learning records, browse and watch-progress
 * reports, face capture photos and the exam linked to the course. Most Presenter methods have a
 * Model call of the same name that returns an Observable. getGlobleClassProgress and
 * sendCuptureImage have none, and getCourseExamWithClass names its argument planId where the Model
 * says classId. The View can receive a failure through requestFailed, which takes a code, a
 * message and a payload.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.ChapterProgressEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description：课程详情（简介、章节、考试、错题，共用一个 Presenter）
 * ================================================
 */
public interface IClassDetailContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void requestFailed(int code, String msg, Object obj);

        void showClassDetailInfo(ClassDetailInfoEntity entity);

        /**
         * Takes the same ClassDetailInfoEntity as showClassDetailInfo.
         */
        void setGlobleClassProgress(ClassDetailInfoEntity entity);

        void showZanAndCollect(List<UserClassZanAndCollectionStatue> statue);

        void updateView(int viewType);

        void showChapters(AllChaptersInfoEntity entity);

        void showLastBrowerClassChapters(List<LastBrowerClassChaptersEntity> lastChapter);

        /**
         * Carries the same chapter and two time values that the Presenter's sendWatchProgress
         * receives, without the class id.
         */
        void updateProgress(int chapterId, int watchTime, int currentTime);

        /**
         * showCature and setClassCatureTime both take a raw CodeEntity rather than a typed entity.
         */
        void showCature(CodeEntity data);

        void setClassCatureTime(CodeEntity data);

        void showExamWithClass(CourseExamWithClassEntity data);
    }

    interface Model extends IXDModel {
        Observable<ClassDetailInfoEntity> getClassDetailInfoById(int classId);

        Observable<List<UserClassZanAndCollectionStatue>> getUserZanCollectionStatueById(int classId);

        Observable<CourseExamWithClassEntity> getCourseExamWithClass(int classId);

        Observable<ChapterProgressEntity> getChapterProgressClass();

        /**
         * event selects which state to change; its values are not defined in this contract.
         */
        Observable<CodeEntity> changeZanAndCollect(int classId, int event);

        Observable<AllChaptersInfoEntity> getCourseLearnRecordQuery(int classId);

        Observable<CodeEntity> browserClass(int courseId, int chapterId);

        Observable<List<LastBrowerClassChaptersEntity>> getLastBrowerClassChapters(int courseId, int chapterId);

        /**
         * Takes one time value, while the Presenter's sendWatchProgress receives both watchTime
         * and currentTime.
         */
        Observable<CodeEntity> sendWatchProgress(int courseId, int chapterId, int time);

        Observable<CodeEntity> getCapturePhoto(String key);
    }

    interface Presenter extends IXDBasePresenter<View> {
        void getClassDetailInfoById(int id);

        void getGlobleClassProgress(int id);

        void getZanAndCollection(int id);

        void changeZanAndCollect(int id, int type);

        /**
         * The open flag has no Model counterpart; the Model call takes only classId.
         */
        void getCourseLearnRecordQuery(int classId, boolean open);

        void browserClass(int classId, int chapterId);

        void getLastBrowerClassChapters(int classId, int chapterId);

        void sendWatchProgress(int classId, int chapterId, int watchTime, int currentTime);

        /**
         * Takes five upload parameters, none of which appears in any Model method.
         */
        void sendCuptureImage(String CapturePath, int courseChapterGroupId, int isDown, int courseId, int CaptureResourceId);

        void getCapturePhoto(String key);

        void getCourseExamWithClass(int planId);
    }
}

/*
 * Forwards the course-detail screen's requests to the shared Retrofit service and returns its
 * Observables directly. Every call passes the current user token from UserManager first and then
 * its ints or key string unchanged. Only the learning-record query builds a JSON body of its own.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IClassDetailContract;
import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.ChapterProgressEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class ClassDetailModel implements IClassDetailContract.Model {

    @Override
    public Observable<ClassDetailInfoEntity> getClassDetailInfoById(int classId) {
        // classId is forwarded as given with no range check here, so 0 or a negative id still
        // reaches the service.
        return RetrofitManager.getInstance().getService().getClassDetailInfoById(UserManager.getUserToken(), classId);
    }

    @Override
    public Observable<List<UserClassZanAndCollectionStatue>> getUserZanCollectionStatueById(int classId) {
        // The result type is a list of status entries for the one classId, not a single object.
        return RetrofitManager.getInstance().getService().getUserZanCollectionStatueById(UserManager.getUserToken(), classId);
    }

    @Override
    public Observable<CourseExamWithClassEntity> getCourseExamWithClass(int classId) {
        return RetrofitManager.getInstance().getService().getCourseExamWithClass(UserManager.getUserToken(), classId);
    }

    @Override
    public Observable<ChapterProgressEntity> getChapterProgressClass() {
        // This call takes no course id and sends only the token, unlike the other detail calls.
        return RetrofitManager.getInstance().getService().getChapterProgressClass(UserManager.getUserToken());
    }

    @Override
    public Observable<CodeEntity> changeZanAndCollect(int classId, int event) {
        // The event int is forwarded unchanged. No check or mapping happens at this layer, so its
        // meaning rests entirely on the service.
        return RetrofitManager.getInstance().getService().changeZanAndCollect(UserManager.getUserToken(), classId, event);
    }

    @Override
    public Observable<AllChaptersInfoEntity> getCourseLearnRecordQuery(int classId) {
        // The query asks for page 1 with pageSize 100 for the given classId. No second page is
        // ever requested here, so entries beyond the first page are not fetched by this method.
        JSONObject queryModel = new JSONObject();
        queryModel.put("classId", classId);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 100);
        jsonObject.put("pageIndex", 1);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getCourseLearnRecordQuery(UserManager.getUserToken(), jsonObject);
    }

    /**
     * 浏览课程
     *
     * @param courseId  课程id
     * @param chapterId 章节id
     */
    @Override
    public Observable<CodeEntity> browserClass(int courseId, int chapterId) {
        // Only a CodeEntity comes back, so the caller learns a status but no course data.
        return RetrofitManager.getInstance().getService().browserClass(UserManager.getUserToken(), courseId, chapterId);
    }

    /**
     * 获取最后浏览到的章节
     *
     * @param courseId  课程id
     * @param chapterId 章节id
     */
    @Override
    public Observable<List<LastBrowerClassChaptersEntity>> getLastBrowerClassChapters(int courseId, int chapterId) {
        // The order is courseId then chapterId. Both are int, so a swap compiles silently.
        return RetrofitManager.getInstance().getService().getLastBrowerClassChapters(UserManager.getUserToken(), courseId, chapterId);
    }

    /**
     * 上传课程进度
     *
     * @param courseId  课程id
     * @param chapterId 章节id
     * @param time      观看时长（秒）
     * @return 错误状态码
     */
    @Override
    public Observable<CodeEntity> sendWatchProgress(int courseId, int chapterId, int time) {
        // The argument order is courseId, chapterId, then time. All three are int, so the
        // compiler cannot catch a reordering.
        return RetrofitManager.getInstance().getService().sendWatchProgress(UserManager.getUserToken(), courseId, chapterId, time);
    }

    @Override
    public Observable<CodeEntity> getCapturePhoto(String key) {
        // The key string is passed as is. ModifyModel.getCapturePhoto makes the identical call.
        return RetrofitManager.getInstance().getService().getCapturePhoto(UserManager.getUserToken(), key);
    }


}

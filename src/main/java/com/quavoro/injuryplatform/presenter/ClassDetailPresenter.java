/*
 * Each method sends one model request, moves it to the main thread with RxThreadUtils and hands
 * the entity to a matching view method. getClassDetailInfoById and getGlobleClassProgress use the
 * same model call but feed different view methods. The isLoading field is the only presenter state
 * besides the model and is read only by getCourseExamWithClass. getCapturePhoto picks its view
 * method from the key it was given.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IClassDetailContract;
import com.quavoro.injuryplatform.entity.AllChaptersInfoEntity;
import com.quavoro.injuryplatform.entity.ClassDetailInfoEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseExamWithClassEntity;
import com.quavoro.injuryplatform.entity.LastBrowerClassChaptersEntity;
import com.quavoro.injuryplatform.entity.UserClassZanAndCollectionStatue;
import com.quavoro.injuryplatform.model.ClassDetailModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Drives the class detail screen: info, like and collect state, chapters, watch progress, capture
 * settings and exams. Every request calls hideLoading in onFinish, even those that never show the
 * loading message (sendWatchProgress only while the view is attached). Of these requests, only
 * getCourseExamWithClass and changeZanAndCollect pass failures to the view.
 */
public class ClassDetailPresenter  extends XDBasePresenter<IClassDetailContract.View> implements IClassDetailContract.Presenter {

    /**
     * Shared by every request in this presenter and created once with it.
     */
    private final ClassDetailModel mModel = new ClassDetailModel();
    /**
     * Starts true and is set false by the first getCourseExamWithClass call. It is never reset
     * here, so later calls for any planId skip showLoading but still call hideLoading.
     */
    boolean isLoading=true;

    @Override
    public void getClassDetailInfoById(int id) {
        // The loading message is shown before the request is subscribed; onFinish hides it.
        getView().showLoading("数据加载中……");
        mModel.getClassDetailInfoById(id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ClassDetailInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(ClassDetailInfoEntity entity) {
                        getView().showClassDetailInfo(entity);
                    }
                    @Override
                    public void onFinish() {
                        getView().hideLoading();

                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {
                    }
                });
    }

    @Override
    public void getGlobleClassProgress(int id) {
        // Reuses the detail request but sends the result to setGlobleClassProgress instead of
        // showClassDetailInfo, and shows no loading message first.
        mModel.getClassDetailInfoById(id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ClassDetailInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(ClassDetailInfoEntity entity) {
                        getView().setGlobleClassProgress(entity);
                    }
                    @Override
                    public void onFinish() {
                        getView().hideLoading();

                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {

                    }
                });
    }

    @Override
    public void getZanAndCollection(int id) {
        // The status list goes to showZanAndCollect as received; an empty list is not filtered
        // here.
        mModel.getUserZanCollectionStatueById(id).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<UserClassZanAndCollectionStatue>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<UserClassZanAndCollectionStatue> statues) {
                        getView().showZanAndCollect(statues);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();

                    }

                    @Override
                    public void onFailure(int code, String message, Object o) {

                    }
                });
    }

    @Override
    public void changeZanAndCollect(int id, int type) {
        getView().showLoading("数据加载中……");
        mModel.changeZanAndCollect(id, type).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CodeEntity codeEntity) {
                        // Only code 200 counts as success, and updateView gets the same type that
                        // was sent. Any other code shows a toast chosen by type: 0 gives 点赞失败 and
                        // every other value gives 收藏失败, so type 1 with code 500 shows 收藏失败.
                        if (codeEntity.getCode() == 200) {
                            getView().updateView(type);
                        } else {
                            if (type == 0) {
                                getView().showToast("点赞失败");
                            } else {
                                getView().showToast("收藏失败");
                            }
                        }
                    }
                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {
                        // Uses the same type rule as a non-200 reply, so type 2 also shows 收藏失败.
                        getView().showToast(type == 0 ? "点赞失败" : "收藏失败");
                    }
                });
    }

    @Override
    public void getCourseLearnRecordQuery(int classId, boolean open) {
        // open decides only whether the loading message appears; the request and its onFinish
        // handling are the same either way.
        if (open){
            getView().showLoading("数据加载中……");
        }
        mModel.getCourseLearnRecordQuery(classId).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<AllChaptersInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(AllChaptersInfoEntity entity) {
                        getView().showChapters(entity);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {

                    }
                });
    }

    @Override
    public void browserClass(int classId, int chapterId) {
        // Records a visit to a chapter; the reply body is ignored and no loading message is shown
        // first.
        mModel.browserClass(classId, chapterId).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(CodeEntity codeEntity) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();

                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {
                    }
                });
    }

    @Override
    public void getLastBrowerClassChapters(int classId, int chapterId) {
        // Both ids go to the model, and the returned list reaches showLastBrowerClassChapters
        // unchanged.
        mModel.getLastBrowerClassChapters(classId,chapterId).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<LastBrowerClassChaptersEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(List<LastBrowerClassChaptersEntity> entity) {
                        getView().showLastBrowerClassChapters(entity);
                    }
                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {

                    }
                });
    }

    @Override
    public void sendWatchProgress(int classId, int chapterId, int watchTime,int currentTime) {
        // watchTime is sent to the server. currentTime is not sent; it is captured and given to
        // updateProgress along with chapterId once the reply arrives. The request is not added to
        // the subscriptions, so the report sent from onDestroy survives detachView; its reply then
        // skips the view that is gone.
        mModel.sendWatchProgress(classId, chapterId, watchTime).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    // The Disposable is dropped here, so nothing in this presenter can cancel this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(CodeEntity codeEntity) {
                        if (getView() != null) {
                            // updateProgress receives the chapterId, watchTime and currentTime
                            // captured when this request was made, so a newer report still in
                            // flight does not change them.
                            getView().updateProgress(chapterId,watchTime,currentTime);
                        }
                    }
                    @Override
                    public void onFinish() {
                        if (getView() != null) {
                            getView().hideLoading();
                        }
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {

                    }
                });
    }

    @Override
    public void sendCuptureImage(String CapturePath, int courseChapterGroupId, int isDown, int courseId, int
            CaptureResourceId) {

    }

    @Override
    public void getCapturePhoto(String key) {
        // key is sent to the model and also decides which view method receives the reply.
        mModel.getCapturePhoto(key).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(CodeEntity entity) {
                        // The match is exact and case-sensitive: EnableCapture goes to showCature,
                        // CaptureTimePoint to setClassCatureTime, and any other key gets no view
                        // call. key must be non-null because equals is called on it.
                        if (key.equals("EnableCapture")){
                            getView().showCature(entity);
                        }else if (key.equals("CaptureTimePoint")){
                            getView().setClassCatureTime(entity);
                        }
                    }
                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {

                    }
                });
    }

    @Override
    public void getCourseExamWithClass(int planId) {
        // Example: calls for planId 3 and then planId 4 show the loading message once, during the
        // planId 3 call.
        if (isLoading){
            getView().showLoading("数据加载中……");
            isLoading= false;
        }
        mModel.getCourseExamWithClass(planId).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<CourseExamWithClassEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }
                    @Override
                    public void onSuccess(CourseExamWithClassEntity entity) {
                        getView().showExamWithClass(entity);
                    }
                    @Override
                    public void onFailure(int code, String message, Object o) {
                        // Code, message and the extra object reach requestFailed unchanged, so the
                        // view decides what to display.
                        getView().requestFailed(code,message,o);
                    }
                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

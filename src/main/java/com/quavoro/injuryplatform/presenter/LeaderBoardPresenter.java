/*
 * Loads leaderboard data through a LeaderboardModel: a paged class list, a paged study list, and a
 * person entry that reuses the study-list request. All three methods register their Disposable
 * with addSubscription and call refreshDataFinish from onFinish. The two paged methods report
 * failures through showErrorType followed by refreshDataError, while getPersonList's failure
 * handler is empty. page and pageSize are passed to the model without checks.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.ILeaderboardContract;
import com.quavoro.injuryplatform.entity.ClassTimeEntity;
import com.quavoro.injuryplatform.entity.StudyTimeEntity;
import com.quavoro.injuryplatform.model.LeaderboardModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class LeaderBoardPresenter extends XDBasePresenter<ILeaderboardContract.View> implements ILeaderboardContract.Presenter {

    /**
     * Created in the constructor. getStudyList and getPersonList both call its getStudyList.
     */
    private final LeaderboardModel mModel;

    public LeaderBoardPresenter() {
        mModel = new LeaderboardModel();
    }

    /**
     * @param page       当前页数
     * @param pageSize
     */
    @Override
    public void getClassList(int page, int pageSize) {
        // The ClassTimeEntity goes to showKeChenList as received.
        mModel.getClassList(page, pageSize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ClassTimeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ClassTimeEntity models) {
                        getView().showKeChenList(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showErrorType(errorType);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }



    @Override
    public void getStudyList(int page, int pageSize) {
        // Study results go to showXueShiList. The failure and finish calls match getClassList, so
        // the view gets the same refresh signals for both lists.
        mModel.getStudyList(page, pageSize).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<StudyTimeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(StudyTimeEntity models) {
                        getView().showXueShiList(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showErrorType(errorType);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getPersonList() {
        // getStudyList(1, 1) asks for page 1 with a page size of 1, so the request asks for a
        // single entry instead of a page. The same StudyTimeEntity type goes to showPersonList
        // instead of showXueShiList.
        mModel.getStudyList(1,1).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<StudyTimeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(StudyTimeEntity models) {
                        getView().showPersonList(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {

                    }

                    @Override
                    public void onFinish() {
                        // No error reaches the view from this request; only refreshDataFinish is
                        // signalled.
                        getView().refreshDataFinish();
                    }
                });
    }
}

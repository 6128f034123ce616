/*
 * Drives the home screen by issuing separate requests through a HomeModel: a user-info lookup, a
 * banner list, notice titles, the home recycler data and a token fetch. Each request's Disposable
 * is registered with addSubscription, and most results go to the view. Two results write to shared
 * state instead: user info is saved through UserManager.saveUserInfo, and the token is stored in
 * the static BaseApplication.BAIDU_ACCESS_TOKEN. Only getBanner calls showLoading, while
 * getUserInfo, getBanner and getBaiduToken all call hideLoading from onFinish.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.BaseApplication;
import com.quavoro.injuryplatform.contract.IHomeContract;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.entity.home.BinnerEntity;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.entity.home.NoticeEntity;
import com.quavoro.injuryplatform.model.HomeModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomePresenter extends XDBasePresenter<IHomeContract.View> implements IHomeContract.Presenter {

    /**
     * Built in the constructor and shared by all five requests.
     */
    private final HomeModel mModel;

    public HomePresenter() {
        this.mModel = new HomeModel();
    }

    /**
     * 获取个人信息
     * @param openId
     * @param phone
     */
    public void getUserInfo(String openId, String phone) {
        // The fetched user info is not passed to the view; it is stored through UserManager. The
        // onFailure body does nothing, so only onFinish's hideLoading touches the view.
        mModel.getUserInfo(openId, phone).compose(RxThreadUtils.<UserInfoEntity>observableToMain())
                .subscribe(new ApiCallback<UserInfoEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity models) {
                      UserManager.saveUserInfo(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    /**
     * 来获取轮播
     */
    @Override
    public void getBanner() {
        // The indicator shown here is hidden in onFinish. A failure still reaches the view as
        // showBanner(null), so the view must handle a null list.
        getView().showLoading("数据加载中……");
        mModel.getHomeBanner().compose(RxThreadUtils.<List<BinnerEntity>>observableToMain())
                .subscribe(new ApiCallback<List<BinnerEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<BinnerEntity> models) {
                        getView().showBanner(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showBanner(null);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getNoticeTitle() {
        // A failure shows the server message as a toast and leaves the notice titles untouched.
        // onFinish does nothing, so no indicator is involved in this request.
        mModel.getNoticeTitle().compose(RxThreadUtils.<List<NoticeEntity>>observableToMain())
                .subscribe(new ApiCallback<List<NoticeEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<NoticeEntity> models) {
                        getView().showNoticeTitle(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showToast(message);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 获取视频列表
     */
    @Override
    public void getHomeRecyclerData() {
        // On failure the message is toasted and showHomeData receives null, so the view's list
        // code has to accept null as well as a list.
        mModel.getHomeRecyclerData().compose(RxThreadUtils.<List<HomeClassData>>observableToMain())
                .subscribe(new ApiCallback<List<HomeClassData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(List<HomeClassData> models) {
                        getView().showHomeData(models);
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {
                        getView().showToast(message);
                        getView().showHomeData(null);

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void getBaiduToken() {
        // The result is not sent to the view; it only updates shared static state, and a failure
        // leaves the stored token as it was.
        mModel.getBaiduToken().compose(RxThreadUtils.<CodeEntity>observableToMain())
                .subscribe(new ApiCallback<CodeEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(CodeEntity models) {
                        // A null CodeEntity skips the update and keeps the previous token.
                        // Otherwise getData() is parsed with fastjson as a JSON object, and its
                        // "token" member is written to the static field, where any code reading
                        // BaseApplication.BAIDU_ACCESS_TOKEN sees it.
                        if (models != null) {
                            // 百度access_token
                            BaseApplication.BAIDU_ACCESS_TOKEN =  JSONObject.parseObject(models.getData()).getString("token");
                        }
                    }

                    @Override
                    public void onFailure(int errorType, String message, Object errorData) {

                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

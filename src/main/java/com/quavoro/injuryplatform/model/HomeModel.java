/*
 * Supplies the home screen's data from the shared Retrofit service: banners, notice titles, course
 * rows, two themed sections, a paged study section and a token fetch. Most calls pass the current
 * user token plus literal arguments fixed in this class, so callers cannot change those values.
 * getUserInfo carries no @Override, unlike every other method here.
 */
package com.quavoro.injuryplatform.model;

import com.quavoro.injuryplatform.contract.IHomeContract;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.entity.home.BinnerEntity;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.entity.home.HomeMingShiJiangTangEntity;
import com.quavoro.injuryplatform.entity.home.HomeXueXiZhuanQuEntity;
import com.quavoro.injuryplatform.entity.home.NoticeEntity;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class HomeModel implements IHomeContract.Model {

    /**
     * Sends only openId and phone, with no user token.
     */
    public Observable<UserInfoEntity> getUserInfo(String openId, String phone) {
        return RetrofitManager.getInstance().getService().getUserInfo(openId, phone);
    }

    @Override
    public Observable<List<BinnerEntity>> getHomeBanner() {
        // The literal string "5" is fixed here, so every banner request sends the same value as
        // text, not as an int.
        return RetrofitManager.getInstance().getService().getHomeBanner(UserManager.getUserToken(), "5");
    }

    @Override
    public Observable<List<NoticeEntity>> getNoticeTitle() {
        // The string "20" is fixed here and callers have no way to vary it.
        return RetrofitManager.getInstance().getService().getNoticeTitle(UserManager.getUserToken(), "20");
    }

    @Override
    public Observable<List<HomeClassData>> getHomeRecyclerData() {
        return RetrofitManager.getInstance().getService().getHomeRecyclerData(UserManager.getUserToken(), "");
    }

    @Override
    public Observable<XuanChuanZhuanQuEntity> getHomeXuanChuanZhuanQuData(int categoryId, String isTop3) {
        // categoryId and isTop3 are forwarded as given. isTop3 is a String rather than a boolean,
        // so the caller picks its text form.
        return RetrofitManager.getInstance().getService().getHomeXuanChuanZhuanQuData(UserManager.getUserToken(), categoryId, isTop3);
    }

    @Override
    public Observable<List<HomeMingShiJiangTangEntity>> getMingShiJiangTangData() {
        return RetrofitManager.getInstance().getService().getMingShiJiangTangData(UserManager.getUserToken());
    }

    @Override
    public Observable<HomeXueXiZhuanQuEntity> getXueXiZhuanQu(int pageIndex, int pageSize) {
        // The caller's paging is forwarded and a fourth argument fixed at 1 is appended, so
        // getXueXiZhuanQu(2, 10) calls the service with (token, 2, 10, 1).
        return RetrofitManager.getInstance().getService().getXueXiZhuanQu(UserManager.getUserToken(), pageIndex, pageSize, 1);
    }

    @Override
    public Observable<CodeEntity> getBaiduToken() {
        // ModifyModel makes the identical token-only call.
        return RetrofitManager.getInstance().getService().getBaiduToken(UserManager.getUserToken());
    }
}

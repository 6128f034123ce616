/*
 * MVP contract for the home page: the Presenter loads the banner, notice titles and the main list
 * and passes each to the View, and also requests the Baidu token. The Model has more calls than
 * the Presenter uses by name.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.home.BinnerEntity;
import com.quavoro.injuryplatform.entity.home.HomeClassData;
import com.quavoro.injuryplatform.entity.home.HomeMingShiJiangTangEntity;
import com.quavoro.injuryplatform.entity.home.HomeXueXiZhuanQuEntity;
import com.quavoro.injuryplatform.entity.home.NoticeEntity;
import com.quavoro.injuryplatform.entity.home.XuanChuanZhuanQuEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description：首页
 * ================================================
 */
public interface IHomeContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showBanner(List<BinnerEntity> bannerInfo);

        void showNoticeTitle(List<NoticeEntity> noticeList);

        /**
         * The main list arrives as List<HomeClassData>.
         */
        void showHomeData(List<HomeClassData> homeClassData);
    }

    interface Model extends IXDModel {
        Observable<List<BinnerEntity>> getHomeBanner();

        Observable<List<NoticeEntity>> getNoticeTitle();

        Observable<List<HomeClassData>> getHomeRecyclerData();

        /**
         * This call and the next two have no Presenter or View method of their own in this
         * contract; isTop3 is passed as a String, not a boolean.
         */
        Observable<XuanChuanZhuanQuEntity> getHomeXuanChuanZhuanQuData(int categoryId, String isTop3);

        Observable<List<HomeMingShiJiangTangEntity>> getMingShiJiangTangData();

        Observable<HomeXueXiZhuanQuEntity> getXueXiZhuanQu(int pageIndex, int pageSize);

        /**
         * CircleWindown reads the reply's data as a JSON string and keeps its token field in
         * BaseApplication.BAIDU_ACCESS_TOKEN.
         */
        Observable<CodeEntity> getBaiduToken();
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getBanner();

        void getNoticeTitle();

        void getHomeRecyclerData();

        /**
         * No View method receives the token.
         */
        void getBaiduToken();
    }
}

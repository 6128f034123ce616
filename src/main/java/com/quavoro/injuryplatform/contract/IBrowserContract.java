/*
 * MVP contract for browsing history: the Presenter asks the Model for paged class or profile
 * history as Observables and hands each page, the loading state and the refresh state to the View.
 * Classes and profiles have separate methods at every layer, and each type arrives in its own
 * entity.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：浏览记录（课程、资料）
 * ================================================
 */
public interface IBrowserContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        /**
         * The screen receives FavoritesClassEntity and FavoritesProfileEntity, the same types the
         * favorites contract uses.
         */
        void showBrowserClassList(FavoritesClassEntity classEntityList);

        void showBrowserProfileList(FavoritesProfileEntity favoritesProfileEntity);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int errorType);
    }

    interface Model extends IXDModel {
        /**
         * The third argument filters the results: learnTime for classes and queryType for
         * profiles.
         */
        Observable<FavoritesClassEntity> getBrowserClass(int pageIndex, int pageSize, int learnTime);

        Observable<FavoritesProfileEntity> getBrowserProfile(int pageIndex, int pageSize, int queryType);
    }

    interface Presenter extends IXDBasePresenter<View> {

        /**
         * The Presenter calls its third argument status; what the Model receives as learnTime or
         * queryType depends on the implementation.
         */
        void getBrowserClass(int pageIndex, int pageSize, int status);

        void getBrowserProfile(int pageIndex, int pageSize, int status);
    }
}

/*
 * MVP contract for favorites: the Presenter loads paged favorite classes or profiles with a
 * keyword, and the View receives each page as its own entity along with loading, error type and
 * refresh states.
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
 * Description：我的收藏（课程、资料），可按关键字查询
 * ================================================
 */
public interface IFavoritesContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showFavoritesClassList(FavoritesClassEntity favoritesClassEntity);

        void showFavoritesProfileList(FavoritesProfileEntity favoritesProfileEntity);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int errorType);
    }

    interface Model extends IXDModel {
        /**
         * learnTime and title filter classes, and queryType and name filter profiles.
         */
        Observable<FavoritesClassEntity> getFavoritesClass(int pageIndex, int pageSize, int learnTime, String title);

        Observable<FavoritesProfileEntity> getFavoritesProfile(int pageIndex, int pageSize, int queryType, String name);
    }

    interface Presenter extends IXDBasePresenter<View> {

        /**
         * The Presenter calls its arguments page, source and keyword, where the Model says
         * pageIndex, learnTime or queryType, and title or name; how they map depends on the
         * implementation.
         */
        void getFavoritesClass(int page, int pageSize, int source, String keyword);

        void getFavoritesProfile(int page, int pageSize, int source, String keyword);
    }
}

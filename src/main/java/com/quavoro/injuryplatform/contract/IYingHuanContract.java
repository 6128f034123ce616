package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.SearchDetail;
import com.quavoro.injuryplatform.entity.SearchEntity;

import io.reactivex.Observable;

public interface IYingHuanContract {

    interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showDetail(SearchDetail data);

        /**
         * Search and detail are separate requests: showList takes the SearchEntity, and showDetail
         * takes the SearchDetail fetched by troubleId.
         */
        void showList(SearchEntity resultList);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int errorId);
    }

    interface Model extends IXDModel {

        /**
         * page, pageSize and keyword pass from Presenter to Model under the same signature.
         */
        Observable<SearchEntity> getSearchList(int page, int pageSize, String keyword);

        Observable<SearchDetail> getDetail(int troubleId);
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getSearchList(int page, int pageSize, String keyword);

        void getDetail(int troubleId);
    }
}

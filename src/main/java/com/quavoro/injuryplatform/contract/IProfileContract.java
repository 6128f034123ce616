/*
 * Declares the MVP roles for browsing files. getResourceList yields a ResourceGroupEntity for
 * showPopup, and getSelectFileList pages files by groupId and name into showList. Refresh and
 * error callbacks let the View report the state of each page load.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.entity.ResourceGroupEntity;

import io.reactivex.Observable;

import java.util.List;

public interface IProfileContract {

    interface View extends IXDBaseView {

        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showPopup(ResourceGroupEntity result);

        void showList(List<ProFileEntity> resultList);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();

        void showErrorType(int errorId);
    }

    interface Model extends IXDModel {

        Observable<ResourceGroupEntity> getResourceList();

        /**
         * The result is a bare List, not a wrapping entity.
         */
        Observable<List<ProFileEntity>> getSelectFileList(int page, int pageSize, int groupId, String name);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getResourceList();

        /**
         * The Presenter's parameters match the Model method one for one, so page, pageSize,
         * groupId and name can be forwarded in the same order.
         */
        void getSelectFileList(int page, int pageSize, int groupId, String name);
    }
}

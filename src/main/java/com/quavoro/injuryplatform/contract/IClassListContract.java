/*
 * MVP contract for the paged course list: the View receives each page as a ClassListBean, together
 * with loading, error type and refresh states.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.ClassListBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description：课程列表（分页）
 * ================================================
 */
public interface IClassListContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showList(ClassListBean classListBean);

        void showErrorType(int type);

        void refreshDataFinish();

        void refreshDataError();

        void refreshDataNo();

        void resetDataNo();
    }

    interface Model extends IXDModel {
        /**
         * Takes paging, a sort order, teacher ids, a text key and category ids; the Presenter
         * method has the same six parameters in the same order.
         */
        Observable<ClassListBean> getClassList(int pageIndex, int pageSize, int orderBy, List<Integer> teacherIds, String key, List<Integer> categoryIds);
    }

    interface Presenter extends IXDBasePresenter<View> {
        /**
         * Both id arguments are lists, so several teachers or categories can be passed in one
         * request.
         */
        void getClassList(int pageIndex, int pageSize, int orderBy, List<Integer> teacherIds, String key, List<Integer> categoryIds);
    }
}

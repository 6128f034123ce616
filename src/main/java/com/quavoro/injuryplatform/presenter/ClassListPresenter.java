/*
 * Loads one page of the class list with the given sort order, teacher ids, keyword and category
 * ids, and passes the returned bean to the view. The request runs on the main thread through
 * RxThreadUtils and is registered with addSubscription. A failure shows the error code and marks
 * the refresh as failed, and onFinish ends the refresh.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IClassListContract;
import com.quavoro.injuryplatform.entity.ClassListBean;
import com.quavoro.injuryplatform.model.ClassListModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ClassListPresenter extends XDBasePresenter<IClassListContract.View> implements IClassListContract.Presenter {

    private final ClassListModel mModel = new ClassListModel();

    @Override
    public void getClassList(int pageIndex, int pageSize, int orderBy, List<Integer> teacherIds, String key, List<Integer> categoryIds) {
        // All six arguments go to the model in the same order; the lists and key are passed as
        // given, null included.
        mModel.getClassList(pageIndex, pageSize, orderBy, teacherIds,key, categoryIds).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ClassListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(ClassListBean classListBean) {
                        getView().showList(classListBean);
                    }

                    @Override
                    public void onFailure(int code, String message, Object o) {
                        getView().showErrorType(code);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }
}

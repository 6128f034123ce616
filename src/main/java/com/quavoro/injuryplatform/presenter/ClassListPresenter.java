package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IClassListContract;
import com.quavoro.injuryplatform.entity.ClassListBean;
import com.quavoro.injuryplatform.model.ClassListModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Loads one page of the class list with the selected time, author, type and keyword filters.
 */
public class ClassListPresenter extends XDBasePresenter<IClassListContract.View> implements IClassListContract.Presenter {

    private final ClassListModel mModel = new ClassListModel();

    @Override
    public void getClassList(int pageIndex, int pageSize, int selectTime, List<Integer> selectAuthors, String key, List<Integer> selectTypes) {
        // All filter arguments are passed to ClassListModel unchanged; no filtering is done here.
        mModel.getClassList(pageIndex, pageSize, selectTime, selectAuthors,key, selectTypes).compose(RxThreadUtils.observableToMain())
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
                        if (code == 1002) {
                            getView().showErrorType(1002);
                        } else {
                            getView().showErrorType(code);
                        }
                        // After showErrorType, refreshDataError tells the view that the load
                        // failed.
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        // refreshDataFinish is called from onFinish, after both success and
                        // failure.
                        getView().refreshDataFinish();
                    }
                });
    }
}

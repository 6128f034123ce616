/*
 * Loads the browsing history, one method for classes and one for profiles, passing pageIndex,
 * pageSize and status to the model. Each request is switched to the main thread by RxThreadUtils,
 * its Disposable is registered with addSubscription, and a successful entity goes to its own view
 * method. Both share one error path: the view gets showErrorType with the code and then
 * refreshDataError, while refreshDataFinish is sent only from onFinish.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IBrowserContract;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;
import com.quavoro.injuryplatform.model.BrowserModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class BrowserPresenter extends XDBasePresenter<IBrowserContract.View> implements IBrowserContract.Presenter {

    /**
     * Created with the presenter and reused for every request it makes.
     */
    private final BrowserModel mModel = new BrowserModel();

    @Override
    public void getBrowserClass(int pageIndex, int pageSize, int status) {
        mModel.getBrowserClass(pageIndex, pageSize, status).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FavoritesClassEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable puts the request in the presenter's
                        // subscription set, which detachView ends.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FavoritesClassEntity entity) {
                        getView().showBrowserClassList(entity);
                    }

                    @Override
                    public void onFailure(int code, String message, Object o) {
                        // The error code is reported before the refresh is marked as failed.
                        getView().showErrorType(code);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }
    @Override
    public void getBrowserProfile(int pageIndex, int pageSize, int status) {
        // Same flow as getBrowserClass, using the profile-history request and entity.
        mModel.getBrowserProfile(pageIndex, pageSize, status).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FavoritesProfileEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(FavoritesProfileEntity favoritesProfileEntity) {
                        getView().showBrowserProfileList(favoritesProfileEntity);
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

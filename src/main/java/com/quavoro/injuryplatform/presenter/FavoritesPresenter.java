/*
 * Requests two paged favourites lists, one of classes and one of profiles, from a FavoritesModel
 * and hands each result to the view. Both methods take the same four arguments and differ only in
 * the model call, the result entity and the view method that receives it. Each request's
 * Disposable is registered through addSubscription. A failure sends the error type to the view and
 * then calls refreshDataError, and onFinish calls refreshDataFinish.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IFavoritesContract;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;
import com.quavoro.injuryplatform.model.FavoritesModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

/**
 * Presenter for the favourites screen. page, pageSize, source and keyword are passed to the model
 * unchanged, with no range or null checks here.
 */
public class FavoritesPresenter extends XDBasePresenter<IFavoritesContract.View> implements IFavoritesContract.Presenter {

    /**
     * One model instance, made in the constructor, serves both queries.
     */
    private final FavoritesModel mModel;

    public FavoritesPresenter(){
        mModel = new FavoritesModel();
    }


    @Override
    public void getFavoritesClass(int page, int pageSize, int source, String keyword) {
        // The response is one FavoritesClassEntity, not a list, and it is passed to
        // showFavoritesClassList as received.
        mModel.getFavoritesClass(page,pageSize,source,keyword).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FavoritesClassEntity>() {
                    @Override public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override public void onSuccess(FavoritesClassEntity models) {
                        getView().showFavoritesClassList(models);
                    }

                    @Override public void onFailure(int errorType, String message, Object errorData) {
                        // Error type first, then refreshDataError; the message text is not shown
                        // to the user by this presenter.
                        getView().showErrorType(errorType);
                        getView().refreshDataError();
                    }

                    @Override public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }

    @Override
    public void getFavoritesProfile(int page, int pageSize, int source, String keyword) {
        // Same argument order as getFavoritesClass: page, pageSize, source, keyword. Swapping page
        // and pageSize at a call site would still compile, because both are ints, but it would ask
        // for a different slice.
        mModel.getFavoritesProfile(page,pageSize,source,keyword).compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<FavoritesProfileEntity>() {
                    @Override public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override public void onSuccess(FavoritesProfileEntity models) {
                        getView().showFavoritesProfileList(models);
                    }

                    @Override public void onFailure(int errorType, String message, Object errorData) {
                        getView().showErrorType(errorType);
                        getView().refreshDataError();
                    }

                    @Override public void onFinish() {
                        getView().refreshDataFinish();
                    }
                });
    }
}

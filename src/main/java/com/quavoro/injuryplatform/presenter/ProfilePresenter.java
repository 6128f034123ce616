/*
 * Serves a file-list screen with two requests on ProFileModel: one fetches the resource groups for
 * a popup, and one fetches a page of files filtered by page, page size, group and name. They
 * report differently. The group fetch shows a loading message and calls showPopup on both
 * outcomes. The page fetch uses the list's refresh callbacks and shows no loading message.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IProfileContract;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.entity.ResourceGroupEntity;
import com.quavoro.injuryplatform.model.ProFileModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProfilePresenter extends XDBasePresenter<IProfileContract.View> implements IProfileContract.Presenter {

    /**
     * One model instance shared by both requests.
     */
    private final ProFileModel mModel = new ProFileModel();

    @Override
    public void getResourceList() {
        getView().showLoading("数据加载中……");
        mModel.getResourceList()
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ResourceGroupEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // A failure calls showPopup with null rather than skipping the call, so
                        // showPopup has to accept null.
                        getView().showPopup(null);
                    }

                    @Override
                    public void onSuccess(ResourceGroupEntity response) {
                        // The groups go to the popup as received.
                        getView().showPopup(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getSelectFileList(int page, int pageSize, int groupId, String name) {
        // All four filters go to the model exactly as given.
        mModel.getSelectFileList(page, pageSize, groupId, name)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<List<ProFileEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // The error code goes to the view before refreshDataError, in the same
                        // order NoticeListPresenter uses.
                        getView().showErrorType(errorCode);
                        getView().refreshDataError();
                    }

                    @Override
                    public void onSuccess(List<ProFileEntity> response) {
                        getView().showList(response);
                    }

                    @Override
                    public void onFinish() {
                        // Ends the refresh whatever the outcome, separately from showList.
                        getView().refreshDataFinish();
                    }
                });
    }
}

/*
 * Backs a resource detail screen. It emails a resource with the sender's company, name and phone,
 * reads the like and collect state of the resource, and sets one of them. The email and
 * like/collect calls do not treat a successful callback as enough. They also require the
 * NomalMessage code to be 200 before acting. Each request shows a loading message, registers its
 * Disposable through addSubscription and hides the loading in onFinish.
 */
package com.quavoro.injuryplatform.presenter;

import cn.lamplet.library.base.XDBasePresenter;

import com.quavoro.injuryplatform.contract.IProfileDetailContract;
import com.quavoro.injuryplatform.customview.popuwindow.NomalPopuWindown;
import com.quavoro.injuryplatform.entity.NomalMessage;
import com.quavoro.injuryplatform.entity.home.ZanAndCollectStatueEntity;
import com.quavoro.injuryplatform.model.ProfileDetailModel;
import com.quavoro.injuryplatform.retrofit.ApiCallback;
import com.quavoro.injuryplatform.utils.RxThreadUtils;

import io.reactivex.disposables.Disposable;

public class ProfileDetailPresenter extends XDBasePresenter<IProfileDetailContract.View> implements IProfileDetailContract.Presenter {

    /**
     * One model instance shared by all three requests.
     */
    private final ProfileDetailModel mModel = new ProfileDetailModel();

    @Override
    public void sendEmail(int resourceId, String email, String companyName, String userName, String phone, final NomalPopuWindown confirm) {
        getView().showLoading("邮件发送中……");
        // confirm may be null. It is dismissed only after a confirmed success, so on any failure
        // the popup stays open.
        mModel.sendEmail(resourceId, email, companyName, userName, phone)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<NomalMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // The server's errorMsg is not shown. Every failure, whether here or a
                        // non-200 reply, gives the same fixed toast.
                        getView().showToast("邮件发送失败，请检查");
                    }

                    @Override
                    public void onSuccess(NomalMessage response) {
                        // Requires a non-null response carrying code 200. For example, a reply
                        // with code 500 lands in the else branch and shows the failure toast, and
                        // confirm is not dismissed.
                        if (response != null && response.getCode() == 200) {
                            getView().showToast("邮件发送成功");
                            if (confirm != null) {
                                confirm.dismiss();
                            }
                        } else {
                            getView().showToast("邮件发送失败，请检查");
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void getZanAndColectStatue(int resourceId) {
        getView().showLoading("数据加载中……");
        mModel.getZanAndColectStatue(resourceId)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<ZanAndCollectStatueEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // Unlike sendEmail, this failure shows the error text as given.
                        getView().showToast(errorMsg);
                    }

                    @Override
                    public void onSuccess(ZanAndCollectStatueEntity response) {
                        getView().showStatue(response);
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }

    @Override
    public void zanAndCollect(int resourceId, final int status) {
        //status 点赞为0  收藏为1
        getView().showLoading("数据加载中……");
        // resourceId and status go to the model unchanged.
        mModel.zanAndCollect(resourceId, status)
                .compose(RxThreadUtils.observableToMain())
                .subscribe(new ApiCallback<NomalMessage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg, Object response) {
                        // status picks the failure text: 0 gives the like message, and any other
                        // value, not only 1, gives the collect message.
                        if (status == 0) {
                            getView().showToast("点赞失败");
                        } else {
                            getView().showToast("收藏失败");
                        }
                    }

                    @Override
                    public void onSuccess(NomalMessage response) {
                        // On code 200, updateView receives the status that was sent, not anything
                        // read from the response. Any other code falls through to the same toasts
                        // as onFailure.
                        if (response.getCode() == 200) {
                            getView().updateView(status);
                        } else {
                            if (status == 0) {
                                getView().showToast("点赞失败");
                            } else {
                                getView().showToast("收藏失败");
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        getView().hideLoading();
                    }
                });
    }
}

/*
 * Declares MVP roles built around a single resourceId. The Model fetches a
 * ZanAndCollectStatueEntity for showStatue, runs zanAndCollect with a type, and sends an email
 * with contact fields, each as an Observable of its result. The Presenter wraps these as void
 * calls, and updateView lets it signal the View by position.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.customview.popuwindow.NomalPopuWindown;
import com.quavoro.injuryplatform.entity.NomalMessage;
import com.quavoro.injuryplatform.entity.home.ZanAndCollectStatueEntity;

import io.reactivex.Observable;

/**
 * ================================================
 * Description：资料详情
 * ================================================
 */
public interface IProfileDetailContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showStatue(ZanAndCollectStatueEntity data);

        void updateView(int position);

    }

    interface Model extends IXDModel {

        Observable<ZanAndCollectStatueEntity> getZanAndColectStatue(int resourceId);

        Observable<NomalMessage> zanAndCollect(int resourceId, int type);

        Observable<NomalMessage> sendEmail(int resourceId, String email, String companyName, String userName, String phone);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getZanAndColectStatue(int resourceId);


        /**
         * resourceId and type are both ints, so swapping them still compiles; keep the same order
         * in both layers.
         */
        void zanAndCollect(int resourceId, int type);

        /**
         * The Presenter's sendEmail takes a NomalPopuWindown on top of the Model's arguments, so
         * this contract ties the presenter to that popup class, while the Model call needs only
         * the resource and contact fields.
         */
        void sendEmail(int resourceId, String email, String companyName, String userName, String phone, NomalPopuWindown popuWindown);
    }
}

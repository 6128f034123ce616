/*
 * Describes the MVP roles for the personal page. Each of the Presenter's two argument-free calls
 * has a Model Observable of the same name. Progress data goes to showMineProgressData and the
 * certificate entity to showNextActivity.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.CertificateEntity;
import com.quavoro.injuryplatform.entity.MineLearningProgressEntity;

import io.reactivex.Observable;

public interface IMineContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showNextActivity(CertificateEntity certificateEntity);

        void showMineProgressData(MineLearningProgressEntity mineProgressDatas);
    }

    interface Model extends IXDModel {
        Observable<MineLearningProgressEntity> getMineLearningProgressEntity();

        /**
         * Both Model methods take no arguments, and each yields a single entity rather than a
         * list.
         */
        Observable<CertificateEntity>  getCertificateEntity();
    }

    interface Presenter extends IXDBasePresenter<View> {

        void getCertificateEntity();

        void getMineLearningProgressEntity();

    }
}

/*
 * Declares the MVP roles for one WenJuanDiaoCha record. The Presenter's getWenJuanDiaoCha takes an
 * id for the Model's getWenJuanDiaoChaData, whose list goes to showList. submit sends a
 * WenJuanDiaoChaAnwser, and the View is told of success through submitSuccess.
 */
package com.quavoro.injuryplatform.contract;

import cn.lamplet.library.base.IXDBasePresenter;
import cn.lamplet.library.base.IXDBaseView;
import cn.lamplet.library.base.IXDModel;

import com.quavoro.injuryplatform.entity.WenJuanDiaoChaAnwser;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaDetailEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Description：问卷调查详情
 * ================================================
 */
public interface IWenJuanDiaoChaDetailContract {

    interface View extends IXDBaseView {
        void showLoading(String msg);

        void hideLoading();

        void showToast(String msg);

        void showList(List<WenJuanDiaoChaDetailEntity> bean);

        void submitSuccess();

    }

    interface Model extends IXDModel {
        Observable<List<WenJuanDiaoChaDetailEntity>> getWenJuanDiaoChaData(int id);

        /**
         * submit yields an Observable of Boolean, but submitSuccess takes no argument, so the flag
         * itself never reaches the View through this contract.
         */
        Observable<Boolean> submit(WenJuanDiaoChaAnwser data);

    }

    interface Presenter extends IXDBasePresenter<View> {

        void getWenJuanDiaoCha(int id);

        void submit(WenJuanDiaoChaAnwser data);

    }
}

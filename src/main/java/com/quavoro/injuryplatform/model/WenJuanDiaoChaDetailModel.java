/*
 * Fetches the detail entries of one survey by id and submits a filled-in answer, both through the
 * shared Retrofit service with the current user token.
 */
package com.quavoro.injuryplatform.model;

import com.quavoro.injuryplatform.contract.IWenJuanDiaoChaDetailContract;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaAnwser;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaDetailEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class WenJuanDiaoChaDetailModel implements IWenJuanDiaoChaDetailContract.Model {
    @Override
    public Observable<List<WenJuanDiaoChaDetailEntity>> getWenJuanDiaoChaData(int id) {
        return RetrofitManager.getInstance().getService().getWenJuanDiaoChaData(UserManager.getUserToken(), id);
    }

    @Override
    public Observable<Boolean> submit(WenJuanDiaoChaAnwser answer) {
        return RetrofitManager.getInstance().getService().submit(UserManager.getUserToken(),answer);
    }
}

/*
 * Forwards the detail-screen actions (email, like and collect status, like or collect) straight to
 * the shared Retrofit service, adding the current user token to each call and returning its
 * Observable.
 */
package com.quavoro.injuryplatform.model;

import cn.lamplet.library.base.XDModel;

import com.quavoro.injuryplatform.contract.IProfileDetailContract;
import com.quavoro.injuryplatform.entity.NomalMessage;
import com.quavoro.injuryplatform.entity.home.ZanAndCollectStatueEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class ProfileDetailModel extends XDModel implements IProfileDetailContract.Model {

    @Override
    public Observable<NomalMessage> sendEmail(int resourceId, String email, String companyName, String userName, String phone) {
        return RetrofitManager.getInstance().getService().sendEmail(UserManager.getUserToken(), resourceId, email, companyName, userName, phone);
    }

    @Override
    public Observable<ZanAndCollectStatueEntity> getZanAndColectStatue(int resourceId) {
        return RetrofitManager.getInstance().getService().getZanAndColectStatue(UserManager.getUserToken(), resourceId);
    }

    @Override
    public Observable<NomalMessage> zanAndCollect(int resourceId, int type) {
        return RetrofitManager.getInstance().getService().zanAndCollect(UserManager.getUserToken(), resourceId, type);
    }
}

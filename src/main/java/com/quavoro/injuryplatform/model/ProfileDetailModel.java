package com.quavoro.injuryplatform.model;

import cn.lamplet.library.base.XDModel;

import com.quavoro.injuryplatform.contract.IProfileDetailContract;
import com.quavoro.injuryplatform.entity.NomalMessage;
import com.quavoro.injuryplatform.entity.home.ZanAndCollectStatueEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

/**
 * Pass-through to the service. The user token is read from UserManager on every call, not cached
 * here.
 */
public class ProfileDetailModel extends XDModel implements IProfileDetailContract.Model {

    @Override
    public Observable<NomalMessage> sendEmail(int id, String email, String subject, String body, String url) {
        return RetrofitManager.getInstance().getService().sendEmail(UserManager.getUserToken(), id, email, subject, body, url);
    }

    @Override
    public Observable<ZanAndCollectStatueEntity> getZanAndColectStatue(int id) {
        return RetrofitManager.getInstance().getService().getZanAndColectStatue(UserManager.getUserToken(), id);
    }

    /**
     * One endpoint serves both actions; type tells them apart, and the value goes to the service
     * unchanged.
     */
    @Override
    public Observable<NomalMessage> zanAndCollect(int id, int type) {
        return RetrofitManager.getInstance().getService().zanAndCollect(UserManager.getUserToken(), id, type);
    }
}

package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IWenJuanDiaoChaListContract;
import com.quavoro.injuryplatform.entity.WenJuanDiaoChaEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class WenJuanDiaoChaModel implements IWenJuanDiaoChaListContract.Model {
    @Override
    public Observable<List<WenJuanDiaoChaEntity>> getWenJuanDiaoChaList(int page, int num, int type) {
        JSONObject queryModel = new JSONObject();
        // type is sent unchanged as isParticipation.
        queryModel.put("isParticipation", type);
        JSONObject object = new JSONObject();//json内容
        object.put("pageSize", num);
        object.put("pageIndex", page);
        object.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getWenJuanDiaoChaList(UserManager.getUserToken(), object);
    }
}

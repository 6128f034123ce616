/*
 * Builds a paged survey-list request filtered by participation status and sends it with the
 * current user token through the shared Retrofit service.
 */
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
    public Observable<List<WenJuanDiaoChaEntity>> getWenJuanDiaoChaList(int page, int pageSize, int status) {
        // Unlike the notice and file queries, this queryModel carries no sortField and no status
        // key.
        JSONObject queryModel = new JSONObject();
        // status is sent unchanged as isParticipation.
        queryModel.put("isParticipation", status);
        JSONObject object = new JSONObject();//json内容
        // Example: page 1, pageSize 10 and status 0 give {pageSize:10, pageIndex:1,
        // queryModel:{isParticipation:0}}.
        object.put("pageSize", pageSize);
        object.put("pageIndex", page);
        object.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getWenJuanDiaoChaList(UserManager.getUserToken(), object);
    }
}

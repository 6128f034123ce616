/*
 * Runs a paged keyword search and fetches one search result's detail by id, both through the
 * shared Retrofit service with the current user token.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IYingHuanContract;
import com.quavoro.injuryplatform.entity.SearchDetail;
import com.quavoro.injuryplatform.entity.SearchEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class YingHuanModel implements IYingHuanContract.Model {

    @Override
    public Observable<SearchEntity> getSearchList(int page, int pageSize, String keyword) {
        JSONObject queryModel = new JSONObject();
        // keyword is put under keyWords as it is, with no null or empty check.
        queryModel.put("keyWords", keyword);
        JSONObject object = new JSONObject();//json内容
        // page is sent as pageIndex; no sort order or status filter is added to this query.
        object.put("pageSize", pageSize);
        object.put("pageIndex", page);
        object.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getSearchList(UserManager.getUserToken(), object);
    }

    @Override
    public Observable<SearchDetail> getDetail(int id) {
        return RetrofitManager.getInstance().getService().getDetail(UserManager.getUserToken(),id);
    }
}

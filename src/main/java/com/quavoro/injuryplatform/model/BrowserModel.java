/*
 * Builds paged JSON request bodies for the user's browsing history, one for courses and one for
 * profiles, and hands each to the shared Retrofit service together with the user token. Both
 * methods read the user id and token from UserManager on every call rather than keeping them in
 * fields. Each returns the service's Observable as it comes back.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IBrowserContract;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class BrowserModel implements IBrowserContract.Model {

    @Override
    public Observable<FavoritesClassEntity> getBrowserClass(int pageIndex, int pageSize, int learnTime) {
        // The filter fields sit in a nested queryModel, with orderBy, learnStatus and order all
        // fixed at 0 and scoped to the current user id. The paging values sit beside it at the top
        // level, so page 2 of size 10 becomes {pageSize:10, pageIndex:2, queryModel:{...}}.
        JSONObject queryModel = new JSONObject();
        queryModel.put("orderBy",0);
        queryModel.put("learnStatus",0);
        queryModel.put("order",0);
        queryModel.put("userId", UserManager.getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("pageIndex",pageIndex);
        jsonObject.put("queryModel",queryModel);
        return RetrofitManager.getInstance().getService().getBrowserClass(UserManager.getUserToken(),jsonObject);
    }

    @Override
    public Observable<FavoritesProfileEntity> getBrowserProfile(int pageIndex, int pageSize, int queryType) {
        // Profiles are sorted by BrowseDate descending, and queryType is sent as 1. FavoritesModel
        // builds the same shape of body with queryType 0.
        JSONObject sortField = new JSONObject();
        sortField.put("BrowseDate","desc");
        JSONObject queryModel = new JSONObject();
        queryModel.put("queryType",1);
        queryModel.put("currentId", UserManager.getUserId());
        queryModel.put("sortField",sortField);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize",pageSize);
        jsonObject.put("pageIndex",pageIndex);
        jsonObject.put("queryModel",queryModel);
        return RetrofitManager.getInstance().getService().getBrowserProfile(UserManager.getUserToken(),jsonObject);
    }
}

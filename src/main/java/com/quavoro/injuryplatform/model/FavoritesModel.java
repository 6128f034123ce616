/*
 * Builds paged JSON bodies for the user's favorite courses and favorite profiles and sends them
 * with the user token through the shared Retrofit service. The bodies match those in BrowserModel,
 * except that each adds a text filter (title for courses, name for profiles) and the profile query
 * sends queryType 0.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IFavoritesContract;
import com.quavoro.injuryplatform.entity.FavoritesClassEntity;
import com.quavoro.injuryplatform.entity.FavoritesProfileEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class FavoritesModel implements IFavoritesContract.Model {

    @Override
    public Observable<FavoritesClassEntity> getFavoritesClass(int pageIndex, int pageSize, int learnTime, String title) {
        // Unlike the browse query there is no learnStatus key. order and orderBy stay 0, the user
        // id scopes the list, and the caller's title is added as given.
        JSONObject queryModel = new JSONObject();
        queryModel.put("title", title);
        queryModel.put("orderBy", 0);
        queryModel.put("order", 0);
        queryModel.put("userId", UserManager.getUserId());
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getFavoritesClass(UserManager.getUserToken(), jsonObject);
    }

    @Override
    public Observable<FavoritesProfileEntity> getFavoritesProfile(int pageIndex, int pageSize, int queryType, String name) {
        // Profiles are sorted by BrowseDate descending, as in the browse history query. Here
        // queryType is fixed at 0, and the caller's name filter sits next to the current user id.
        JSONObject sortField = new JSONObject();
        sortField.put("BrowseDate", "desc");
        JSONObject queryModel = new JSONObject();
        queryModel.put("queryType", 0);
        queryModel.put("name", name);
        queryModel.put("currentId", UserManager.getUserId());
        queryModel.put("sortField", sortField);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getFavoritesProfile(UserManager.getUserToken(), jsonObject);
    }
}

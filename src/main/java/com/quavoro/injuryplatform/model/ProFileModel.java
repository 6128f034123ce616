/*
 * Builds request bodies for the resource-group list and for a filtered, paged file list, and
 * passes each with the current user token to the shared Retrofit service.
 */
package com.quavoro.injuryplatform.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IProfileContract;
import com.quavoro.injuryplatform.entity.ProFileEntity;
import com.quavoro.injuryplatform.entity.ResourceGroupEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class ProFileModel implements IProfileContract.Model {

    @Override
    public Observable<ResourceGroupEntity> getResourceList() {
        // An empty JSON object is sent as the body, so this call carries no paging or filters.
        JSONObject object = new JSONObject();//json内容
        return RetrofitManager.getInstance().getService().getResourceGroup(UserManager.getUserToken(), object);
    }

    @Override
    public Observable<List<ProFileEntity>> getSelectFileList(int page, int pageSize, int groupId, String name) {
        JSONObject sortFieldObject = new JSONObject();//数据排序
        sortFieldObject.put("CreationTime", "desc");
        JSONObject queryModelObject = new JSONObject();//数据查询
        queryModelObject.put("status", 1);
        queryModelObject.put("sortField", sortFieldObject);
        // name is added only when it is non-null and non-empty, so a blank search sends no name
        // key; TextUtils.isEmpty already treats null as empty.
        if (name != null && !TextUtils.isEmpty(name)) {
            queryModelObject.put("name", name);
        }
        // A groupId of 0 is left out, so no group filter is sent.
        if (groupId != 0) {
            queryModelObject.put("groupId", groupId);
        }
        // Example: page 2, pageSize 20, groupId 0 and name "" send a queryModel holding only
        // status 1 and the CreationTime desc sort.
        JSONObject object = new JSONObject();//json内容
        object.put("pageSize", pageSize);
        object.put("pageIndex", page);
        object.put("queryModel", queryModelObject);
        return RetrofitManager.getInstance().getService().getSelectFileList(UserManager.getUserToken(), object);
    }
}

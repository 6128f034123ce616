package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IClassListContract;
import com.quavoro.injuryplatform.entity.ClassListBean;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

/**
 * Builds one paged course-list query from the caller's filters.
 */
public class ClassListModel implements IClassListContract.Model {

    /**
     * The orderBy argument goes into the "order" key, while "orderBy" stays 0. The same key
     * string fills both title and teacherName. The teacherIds and categoryIds lists are sent as
     * given.
     */
    @Override
    public Observable<ClassListBean> getClassList(int pageIndex, int pageSize, int orderBy, List<Integer> teacherIds, String key, List<Integer> categoryIds) {
        JSONObject queryModel = new JSONObject();
        queryModel.put("order", orderBy);
        queryModel.put("orderBy", 0);
        queryModel.put("title", key);
        queryModel.put("teacherName", key);
        queryModel.put("teacherIds", teacherIds);
        queryModel.put("categoryIds", categoryIds);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getClassList(UserManager.getUserToken(), jsonObject);
    }
}

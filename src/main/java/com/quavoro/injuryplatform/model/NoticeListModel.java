/*
 * Builds a paged notice-list request body and passes it, with the current user token, to the
 * shared Retrofit service, returning that service's Observable unchanged.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.INoticeListContract;
import com.quavoro.injuryplatform.entity.home.NoticeListEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class NoticeListModel implements INoticeListContract.Model {

    @Override
    public Observable<NoticeListEntity> getNoticeList(int page, int pageSize) {
        JSONObject sortFieldObject = new JSONObject();//数据排序
        sortFieldObject.put("ReleaseDate","desc");
        JSONObject queryModelObject = new JSONObject();//数据查询
        queryModelObject.put("status",1);
        queryModelObject.put("sortField",sortFieldObject);

        // The body nests as {pageSize, pageIndex, queryModel:{status:1,
        // sortField:{ReleaseDate:desc}}}, so the request asks for status 1 notices with the newest
        // ReleaseDate first.
        JSONObject object=new JSONObject();//json内容
        object.put("pageSize",pageSize);
        object.put("pageIndex",page);
        object.put("queryModel",queryModelObject);
        return RetrofitManager.getInstance().getService().getNoTiceList(UserManager.getUserToken(),object);
    }
}

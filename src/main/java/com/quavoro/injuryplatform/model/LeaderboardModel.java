/*
 * Builds paged JSON bodies for two leaderboards, class time and study time, and sends them with
 * the user token through the shared Retrofit service. The class-time body always carries an empty
 * queryModel. The study-time body picks its queryModel from the paging values.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.ILeaderboardContract;
import com.quavoro.injuryplatform.entity.ClassTimeEntity;
import com.quavoro.injuryplatform.entity.StudyTimeEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class LeaderboardModel implements ILeaderboardContract.Model {

    @Override
    public Observable<ClassTimeEntity> getClassList(int pageIndex, int pageSize) {
        // This method calls the service's getClassTimeList. With the queryModel empty, only
        // pageIndex and pageSize shape the request.
        JSONObject queryModel = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getClassTimeList(UserManager.getUserToken(), jsonObject);
    }

    @Override
    public Observable<StudyTimeEntity> getStudyList(int pageIndex, int pageSize) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        // a single-entry first page queries the current user's own rank
        if (pageIndex == 1 && pageSize == 1) {
            // For example, getStudyList(1, 1) sends {pageSize:1, pageIndex:1,
            // queryModel:{userCode:<user id>}}. The key here is userCode, not the userId used by
            // the other models.
            JSONObject jsonModel = new JSONObject();
            jsonModel.put("userCode", UserManager.getUserId());
            jsonObject.put("queryModel", jsonModel);
        } else {
            // Every other paging pair, such as (1, 20) or (2, 1), gets an empty queryModel, so the
            // user filter is applied only for exactly page 1 of size 1.
            JSONObject queryModel = new JSONObject();
            jsonObject.put("queryModel", queryModel);
        }
        return RetrofitManager.getInstance().getService().getStudyTimeList(UserManager.getUserToken(), jsonObject);
    }
}

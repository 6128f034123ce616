/*
 * Builds one paged JSON request for the current user's learning records, filtered by the caller's
 * learnStatus. It returns the shared Retrofit service's Observable for that request with the user
 * token attached.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.ILearningRecordContract;
import com.quavoro.injuryplatform.entity.LearningRecordEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

public class LearningRecordModel implements ILearningRecordContract.Model {

    /**
     * The learnStatus argument goes into the learnStatus key, while order and orderBy stay 0. Paging
     * values are passed through unchanged.
     */
    @Override
    public Observable<LearningRecordEntity> getLearningRecordList(int pageIndex, int pageSize, int learnStatus) {
        JSONObject queryModel = new JSONObject();
        queryModel.put("order", 0);
        queryModel.put("orderBy", 0);
        // The user id is read from UserManager on each call. For example, (1, 20, 2) sends
        // pageIndex 1, pageSize 20 and learnStatus 2 scoped to that user.
        queryModel.put("userId", UserManager.getUserId());
        queryModel.put("learnStatus", learnStatus);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", pageSize);
        jsonObject.put("pageIndex", pageIndex);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getLearningRecordList(UserManager.getUserToken(), jsonObject);
    }
}

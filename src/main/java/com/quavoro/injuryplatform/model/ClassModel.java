/*
 * Loads the lookup lists used for course filtering: course categories, teachers and user
 * categories. Each goes through the shared Retrofit service with the current user token. The first
 * two send the literal string "{}" as body, while the user-category call builds a paged JSON body.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IClassContract;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.TeacherBean;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class ClassModel implements IClassContract.Model {

    @Override
    public Observable<List<CourseCategoryBean>> getAllCourseCategoryList() {
        return RetrofitManager.getInstance().getService().getAllCourseCategoryList(UserManager.getUserToken(), "{}");
    }

    @Override
    public Observable<List<TeacherBean>> getAllTeacherList() {
        return RetrofitManager.getInstance().getService().getAllTeacherList(UserManager.getUserToken(), "{}");
    }

    @Override
    public Observable<UserCaegoryEntity> getAllUserCaegoryList() {
        // The queryModel carries no filter fields. Page 1 with pageSize 1000 requests the list in
        // one go. ModifyModel builds the same body.
        JSONObject queryModel = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 1000);
        jsonObject.put("pageIndex", 1);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getAllUserCaegoryList(UserManager.getUserToken(), jsonObject);
    }
}

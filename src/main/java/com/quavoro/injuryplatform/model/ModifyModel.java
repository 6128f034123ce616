/*
 * Backs a profile-edit and verification flow: it loads role and category lists, submits user info
 * and new category types, looks a user up, and handles photo capture, a token fetch and the
 * verification result. Every call except the user lookup attaches the current user token from
 * UserManager. Several calls match ones in ClassModel, ClassDetailModel and HomeModel.
 */
package com.quavoro.injuryplatform.model;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.IModifyContract;
import com.quavoro.injuryplatform.entity.CategoryEntity;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.CourseCategoryBean;
import com.quavoro.injuryplatform.entity.RoleEntity;
import com.quavoro.injuryplatform.entity.SubmitUserInfoEntity;
import com.quavoro.injuryplatform.entity.UserCaegoryEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.UserManager;

import io.reactivex.Observable;

import java.util.List;

public class ModifyModel implements IModifyContract.Model {

    @Override
    public Observable<List<RoleEntity>> getAllUserRoleList() {
        return RetrofitManager.getInstance().getService().getAllUserRoleList(UserManager.getUserToken());
    }

    @Override
    public Observable<Object> submitUserInfo(SubmitUserInfoEntity submitUserInfoEntity) {
        // The result type is Observable<Object>, so callers get no typed response. The entity is
        // forwarded as the body unchanged.
        return RetrofitManager.getInstance().getService().submitUserInfo(UserManager.getUserToken(), submitUserInfoEntity);
    }

    @Override
    public Observable<CodeEntity> addCateroryType(CategoryEntity entity) {
        return RetrofitManager.getInstance().getService().addCateroryType(UserManager.getUserToken(), entity);
    }

    @Override
    public Observable<UserCaegoryEntity> getAllUserCaegoryList() {
        // This is the same paged body as in ClassModel.getAllUserCaegoryList: page 1, pageSize
        // 1000 and an empty queryModel.
        JSONObject queryModel = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("pageSize", 1000);
        jsonObject.put("pageIndex", 1);
        jsonObject.put("queryModel", queryModel);
        return RetrofitManager.getInstance().getService().getAllUserCaegoryList(UserManager.getUserToken(), jsonObject);
    }

    @Override
    public Observable<List<CourseCategoryBean>> getAllCourseCategoryList() {
        return RetrofitManager.getInstance().getService().getAllCourseCategoryList(UserManager.getUserToken(), "{}");
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo(String openId, String phoneNumber) {
        // No token is sent here, only openId and phoneNumber.
        return RetrofitManager.getInstance().getService().getUserInfo(openId, phoneNumber);
    }

    @Override
    public Observable<CodeEntity> getCapturePhoto(String key) {
        return RetrofitManager.getInstance().getService().getCapturePhoto(UserManager.getUserToken(), key);
    }

    /**
     * 获取百度token
     *
     * @return 错误状态码
     */
    @Override
    public Observable<CodeEntity> getBaiduToken() {
        return RetrofitManager.getInstance().getService().getBaiduToken(UserManager.getUserToken());
    }

    /**
     * 返回认证结果
     *
     * @param verified 认证结果
     * @return 错误状态码
     */
    @Override
    public Observable<CodeEntity> sendVerifyResult(boolean verified) {
        // The boolean maps to an int code, with true sending 1 and false sending 2, so 0 is never
        // sent.
        return RetrofitManager.getInstance().getService().sendVerifyResult(UserManager.getUserToken(), verified ? 1 : 2);
    }
}

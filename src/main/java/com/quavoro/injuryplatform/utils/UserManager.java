package com.quavoro.injuryplatform.utils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.quavoro.injuryplatform.constants.Constants;
import com.quavoro.injuryplatform.entity.UserInfoEntity;

/**
 * The logged-in user, kept as JSON in the preferences under Constants.USER_INFO. With nobody
 * logged in getUserInfo returns an empty entity, so its getters give defaults.
 */
public class UserManager {

    public static void saveUserInfo(UserInfoEntity info) {
        SPUtils.getInstance().put(Constants.USER_INFO, new Gson().toJson(info));
    }

    public static UserInfoEntity getUserInfo() {
        String json = SPUtils.getInstance().getString(Constants.USER_INFO, "");
        UserInfoEntity info = json.isEmpty() ? null : new Gson().fromJson(json, UserInfoEntity.class);
        return info == null ? new UserInfoEntity() : info;
    }


    //请求头 Authorization 的值
    public static String getUserToken() {
        return CommonUtils.getString(getUserInfo().getToken());
    }

    public static int getUserId() {
        return getUserInfo().getId();
    }

    public static String getUserPhone() {
        return getUserInfo().getMobile();
    }

    public static String getUserAvatarUrl() {
        return getUserInfo().getAvatarUrl();
    }

    public static void clearLoginInfo() {
        CommonUtils.clearSet(Constants.USER_INFO);
    }
}

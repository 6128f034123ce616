/*
 * Covers sign-in: asking the service to send a code to a phone, looking a user up by openId and
 * phone, and registering a new user from a phone alone. None of these calls attach a user token,
 * and like IndexModel the class extends XDModel.
 */
package com.quavoro.injuryplatform.model;

import cn.lamplet.library.base.XDModel;

import com.alibaba.fastjson.JSONObject;
import com.quavoro.injuryplatform.contract.ILoginContract;
import com.quavoro.injuryplatform.entity.CodeEntity;
import com.quavoro.injuryplatform.entity.UserInfoEntity;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;

import io.reactivex.Observable;

import java.util.Random;

public class LoginModel extends XDModel implements ILoginContract.Model {

    @Override
    public Observable<CodeEntity> sendCode(String phone) {
        return RetrofitManager.getInstance().getService().sendCode(phone);
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo(String openId, String phone) {
        return RetrofitManager.getInstance().getService().getUserInfo(openId, phone);
    }

    @Override
    public Observable<UserInfoEntity> register(String phone) {
        Random random = new Random();
        JSONObject jsonObject = new JSONObject();
        // mobile and openId both take the phone. sex is fixed at 0 and companyId at 1.
        jsonObject.put("mobile", phone);
        // nextInt(99999) yields 0 through 99998 with no zero padding, so the nickname looks like
        // YZ42 or YZ98765. Values can repeat across calls.
        jsonObject.put("nickName", "YZ" + random.nextInt(99999));
        jsonObject.put("openId", phone);
        jsonObject.put("sex", 0);
        jsonObject.put("companyId", 1);
        return RetrofitManager.getInstance().getService().register(jsonObject);
    }
}

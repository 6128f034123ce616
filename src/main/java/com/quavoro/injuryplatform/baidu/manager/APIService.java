/*
 * Single shared gateway for face-verification web calls. Each request method joins a fixed
 * endpoint, which ends in '?', with an access_token query parameter and passes the URL, the
 * parameters and the listener to the HttpUtil singleton, which reports back through
 * OnResultListener. The verify-token, submit and image-match calls take their token from
 * BaseApplication.BAIDU_ACCESS_TOKEN. initAccessTokenWithAkSk only requests a token, and the
 * accessToken and verifyToken fields are plain holders for callers. init forwards to
 * HttpUtil.init().
 */
package com.quavoro.injuryplatform.baidu.manager;

import android.content.Context;

import com.quavoro.injuryplatform.BaseApplication;
import com.quavoro.injuryplatform.baidu.OnResultListener;
import com.quavoro.injuryplatform.baidu.model.AccessToken;
import com.quavoro.injuryplatform.baidu.model.ConsoleConfig;
import com.quavoro.injuryplatform.baidu.model.VerifyToken;
import com.quavoro.injuryplatform.baidu.utils.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class APIService {
    /**
     * Held in memory only and null until set; the URL builders below use the token the app fetches
     * into BaseApplication.BAIDU_ACCESS_TOKEN, so a call made before that sends "access_token=null".
     */
    private String accessToken;
    private String verifyToken;

    private static final String VERIFY_TOKEN_URL = "https://aip.baidubce.com/rpc/2.0/brain/solution/faceprint/verifyToken/generate?";
    private static final String RECOGNIZE_SUBMIT_URL = "https://aip.baidubce.com/rpc/2.0/brain/solution/faceprint/idcard/submit?";
    private static final String ACCESS_TOKEN_URL =
            "https://aip.baidubce.com/oauth/2.0/token?";

    private static final String IMAGE_MATCH_URL ="https://aip.baidubce.com/rpc/2.0/brain/solution/faceprint/uploadMatchImage?";
    /**
     * volatile makes a fully constructed instance visible to other threads under the
     * double-checked locking in getInstance.
     */
    private volatile static APIService instance;

    private APIService() {
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from creating two instances.
     */
    public static APIService getInstance() {
        if (instance == null) {
            synchronized (APIService.class) {
                if (instance == null) {
                    instance = new APIService();
                }
            }
        }
        return instance;
    }

    public void init() {
        HttpUtil.getInstance().init();
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    /**
     * 通过客户端AK/SK初始化access token。
     *
     * @param listener     返回结果监听
     * @param clientId     百度云AK
     * @param clientSecret 百度云SK
     */
    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String clientId,
                                        String clientSecret) {
        // For clientId "ak" and clientSecret "sk", the query becomes
        // client_id=ak&client_secret=sk&grant_type=client_credentials, with the values inserted
        // exactly as given.
        String param = "client_id=" + clientId + "&client_secret=" + clientSecret
                + "&grant_type=client_credentials";
        HttpUtil.getInstance().getAccessToken(listener, ACCESS_TOKEN_URL, param);
    }

    public void initVerifyToken(Context context, OnResultListener<VerifyToken> listener, String matchSource) {
        // plan_id comes from the console config that ConsoleConfigManager loads for this context,
        // and match_source is passed through from the caller.
        ConsoleConfig consoleConfig = ConsoleConfigManager.getInstance(context).getConfig();
        Map<String, Object> params = new HashMap<>();
        params.put("plan_id", consoleConfig.getPlanId());
        params.put("match_source", matchSource);
        // The endpoint already ends in '?', so appending "access_token=" plus the token forms the
        // query, and the params map goes to HttpUtil separately.
        HttpUtil.getInstance().getVerifyToken(listener, VERIFY_TOKEN_URL + "access_token=" + BaseApplication.BAIDU_ACCESS_TOKEN, params);
    }

    public void recognizeSubmit(Map<String, Object> params, OnResultListener<String> listener) {
        // The listener gets the response as a raw String; parsing is left to the caller.
        HttpUtil.getInstance().recognizeSubmit(listener,
                RECOGNIZE_SUBMIT_URL + "access_token=" + BaseApplication.BAIDU_ACCESS_TOKEN, params);
    }

    public void imageMatch(Map<String, Object> params, OnResultListener<String> listener){
        // Built the same way as recognizeSubmit: only the endpoint differs, and the token and
        // params map are handled identically.
        HttpUtil.getInstance().imageMatch(listener, IMAGE_MATCH_URL+"access_token="+BaseApplication.BAIDU_ACCESS_TOKEN,params);
    }
}

/*
 * Sends face requests as asynchronous OkHttp POSTs on one shared client and turns each JSON reply
 * into a typed result. Every public method goes through post, which resolves the address with
 * RetrofitManager.serverUrl, enqueues the call and hands the parsed body to a Parser supplied for
 * that call. A reply that has error_code or error goes to onError before the parser runs. I/O
 * failures and JSON errors become FaceException with code -1. The client is set only by init,
 * which getInstance runs once when it creates the instance.
 */
package com.quavoro.injuryplatform.baidu.utils;

import com.quavoro.injuryplatform.baidu.OnResultListener;
import com.quavoro.injuryplatform.baidu.exception.FaceException;
import com.quavoro.injuryplatform.baidu.manager.APIService;
import com.quavoro.injuryplatform.baidu.model.AccessToken;
import com.quavoro.injuryplatform.baidu.model.VerifyToken;
import com.quavoro.injuryplatform.retrofit.RetrofitManager;
import com.quavoro.injuryplatform.utils.http.OkHttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * APIService 的百度云请求：POST，参数为 JSON，回调在网络线程上。百度返回 error_code / error 时回调
 * onError，网络或解析失败时错误码为 -1。
 */
public class HttpUtil {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static HttpUtil instance;
    private OkHttpClient client;

    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            instance = new HttpUtil();
            instance.init();
        }
        return instance;
    }

    public void init() {
        client = OkHttpUtils.getClient();
    }

    public void getAccessToken(OnResultListener<AccessToken> listener, String url, String param) {
        // Sends an empty body with no media type. param is joined straight onto url, so it must
        // carry its own query separators.
        post(url + param, RequestBody.create(null, new byte[0]), listener,
                json -> new AccessToken(json.getString("access_token")));
    }

    //取得的 verify token 交给 APIService，之后的认证请求带上它
    public void getVerifyToken(OnResultListener<VerifyToken> listener, String url, Map<String, Object> params) {
        post(url, body(params), listener, json -> {
            VerifyToken token = new VerifyToken(json.getJSONObject("result").getString("verify_token"));
            // The token is stored on APIService before post calls onResult, so later requests made
            // from the listener already see it.
            APIService.getInstance().setVerifyToken(token.getVerifyToken());
            return token;
        });
    }

    public void recognizeSubmit(OnResultListener<String> listener, String url, Map<String, Object> params) {
        post(url, body(params), listener, JSONObject::toString);
    }

    public void imageMatch(OnResultListener<String> listener, String url, Map<String, Object> params) {
        post(url, body(params), listener, JSONObject::toString);
    }

    private static RequestBody body(Map<String, Object> params) {
        return RequestBody.create(JSON_TYPE, new JSONObject(params).toString());
    }

    private <T> void post(String url, RequestBody body, OnResultListener<T> listener, Parser<T> parser) {
        // The request goes to whatever RetrofitManager.serverUrl returns for url, not to url as
        // given.
        Request request = new Request.Builder().url(RetrofitManager.serverUrl(url)).post(body).build();
        // enqueue returns at once, and both callbacks run on an OkHttp worker thread, so listeners
        // must switch to the main thread before they touch views.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null exception message into the text "null" instead of
                // passing null along.
                listener.onError(new FaceException(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                T result;
                try {
                    // Every HTTP status is parsed the same way; a body that is not JSON, such as
                    // an HTML error page, throws JSONException and is reported with code -1.
                    JSONObject json = new JSONObject(response.body().string());
                    // {"error_code":5,"error_msg":"x"} becomes FaceException(5, "x");
                    // {"error":"e","error_description":"y"} has no error_code, so it becomes code
                    // -1 with message "y".
                    if (json.has("error_code") || json.has("error")) {
                        listener.onError(new FaceException(json.optInt("error_code", -1),
                                json.optString("error_msg", json.optString("error_description"))));
                        return;
                    }
                    result = parser.parse(json);
                } catch (JSONException e) {
                    listener.onError(new FaceException(-1, "数据解析失败"));
                    return;
                }
                // Kept outside the try so that a JSONException thrown by the listener itself is
                // not reported back to it through onError.
                listener.onResult(result);
            }
        });
    }

    /**
     * Each public method supplies only the field extraction, while post handles sending the
     * request and mapping errors.
     */
    private interface Parser<T> {
        T parse(JSONObject json) throws JSONException;
    }
}

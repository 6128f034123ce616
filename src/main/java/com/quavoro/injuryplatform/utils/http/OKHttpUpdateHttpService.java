package com.quavoro.injuryplatform.utils.http;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The update checker's HTTP calls, made with OkHttpUtils' client and the user's token.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final String token;

    public OKHttpUpdateHttpService(String token) {
        this.token = token;
    }

    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        enqueue(new Request.Builder().url(builder.build()), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, Object> params, Callback callBack) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), new Gson().toJson(params));
        enqueue(new Request.Builder().url(url).post(body), callBack);
    }

    private void enqueue(Request.Builder request, Callback callBack) {
        request.header("Authorization", token == null ? "" : token);
        OkHttpUtils.getClient().newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                callBack.onSuccess(response.body() == null ? "" : response.body().string());
            }
        });
    }
}

package com.quavoro.injuryplatform.retrofit;

import androidx.annotation.NonNull;

import cn.lamplet.library.net.XDAPIError;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.quavoro.injuryplatform.BuildConfig;
import com.quavoro.injuryplatform.utils.http.OkHttpUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit service of the app, on BuildConfig.HOST_URL. Replies come wrapped in
 * BaseGenericResult: a method declared with that type gets the wrapper, any other gets the data
 * inside it, and an error code reaches the subscriber as XDAPIError.
 * <p>
 * The system property {@value #SERVER_PROPERTY} (an origin such as http://127.0.0.1:8080) points
 * every server address the app names at another server, keeping each address's path.
 */
public class RetrofitManager {

    public static final String SERVER_PROPERTY = "injuryplatform.server";

    private static RetrofitManager instance;
    private final RetrofitInterface service;

    private RetrofitManager() {
        Gson gson = new Gson();
        service = new Retrofit.Builder()
                .baseUrl(serverUrl(BuildConfig.HOST_URL))
                .client(OkHttpUtils.getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ReplyConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RetrofitInterface.class);
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public RetrofitInterface getService() {
        return service;
    }

    //地址指向 SERVER_PROPERTY 给出的服务器（未设置时不变）
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /** Unwraps BaseGenericResult replies; request bodies are left to the Gson converter. */
    private static final class ReplyConverterFactory extends Converter.Factory {
        private final Gson gson;

        ReplyConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            boolean wrapped = type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseGenericResult.class;
            Type replyType = TypeToken.getParameterized(BaseGenericResult.class, JsonElement.class).getType();
            return body -> {
                try {
                    String json = body.string();
                    BaseGenericResult<JsonElement> reply = gson.fromJson(json, replyType);
                    if (reply.getCode() != BaseGenericResult.SUCCESS) {
                        throw new XDAPIError(reply.getCode(), reply.getMessage(), reply.getData());
                    }
                    return wrapped ? gson.fromJson(json, type) : gson.fromJson(reply.getData(), type);
                } finally {
                    body.close();
                }
            };
        }
    }
}

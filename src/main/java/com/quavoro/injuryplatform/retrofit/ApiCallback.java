/*
 * Adapts RxJava's Observer to three callbacks for the presenters. onNext forwards each item to
 * onSuccess, and onError turns the throwable into an error code and message for onFailure. Both
 * onError and onComplete finish with onFinish. onSubscribe is left to subclasses, and that is
 * where the presenters register the Disposable.
 */
package com.quavoro.injuryplatform.retrofit;

import cn.lamplet.library.net.XDAPIError;
import cn.lamplet.library.utils.log.XDLogUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.quavoro.injuryplatform.entity.ErrorInfo;

import io.reactivex.Observer;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class ApiCallback<M> implements Observer<M> {


    public abstract void onSuccess(M model);

    public abstract void onFailure(int errorCode, String message, Object data);

    /**
     * Called exactly once per stream, because an Observer receives either onError or onComplete.
     * That makes it the place to clear loading or refresh state.
     */
    public abstract void onFinish();


    @Override
    public void onNext(M model) {
        onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        String errorMsg;

        // Every branch except XDAPIError reports code 1002, while XDAPIError keeps its own code
        // and data. For example, a 500 response keeps the exception message, toasts it and calls
        // onFailure(1002, message, "").
        if (e instanceof HttpException) {
            // We had non-2XX http error
            HttpException exception = (HttpException) e;
            int code = exception.code();
            errorMsg = exception.getMessage();

            XDLogUtils.d("code=" + code);
            switch (code) {
                case 403:
                    // Use the server's error message from the response body when it can be parsed
                    try {
                        StringBuilder builder = new StringBuilder();
                        InputStream inputStream = exception.response().errorBody().byteStream();
                        BufferedReader buffer = new BufferedReader(new InputStreamReader(inputStream));
                        String line;
                        while ((line = buffer.readLine()) != null) {
                            builder.append(line);
                        }
                        buffer.close();
                        errorMsg = builder.toString();
                        // If reading or parsing throws, errorMsg keeps its last value. That is the
                        // raw body text when the read succeeded, and otherwise the exception
                        // message.
                        ErrorInfo errorInfo = JSONObject.parseObject(errorMsg, ErrorInfo.class);
                        errorMsg = errorInfo.getError().getMessage();
                    }catch (Exception e1){

                    }
                    break;
            }
            ToastUtils.showLong(errorMsg);
            onFailure(1002, errorMsg, "");
        } else if (e instanceof UnknownHostException) {
            onFailure(1002, "异常", "");
        } else if (e instanceof XDAPIError) {
            XDAPIError apiError = (XDAPIError) e;
            // Code 100 is not reported as a failure
            if (apiError.getCode() != 100) {
                onFailure(apiError.getCode(), apiError.getMessage(), apiError.getData());
            }
        } else {
            onFailure(1002, "异常", "");
        }
        onFinish();
    }


    @Override
    public void onComplete() {
        onFinish();
    }


}

// Stand-in for the Baidu OCR SDK (licensed, not served). Its licence step always refuses: no
// licence can be had here, so initAccessToken answers with the SDK's not-authorised error.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

public class OCR {

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError(OCRError.NOT_AUTHORIZED, "license not authorized"));
    }
}

// Stand-in for the Baidu OCR SDK (licensed, not served). Its licence step always refuses: no
// licence can be had here, so initAccessToken, and recognition that needs the licence, answer
// with the SDK's not-authorised error.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {

    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(notAuthorized());
    }

    /** The licence the SDK holds for its camera's local quality check: none without a licence. */
    public String getLicense() {
        return null;
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        listener.onError(notAuthorized());
    }

    public void release() {
    }

    private static OCRError notAuthorized() {
        return new OCRError("license not authorized");
    }
}

// Stand-in for the Baidu face SDK (licensed, not served). Its licence step always refuses: no
// licence can be had here, so init, and a face verification that needs the licence, answer with
// the SDK's not-authorised error.
package com.baidu.idl.face.api.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FaceServiceManager {

    /** The SDK's code for a licence that is missing or not valid. */
    public static final int LICENSE_NOT_AUTHORIZED = -1;

    private static final FaceServiceManager INSTANCE = new FaceServiceManager();

    public static FaceServiceManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String licenseId, String licenseFile, String keyFile, FaceInitCallback callback) {
        callback.onCallback(LICENSE_NOT_AUTHORIZED, "license not authorized: " + licenseId);
    }

    /** Answers the result map the SDK gives, its "resultJson" holding the error code and message. */
    public void startFaceVerify(Context context, Map<String, Object> params, FaceServiceCallbck callback) {
        Map<String, Object> result = new HashMap<>();
        result.put("resultJson", "{\"error_code\":" + LICENSE_NOT_AUTHORIZED + ",\"error_msg\":\"license not authorized\"}");
        callback.onCallback(LICENSE_NOT_AUTHORIZED, result);
    }

    public static void release() {
    }
}

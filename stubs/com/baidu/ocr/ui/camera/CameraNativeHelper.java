// Stand-in for the Baidu OCR SDK's camera UI (licensed, not served): the set-up of its local
// quality check, a licence step that always refuses (no licence can be had here).
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {

    /** The SDK's code for a licence token of the local quality check that could not be had. */
    public static final int NATIVE_AUTH_FAIL = 11;

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    public static void init(Context context, String license, CameraNativeInitCallback callback) {
        callback.onError(NATIVE_AUTH_FAIL, new IllegalStateException("license not authorized"));
    }

    public static void release() {
    }
}

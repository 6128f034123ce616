// Stand-in for the Baidu face SDK (licensed, not served): the answer to its licence set-up.
package com.baidu.idl.face.api.manager;

public interface FaceInitCallback {
    void onCallback(int resultCode, String resultMsg);
}

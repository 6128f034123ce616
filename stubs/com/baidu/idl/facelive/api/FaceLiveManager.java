// Stand-in for the Baidu face SDK's liveness part (licensed, not served): takes the settings a face
// verification would use; the licence always refuses, so nothing reads them.
package com.baidu.idl.facelive.api;

import com.baidu.idl.facelive.api.entity.FaceLiveConfig;

public class FaceLiveManager {

    private static final FaceLiveManager INSTANCE = new FaceLiveManager();

    public static FaceLiveManager getInstance() {
        return INSTANCE;
    }

    public void setFaceConfig(FaceLiveConfig faceConfig) {
    }
}

// Stand-in for the Baidu OCR SDK (licensed, not served): what an ID card recognition is asked. The
// licence always refuses, so nothing reads the settings.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {

    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";

    public void setImageFile(File imageFile) {
    }

    public void setIdCardSide(String idCardSide) {
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int imageQuality) {
    }

    public void setDetectRisk(boolean detectRisk) {
    }
}

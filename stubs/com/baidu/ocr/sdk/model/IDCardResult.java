// Stand-in for the Baidu OCR SDK (licensed, not served): an ID card recognition's answer. Without
// a licence no recognition answers, so nothing makes one here.
package com.baidu.ocr.sdk.model;

public class IDCardResult {

    private String imageStatus;
    private Word idNumber;
    private Word name;

    public String getImageStatus() {
        return imageStatus;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getName() {
        return name;
    }
}

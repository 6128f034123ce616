// Stand-in for the Baidu OCR SDK (licensed, not served): one recognised text.
package com.baidu.ocr.sdk.model;

public class Word {

    private String words;

    @Override
    public String toString() {
        return words;
    }
}

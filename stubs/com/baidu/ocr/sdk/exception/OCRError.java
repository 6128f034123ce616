// Stand-in for the Baidu OCR SDK (licensed, not served): an error the SDK reports.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public OCRError(String message) {
        super(message);
    }
}

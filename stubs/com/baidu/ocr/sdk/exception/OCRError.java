// Stand-in for the Baidu OCR SDK (licensed, not served): an error the SDK reports.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    /** The SDK's code for a licence or token that is missing or not valid. */
    public static final int NOT_AUTHORIZED = 110;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

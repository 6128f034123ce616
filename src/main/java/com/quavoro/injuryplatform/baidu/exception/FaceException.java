/*
 * Checked exception that carries a numeric error code and a message, and builds the standard
 * exception text as code, colon, message, so code -1 with message "timeout" reads "-1:timeout".
 */
package com.quavoro.injuryplatform.baidu.exception;

/**
 * 百度人脸接口的错误：错误码和错误信息（网络或解析失败时错误码为 -1）。
 */
public class FaceException extends Exception {

    private final int errorCode;
    private final String errorMessage;

    public FaceException(int errorCode, String errorMessage) {
        super(errorCode + ":" + errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}

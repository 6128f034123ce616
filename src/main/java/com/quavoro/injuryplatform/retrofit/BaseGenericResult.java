package com.quavoro.injuryplatform.retrofit;

/**
 * The wrapper of every server reply: code 0 with the data, or an error code with its message.
 */
public class BaseGenericResult<T> {

    public static final int SUCCESS = 0;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

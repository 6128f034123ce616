package com.quavoro.injuryplatform.entity;

/**
 * Plain reply holding a status code.
 */
public class NomalMessage {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}

package com.quavoro.injuryplatform.entity;

/**
 * Generic reply holding a status code and a single data string. Several endpoints use it, and
 * what data holds depends on the endpoint.
 */
public class CodeEntity {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

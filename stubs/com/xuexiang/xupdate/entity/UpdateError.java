// Stand-in for XUpdate (com.xuexiang.xupdate), which no registry serves: an update failure.
package com.xuexiang.xupdate.entity;

public class UpdateError extends Exception {

    private final int code;

    public UpdateError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

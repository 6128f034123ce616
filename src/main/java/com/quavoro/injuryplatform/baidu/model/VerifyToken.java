/*
 * Immutable wrapper for the token read from result.verify_token; HttpUtil.getVerifyToken also
 * passes it to APIService.
 */
package com.quavoro.injuryplatform.baidu.model;

/**
 * 人脸实名认证方案的 verify token，一次认证流程用一个。
 */
public class VerifyToken {

    private final String verifyToken;

    public VerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getVerifyToken() {
        return verifyToken;
    }
}

/*
 * Immutable wrapper for the token string that HttpUtil reads from the reply's access_token field.
 */
package com.quavoro.injuryplatform.baidu.model;

/**
 * 百度云 access token。
 */
public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }
}

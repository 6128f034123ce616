package com.quavoro.injuryplatform.utils.http;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * The update checker's HTTP service, made with the user's token at start.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final String token;

    public OKHttpUpdateHttpService(String token) {
        this.token = token;
    }
}

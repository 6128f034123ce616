package com.quavoro.injuryplatform.utils.http;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

/**
 * The update checker's HTTP service, made with the user's token at start.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    public OKHttpUpdateHttpService(String token) {
    }
}

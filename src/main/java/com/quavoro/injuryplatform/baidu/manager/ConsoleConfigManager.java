/*
 * Lazily created holder that gives the whole process one shared ConsoleConfig, with values taken
 * from that class's field initializers.
 */
package com.quavoro.injuryplatform.baidu.manager;

import android.content.Context;

import com.quavoro.injuryplatform.baidu.model.ConsoleConfig;

/**
 * 人脸实名认证方案的配置，整个应用共用一份。
 */
public class ConsoleConfigManager {

    private static ConsoleConfigManager instance;
    private final ConsoleConfig config = new ConsoleConfig();

    /**
     * Synchronized so that two first calls at the same moment still create one instance; the
     * context argument is never read, so any Context works.
     */
    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}

package com.quavoro.injuryplatform.constants;

/**
 * Keys shared between screens: intent extras and the preference that holds the logged-in user.
 */
public class Constants {
    //网页地址
    public static final String WEB_URL = "web_url";
    //网页内容（地址或HTML文本）
    public static final String WEB_CONTENT = "web_content";
    //登录用户信息
    public static final String USER_INFO = "user_info";
}

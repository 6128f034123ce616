package com.quavoro.injuryplatform;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quavoro.injuryplatform";
  public static final String BUILD_TYPE = "release";
  public static final String HOST_URL = "https://api.example/diagnosis/";
  public static final String VERSION_NAME = "v0.0.3";
  public static final int VERSION_CODE = 3;
}

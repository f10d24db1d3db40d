package com.calnelin.dadloan;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  // Field from build type: release
  public static final boolean LOG_DEBUG = false;
  public static final String APPLICATION_ID = "com.qhsd.xzzww";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 18;
  public static final String VERSION_NAME = "4.0.1";
}

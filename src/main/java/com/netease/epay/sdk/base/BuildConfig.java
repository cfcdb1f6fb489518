package com.netease.epay.sdk.base;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String ARTIFACT_VERSION = "7.12.25.2";
  public static final String LIBRARY_PACKAGE_NAME = "com.netease.epay.sdk.base";
  public static final int VERSION_CODE = 11342;
  public static final String VERSION_NAME = "android7.12.25";

  public static final String BUILD_TYPE = "release";

  public static final String GIT_COMMIT = "107c31b126506d08d28045b785270aefb420e469";
  public static final String CI_BUILD_NUMBER = "1037";
  public static final String EX_HOST_URL = "test.payhost.example";
  public static final String HOST_URL = "payhost.example";
  public static final boolean MOCK_DEBUG = false;
  public static final boolean LOG_DEBUG = false;

  public static final String urlPrefix = "https://payhost.example/sdk_api/v1/";
}

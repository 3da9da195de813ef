package com.valvito.reader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.coolxx.reader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "coolxx";
  public static final int VERSION_CODE = 100114;
  public static final String VERSION_NAME = "1.001.14";
  public static final String API_FANWEN_URL = "http://203.0.113.10/es/";
}

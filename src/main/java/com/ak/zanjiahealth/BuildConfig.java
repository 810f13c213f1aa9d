package com.ak.zanjiahealth;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ak.zanjiadoctor";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "doctor";
  public static final int VERSION_CODE = 355;
  public static final String VERSION_NAME = "3.5.5";
  public static final String APP_CODE = "SD_HB_ADR";
  public static final String AES = "ZJJK";
  public static final String YWQ_VERSION = "311";
  public static final String TYPE = "release";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
  public static final String APP_FACTORY = "Zanjia";
  public static final String APP_identityType = "ZJ-PUB-D";
  public static final String APP_CODE_NEW = "ZJ-PUB-D-AN";
}

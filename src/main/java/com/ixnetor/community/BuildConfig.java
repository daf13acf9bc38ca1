package com.ixnetor.community;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.footseen.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ftsgp";
  public static final int VERSION_CODE = 5990;
  public static final String VERSION_NAME = "4.1.1";
  public static final boolean LOG_DEBUG = false;
  public static final String INVITE_CODE = "dzxj4c";
}

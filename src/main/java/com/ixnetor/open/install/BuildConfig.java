package com.ixnetor.open.install;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.ixnetor.open.install";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String LIBRARY_PACKAGE_NAME = "com.ixnetor.open.install";
  public static final String INVITE_CODE = "dzxj4c";
}

package com.evlenor.guanjia.debug;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlenor.guanjia.debug";
  public static final String BUILD_TYPE = "release";
}

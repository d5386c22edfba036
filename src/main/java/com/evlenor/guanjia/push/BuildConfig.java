package com.evlenor.guanjia.push;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlenor.guanjia.push";
  public static final String BUILD_TYPE = "release";
}

package com.evlenor.guanjia.messagecenter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlenor.guanjia.messagecenter";
  public static final String BUILD_TYPE = "release";
}

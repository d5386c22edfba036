package com.evlenor.guanjia.scene;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlenor.guanjia.scene";
  public static final String BUILD_TYPE = "release";
}

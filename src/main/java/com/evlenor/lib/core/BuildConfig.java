package com.evlenor.lib.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evlenor.lib.core";
  public static final String BUILD_TYPE = "release";
}

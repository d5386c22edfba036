/*
 * Compile-time build constants for this module: release build type, debugging off, and its
 * application id.
 */
package com.evlenor.guanjia.reactnative;

public final class ReactNativeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlenor.guanjia.reactnative";
  public static final String BUILD_TYPE = "release";
}

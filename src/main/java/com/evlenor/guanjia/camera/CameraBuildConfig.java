/*
 * Holds compile-time build constants: debugging off, the release build type, and the library
 * package name.
 */
package com.evlenor.guanjia.camera;

public final class CameraBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evlenor.guanjia.camera";
  public static final String BUILD_TYPE = "release";
}

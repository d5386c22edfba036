/*
 * Fixed build constants for the feedback module's release build, with debugging off.
 */
package com.evlenor.guanjia.feedback;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlenor.guanjia.feedback";
  public static final String BUILD_TYPE = "release";
}

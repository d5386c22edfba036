/*
 * Holds one shared int constant, NONE, with the value zero.
 */
package com.evlenor.guanjia.reactnative;

public class ReactNativeConstants {
  public static final int NONE = 0;
}

/*
 * Holds NONE, a binding id set to zero in a static initializer.
 */
package com.evlenor.lib.core;

public class DefaultBindingIds {
  public static final int NONE;

  static {
    NONE = 0;
  }
}

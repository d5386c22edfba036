package com.evlenor.guanjia.settings;

/**
 * Data binding's variable ids for this module. No layout declares a variable, so the only id is
 * _all (0), "every field changed"; all modules share the same ids.
 */
public class BR {
  public static final int _all = 0;
}

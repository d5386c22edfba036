/*
 * Defines the single binding id ALL as 0, the key that BrLookup maps to "_all".
 */
package com.evlenor.guanjia.messagecenter;

public class BindingIds {
    public static final int ALL = 0;
}

/*
 * Constant holder with a single code, DEFAULT_CODE, equal to zero.
 */
package com.evlenor.guanjia.push;

public class PushCodes {
    public static final int DEFAULT_CODE = 0;
}

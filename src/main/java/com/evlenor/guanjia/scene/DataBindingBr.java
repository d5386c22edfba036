/*
 * Holds the sole binding variable id, 0, which DataBinderMapperImpl names "_all".
 */
package com.evlenor.guanjia.scene;

public class DataBindingBr {

    public final static int ALL = 0;

}

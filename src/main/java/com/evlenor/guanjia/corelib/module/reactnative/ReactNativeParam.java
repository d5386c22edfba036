package com.evlenor.guanjia.corelib.module.reactnative;

import java.io.Serializable;

/**
 * What a host hands on to the React Native page it shows. The hosts only pass it along; no
 * value is read from it yet.
 */
public class ReactNativeParam implements Serializable {
}

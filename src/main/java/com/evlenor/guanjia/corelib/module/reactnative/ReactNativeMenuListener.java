/*
 * Single-method callback that shows a selection menu built from RNSelectMenuData and passes clicks
 * to the given listener.
 */
package com.evlenor.guanjia.corelib.module.reactnative;

import android.view.View;

import com.evlenor.guanjia.corelib.module.reactnative.data.RNSelectMenuData;

/**
 * ReactNative MenuListener
 *
 */
public interface ReactNativeMenuListener {

    void showSelectMenu(RNSelectMenuData menuData, View.OnClickListener clickListener);
}

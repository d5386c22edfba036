/*
 * Callback interface with confirm and reset hooks, a left/right layout change, and a
 * selected-index query.
 */
package com.evlenor.guanjia.camera.main.views;

public interface DialogCallback {

    void onConfirm();

    void onReset();

    void onLayoutChanged(int left, int right);

    int getSelectedIndex();
}

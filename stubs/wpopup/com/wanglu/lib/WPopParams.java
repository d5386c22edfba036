// Stand-in for WPopup (wanglu1209, not served): the settings of a popup: its layout, the activity
// it shows over, whether the window behind is dimmed and by how much, whether a tap outside or
// Back closes it, and its width and height (LayoutParams values or px).
package com.wanglu.lib;

import android.app.Activity;

public class WPopParams {

    private final int layoutId;
    private final Activity activity;
    private final boolean isDim;
    private final float dimValue;
    private final boolean cancelable;
    private final int width;
    private final int height;

    public WPopParams(int layoutId, Activity activity, boolean isDim, float dimValue, boolean cancelable,
                      int width, int height) {
        this.layoutId = layoutId;
        this.activity = activity;
        this.isDim = isDim;
        this.dimValue = dimValue;
        this.cancelable = cancelable;
        this.width = width;
        this.height = height;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean isDim() {
        return isDim;
    }

    public float getDimValue() {
        return dimValue;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

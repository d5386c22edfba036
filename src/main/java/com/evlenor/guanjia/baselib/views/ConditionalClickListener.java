package com.evlenor.guanjia.baselib.views;

import android.view.View;

/**
 * Passes a click on to the wrapped listener only while isClickEnabled() says so.
 */
public abstract class ConditionalClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;

    public ConditionalClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (isClickEnabled() && listener != null) {
            listener.onClick(v);
        }
    }

    public abstract boolean isClickEnabled();
}

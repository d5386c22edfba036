package com.evlenor.guanjia.baselib.views;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets one click through per interval (1 s by default). A valid click
 * calls onValidClick (whose default calls onClick()); a click inside the interval calls
 * onClickLimited.
 */
public abstract class ClickLimitListener implements View.OnClickListener {

    public static final long DEFAULT_INTERVAL = 1000L;

    private final long interval;
    private long lastClickTime;

    public ClickLimitListener() {
        this(DEFAULT_INTERVAL);
    }

    public ClickLimitListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            onClickLimited();
            return;
        }
        lastClickTime = now;
        onValidClick();
    }

    public void onValidClick() {
        onClick();
    }

    public void onClick() {
    }

    public abstract void onClickLimited();
}

package com.evlenor.guanjia.baselib.views;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that accepts one click per interval (1 s by default): a click inside the
 * interval after an accepted one goes to onRepeatedClick instead.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    public static final long DEFAULT_INTERVAL = 1000L;

    private final long interval;
    private long lastAcceptedTime;

    public ThrottledClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public ThrottledClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastAcceptedTime != 0 && now - lastAcceptedTime < interval) {
            onRepeatedClick();
            return;
        }
        lastAcceptedTime = now;
        onClickAccepted();
    }

    public abstract void onClickAccepted();

    public void onRepeatedClick() {
    }
}

/*
 * ViewPager whose touch handling can be turned off. It also catches IllegalArgumentException
 * thrown by the superclass's touch code and reports those events as unhandled.
 */
package com.evlenor.guanjia.baselib.views.fix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that survives the "pointerIndex out of range" touch errors of nested zoom views
 * and whose swiping can be switched off.
 */
public class FixViewPager extends ViewPager {

    private boolean swipeEnabled = true;

    public FixViewPager(@NonNull Context context) {
        super(context);
    }

    public FixViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // With swiping off, && short-circuits, so the pager never intercepts and child views
            // keep their touches.
            return swipeEnabled && super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false drops this event instead of crashing; the pager simply does not
            // claim it.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return swipeEnabled && super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

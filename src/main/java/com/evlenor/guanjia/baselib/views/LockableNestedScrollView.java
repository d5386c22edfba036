/*
 * Lets a NestedScrollView be locked: while scrollable is false it neither intercepts nor handles
 * touch events, so finger dragging does not scroll it.
 */
package com.evlenor.guanjia.baselib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView whose scrolling can be switched off (setScrollable(false)).
 */
public class LockableNestedScrollView extends NestedScrollView {

    /**
     * Scrolling is enabled until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public LockableNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollable(boolean scrollable) {
        // The flag is read on each later touch event.
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While locked it never intercepts, so child views keep receiving the touches.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When locked, the short-circuit skips the parent class entirely and returns false,
        // leaving the event unconsumed.
        return scrollable && super.onTouchEvent(ev);
    }
}

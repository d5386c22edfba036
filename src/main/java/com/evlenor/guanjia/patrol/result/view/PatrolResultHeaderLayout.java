/*
 * A FrameLayout that works with a NestedScrollView linked through setScrollView. It takes over any
 * vertical drag of more than 8 dp that starts inside it and scrolls the linked view by the
 * finger's movement, while shorter touches reach its children as usual. onInterceptTouchEvent and
 * onTouchEvent share downY and dragging, so a drag that starts over a child and one that starts on
 * empty header space behave alike.
 */
package com.evlenor.guanjia.patrol.result.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;

/**
 * The header of the walk result screen (map and photo) that stays pinned while the detail list
 * scrolls over it. Drags that start on the header are handed to the linked scroll view, so the
 * page scrolls from anywhere; taps still reach the header's own children.
 */
public class PatrolResultHeaderLayout extends FrameLayout {

    private NestedScrollView scrollView;
    private float downY;
    private boolean dragging;

    public PatrolResultHeaderLayout(Context context) {
        super(context);
    }

    public PatrolResultHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PatrolResultHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // 8 dp is converted to pixels; at density 3 the threshold is 24 px.
                if (Math.abs(ev.getY() - downY) > 8 * getResources().getDisplayMetrics().density) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        // Returning true once dragging sends CANCEL to the child and routes the rest of the
        // gesture to onTouchEvent.
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scrollView != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming DOWN makes later MOVE events come here even when no child took the touch.
            super.onTouchEvent(event);
            return true;
        }
        if (scrollView != null && !dragging && event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.abs(event.getY() - downY) > 8 * getResources().getDisplayMetrics().density) {
            dragging = true;
        }
        if (scrollView != null && dragging) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // A finger moving up gives a positive dy: with downY 500 and y 470, dy is 30 and
                // the content scrolls up 30 px. Resetting downY makes each MOVE apply only its own
                // step.
                int dy = (int) (downY - event.getY());
                scrollView.scrollBy(0, dy);
                downY = event.getY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                    || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                // Ends the drag so the next DOWN starts a fresh gesture.
                dragging = false;
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Decides between a panel drag and child scrolling in onInterceptTouchEvent, then moves the panel
 * in onTouchEvent. Both methods share downY and dragging. Once a move passes the threshold while
 * no child can scroll up, interception returns true. The children then lose the gesture, and the
 * rest of it arrives at onTouchEvent.
 */
package com.evlenor.guanjia.camera.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The list panel of the location calibration dialog. A downward drag that starts while the
 * panel's content is at its top moves the panel with the finger (translationY); on release it
 * slides back. Other touches go to the children as usual.
 */
public class TouchTranslateContainer extends LinearLayout {

    /**
     * Raw screen Y of the finger-down; raw coordinates are used because the view itself moves,
     * which would shift view-relative Y.
     */
    private float downY;
    private boolean dragging;

    /**
     * Only this constructor forces vertical orientation; the XML constructors take it from the
     * layout attributes.
     */
    public TouchTranslateContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TouchTranslateContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchTranslateContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - downY;
                // The threshold is 12dp, e.g. 36px at density 3; upward moves give a negative dy
                // and never start a drag.
                if (dy > 12 * getResources().getDisplayMetrics().density && !canChildScrollUp()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Clamped at 0, so dragging back above the start point leaves the panel at
                    // rest instead of lifting it.
                    setTranslationY(Math.max(0, event.getRawY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Every release or cancel slides the panel back over 150 ms.
                animate().translationY(0).setDuration(150).start();
                return true;
            default:
                // Returning true here, including for ACTION_DOWN, keeps the rest of a gesture that
                // no child consumed coming to this view.
                return true;
        }
    }

    /**
     * True while any child is not yet at its top (canScrollVertically(-1)); a drag may start only
     * when this is false.
     */
    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }
}

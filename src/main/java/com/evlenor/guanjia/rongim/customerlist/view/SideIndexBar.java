/*
 * Draws a column of index letters, each in an equal slice of the view's height, and maps a touch's
 * y position to the letter under it. Touches and selectIndex move currentPos and call the
 * listener. onDraw reads items and currentPos and paints the current letter in its own colour.
 */
package com.evlenor.guanjia.rongim.customerlist.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * The A-Z index down the side of the customer lists: draws the index letters top to bottom,
 * highlights the current one, and reports the letter under a touch.
 */
public class SideIndexBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String letter);
    }

    private String[] items = new String[0];
    private int currentPos = -1;
    private OnSelectIndexItemListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexItems(String... letters) {
        // A null argument becomes an empty array, so later code can read items.length without a
        // null check.
        items = letters != null ? letters : new String[0];
        // The old position may name another letter or lie past the new end, so the highlight is
        // cleared.
        currentPos = -1;
        invalidate();
    }

    public String[] getIndexItems() {
        return Arrays.copyOf(items, items.length);
    }

    /**
     * The position of the letter in the bar, or -1.
     */
    public int indexOf(String letter) {
        if (letter == null) {
            return -1;
        }
        for (int i = 0; i < items.length; i++) {
            if (letter.equals(items[i])) {
                return i;
            }
        }
        return -1;
    }

    public void setCurrentPos(int pos) {
        currentPos = pos;
        invalidate();
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the letter at a position, as a touch there does.
     */
    public void selectIndex(int pos) {
        if (pos < 0 || pos >= items.length) {
            return;
        }
        setCurrentPos(pos);
        if (listener != null) {
            listener.onSelectIndexItem(items[pos]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, the touch is not consumed.
        if (items.length == 0) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // With height 260 and 26 letters, y = 55 gives 55 / 260 * 26 = 5.5, which is truncated
            // to 5. Math.max keeps the divisor at least 1 before layout.
            int pos = (int) (event.getY() / Math.max(1, getHeight()) * items.length);
            if (pos != currentPos) {
                // Clamps touches past either end. For example, y past the bottom gives 26, which
                // is clamped to 25.
                selectIndex(Math.min(items.length - 1, Math.max(0, pos)));
            }
            // Consuming the down event is what keeps the gesture's move events arriving here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.length == 0) {
            return;
        }
        // The baseline sits 70% down each slice. With height 260 and 26 letters, letter 3 is drawn
        // at 30 + 7 = 37.
        float cell = getHeight() / (float) items.length;
        for (int i = 0; i < items.length; i++) {
            paint.setColor(i == currentPos ? Color.parseColor("#FF1E6FD9") : Color.parseColor("#FF666666"));
            canvas.drawText(items[i] != null ? items[i] : "", getWidth() / 2f, cell * i + cell * 0.7f, paint);
        }
    }
}

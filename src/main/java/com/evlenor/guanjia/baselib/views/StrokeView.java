/*
 * Custom view that draws one straight line through its centre: horizontal when the view is at
 * least as wide as it is tall, vertical otherwise. Colour and width can change at runtime, and
 * each change triggers a redraw.
 */
package com.evlenor.guanjia.baselib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A thin line view: draws a stroke of the given color and width across its middle.
 */
public class StrokeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StrokeView(Context context) {
        this(context, null);
    }

    public StrokeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default is a light grey line one dp thick, because stroke width is in pixels and
        // density is pixels per dp (a density of 3.0 gives 3 px).
        paint.setColor(Color.parseColor("#E5E5E5"));
        paint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void setStrokeColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Equal sides count as horizontal, so a square view gets a horizontal line.
        if (getWidth() >= getHeight()) {
            float y = getHeight() / 2f;
            canvas.drawLine(0, y, getWidth(), y, paint);
        } else {
            float x = getWidth() / 2f;
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
    }
}

/*
 * Clips an ImageView's drawing to a rounded rectangle covering the whole view, rebuilding the clip
 * path on each draw when the radius is positive.
 */
package com.evlenor.guanjia.baselib.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to rounded corners of the given radius (px).
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Zero by default, which draws the picture unclipped.
     */
    private float radius;
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(float radius) {
        this.radius = radius;
        // Redraws at once so the new corners show.
        invalidate();
    }

    public float getRadius() {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            // The rectangle spans the whole view, padding included.
            rect.set(0, 0, getWidth(), getHeight());
            // The path is reset and rebuilt on each draw, so size changes are picked up.
            clipPath.reset();
            clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // Saving and restoring keeps the clip from applying to anything drawn on the canvas
            // after the picture.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            // A zero or negative radius draws the image normally.
            super.onDraw(canvas);
        }
    }
}

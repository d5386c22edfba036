/*
 * Draws a grey background ring and a thicker progress arc whose sweep is proportional to progress.
 * Progress is clamped by setProgress, which every change, the animated ones included, goes through
 * and which redraws. The arc uses either a solid colour or a two-colour diagonal gradient;
 * setProgColor and setGradientColors switch between them.
 */
package com.evlenor.guanjia.baselib.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * A ring progress (0-100): a background ring and, over it, a progress arc from the top going
 * clockwise, in one colour or a gradient. Colours are given as colour resources, widths in px.
 */
public class CircularProgressView extends View {

    /**
     * Background ring, 5 dp wide by default.
     */
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Progress arc, 10 dp wide by default; its shader is set when gradient colours are present.
     */
    private final Paint progPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Null means the solid progress colour is used.
     */
    private int[] gradientColors;
    /**
     * Always within 0..100 because it is only written through setProgress.
     */
    private int progress;
    /**
     * Kept so that a new animation can cancel the one still running.
     */
    private ValueAnimator animator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Multiplying by density turns the 5 dp and 10 dp defaults into pixels; the width setters
        // below take raw pixels instead.
        float density = context.getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setStrokeWidth(5 * density);
        backPaint.setColor(Color.parseColor("#E5E5E5"));
        progPaint.setStyle(Paint.Style.STROKE);
        progPaint.setStrokeCap(Paint.Cap.ROUND);
        progPaint.setStrokeWidth(10 * density);
        progPaint.setColor(Color.parseColor("#1E88E5"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The wider stroke is subtracted from the ring's side so half of it fits on each side;
        // e.g. a 200x150 view without padding and strokes 5 and 10 gives size 150 - 10 = 140.
        float stroke = Math.max(backPaint.getStrokeWidth(), progPaint.getStrokeWidth());
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        // A view too small for the strokes draws nothing.
        if (size <= 0) {
            return;
        }
        // The square is centred in the content area: with the numbers above, left = (200 - 140) /
        // 2 = 30 and top = (150 - 140) / 2 = 5, so the stroke's outer edge just reaches the top.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        rect.set(left, top, left + size, top + size);
        if (gradientColors != null) {
            // The shader is rebuilt on every draw so it spans the current ring from top-left to
            // bottom-right.
            progPaint.setShader(new LinearGradient(rect.left, rect.top, rect.right, rect.bottom,
                    gradientColors, null, Shader.TileMode.MIRROR));
        }
        canvas.drawArc(rect, 0, 360, false, backPaint);
        // Angles run clockwise from 3 o'clock, and the sweep is 3.6 degrees per percent, so
        // progress 25 draws 90 degrees starting at 275.
        canvas.drawArc(rect, 275, 360 * progress / 100f, false, progPaint);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Values are clamped, so 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Animates from the current value to progress in the given time (ms). */
    public void setProgressWithAnimation(int progress, long duration) {
        if (animator != null) {
            // Cancelling first stops two animators from writing progress at the same time.
            animator.cancel();
        }
        // The animation starts from the stored progress value, so calling it again mid-animation
        // continues from the current frame.
        animator = ValueAnimator.ofInt(this.progress, progress);
        // Each frame goes through setProgress, so values are clamped and the view is redrawn.
        animator.addUpdateListener(a -> setProgress((Integer) a.getAnimatedValue()));
        animator.setDuration(duration);
        animator.start();
    }

    public void setBackWidth(int width) {
        backPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgWidth(int width) {
        progPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBackColor(@ColorRes int color) {
        // The argument is a colour resource id, resolved to a colour value here.
        backPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setProgColor(@ColorRes int color) {
        progPaint.setColor(ContextCompat.getColor(getContext(), color));
        // Clearing the shader and gradient makes the solid colour visible again after a gradient
        // was set.
        progPaint.setShader(null);
        gradientColors = null;
        invalidate();
    }

    public void setGradientColors(@ColorRes int startColor, @ColorRes int endColor) {
        // The gradient only takes effect on the next onDraw, where the shader is built.
        gradientColors = new int[]{ContextCompat.getColor(getContext(), startColor),
                ContextCompat.getColor(getContext(), endColor)};
        invalidate();
    }
}

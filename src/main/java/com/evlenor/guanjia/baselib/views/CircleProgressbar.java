/*
 * Draws a filled inner circle and a clockwise progress arc starting at 12 o'clock, whose sweep is
 * progress percent of a full turn. A Runnable posted on the view's own queue steps progress by one
 * every timeMillis / 100 ms: upward for COUNT, downward for COUNT_BACK. It reports each step and
 * the finish to a CountdownListener. start cancels any pending step before posting, stop cancels,
 * restart first resets progress to the type's starting value, and reset sets progress to 0 and
 * reports onReset.
 */
package com.evlenor.guanjia.baselib.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

public class CircleProgressbar extends View {
    /**
     * Starts as color 0, so the inner circle stays transparent until setInCircleColor is called.
     */
    private ColorStateList inCircleColor = ColorStateList.valueOf(0);
    private int progressColor = Color.parseColor("#FFFCEB");
    /**
     * Field initializers run after the super constructor, so getResources() is available to dpToPx
     * here.
     */
    private int progressLineWidth = dpToPx(3);
    private Paint paint = new Paint();
    private RectF arcRect = new RectF();
    private CountdownListener countdownListener;
    /**
     * Last resolved inner color; updateInCircleColor compares against it to redraw only when the
     * state color actually changes.
     */
    private int inCircleColorValue;
    private int progress = 0;
    private CircleProgressbar.ProgressType progressType;
    private long timeMillis;
    /**
     * Reused by every onDraw so drawing allocates no new Rect.
     */
    final Rect drawingRect;
    private Runnable countdownRunnable;

    public CircleProgressbar(Context context) {
        this(context, (AttributeSet)null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.progressType = CircleProgressbar.ProgressType.COUNT;
        this.timeMillis = 1500L;
        this.drawingRect = new Rect();
        this.countdownRunnable = new Runnable() {
            public void run() {
                // Clears any other pending copy of this Runnable, so only one tick chain runs at a
                // time.
                CircleProgressbar.this.removeCallbacks(this);
                switch(CircleProgressbar.this.progressType) {
                    case COUNT:
                        ++CircleProgressbar.this.progress;
                        break;
                    case COUNT_BACK:
                        --CircleProgressbar.this.progress;
                }

                // From COUNT at 0 the first reported value is 1; from COUNT_BACK at 100 it is 99.
                // Once a step leaves 0..100, the else branch clamps it and skips the repost, which
                // ends the chain.
                if (CircleProgressbar.this.progress >= 0 && CircleProgressbar.this.progress <= 100) {
                    if (CircleProgressbar.this.countdownListener != null) {
                        CircleProgressbar.this.countdownListener.onProgress(CircleProgressbar.this.progress);
                    }

                    // In COUNT this fires at 100. The next tick reaches 101, clamps back to 100
                    // and stops. In COUNT_BACK it fires at 0 in the same way.
                    if (CircleProgressbar.this.countdownListener != null && CircleProgressbar.this.progress == (CircleProgressbar.this.progressType == CircleProgressbar.ProgressType.COUNT_BACK ? 0 : 100)) {
                        CircleProgressbar.this.countdownListener.onFinish();
                    }

                    CircleProgressbar.this.invalidate();
                    // The delay is read on every tick, so a later setTimeMillis takes effect on
                    // the next step. The default 1500 gives 15 ms per step.
                    CircleProgressbar.this.postDelayed(this, CircleProgressbar.this.timeMillis / 100L);
                } else {
                    CircleProgressbar.this.progress = CircleProgressbar.this.clampProgress(CircleProgressbar.this.progress);
                }

            }
        };
        this.init(context, attrs);
    }

    @TargetApi(21)
    public CircleProgressbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.progressType = CircleProgressbar.ProgressType.COUNT;
        this.timeMillis = 1500L;
        this.drawingRect = new Rect();
        this.countdownRunnable = new Runnable() {
            public void run() {
                // Same tick logic as the other constructor: clear pending copies, step by type,
                // report, redraw and repost while inside 0..100.
                CircleProgressbar.this.removeCallbacks(this);
                switch(CircleProgressbar.this.progressType) {
                    case COUNT:
                        ++CircleProgressbar.this.progress;
                        break;
                    case COUNT_BACK:
                        --CircleProgressbar.this.progress;
                }

                if (CircleProgressbar.this.progress >= 0 && CircleProgressbar.this.progress <= 100) {
                    if (CircleProgressbar.this.countdownListener != null) {
                        CircleProgressbar.this.countdownListener.onProgress(CircleProgressbar.this.progress);
                    }

                    if (CircleProgressbar.this.countdownListener != null && CircleProgressbar.this.progress == (CircleProgressbar.this.progressType == CircleProgressbar.ProgressType.COUNT_BACK ? 0 : 100)) {
                        CircleProgressbar.this.countdownListener.onFinish();
                    }

                    CircleProgressbar.this.invalidate();
                    CircleProgressbar.this.postDelayed(this, CircleProgressbar.this.timeMillis / 100L);
                } else {
                    // Clamping without reposting stops the countdown at the boundary.
                    CircleProgressbar.this.progress = CircleProgressbar.this.clampProgress(CircleProgressbar.this.progress);
                }

            }
        };
        this.init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.paint.setAntiAlias(true);
        this.inCircleColor = ColorStateList.valueOf(0);
        // Resolves the initial inner color against the current drawable state so
        // updateInCircleColor has a baseline.
        this.inCircleColorValue = this.inCircleColor.getColorForState(this.getDrawableState(), 0);
    }

    private int clampProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }

        return progress;
    }

    private void resetProgress() {
        // COUNT starts from 0 and COUNT_BACK from 100, the value the tick steps away from.
        switch(this.progressType) {
            case COUNT:
                this.progress = 0;
                break;
            case COUNT_BACK:
                this.progress = 100;
        }

    }

    private void updateInCircleColor() {
        int color = this.inCircleColor.getColorForState(this.getDrawableState(), 0);
        if (this.inCircleColorValue != color) {
            this.inCircleColorValue = color;
            this.invalidate();
        }

    }

    protected void drawableStateChanged() {
        super.drawableStateChanged();
        this.updateInCircleColor();
    }

    public int getProgress() {
        return this.progress;
    }

    public CircleProgressbar.ProgressType getProgressType() {
        return this.progressType;
    }

    public long getTimeMillis() {
        return this.timeMillis;
    }

    /**
     * Sets progress to 0 whatever the type, cancels pending ticks and notifies onReset; it does
     * not start a new run.
     */
    public void reset() {
        this.setProgress(0);
        this.removeCallbacks(this.countdownRunnable);
        if (this.countdownListener != null) {
            this.countdownListener.onReset();
        }

    }

    public int dpToPx(float dp) {
        float density = this.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.75 is 8.25 +
        // 0.5 = 8.75, so 8.
        return (int)(dp * density + 0.5F);
    }

    public void restart() {
        this.resetProgress();
        this.start();
    }

    /**
     * Cancelling first means repeated calls never stack two tick chains; progress continues from
     * its current value.
     */
    public void start() {
        this.stop();
        this.post(this.countdownRunnable);
        if (this.countdownListener != null) {
            this.countdownListener.onStart();
        }

    }

    protected void onDraw(Canvas canvas) {
        this.getDrawingRect(this.drawingRect);
        int cx = this.drawingRect.centerX();
        int cy = this.drawingRect.centerY();
        // Radius is half the shorter side, so the fill fits inside a non-square rect.
        int radius = (this.drawingRect.height() > this.drawingRect.width() ? this.drawingRect.width() : this.drawingRect.height()) / 2;
        int inCircleColor = this.inCircleColor.getColorForState(this.getDrawableState(), 0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(inCircleColor);
        canvas.drawCircle((float)cx, (float)cy, (float)radius, this.paint);
        this.paint.setColor(this.progressColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.progressLineWidth);
        this.paint.setAntiAlias(true);
        int w = this.progressLineWidth;
        // Insetting by half the stroke width keeps the whole stroke inside the view bounds.
        this.arcRect.set((float)(this.drawingRect.left + w / 2), (float)(this.drawingRect.top + w / 2), (float)(this.drawingRect.right - w / 2), (float)(this.drawingRect.bottom - w / 2));
        // Integer arithmetic: progress 33 gives 11880 / 100 = 118 degrees of sweep.
        canvas.drawArc(this.arcRect, -90.0F, (float)(this.progress * 360 / 100), false, this.paint);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Forces a square using the larger measured side plus four line widths: 100x80 with an 8px
        // line becomes 108x108.
        int p = this.progressLineWidth * 4;
        int w = this.getMeasuredWidth();
        int h = this.getMeasuredHeight();
        h = w > h ? w : h;
        int size = h + p;
        this.setMeasuredDimension(size, size);
    }

    public void stop() {
        this.removeCallbacks(this.countdownRunnable);
    }

    public void setCountdownProgressListener(CircleProgressbar.CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void setInCircleColor(@ColorInt int inCircleColor) {
        this.inCircleColor = ColorStateList.valueOf(inCircleColor);
        this.invalidate();
    }

    public void setProgress(int progress) {
        this.progress = this.clampProgress(progress);
        this.invalidate();
    }

    public void setProgressColor(@ColorInt int progressColor) {
        this.progressColor = progressColor;
        this.invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        this.invalidate();
    }

    /**
     * Changing the type resets progress to that type's starting value but leaves any running tick
     * chain alone.
     */
    public void setProgressType(CircleProgressbar.ProgressType progressType) {
        this.progressType = progressType;
        this.resetProgress();
        this.invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        this.invalidate();
    }

    public static enum ProgressType {
        COUNT,
        COUNT_BACK;

        private ProgressType() {
        }
    }

    /**
     * All callbacks are empty, so callers subclass and override only the events they need.
     */
    public static class CountdownListener {
        public void onFinish() {
        }

        public void onProgress(int progress) {
        }

        public void onReset() {
        }

        public void onStart() {
        }
    }
}

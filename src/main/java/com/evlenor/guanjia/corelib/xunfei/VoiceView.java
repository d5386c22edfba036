/*
 * Level meter that draws a row of thin rounded bars, with every bar at a minimum height except a
 * band around the centre whose width and height grow with the amplitude. setAmplitude stores the
 * level and requests a redraw. onDraw then works out how many bars fit, which of them are raised
 * and how tall each one is, adding random jitter so the bars move between frames.
 */
package com.evlenor.guanjia.corelib.xunfei;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.SizeUtils;

public class VoiceView extends View {
    private final String tag = VoiceView.class.getSimpleName();

    /**
     * Caps the share of bars that can be raised at 80%, however large the amplitude is.
     */
    private final float maxAmplitudeRatio = 0.8f;
    private int barWidth = SizeUtils.dp2px(2.0F);
    private int minBarHeight = SizeUtils.dp2px(2.0F);
    private int barSpacing = SizeUtils.dp2px(3.0F);

    private float amplitude;
    private Paint paint;
    private Path barPath = new Path();
    private RectF barRect = new RectF();
    private float[] cornerRadii = new float[]{25, 25, 25, 25, 25, 25, 25, 25};

    private int barColor = Color.parseColor("#FDA824");

    public VoiceView(Context context) {
        super(context);
        initPaint();
    }

    public VoiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public VoiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(barColor);
    }

    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
        // postInvalidate lets the level be set from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();
        int paddingTop = getPaddingTop();

        int aviableHeight = height - paddingTop - paddingBottom;

        // Adding one spacing to the numerator allows for the last bar having no gap after it. For
        // example, 100 px of content with 4 px bars and 6 px gaps gives (100 + 6) / 10 = 10 bars.
        int barCount = (width - paddingLeft - paddingRight + barSpacing) / (barWidth + barSpacing);

        // 振幅越大，中间被拉高的柱子越多
        int maxDiffuseCount = (int) (barCount * Math.min(maxAmplitudeRatio, amplitude));
        int barMiddleIndex = barCount / 2;
        // With 10 bars and amplitude 0.5, maxDiffuseCount is 5 and the middle index is 5. Since
        // 5/2 is 2 in integer division, bars 3 to 7 form the raised band.
        int minDiffuseIndex = Math.max(barMiddleIndex - maxDiffuseCount / 2, 0);
        int maxDiffuseIndex = Math.min(barMiddleIndex + maxDiffuseCount / 2, barCount);

        // Amplitude is treated as a fraction of the height inside the padding, so 0.5 of a 60 px
        // space gives a peak of 30 px.
        int maxBarHeight = (int) (aviableHeight * amplitude);

        for (int i = 0; i < barCount; i++) {

            canvas.save();

            int barHeight = minBarHeight;
            // Bars outside the band keep minBarHeight, and so does every bar when the peak is no
            // taller than that minimum.
            if (i >= minDiffuseIndex && i <= maxDiffuseIndex && maxBarHeight > barHeight) {
                // 离中心越远高度越低，并加入随机抖动
                float diffuseRatio = Math.abs(i - barMiddleIndex) / (float) (maxDiffuseCount / 2);
                // Continuing the example with a 4 px minimum, bar 4 has ratio 1/2 and gets 26 *
                // 0.5 * (0.6 to 1.6) + 4, which is 11 to 24 px. Bars 3 and 7 have ratio 1 and stay
                // at 4 px.
                barHeight = (int) ((maxBarHeight - minBarHeight) * (1 - diffuseRatio) * (Math.random() + 0.6)) + minBarHeight;
            }

            // Each bar is centred vertically in the padded area.
            int barTop = paddingTop + aviableHeight / 2 - barHeight / 2;
            int barBottom = barTop + barHeight;
            int barLeft = paddingLeft;
            int barRight = paddingLeft + barWidth;
            // paddingLeft is reused as the x cursor and moves on by one bar width plus one gap for
            // each bar.
            paddingLeft = barRight + barSpacing;

            barPath.reset();
            barRect.set(barLeft, barTop, barRight, barBottom);
            barPath.addRoundRect(barRect, cornerRadii, Path.Direction.CW);

            // The rounded ends come from clipping a plain rectangle to the rounded path. save and
            // restore stop each clip from narrowing the drawing area of the next bar.
            canvas.clipPath(barPath);
            canvas.drawRect(barRect, paint);

            canvas.restore();
        }


    }


}

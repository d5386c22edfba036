/*
 * Draws a banner's page indicator as a horizontal row of rounded bars, one per page. The current
 * page's bar uses the selected width and color, and the other bars use the normal ones. onMeasure
 * sizes the view to fit exactly that row plus padding, and onDraw lays the bars out left to right
 * starting at the left padding. Both read the shared indicator config, and both skip their own
 * work when there is at most one page.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

public class SceneIndicator extends BaseIndicator {
    /**
     * Reused for every bar, so drawing allocates no rectangle per frame.
     */
    RectF indicatorRect = new RectF();

    public SceneIndicator(Context context) {
        this(context, null);
    }

    public SceneIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SceneIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int indicatorSize = config.getIndicatorSize();

        // One page or none needs no indicator, so nothing is drawn.
        if (indicatorSize <= 1) {
            return;
        }

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        // Running x position of the next bar's left edge.
        float space = left;

        for (int i = 0; i < indicatorSize; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            int normalWidth = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            indicatorRect.set(space, top, space + normalWidth, top + config.getHeight());
            // Advance by this bar's width plus the gap. With selected width 16, normal width 8,
            // gap 4, no padding and page 0 current, the bars span 0–16, 20–28 and 32–40.
            space = space + normalWidth + config.getIndicatorSpace();
            canvas.drawRoundRect(indicatorRect, config.getRadius(), config.getRadius(), mPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int indicatorSize = config.getIndicatorSize();

        if (indicatorSize <= 1) {
            return;
        }

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int indicatorSpace = config.getIndicatorSpace();

        // Width is one selected bar, n−1 normal bars and n−1 gaps, plus horizontal padding. The
        // example above gives 16 + 2×8 + 2×4 = 40, which matches the last bar's right edge in
        // onDraw. With one page or fewer, the superclass's measurement stands.
        setMeasuredDimension((indicatorSpace * (indicatorSize - 1) + config.getNormalWidth() * (indicatorSize - 1)) + config.getSelectedWidth() + left + right, config.getHeight() + top + bottom);
    }

}

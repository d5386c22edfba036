// Stand-in for SmartRefreshLayout 1.x (not served): the classic header/footer look: a title line that
// tells the state, styled through chained setters.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends InternalAbstract {

    protected TextView mTitleText;
    protected int mFinishDuration = 500;
    protected int mDrawableArrowSize;
    protected Integer mAccentColor;
    protected Integer mPrimaryColor;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = dp(20);
        setPadding(0, pad, 0, pad);
        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setTextColor(0xff666666);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        addView(mTitleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mDrawableArrowSize = dp(20);
    }

    protected T self() {
        return (T) this;
    }

    public T setPrimaryColor(@ColorInt int primaryColor) {
        mPrimaryColor = primaryColor;
        setBackgroundColor(primaryColor);
        return self();
    }

    public T setAccentColor(@ColorInt int accentColor) {
        mAccentColor = accentColor;
        mTitleText.setTextColor(accentColor);
        return self();
    }

    /** Size in dp. */
    public T setTextSizeTitle(float size) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
        return self();
    }

    /** Size in dp (this stand-in draws no arrow; the size is kept). */
    public T setDrawableArrowSize(float size) {
        mDrawableArrowSize = dp(size);
        return self();
    }

    /**
     * The delay is only stored: this stub keeps InternalAbstract's onFinish, which gives 0,
     * whereas the library's classic header and footer return this duration from onFinish.
     */
    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return self();
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0 && mPrimaryColor == null) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1 && mAccentColor == null) {
            mTitleText.setTextColor(colors[1]);
        } else if (colors.length == 1 && mAccentColor == null) {
            mTitleText.setTextColor(colors[0] == 0xffffffff ? 0xff666666 : Color.WHITE);
        }
    }
}

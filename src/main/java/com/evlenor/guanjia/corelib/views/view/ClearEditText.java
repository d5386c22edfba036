/*
 * Edit text that shows a clear icon in the right compound-drawable slot while it has focus and
 * holds text, and empties itself when a touch lifts over that icon. It registers itself as its own
 * focus listener and text watcher, so focus changes and text changes both feed
 * setClearIconVisible. A focus listener set through setEtOnFocusChangeListener is forwarded after
 * the icon has been updated.
 */
package com.evlenor.guanjia.corelib.views.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.evlenor.lib.core.R;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener,
        TextWatcher {
    private Drawable clearIcon;
    private boolean focused;
    private View.OnFocusChangeListener focusChangeListener;
    private View.OnClickListener clearClickListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon(context);
    }

    /**
     * 获得清除按钮的图标
     */
    private void initClearIcon(Context context) {
        // In the layout editor preview, no icon or listeners are set up, which leaves clearIcon
        // null.
        if (isInEditMode()) {
            return;
        }
        // Index 2 is the right drawable. A right drawable given in the layout is reused as the
        // icon; otherwise the library selector is loaded.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.core_cleanedit_clean_selector, null);
        }
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with whatever bounds the drawable already has.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        setClearIconVisible(false);
        // This takes the view's only focus-listener slot, so outside code must use
        // setEtOnFocusChangeListener. Calling setOnFocusChangeListener would replace this listener
        // and stop the icon toggling.
        setOnFocusChangeListener(this);
        addTextChangedListener(ClearEditText.this);
    }

    @Override
    public void onFocusChange(View v, boolean focus) {
        this.focused = focus;
        setClearIconVisible(focus && getText().length() > 0);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(v, focus);
        }
    }

    /**
     * 当ClearEditText内容发生变化时调用
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text changes made while unfocused leave the icon hidden, because the focused flag is
        // tracked from onFocusChange.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * 手指在清除图标上抬起时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Reading the current right drawable means a tap only counts while the icon is shown,
            // since hiding the icon sets that slot to null.
            Drawable drawable = getCompoundDrawables()[2];
            //检测用户手指的位置
            boolean touchable = drawable != null &&
                    event.getX() > getWidth() - getTotalPaddingRight() &&
                    event.getX() < getWidth() - getPaddingRight();
            // The hit area runs from width minus total right padding to width minus plain right
            // padding. With width 300, total right padding 60 and right padding 10, x must lie
            // strictly between 240 and 290.
            if (touchable) {
                // Clearing the text fires onTextChanged, which hides the icon when the view is
                // focused, before the optional clear listener runs.
                this.setText("");
                if (clearClickListener != null) {
                    clearClickListener.onClick(this);
                }
            }
        }
        // Even after a clear, the event still goes to the standard handling, and that handling's
        // result is returned.
        return super.onTouchEvent(event);
    }

    /**
     * 設置清除ico的顯示隱藏
     *
     * @param visible visible
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; the left, top and bottom drawables are read and passed back
        // unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

    public void setEtOnFocusChangeListener(@Nullable View.OnFocusChangeListener l) {
        this.focusChangeListener = l;
    }

    public void setOnClearButtonClickListener(View.OnClickListener l) {
        clearClickListener = l;
    }
}

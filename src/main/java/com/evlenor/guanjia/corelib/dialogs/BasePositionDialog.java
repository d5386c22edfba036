/*
 * Base dialog whose content view comes from the subclass and whose window spans the full screen
 * width. It sits at the bottom by default and can be moved to the centre. The constructor builds
 * the content at once, so createContentView runs before the subclass constructor body has run.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evlenor.lib.core.R;

/**
 * 自定义基础Dialog
 * 展示到底部或中间
 */
public abstract class BasePositionDialog extends Dialog {

    public BasePositionDialog(Activity activity) {
        this(activity, R.style.Animation_Dialog);
    }

    public void onContentReady() {
    }

    protected abstract View createContentView(Context context);

    /**
     * Calls initContent, and so the subclass's createContentView, from inside this constructor.
     * Fields that the subclass assigns in its own constructor are not yet set at that point.
     */
    public BasePositionDialog(Activity activity, int style) {
        super(activity, style);
        initContent(activity);
    }

    private void initContent(Context context) {
        setContentView(createContentView(context));
        // Every instance starts at the bottom with full width and wrapped height; callers switch
        // with showAtCenter or setPosition.
        showAtBottom();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Width is always full screen and height wraps the content. x and y are offsets from the edge
     * chosen by gravity; for example, BOTTOM with 0,0 sits flush on the bottom edge.
     */
    public void setPosition(int gravity, int x, int y) {
        Window window = this.getWindow();
        window.setGravity(gravity);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.x = x;
        wl.y = y;
        window.setAttributes(wl);
    }

    public void showAtBottom() {
        setPosition(Gravity.BOTTOM, 0, 0);
    }

    public void showAtCenter() {
        setPosition(Gravity.CENTER, 0, 0);
    }
}

// Stand-in for WPopup (wanglu1209, not served): a PopupWindow (kept in the field mPopup, which
// callers reach by reflection) showing the params' layout next to a view, dimming the activity's
// window while it shows when asked to.
package com.wanglu.lib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class BasePopup {

    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int LEFT = 3;
    public static final int RIGHT = 4;
    public static final int CENTER = 5;

    private final WPopParams mParams;
    private final PopupWindow mPopup;
    private final View mContentView;

    public BasePopup(WPopParams params) {
        this.mParams = params;
        Activity activity = params.getActivity();
        mContentView = LayoutInflater.from(activity).inflate(params.getLayoutId(), null);
        mPopup = new PopupWindow(mContentView, params.getWidth(), params.getHeight());
        mPopup.setFocusable(params.isCancelable());
        mPopup.setOutsideTouchable(params.isCancelable());
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public View getContentView() {
        return mContentView;
    }

    public PopupWindow getPopupWindow() {
        return mPopup;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView.findViewById(id);
    }

    public boolean isShowing() {
        return mPopup.isShowing();
    }

    /**
     * Shows the popup beside the view: TOP above it, LEFT/RIGHT beside it, CENTER over it, any
     * other value (BOTTOM) below it.
     */
    public void showAtDirectionByView(View view, int direction) {
        showAtDirectionByView(view, direction, 0, 0);
    }

    public void showAtDirectionByView(View view, int direction, int xOff, int yOff) {
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int popW = mPopup.getWidth() > 0 ? mPopup.getWidth() : mContentView.getMeasuredWidth();
        int popH = mPopup.getHeight() > 0 ? mPopup.getHeight() : mContentView.getMeasuredHeight();
        dim();
        switch (direction) {
            case TOP:
                mPopup.showAsDropDown(view, xOff, yOff - view.getHeight() - popH);
                break;
            case LEFT:
                mPopup.showAsDropDown(view, xOff - popW, yOff - (view.getHeight() + popH) / 2);
                break;
            case RIGHT:
                mPopup.showAsDropDown(view, xOff + view.getWidth(), yOff - (view.getHeight() + popH) / 2);
                break;
            case CENTER:
                mPopup.showAsDropDown(view, xOff + (view.getWidth() - popW) / 2, yOff - (view.getHeight() + popH) / 2);
                break;
            default:
                mPopup.showAsDropDown(view, xOff, yOff);
                break;
        }
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        dim();
        mPopup.showAtLocation(parent, gravity, x, y);
    }

    public void showCenter(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    public void dismiss() {
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    private void dim() {
        if (mParams.isDim()) {
            setWindowAlpha(mParams.getDimValue());
        }
    }

    private void setWindowAlpha(float alpha) {
        Activity activity = mParams.getActivity();
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}

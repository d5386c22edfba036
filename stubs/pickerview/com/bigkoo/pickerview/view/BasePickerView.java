// Stand-in for Android-PickerView (not served): a panel shown at the bottom of the activity over a
// dimmed backdrop (tapping the backdrop dismisses it).
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {

    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private FrameLayout rootView;
    private boolean showing;

    public BasePickerView(Context context, PickerOptions options) {
        this.context = context;
        this.mPickerOptions = options;
    }

    protected void initViews() {
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(mPickerOptions.outSideColor);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> dismiss());
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, lp);
    }

    private ViewGroup decorView() {
        if (context instanceof Activity) {
            return ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decor = decorView();
        if (decor == null) {
            return;
        }
        showing = true;
        decor.addView(rootView);
        rootView.requestFocus();
    }

    public boolean isShowing() {
        return showing && rootView.getParent() != null;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

}

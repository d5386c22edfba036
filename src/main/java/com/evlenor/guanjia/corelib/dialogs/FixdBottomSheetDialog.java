/*
 * A dialog that hosts its content inside the Material design bottom-sheet container and applies
 * its own dismissal rules. Every setContentView builds a fresh container and stores its bottom
 * sheet and BottomSheetBehavior. It wires hiding, outside touches and the accessibility dismiss
 * action to cancel only while cancelable is true. setCancelable and setCanceledOnTouchOutside keep
 * that flag and the behavior's hideable state in step, and onStart expands the sheet each time the
 * dialog starts. setBottomGravity detaches the behavior so the sheet is placed by gravity alone,
 * and it needs setContentView first.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * 基于{@link BaseDialog}的底部弹出dialog
 */
public class FixdBottomSheetDialog extends BaseDialog {
    /**
     * While true, outside touches, swipe-hiding and the accessibility dismiss action may cancel
     * the dialog.
     */
    boolean cancelable;
    private BottomSheetBehavior<FrameLayout> bottomSheetBehavior;
    private boolean canceledOnTouchOutside;
    /**
     * Once true, canceledOnTouchOutside is used as stored; until then the first outside touch
     * reads it from the theme.
     */
    private boolean touchOutsideResolved;
    private FrameLayout bottomSheet;
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback;

    public FixdBottomSheetDialog(@NonNull Context context) {
        this(context, 0);
    }

    public FixdBottomSheetDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, getThemeResId(context, theme));
        this.bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The behavior can reach STATE_HIDDEN only while it is hideable, which is kept
                // equal to cancelable, and reaching it cancels the dialog rather than only hiding
                // the sheet.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    FixdBottomSheetDialog.this.cancel();
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
        this.supportRequestWindowFeature(1);
        this.cancelable = true;
        this.canceledOnTouchOutside = true;
    }

    /**
     * Unlike the public constructors, this one resolves no bottom-sheet theme and passes
     * cancelable and the cancel listener to the base dialog.
     */
    protected FixdBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    FixdBottomSheetDialog.this.cancel();
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        };
        this.canceledOnTouchOutside = true;
        this.supportRequestWindowFeature(1);
        this.cancelable = cancelable;
    }

    private static int getThemeResId(Context context, int themeId) {
        // 0 means no explicit theme. The context theme's bottomSheetDialogTheme attribute is used
        // if present, otherwise the Material light bottom-sheet dialog style.
        if (themeId == 0) {
            TypedValue outValue = new TypedValue();
            if (context.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                themeId = outValue.resourceId;
            } else {
                themeId = R.style.Theme_Design_Light_BottomSheetDialog;
            }
        }

        return themeId;
    }

    public void setBottomGravity() {
        // bottomSheet is set only by createContainer, so this throws unless setContentView ran
        // first. With its behavior removed, the CoordinatorLayout places the sheet by gravity at
        // the bottom centre.
        ViewGroup.LayoutParams param = this.bottomSheet.getLayoutParams();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) param;
        params.setBehavior(null);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        this.bottomSheet.setLayoutParams(params);
    }

    private void onTouchOutside(View v) {
        // All three must hold: the dialog is cancelable, it is showing, and it is set or themed to
        // cancel on outside touches.
        if (this.cancelable && this.isShowing() && this.resolveCanceledOnTouchOutside()) {
            this.cancel();
        }

    }

    boolean resolveCanceledOnTouchOutside() {
        // Resolved once: the theme is read on the first call only, and not at all after
        // setCanceledOnTouchOutside has marked the value resolved. A theme read overrides the true
        // default set by the constructors.
        if (!this.touchOutsideResolved) {
            if (Build.VERSION.SDK_INT < 11) {
                this.canceledOnTouchOutside = true;
            } else {
                // android.R.attr.windowCloseOnTouchOutside
                TypedArray a = this.getContext().obtainStyledAttributes(new int[]{16843611});
                // Falls back to true when the theme does not set the attribute.
                this.canceledOnTouchOutside = a.getBoolean(0, true);
                a.recycle();
            }

            this.touchOutsideResolved = true;
        }

        return this.canceledOnTouchOutside;
    }

    private View createContainer(int layoutResId, View view, ViewGroup.LayoutParams params) {
        FrameLayout container = (FrameLayout) View.inflate(this.getContext(), R.layout.design_bottom_sheet_dialog, null);
        CoordinatorLayout coordinator = container.findViewById(R.id.coordinator);
        // A layout id is inflated against the coordinator for its layout params but not attached;
        // an explicit view takes precedence over the id.
        if (layoutResId != 0 && view == null) {
            view = this.getLayoutInflater().inflate(layoutResId, coordinator, false);
        }

        this.bottomSheet = coordinator.findViewById(R.id.design_bottom_sheet);
        this.bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        // Each call makes a new container and behavior and registers the callback on it; the
        // fields then point at the newest sheet.
        this.bottomSheetBehavior = BottomSheetBehavior.from(this.bottomSheet);
        this.bottomSheetBehavior.addBottomSheetCallback(this.bottomSheetCallback);
        // Hideable mirrors cancelable, so a non-cancelable sheet cannot be swiped away.
        this.bottomSheetBehavior.setHideable(this.cancelable);
        if (params == null) {
            this.bottomSheet.addView(view);
        } else {
            this.bottomSheet.addView(view, params);
        }

        View touchOutsideView = coordinator.findViewById(R.id.touch_outside);
        // Clicks on the coordinator's touch_outside view go through onTouchOutside, which decides
        // whether to cancel.
        touchOutsideView.setOnClickListener(v -> onTouchOutside(v));
        ViewCompat.setAccessibilityDelegate(this.bottomSheet, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Accessibility services are offered the dismiss action only while the dialog is
                // cancelable. Performing it calls cancel rather than dismiss, so any cancel
                // listener runs too.
                if (FixdBottomSheetDialog.this.cancelable) {
                    info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS);
                    info.setDismissable(true);
                } else {
                    info.setDismissable(false);
                }

            }

            @Override
            public boolean performAccessibilityAction(View host, int action, Bundle args) {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && FixdBottomSheetDialog.this.cancelable) {
                    FixdBottomSheetDialog.this.cancel();
                    return true;
                } else {
                    return super.performAccessibilityAction(host, action, args);
                }
            }
        });
        // 消费底部面板上的触摸事件，避免传递到外部
        this.bottomSheet.setOnTouchListener((v, event) -> true);
        return container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                window.clearFlags(67108864);
                window.addFlags(-2147483648);
            }

            window.setLayout(-1, -1);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The sheet is expanded on every start; the behavior is null until a content view has been
        // set.
        if (this.bottomSheetBehavior != null) {
            this.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        // super.setCancelable runs every time, but the behavior is updated only when the value
        // changes.
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            if (this.bottomSheetBehavior != null) {
                this.bottomSheetBehavior.setHideable(cancelable);
            }
        }

    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // Follows the platform rule that cancelling on outside touches implies cancelable, so true
        // also makes the sheet hideable; false leaves cancelable as it is.
        if (cancel && !this.cancelable) {
            this.cancelable = true;
            if (this.bottomSheetBehavior != null) {
                this.bottomSheetBehavior.setHideable(true);
            }
        }

        this.canceledOnTouchOutside = cancel;
        // Marks the value as resolved, so resolveCanceledOnTouchOutside never overwrites it from
        // the theme.
        this.touchOutsideResolved = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResId) {
        // All three overloads wrap the content in a new bottom-sheet container before handing it
        // to the base dialog.
        super.setContentView(this.createContainer(layoutResId, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(this.createContainer(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(this.createContainer(0, view, params));
    }
}

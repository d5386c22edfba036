/*
 * A centred confirm/cancel dialog built from a layout that must supply the title_layout, title,
 * close, content, btn_ok and btn_cancel ids. The constructor wires the close view to dismiss and
 * the two buttons to onOkClick and onCancelClick. These pass the click to the CommonDialogListener
 * set through setListener or its aliases; with no listener the buttons do nothing. Text setters
 * either hide a view on empty input or keep its current text, depending on the view.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evlenor.lib.core.R;

/**
 * Centred dialog that starts non-cancelable unless asked to cancel on outside touches, so by
 * default back and outside touches do nothing. It closes through the close view or through code
 * in the listener.
 */
public class CommonDialog extends BaseDialog {

    private TextView contentView;
    private TextView titleView;
    private View closeView;
    private View titleLayout;
    private Button cancelButton;
    private Button okButton;
    private CommonDialogListener listener;

    /**
     * The buttons' callbacks. The code implements them under two sets of names (onOk/onCancel,
     * onOkClick/onCancelClick and onConfirm), so the dialog calls onOk/onCancel and those hand on to
     * the other names unless overridden.
     */
    public interface CommonDialogListener {
        default void onOk(CommonDialog dialog) {
            onOkClick(dialog);
        }

        default void onCancel(CommonDialog dialog) {
            onCancelClick(dialog);
        }

        default void onOkClick(CommonDialog dialog) {
            onConfirm(dialog);
        }

        default void onConfirm(CommonDialog dialog) {
        }

        default void onCancelClick(CommonDialog dialog) {
        }
    }

    public CommonDialog(Context context) {
        // Two-button form with the default layout and no cancel on outside touches.
        this(context, false, R.layout.core_dialog_common_layout, false);
    }

    public CommonDialog(Context context, boolean singleButton) {
        this(context, singleButton, false);
    }

    public CommonDialog(Context context, boolean singleButton, boolean canceledTouchOutside) {
        this(context, singleButton, R.layout.core_dialog_common_layout, canceledTouchOutside);
    }

    /**
     * layoutId may name any layout with the same view ids. btn_middle_line is optional and looked
     * up only in single-button mode; the other views are used without null checks.
     */
    public CommonDialog(Context context, boolean singleButton, int layoutId, boolean canceledOnTouchOutside) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before setCanceledOnTouchOutside, since passing true there makes the platform
        // dialog cancelable again; in this order, back-press cancel is on only when outside
        // touches cancel too.
        setCancelable(false);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        View root = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(root);

        titleLayout = root.findViewById(R.id.title_layout);
        titleView = root.findViewById(R.id.title);
        closeView = root.findViewById(R.id.close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialog.this.dismiss();
            }
        });

        contentView = root.findViewById(R.id.content);
        okButton = root.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkClick();
            }
        });

        // Single-button mode hides the divider if the layout has one and gives the OK button its
        // single-button background; below, it also hides the cancel button.
        if (singleButton) {
            View btnMiddleLine = root.findViewById(R.id.btn_middle_line);
            if (btnMiddleLine != null) {
                btnMiddleLine.setVisibility(View.GONE);
            }
            okButton.setBackgroundResource(R.drawable.core_selector_dialog_single_button);
        }

        cancelButton = root.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
        cancelButton.setVisibility(singleButton ? View.GONE : View.VISIBLE);

        // The window spans the full width and wraps its content's height.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Protected so a subclass can change what a button click does; the base versions only forward
     * to the listener when one is set.
     */
    protected void onCancelClick() {
        if (this.listener != null) {
            this.listener.onCancel(this);
        }

    }

    protected void onOkClick() {
        if (this.listener != null) {
            this.listener.onOk(this);
        }

    }

    public void setListener(CommonDialogListener listener) {
        this.listener = listener;
    }

    /** = setListener. */
    public void setDialogListener(CommonDialogListener listener) {
        setListener(listener);
    }

    /** = setContentText. */
    public void setContent(String text) {
        setContentText(text);
    }

    /** = setContentText. */
    public void setMessage(String text) {
        setContentText(text);
    }

    /** = setOkText. */
    public void setConfirmText(int id) {
        setOkText(id);
    }

    /** = setOkText. */
    public void setConfirmText(String text) {
        setOkText(text);
    }

    /** = setListener. */
    public void setOnButtonClickListener(CommonDialogListener listener) {
        setListener(listener);
    }

    public void setCloseVisibility(int visibility) {
        if (this.closeView != null) {
            this.closeView.setVisibility(visibility);
        }

    }

    /**
     * Replaces the dismiss wired in the constructor, so the close view no longer closes the dialog
     * unless this listener calls dismiss.
     */
    public void setCloseClickListener(View.OnClickListener listener) {
        this.closeView.setOnClickListener(listener);
    }

    public void setCancelText(int id) {
        // A resource id of 0 keeps the current label, as does null or empty text in the String
        // overload below; the OK setters follow the same rule.
        if (id != 0) {
            this.cancelButton.setText(id);
        }

    }

    public void setCancelText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.cancelButton.setText(text);
        }
    }

    /**
     * Unlike the button setters, the content setters hide the content view on 0, null or empty
     * input and show it again for any real text.
     */
    public void setContentText(int id) {
        if (id != 0) {
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setText(id);
        } else {
            this.contentView.setVisibility(View.GONE);
        }

    }

    public void setContentText(Spanned text) {
        if (TextUtils.isEmpty(text)) {
            this.contentView.setVisibility(View.GONE);
        } else {
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setText(text);
        }

    }

    public void setContentText(String text) {
        if (TextUtils.isEmpty(text)) {
            this.contentView.setVisibility(View.GONE);
        } else {
            this.contentView.setVisibility(View.VISIBLE);
            this.contentView.setText(text);
        }

    }

    public void setContentGravity(int gravity) {
        this.contentView.setGravity(gravity);
    }

    public void setOkText(int id) {
        if (id != 0) {
            this.okButton.setText(id);
        }

    }

    public void setOkText(String text) {
        if (!TextUtils.isEmpty(text)) {
            this.okButton.setText(text);
        }

    }

    /**
     * Null or empty text hides the whole title row rather than blanking the title; setTitle(int)
     * does the same for id 0.
     */
    public void setTitleText(String text) {
        if (TextUtils.isEmpty(text)) {
            this.titleLayout.setVisibility(View.GONE);
        } else {
            this.titleLayout.setVisibility(View.VISIBLE);
            this.titleView.setText(text);
        }
    }

    /**
     * The id goes to the layout's own title view and super.setTitle is not called.
     */
    @Override
    public void setTitle(int titleId) {
        if (titleId == 0) {
            this.titleLayout.setVisibility(View.GONE);
        } else {
            this.titleLayout.setVisibility(View.VISIBLE);
            this.titleView.setText(titleId);
        }

    }
}

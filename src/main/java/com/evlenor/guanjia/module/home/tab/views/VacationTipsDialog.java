/*
 * Shows a dialog with no title and a transparent window background, whose content is inflated
 * through data binding and which neither a back press nor an outside touch can close. The
 * constructor requests the no-title feature before setting the content, then sets the window width
 * and height last. Each of the layout's buttons dismisses the dialog by default.
 * setConfirmClickListener and setCancelClickListener replace the handlers of iknow and normalWork,
 * so closing the dialog is then left to the caller's listener. setTitle and setMessage ignore null
 * or empty input and keep the text from the layout.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.databinding.VacationTipsDialogLayoutBinding;

public class VacationTipsDialog extends AppCompatDialog {
    private VacationTipsDialogLayoutBinding binding;

    public VacationTipsDialog(Context context) {
        super(context);
        // Must run before setContentView, because window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // With the line above, only the buttons can close the dialog.
        setCancelable(false);
        Window window = getWindow();
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context)
                , R.layout.vacation_tips_dialog_layout
                , null
                , false);
        View contentView = binding.getRoot();
        setContentView(contentView);
        bindClickListeners();

        WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window is full width and as tall as
        // its content; this is applied after the content is set.
        lp.width = -1;
        lp.height = -2;
        window.setAttributes(lp);
    }

    private void bindClickListeners() {

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.normalWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        binding.iknow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Writes to the view bound as message; null or empty input leaves its current text.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            binding.message.setText(title);
        }
    }

    public void setMessage(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            binding.tips.setText(msg);
        }
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // Replaces the default dismiss handler, so the dialog stays open on this button unless the
        // given listener dismisses it.
        binding.iknow.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        // Replaces normalWork's dismiss handler in the same way, so closing is then up to the
        // listener.
        binding.normalWork.setOnClickListener(listener);
    }

}

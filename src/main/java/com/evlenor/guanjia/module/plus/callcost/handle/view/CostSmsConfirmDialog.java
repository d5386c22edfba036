/*
 * A confirmation dialog that cannot be cancelled and shows a message. The constructor removes the
 * title, makes the window background transparent, inflates the layout and sizes the window to full
 * width and content height. The close view always dismisses the dialog; callers set the text with
 * setMessage and attach their own click listeners.
 */
package com.evlenor.guanjia.module.plus.callcost.handle.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.databinding.PlusCostSmdConfrimDialogBinding;

public class CostSmsConfirmDialog extends AppCompatDialog {


    private PlusCostSmdConfrimDialogBinding binding;

    public CostSmsConfirmDialog(Context context) {
        super(context);
        // Android requires this before setContentView, which is why it runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.plus_cost_smd_confrim_dialog, null, false);
        setContentView(binding.getRoot());
        // Back press and outside taps do not close it; only the close view or a caller's listener
        // can.
        setCancelable(false);
        // The size is applied after setContentView so that it is not replaced during content
        // setup.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        setupDismissButton();
    }

    private void setupDismissButton() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CostSmsConfirmDialog.this.dismiss();
            }
        });
    }

    /**
     * Attaches l to the view bound as cancel. Nothing here dismisses the dialog, so l must dismiss
     * it if needed.
     */
    public void setConfirmListener(View.OnClickListener l) {
        binding.cancel.setOnClickListener(l);
    }

    public void setMessage(String value) {
        binding.content.setText(value);
    }

    public void setCancelListener(View.OnClickListener l) {
        // Attaches l to the view bound as send.
        binding.send.setOnClickListener(l);
    }
}

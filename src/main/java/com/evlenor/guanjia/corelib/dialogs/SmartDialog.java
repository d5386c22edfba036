/*
 * Title-less dialog that closes on an outside touch or a tap on its cancel button; callers fill in
 * the rest of the content through the public binding.
 */
package com.evlenor.guanjia.corelib.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.evlenor.lib.core.R;
import com.evlenor.lib.core.databinding.CoreDialogSmartBinding;

public class SmartDialog extends Dialog {
    public CoreDialogSmartBinding binding;

    public SmartDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        // Replaced two lines later: the content finally shown is the binding's root, which is
        // inflated separately, so the views from this first inflation are discarded.
        setContentView(R.layout.core_dialog_smart);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.core_dialog_smart, null, false);
        setContentView(binding.getRoot());

        // The cancel button only dismisses; no other action is wired to it here.
        binding.cancelButton.setOnClickListener(this::dismissOnClick);
    }

    private void dismissOnClick(View view) {
        dismiss();
    }
}

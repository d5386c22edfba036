/*
 * A full-width dialog that cannot be cancelled from outside, used for editing the text of an SMS
 * reminder. A live counter shows the length out of 150, and the first text change logs one
 * tracking event per dialog instance. Close and cancel only dismiss the dialog. The send button
 * does nothing until a caller attaches a listener through setConfirmClickListener, and that caller
 * reads the text back with getContent.
 */
package com.evlenor.guanjia.module.plus.callcost.add.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.common.analytics.EvaTracker;
import com.evlenor.guanjia.databinding.PlusCostSmdEditDialogBinding;

public class CostSmsEditDialog extends AppCompatDialog {

    private PlusCostSmdEditDialogBinding binding;
    /**
     * This flag is per instance and is cleared on the first afterTextChanged call, so the edit
     * event is tracked at most once for each dialog.
     */
    private boolean firstInput = true;

    public CostSmsEditDialog(Context context) {
        super(context);
        // requestWindowFeature must be called before setContentView; Android throws if a feature
        // is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.plus_cost_smd_edit_dialog, null, false);
        setContentView(binding.getRoot());
        // Back presses and touches outside the dialog do not dismiss it; only the close and cancel
        // buttons, or the caller, do.
        setCancelable(false);
        // The window attributes are changed after setContentView so that the dialog spans the
        // screen width and is only as tall as its content.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        initListeners();
    }

    private void initListeners() {
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length is the UTF-16 char count of the text. For example, two Chinese
                // characters show "2/150". The counter only displays the number; it does not
                // enforce the limit.
                int length = s == null ? 0 : s.toString().length();
                binding.inputCount.setText(length + "/150");

                // setContent calls setText, which also fires this watcher. A programmatic prefill
                // therefore clears firstInput and logs the event before the user types anything.
                if (firstInput) {
                    firstInput = false;
                    EvaTracker.track("EVA_RoomExpeditingTextEdit");
                }
            }
        });
    }

    public String getContent() {
        Editable editable = binding.edit.getText();
        // The result is null only when the EditText has no Editable; an empty box gives "".
        return editable != null ? editable.toString() : null;
    }

    public void setContent(String content) {
        binding.edit.setText(content);
        // A null content counts as length 0, so the counter reads "0/150".
        int length = content == null ? 0 : content.length();
        binding.inputCount.setText(length + "/150");
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        // setOnClickListener replaces any earlier listener, and nothing here dismisses the dialog,
        // so the caller's listener decides when to close it.
        binding.send.setOnClickListener(listener);
    }
}

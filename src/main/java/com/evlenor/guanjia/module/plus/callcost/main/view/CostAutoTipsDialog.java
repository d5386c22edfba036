/*
 * Shows a full-width tips dialog that cannot be cancelled, whose message and confirm action come
 * from the caller through chainable setters. The constructor inflates the layout by data binding,
 * wires the internal clicks and then sizes the window. Tapping the row toggles the checkbox's
 * selected state, which isTipsSelected later reports, while the close button only dismisses.
 */
package com.evlenor.guanjia.module.plus.callcost.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.dialogs.BaseDialog;
import com.evlenor.guanjia.databinding.PlusCostAutoTipsLayoutBinding;

/**
 * @desc:自动提示弹框
 */
public class CostAutoTipsDialog extends BaseDialog {
    private PlusCostAutoTipsLayoutBinding binding;

    public CostAutoTipsDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        // With the line above, back presses and outside touches cannot close the dialog, so it
        // leaves only through the close button or the caller's confirm listener.
        setCancelable(false);

        // 背景透明
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 初始化binding
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.plus_cost_auto_tips_layout, null, false);
        setContentView(binding.getRoot());

        // 点击监听
        initListeners();

        // 设置弹框大小
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Set after setContentView so the window spans the screen width, while its height follows
        // the content.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    private void initListeners() {
        binding.noTipsEverLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isSelected = binding.checkbox.isSelected();
                binding.checkbox.setSelected(!isSelected);
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 返回选中状态
     */
    public boolean isTipsSelected() {
        return binding.checkbox.isSelected();
    }

    /**
     * 设置弹框提示内容
     */
    public CostAutoTipsDialog setMessage(String message) {
        binding.contentText.setText(message);
        return this;
    }

    /**
     * 设置确定按钮监听
     */
    public CostAutoTipsDialog setConfirmClickListener(View.OnClickListener listener) {
        // Only attaches the listener; nothing here dismisses the dialog, so the caller's listener
        // must call dismiss if confirming should close it.
        binding.okButton.setOnClickListener(listener);
        return this;
    }
}

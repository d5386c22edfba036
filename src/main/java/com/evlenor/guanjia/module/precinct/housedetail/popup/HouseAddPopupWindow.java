/*
 * Popup offering two actions for a house: adding a new customer or associating an existing one.
 * The constructor sizes it to wrap its content, makes it focusable and closable by outside taps,
 * and inflates the layout through data binding.
 */
package com.evlenor.guanjia.module.precinct.housedetail.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.databinding.HouseDetailAddPopupWindowBinding;

public class HouseAddPopupWindow extends PopupWindow {
    /**
     * Set in the constructor, before either setter can run.
     */
    private HouseDetailAddPopupWindowBinding binding;

    /**
     * The primary action is the add-customer button.
     */
    public void setPrimaryClickListener(View.OnClickListener listener) {
        binding.addCustomer.setOnClickListener(listener);
    }

    /**
     * The secondary action is the associate-customer button.
     */
    public void setSecondaryClickListener(View.OnClickListener listener) {
        binding.associateCustomer.setOnClickListener(listener);
    }

    public HouseAddPopupWindow(Context context) {
        super(context);
        // 设置背景，不然点击外部不会dismiss
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置宽度
        setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置高度
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow外部可点击
        setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        setFocusable(true);
        LayoutInflater inflater = LayoutInflater.from(context);
        // No parent view is passed because the popup supplies its own window.
        binding = DataBindingUtil.inflate(inflater, R.layout.house_detail_add_popup_window, null, false);
        // 设置PopupWindow的View
        setContentView(binding.getRoot());
    }
}

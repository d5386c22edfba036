/*
 * Binds each question row to a title and a Yes/No radio pair, mirroring the item's value into the
 * checked state. A single listener, set through setCheckedListener, is shared by every row. Each
 * RadioGroup is tagged with its item so the listener can find which entity changed.
 */
package com.evlenor.guanjia.module.plus.vacant.view;

import android.content.Context;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.vacant.data.VacantItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VacantItemAdapter extends BaseQuickAdapter<VacantItemEntity, BaseViewHolder> {

    private Context context;
    private RadioGroup.OnCheckedChangeListener checkedListener;

    public VacantItemAdapter(Context context, int layoutResId, @Nullable List<VacantItemEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VacantItemEntity item) {
        helper.setText(R.id.title, item.getTitle());

        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        radioGroup.setTag(item);
        // Detached while the checks are reset; otherwise setChecked on a recycled row would fire
        // the listener for a change the user never made.
        radioGroup.setOnCheckedChangeListener(null);

        RadioButton yesRadio = helper.getView(R.id.yesRadio);
        // Both buttons are cleared first because row views are reused. An unanswered item
        // (VALUE_NO_SELECT) is left with neither button checked.
        yesRadio.setChecked(false);

        RadioButton noRadio = helper.getView(R.id.noRadio);
        noRadio.setChecked(false);

        if (item.getValue() == VacantItemEntity.VALUE_YES) {
            yesRadio.setChecked(true);
        } else if (item.getValue() == VacantItemEntity.VALUE_NO) {
            noRadio.setChecked(true);
        }

        // The listener is read at bind time, so setCheckedListener only affects rows bound after
        // it is called.
        radioGroup.setOnCheckedChangeListener(checkedListener);
    }

    public RadioGroup.OnCheckedChangeListener getCheckedListener() {
        return checkedListener;
    }

    public void setCheckedListener(RadioGroup.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
    }
}

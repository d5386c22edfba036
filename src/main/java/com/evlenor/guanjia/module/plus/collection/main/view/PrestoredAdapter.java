/*
 * Binds each prestored balance entry to a row that shows its item name and a formatted balance.
 */
package com.evlenor.guanjia.module.plus.collection.main.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.prestored.add.bean.PrestoredBalanceEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrestoredAdapter extends BaseQuickAdapter<PrestoredBalanceEntity, BaseViewHolder> {

    private Context context;

    public PrestoredAdapter(Context context, int layoutResId, @Nullable List<PrestoredBalanceEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PrestoredBalanceEntity entity) {
        holder.setText(R.id.tvName, entity.getItem());
        // The label is built by concatenating the amount, so an amount of 30 shows "余额 30元".
        holder.setText(R.id.tvMoney, "余额 " + entity.getAmount() + "元");
    }
}

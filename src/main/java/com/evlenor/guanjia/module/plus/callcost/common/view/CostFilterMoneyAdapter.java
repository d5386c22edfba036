/*
 * Binds each MoneyEntity to one cell of the dialog's amount grid, using its key as the label and
 * its select flag for the highlight.
 */
package com.evlenor.guanjia.module.plus.callcost.common.view;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.callcost.common.data.MoneyEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 金额筛选适配器
 */
public class CostFilterMoneyAdapter extends BaseQuickAdapter<MoneyEntity, BaseViewHolder> {

    private Context context;

    public CostFilterMoneyAdapter(Context context, int layoutResId, @Nullable
            List<MoneyEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyEntity item) {
        // The entity is stored on the item view so click code can get it back. The selected state
        // and a bold font mark the cell whose select flag is true.
        helper.itemView.setTag(item);
        helper.itemView.setSelected(item.isSelect());
        TextView name = helper.getView(R.id.item_name);
        name.setText(item.getKey());
        name.setSelected(item.isSelect());
        name.setTypeface(item.isSelect() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}

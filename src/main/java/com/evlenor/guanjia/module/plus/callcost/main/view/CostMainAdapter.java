/*
 * Binds cost entries to list rows like the home adapter, but adds a selection checkbox that is
 * shown only in select mode. The mode is one flag for the whole list: setSelectMode stores it and
 * rebinds every row, and convert copies each entry's own check flag into the checkbox's selected
 * state.
 */
package com.evlenor.guanjia.module.plus.callcost.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.baselib.utils.date.DateFormatUtils;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CostMainAdapter extends BaseQuickAdapter<CostEntity, BaseViewHolder> {
    private Context context;
    /**
     * Starts false, so rows bind with the checkbox hidden until setSelectMode(true).
     */
    private boolean selectMode = false;

    public CostMainAdapter(Context context, int layoutResId, @Nullable List<CostEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostEntity item) {
        helper.itemView.setTag(item);
        View checkbox = helper.getView(R.id.checkbox);
        // Set on every bind, hidden or not, so a recycled row never keeps the previous entry's
        // check state.
        checkbox.setSelected(item.isCheck());
        if (selectMode) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the box's space, so rows lay out without it outside select mode.
            checkbox.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name_addr, item.getAddress());
        helper.setText(R.id.tv_bill_sum, PhoneUtils2.formatAmount(item.getAmount() + item.getOverdueAmount()) + "元");
        helper.setText(R.id.tv_name, item.getCustName());
        String lastCallDate = item.getLastCallDate();
        if (TextUtils.isEmpty(lastCallDate)) {
            helper.setText(R.id.last_call_time, "无");
        } else {
            helper.setText(R.id.last_call_time, DateFormatUtils.formatDate(lastCallDate));
        }
        helper.setText(R.id.last_call_name, item.getOperationName());
    }

    public boolean getSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // Every row must rebind, because the flag changes the checkbox visibility of all rows
        // rather than one item.
        notifyDataSetChanged();
    }
}

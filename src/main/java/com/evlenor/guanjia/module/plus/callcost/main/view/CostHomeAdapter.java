/*
 * Binds each cost entry to a home-list row; the BaseQuickAdapter base calls convert for each
 * position it displays. A row shows an optional house tag, address, total due, customer name, last
 * call time and operator, and keeps the entry as the row view's tag.
 */
package com.evlenor.guanjia.module.plus.callcost.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.PhoneUtils2;
import com.evlenor.guanjia.baselib.utils.date.DateFormatUtils;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CostHomeAdapter extends BaseQuickAdapter<CostEntity, BaseViewHolder> {
    private Context context;

    public CostHomeAdapter(Context context, int layoutResId, @Nullable List<CostEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostEntity item) {
        // Stores the entry on the row view so click handlers can recover it from the view alone.
        helper.itemView.setTag(item);

        // 房屋标签
        TextView tag = helper.getView(R.id.tag);
        CostEntity.HouseTag houseTag = item.getHouseTag();
        if (houseTag == null) {
            // INVISIBLE keeps the tag's space so rows stay aligned, and clearing the background
            // and text stops a recycled row from showing the previous entry's tag.
            tag.setVisibility(View.INVISIBLE);
            tag.setBackground(null);
            tag.setText(null);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setBackground(item.getTagBgDrawable());
            tag.setTextColor(item.getTagTextColor());
            tag.setText(houseTag.getTagName());
        }

        helper.setText(R.id.tv_name_addr, item.getAddress());
        // Total due is the amount plus the overdue amount; for example, 100 and 20 are formatted
        // as 120 with 元 appended.
        helper.setText(R.id.tv_bill_sum, PhoneUtils2.formatAmount(item.getAmount() + item.getOverdueAmount()) + "元");
        helper.setText(R.id.tv_name, item.getCustName());
        String lastCallDate = item.getLastCallDate();
        if (TextUtils.isEmpty(lastCallDate)) {
            // A null or empty date shows 无 instead of being passed to the formatter.
            helper.setText(R.id.last_call_time, "无");
        } else {
            helper.setText(R.id.last_call_time, DateFormatUtils.formatDate(lastCallDate));
        }
        helper.setText(R.id.last_call_name, item.getOperationName());
    }
}

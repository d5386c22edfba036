/*
 * Binds each CostEntity to a row in the batch reminder room list. A row shows the house tag,
 * address, total unpaid amount, customer name and the last reminder date and operator. The
 * adapter-wide selectMode flag shows or hides the checkbox on every row. Each row's checkbox
 * selected state follows the item's check flag, and the row view is tagged with its entity.
 */
package com.evlenor.guanjia.module.plus.callcost.batch.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.AmountUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * @desc : 批量催费房间列表项适配器
 */


public class CostBatchAdapter extends BaseQuickAdapter<CostEntity, BaseViewHolder> {

    /**
     * 是否为选择模式, 默认非选择模式
     */
    private boolean selectMode = false;
    private Context context;

    public CostBatchAdapter(Context context, int layoutResId, @Nullable List<CostEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CostEntity item) {
        // The row view carries its entity as a tag, so click handling can read the CostEntity from
        // the view without needing the position.
        helper.itemView.setTag(item);
        View checkbox = helper.getView(R.id.checkbox);
        // The selected state is set even when the checkbox is hidden, so switching to select mode
        // shows the checks already held by the items.
        checkbox.setSelected(item.isCheck());
        if (selectMode) {
            checkbox.setVisibility(View.VISIBLE);
        } else {
            checkbox.setVisibility(View.GONE);
        }

        /*房屋标签*/
        TextView tag = helper.getView(R.id.tag);
        CostEntity.HouseTag houseTagObj = item.getHouseTag();
        if (houseTagObj == null) {
            // INVISIBLE keeps the tag's space in the layout. Background and text are cleared
            // because view holders are recycled, and a tag from an earlier row would otherwise
            // remain.
            tag.setVisibility(View.INVISIBLE);
            tag.setBackground(null);
            tag.setText(null);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setBackground(item.getTagBgDrawable());
            tag.setTextColor(item.getTagTextColor());
            tag.setText(houseTagObj.getTagName());
        }
        /*房间地址*/
        helper.setText(R.id.tv_name_addr, item.getAddress());
        /*未收余额*/
        helper.setText(R.id.tv_bill_sum, AmountUtils.format(item.getAmount() + item.getOverdueAmount()) + "元");
        /*客户名称*/
        helper.setText(R.id.tv_name, item.getCustName());
        /*上次催费时间*/
        String lastCallTime = item.getLastCallDate();
        // A null or empty last-reminder date shows the placeholder "无" instead of being parsed.
        if (TextUtils.isEmpty(lastCallTime)) {
            helper.setText(R.id.last_call_time, "无");
        } else {
            // The stored date-time string is parsed and then reformatted to a date-only display.
            helper.setText(R.id.last_call_time, DateUtils.formatDate(DateUtils.parseDateTime(lastCallTime)));
        }
        helper.setText(R.id.last_call_name, item.getOperationName());
    }

    public boolean isSelectMode() {
        return selectMode;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        // notifyDataSetChanged rebinds every row, so all checkboxes appear or disappear together
        // when the mode changes.
        notifyDataSetChanged();
    }
}

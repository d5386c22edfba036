/*
 * Lists HousesDistrict items for choosing a district. Each row shows the name, a tick image when
 * the item's select flag is set, and a divider on every row but the last. getSelectedDistrict
 * reads the same flag back from the adapter's data.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.main.data.HousesDistrict;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>当月巡逻分期Adapter</p>
 *
 */
public class PatrolPrecinctAdapter extends BaseQuickAdapter<HousesDistrict, BaseViewHolder> {

    private Context context;

    public PatrolPrecinctAdapter(Context context, int layoutResId, @Nullable List<HousesDistrict> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HousesDistrict item) {
        helper.itemView.setTag(item);

        // 分期名称
        helper.setText(R.id.name, item.getName());

        // 是否选中
        if (item.isSelect()) {
            helper.setVisible(R.id.select_img, true);
        } else {
            helper.setVisible(R.id.select_img, false);
        }

        // 分割线
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.setVisible(R.id.divider, false);
        } else {
            helper.setVisible(R.id.divider, true);
        }
    }

    /**
     * 获取当前选中项
     * @return HousesDistrict
     */
    public HousesDistrict getSelectedDistrict() {
        // Returns the first item whose flag is set, or null for null or empty data or when none is
        // set; if several are flagged, the earliest wins.
        List<HousesDistrict> data = getData();
        if (null == data || data.isEmpty()) {
            return null;
        }
        for (HousesDistrict item : data) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }
}

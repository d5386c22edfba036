/*
 * Binds districts into a checkable list in which each item's select flag is its selection state.
 * Rows show the flag, clearSelection resets every flag, and getSelectedDistrict returns the first
 * flagged item.
 */
package com.evlenor.guanjia.module.plus.questionnaire.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述 问卷调查分享适配器
 *
 */
public class QuestionnaireShareAdapter extends BaseQuickAdapter<HousesDistrict, BaseViewHolder> {
    private Context context;

    public QuestionnaireShareAdapter(Context context, int layoutResId, @Nullable List<HousesDistrict> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HousesDistrict item) {
        // Tagging the row with its item lets click handlers get the district back from the view.
        helper.itemView.setTag(item);
        helper.setText(R.id.name, item.getName());
        helper.setChecked(R.id.select, item.isSelect());
    }

    /**
     * Changes only the model flags; rows show the change once the adapter binds them again.
     */
    public void clearSelection() {
        List<HousesDistrict> data = getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (HousesDistrict item : data) {
            item.setSelect(false);
        }
    }

    /**
     * Returns null for an empty list or when no item is flagged; if several are flagged, the
     * earliest one wins.
     */
    public HousesDistrict getSelectedDistrict() {
        List<HousesDistrict> data = getData();
        if (data == null || data.isEmpty()) {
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

/*
 * Shows a list of types that can be selected. Each row draws its name, text colour and icon from
 * the selected or unselected variant of its bean. Tapping a row clears every other bean's flag,
 * marks that one, and redraws the list.
 */
package com.evlenor.guanjia.module.plus.crmorder.adapter;

import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.module.plus.crmorder.bean.TypeBean;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ClassifyTypeAdapter extends BaseAdapter<TypeBean> {
    String title = "";

    public ClassifyTypeAdapter(int layoutResId, List<TypeBean> data, String title) {
        super(layoutResId, data);
        this.title = title;
    }

    private void onItemClick(final int position, View view) {
        selectItem(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBean item, int position) {
        helper.setText(R.id.tvName, CommonUtils.formatText(item.getName()));
        helper.setTextColor(R.id.tvName, item.isSelected() ? item.getSelectedTextColor() : item.getUnSelectedTextColor());
        helper.setImageResource(R.id.ivIcon, item.isSelected() ? item.getSelectedIcon() : item.getUnSelectedIcon());
        // The listener captures the position at bind time and replaces any listener set by an
        // earlier bind of this view.
        helper.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Returns the first selected bean in list order, or null when none is selected.
     */
    public TypeBean getSelectedItem() {
        for (TypeBean m : mData) {
            if (m.isSelected()) {
                return m;
            }
        }
        return null;
    }

    /**
     * An index outside 0..size-1, such as -1, clears every selection. The full refresh is needed
     * because up to two rows change state.
     */
    public void selectItem(int index) {
        for (int i = 0; i < mData.size(); i++) {
            if (i == index) mData.get(i).setSelected(true);
            else mData.get(i).setSelected(false);
        }
        notifyDataSetChanged();
    }
}

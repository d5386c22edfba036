/*
 * Binds work categories to single text cells that show the name with a positive count in brackets,
 * and mark the selected category with bold type and the view's selected state.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.tab.data.WorkCategoryEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class WorkCategoryAdapter extends BaseQuickAdapter<WorkCategoryEntity, BaseViewHolder> {

    private Context context;

    public WorkCategoryAdapter(Context context, int layoutResId, @Nullable List<WorkCategoryEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkCategoryEntity item) {
        helper.itemView.setTag(item);
        TextView contentView = helper.getView(R.id.content);
        // The count is added only when it is positive: a name "Repair" with count 3 gives
        // "Repair(3)", and with count 0 gives "Repair".
        contentView.setText(
                item.getName() + (item.getCountValue() > 0 ? "(" + item.getCountValue() + ")" : "")
        );
        if (item.isSelect()) {
            // Typeface and selected state are set in both branches so a recycled cell does not
            // keep the previous item's look, and the selected state lets state-dependent resources
            // on the view respond.
            contentView.setTypeface(Typeface.DEFAULT_BOLD);
            contentView.setSelected(true);
        } else {
            contentView.setTypeface(Typeface.DEFAULT);
            contentView.setSelected(false);
        }
    }
}

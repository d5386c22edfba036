/*
 * Shows the type choices of a filter popup, one row per TypeFilterEntity titled with its type
 * name. Each row view carries its entity as a tag for the click handler. The last row gets the
 * last-row background drawable and no divider, while the others are white with a divider.
 */
package com.evlenor.guanjia.module.home.mineitem.view;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.mineitem.data.TypeFilterEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 切换类型弹窗adapter
 */
public class TypeFilterAdapter extends BaseQuickAdapter<TypeFilterEntity, BaseViewHolder> {

    private Context context;

    public TypeFilterAdapter(Context context, int layoutResId, @Nullable List<TypeFilterEntity> data) {
        super(layoutResId, data);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeFilterEntity item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.title, item.getTypeName());
        // Decided per bind. With 5 types, only position 4 is treated as last; if rows are added
        // later, that row stays styled as last until it is bound again.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
            helper.itemView.setBackgroundResource(R.drawable.mine_item_filter_item_last_bg);
            helper.setGone(R.id.divider, false);
        } else {
            helper.itemView.setBackgroundColor(Color.WHITE);
            helper.setGone(R.id.divider, true);
        }
    }
}

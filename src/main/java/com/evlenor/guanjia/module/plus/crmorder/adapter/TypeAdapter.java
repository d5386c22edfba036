/*
 * Renders TypeEntity options with a name and an icon, styling each row from its select flag the
 * same way RangeAdapter does: a selected state and dark bold text when chosen, grey regular text
 * otherwise.
 */
package com.evlenor.guanjia.module.plus.crmorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.crmorder.bean.TypeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<TypeEntity, BaseViewHolder> {
    private Context context;

    public TypeAdapter(Context context, int layoutResId, @Nullable List<TypeEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeEntity item) {
        // Keeps the entity as the row view's tag, so code holding only the view can recover the
        // item.
        helper.itemView.setTag(item);
        helper.itemView.setSelected(item.isSelect());
        TextView tv = helper.getView(R.id.name);
        tv.setText(item.getName());
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#FF1F1F1F"));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTextColor(Color.parseColor("#FF999999"));
            tv.setTypeface(Typeface.DEFAULT);
        }
        ImageView iv = helper.getView(R.id.icon);
        // The icon is a drawable resource id on the entity and stays the same whether or not the
        // item is selected.
        iv.setImageResource(item.getIconResId());
    }
}

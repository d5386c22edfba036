/*
 * Renders RangeEntity options as text rows whose look follows each item's select flag: selected
 * rows get a selected view state and dark bold text, the others grey regular text.
 */
package com.evlenor.guanjia.module.plus.crmorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.crmorder.bean.RangeEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RangeAdapter extends BaseQuickAdapter<RangeEntity, BaseViewHolder> {
    private Context context;

    public RangeAdapter(Context context, int layoutResId, @Nullable List<RangeEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RangeEntity item) {
        // Stores the entity on the row view, so code holding only the view can read which range it
        // shows from its tag.
        helper.itemView.setTag(item);
        helper.itemView.setSelected(item.isSelect());
        TextView tv = helper.getView(R.id.name);
        // The name is a string resource id, so it is resolved through setText(int) rather than set
        // as literal text.
        tv.setText(item.getNameResId());
        if (item.isSelect()) {
            tv.setTextColor(Color.parseColor("#FF1F1F1F"));
            tv.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tv.setTextColor(Color.parseColor("#FF999999"));
            tv.setTypeface(Typeface.DEFAULT);
        }
    }
}

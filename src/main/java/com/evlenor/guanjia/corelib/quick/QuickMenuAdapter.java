/*
 * Binds each QuickMenuEntity to a grid item by showing its icon resource and name. The entity is
 * also stored as the item view's tag, so click handlers can recover it from the view alone. The
 * item layout must contain views with the ids icon and name.
 */
package com.evlenor.guanjia.corelib.quick;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.lib.core.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QuickMenuAdapter extends BaseQuickAdapter<QuickMenuEntity, BaseViewHolder> {

    private Context context;

    public QuickMenuAdapter(Context context, int layoutResId, @Nullable List<QuickMenuEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuickMenuEntity item) {
        helper.itemView.setTag(item);

        helper.setImageResource(R.id.icon, item.getIconResId());

        helper.setText(R.id.name, item.getName());
    }

}

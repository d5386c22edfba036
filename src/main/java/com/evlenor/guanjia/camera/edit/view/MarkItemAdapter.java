/*
 * Binds each mark template item as a title made from its name plus a full-width colon, and a value
 * line below it.
 */
package com.evlenor.guanjia.camera.edit.view;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.camera.R;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MarkItemAdapter extends BaseQuickAdapter<MarkTemplateItemEntity, BaseViewHolder> {
    private Context context;

    public MarkItemAdapter(Context context, int layoutResId, @Nullable List<MarkTemplateItemEntity> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, MarkTemplateItemEntity item) {
        helper.itemView.setTag(item);

        String name = item.getName() + "：";
        helper.setText(R.id.title, name);

        // The value falls back in order: the item's value, then its tips, then its name when both
        // are empty.
        String value = item.getName();
        if(!TextUtils.isEmpty(item.getValue())){
            value = item.getValue();
        } else if(!TextUtils.isEmpty(item.getTips())){
            value = item.getTips();
        }
        helper.setText(R.id.value, value);
    }
}

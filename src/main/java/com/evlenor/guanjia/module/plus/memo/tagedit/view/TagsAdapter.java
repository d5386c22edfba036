/*
 * Binds each TagEntity to a row inflated from the given layout, showing its text in tag_name and
 * storing the entity as the row view's tag so click handlers can read it back from the view.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.view;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.memo.tagedit.bean.TagEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TagsAdapter extends BaseQuickAdapter<TagEntity, BaseViewHolder> {
    public TagsAdapter(int layoutResId, @Nullable List<TagEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagEntity item) {
        helper.itemView.setTag(item);
        helper.setText(R.id.tag_name, item.getText());
    }
}

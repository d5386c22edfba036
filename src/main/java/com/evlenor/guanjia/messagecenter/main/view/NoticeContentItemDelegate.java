package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One kind of content block inside a notice (NoticeContentAdapter): text, image, video or banner. Each delegate names its view type and layout, and binds the rows of that type;
 * the adapter releases it when the list is done.
 */
public abstract class NoticeContentItemDelegate {
    protected final Context context;

    protected NoticeContentItemDelegate(Context context) {
        this.context = context;
    }

    public abstract int getItemType();

    public abstract int getLayoutResId();

    /**
     * data is the adapter's whole list, for rows that look at their neighbours.
     */
    public abstract void bind(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data);

    public void release() {
    }
}

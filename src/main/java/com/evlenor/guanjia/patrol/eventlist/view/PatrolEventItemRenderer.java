/*
 * Base for the patrol event row renderers: each subclass names its item type and layout, and the
 * adapter calls convertItem to bind a row. It keeps the activity as the context for creating views
 * and Glide requests, along with the list mode, shared Glide options and the item click listener
 * the adapter sets before each bind.
 */
package com.evlenor.guanjia.patrol.eventlist.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.evlenor.guanjia.patrol.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 巡更事件item抽象类
 */
public abstract class PatrolEventItemRenderer {

    protected Activity activity;
    protected Context context;
    protected int mode;
    /**
     * Shows a default picture while an image loads and caches both the fetched data and the
     * transformed result on disk.
     */
    protected RequestOptions requestOptions = new RequestOptions()
            .placeholder(R.drawable.core_common_default_picture)
            .diskCacheStrategy(DiskCacheStrategy.ALL);
    protected boolean released;
    protected View.OnClickListener itemClickListener;

    public PatrolEventItemRenderer(Activity activity, int mode) {
        this.activity = activity;
        this.context = activity;
        this.mode = mode;
        this.released = false;
    }

    public abstract int getItemType();

    public void release() {
        this.released = true;
    }

    public abstract void convertItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> mData);

    public abstract int getLayoutResId();

    public View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public boolean isReleased() {
        return released;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

/*
 * Binds the fixed entrances, each showing a Glide-loaded icon, a title and a reminder dot, with
 * the entity stored as the item view's tag. Unlike the other entrance adapters, it has no edit
 * mode, so nothing here changes between normal and editing states.
 */
package com.evlenor.guanjia.module.home.entrance.view;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.entrance.data.EntranceEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * 固定入口adapter
 */
public class FixEntranceAdapter extends BaseQuickAdapter<EntranceEntity, BaseViewHolder> {

    private Context context;
    /**
     * Caches fetched data on disk and shows the default entrance drawable while an icon loads.
     */
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_tab_common_entrance_default);

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public FixEntranceAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<EntranceEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntranceEntity item) {
        // Keeps the entity on the view so listeners can map the clicked view back to its entrance.
        helper.itemView.setTag(item);
        GifImageView imageView = helper.getView(R.id.icon);
        String url = item.getIcon();
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
        helper.setText(R.id.title, item.getName());
        // Without an edit mode, the dot depends only on the entity's reminder status.
        if (item.isMsgRemindStatus()) {
            helper.setGone(R.id.dot, true);
        } else {
            helper.setGone(R.id.dot, false);
        }
    }
}

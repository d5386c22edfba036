/*
 * Binds the recently used entrances: each cell shows a Glide-loaded icon and a title, and stores
 * its entity on the item view. An "add" marker follows the edit mode, and the reminder dot appears
 * only when not editing and the entity has a reminder. setEditMode only stores the flag, and a
 * refresh applies it.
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
 * 最近使用
 */
public class RecentlyUseAdapter extends BaseQuickAdapter<EntranceEntity,BaseViewHolder> {

    private Context context;
    private boolean editMode = false;
    /**
     * Caches every resource on disk and falls back to the default entrance image until the icon
     * URL is loaded.
     */
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_tab_common_entrance_default);

    public boolean getEditMode(){
        return editMode;
    }

    public void setEditMode(boolean edit){
        editMode = edit;
    }

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial items.
     */
    public RecentlyUseAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<EntranceEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntranceEntity item) {
        // The tag carries the entity so click handling can get the entrance from the tapped view.
        helper.itemView.setTag(item);

        GifImageView imageView = helper.getView(R.id.icon);
        String url = item.getIcon();
        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
        helper.setText(R.id.title, item.getName());

        // Passing editMode directly keeps the add marker in step with the mode on every bind.
        helper.setGone(R.id.add, editMode);

        // Both conditions must hold for a true dot flag, so an entity with a reminder still gets
        // false while editing.
        if (!editMode && item.isMsgRemindStatus()) {
            helper.setGone(R.id.dot, true);
        } else {
            helper.setGone(R.id.dot, false);
        }
    }
}

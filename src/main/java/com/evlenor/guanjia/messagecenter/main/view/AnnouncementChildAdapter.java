/*
 * Binds announcement entities into a single-layout list, loading each entry's image with Glide and
 * setting its title; the caller supplies the row layout, which must contain the divider, img and
 * title views.
 */
package com.evlenor.guanjia.messagecenter.main.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.main.data.AnnouncementEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AnnouncementChildAdapter extends BaseQuickAdapter<AnnouncementEntity, BaseViewHolder> {

    private Context context;
    /**
     * Shared by every row: caches image data on disk and shows the default banner drawable while
     * an image loads.
     */
    private com.bumptech.glide.request.RequestOptions glideOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .placeholder(R.drawable.message_center_banner_default);

    public AnnouncementChildAdapter(Context context, int layoutResId, @Nullable List<AnnouncementEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnnouncementEntity item) {
        // Stores the entity on the row view so it can be read back with getTag.
        helper.itemView.setTag(item);
        // The first row hides its divider and later rows show it, so dividers appear only between
        // rows.
        if (helper.getAdapterPosition() == 0){
            helper.setGone(R.id.divider,false);
        } else {
            helper.setGone(R.id.divider,true);
        }

        ImageView img = helper.getView(R.id.img);
        com.bumptech.glide.Glide.with(context).load(item.getBulletinPage()).apply(glideOptions).into(img);
        helper.setText(R.id.title,item.getBulletinTitle());
    }
}

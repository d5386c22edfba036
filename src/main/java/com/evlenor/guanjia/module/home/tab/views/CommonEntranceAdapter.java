/*
 * Binds each common-entrance entry into a grid cell that holds a GIF-capable icon, a title, a dot
 * view and a default title block. Default entries show the bundled placeholder image with the
 * default block visible. Other entries load their icon through Glide with the shared request
 * options, and show the dot only when the entry's remind status is set. Every bind hides the dot
 * first, so a recycled cell never keeps a dot from an earlier item.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.tab.data.CommonEntranceEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class CommonEntranceAdapter extends BaseQuickAdapter<CommonEntranceEntity, BaseViewHolder> {

    /**
     * Caches every image variant on disk and shows the default entrance drawable while a load is
     * pending.
     */
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_tab_common_entrance_default);
    private Context context;

    public CommonEntranceAdapter(Context context, int layoutResId, @Nullable List<CommonEntranceEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonEntranceEntity item) {
        // Stores the entity on the item view so it can be read back from the view alone.
        helper.itemView.setTag(item);
        helper.setGone(R.id.dot, false);
        GifImageView imageView = helper.getView(R.id.icon);
        TextView textView = helper.getView(R.id.title);
        if (item.isDefault()) {
            // Clearing cancels any Glide request still bound to this recycled view, so a late load
            // for a previous item cannot overwrite the placeholder.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.home_tab_common_entrance_default);
            textView.setText(item.getName());
            helper.setGone(R.id.default_title_block, true);
        } else {
            String iconUrl = item.getIcon();
            int iconResId = item.getIconResId();
            // A non-empty icon URL takes precedence; a positive resource id is the fallback. With
            // neither, no load is started and the icon is cleared.
            if (!TextUtils.isEmpty(iconUrl)) {
                Glide.with(context).load(iconUrl).apply(requestOptions).into(imageView);
            } else {
                if(iconResId > 0) {
                    Glide.with(context).load(iconResId).apply(requestOptions).into(imageView);
                } else {
                    Glide.with(context).clear(imageView);
                    // With no source at all, the image is blanked rather than left showing the
                    // drawable of the item that last used this cell.
                    imageView.setImageDrawable(null);
                }
            }
            textView.setText(item.getName());
            if(item.isMsgRemindStatus()){
                helper.setGone(R.id.dot, true);
            }
            helper.setGone(R.id.default_title_block, false);
        }
    }
}

/*
 * Binds main-entrance entries into cells with an icon, a title, a dot view and a default title
 * block, in the same way as the common entrance grid. It uses its own placeholder and has no
 * resource-id fallback: every non-default entry hands its icon value straight to Glide. Default
 * entries cancel any pending load and show the placeholder with the default title block visible.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.tab.data.MainEntranceEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MainEntranceAdapter extends BaseQuickAdapter<MainEntranceEntity, BaseViewHolder> {

    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.home_tab_main_entrance_default);
    private Context context;

    public MainEntranceAdapter(Context context, int layoutResId, @Nullable List<MainEntranceEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MainEntranceEntity item) {
        helper.itemView.setTag(item);
        // Hidden on every bind, so a reused cell shows the dot only when the current item's remind
        // status is set.
        helper.setGone(R.id.dot, false);
        GifImageView imageView = helper.getView(R.id.icon);
        TextView textView = helper.getView(R.id.title);
        if (item.isDefault()) {
            // Cancels a Glide load still tied to this recycled view before the placeholder is set,
            // so a late load cannot overwrite it.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.home_tab_main_entrance_default);
            textView.setText(item.getName());
            helper.setGone(R.id.default_title_block, true);
        } else {
            // There is no empty-URL check here; the placeholder in requestOptions is shown until
            // the load completes.
            Glide.with(context)
                    .load(item.getIcon())
                    .apply(requestOptions)
                    .into(imageView);
            textView.setText(item.getName());
            if (item.isMsgRemindStatus())
                helper.setGone(R.id.dot, true);
            helper.setGone(R.id.default_title_block, false);

        }
    }
}

/*
 * Shows one customer's car photo URLs as thumbnails in the search result grid. Each image view
 * stores the full URL list and its own position in tags. The single shared click listener reads
 * those tags to tell which list and index were tapped.
 */
package com.evlenor.guanjia.module.home.car.search.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarSearchImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private RequestOptions imgOptions;
    private View.OnClickListener clickListener;

    public CarSearchImgAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.imgOptions = new RequestOptions()
                .placeholder(R.mipmap.common_default_picture)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();
        ImageView imageView = helper.getView(R.id.img);
        Glide.with(context)
                .load(item)
                .apply(imgOptions)
                .into(imageView);
        // The view ids R.id.img and R.id.item serve as tag keys. The listener must read the tags
        // back with these same keys.
        imageView.setTag(R.id.img, getData());
        imageView.setTag(R.id.item, position);
        imageView.setOnClickListener(clickListener);
        // Positions above 2 show the divider, and the first three positions (0 to 2) hide it. In
        // the three-column grid set by CarSearchAdapter, those three are the first row.
        if(position > 2) {
            helper.setGone(R.id.divider, true);
        } else {
            helper.setGone(R.id.divider, false);
        }
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

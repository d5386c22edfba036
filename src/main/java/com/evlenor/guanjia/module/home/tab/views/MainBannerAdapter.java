/*
 * Shows banner slides, each a full-size, center-cropped GIF-capable image view built in code
 * rather than inflated. Binding either shows the bundled default banner drawable for default
 * entries or loads the entry's photo URL through Glide, with disk caching and the same drawable as
 * its placeholder.
 */
package com.evlenor.guanjia.module.home.tab.views;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.tab.data.BannerEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class MainBannerAdapter extends BannerAdapter<BannerEntity, MainBannerAdapter.BannerViewHolder> {

    /**
     * Caches every image variant on disk and shows the default banner drawable while a remote
     * image loads.
     */
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.main_banner_default);
    private Context context;

    public MainBannerAdapter(Context context, List<BannerEntity> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerEntity data, int position, int size) {
        // Default entries clear any pending Glide load and show the bundled image directly, so no
        // network load happens for them.
        if (data.isDefault()) {
            // Clearing first cancels any Glide load still tied to this reused view, so it cannot
            // replace the default image later.
            Glide.with(context).clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.main_banner_default);
        } else {
            Glide.with(context).load(data.getPhotoUrl()).apply(requestOptions).into(holder.imageView);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        GifImageView imageView = new GifImageView(parent.getContext());
        // MATCH_PARENT both ways makes each slide fill the banner page, and CENTER_CROP then
        // scales the image to cover that area, cutting off any overflow.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder's only view; it is the same object passed as itemView.
         */
        GifImageView imageView;

        public BannerViewHolder(@NonNull GifImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}

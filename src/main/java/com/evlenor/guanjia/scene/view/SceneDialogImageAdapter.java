/*
 * Banner adapter that turns each image URL into a full-size, center-cropped GIF-capable view and
 * loads the URL into it with Glide. Each holder wraps one view, and binding only starts a new load
 * into that view.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.scene.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SceneDialogImageAdapter extends BannerAdapter<String, SceneDialogImageAdapter.BannerViewHolder> {
    /**
     * Caches both the fetched source and the decoded result on disk, so revisiting a page does not
     * refetch it.
     */
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    private Context context;

    public SceneDialogImageAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }


    @Override
    public void onBindView(BannerViewHolder holder, String imgUrl, int position, int size) {
        // The activity passes the application context, so these loads follow the application's
        // lifecycle rather than the screen's.
        Glide.with(context).load(imgUrl).apply(requestOptions).into(holder.imageView);
    }

    @Override
    public SceneDialogImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        GifImageView imageView = new GifImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The default drawable is a background, so it shows behind the view until the loaded image
        // covers it.
        imageView.setBackgroundResource(R.drawable.scene_dialog_image_default_image);
        return new BannerViewHolder(imageView);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        GifImageView imageView;

        public BannerViewHolder(@NonNull GifImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}

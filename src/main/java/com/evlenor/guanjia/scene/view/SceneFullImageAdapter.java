/*
 * Banner adapter for the full-screen guide that loads each image URL with Glide into a full-size,
 * center-cropped GIF-capable view. Unlike the dialog adapter, it shows a text placeholder while a
 * load is in progress instead of a background drawable.
 */
package com.evlenor.guanjia.scene.view;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import com.amulyakhare.textdrawable.TextDrawable;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class SceneFullImageAdapter extends BannerAdapter<String, SceneFullImageAdapter.BannerViewHolder> {
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
    private Context context;

    public SceneFullImageAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
        // 图片加载中的进度提示
        TextDrawable circleProgressDrawable = TextDrawable.builder()
                .beginConfig()
                .textColor(Color.WHITE)
                .fontSize(SizeUtils.dp2px(16))
                .endConfig()
                .buildRect("图片加载中...", Color.parseColor("#80000000"));
        // The text drawable is set as the placeholder on this adapter's own options, which every
        // onBindView load applies, so each page shows it until its image arrives.
        requestOptions.placeholder(circleProgressDrawable);
    }


    @Override
    public void onBindView(BannerViewHolder holder, String imgUrl, int position, int size) {
        // Each bind starts a new load into the holder's view; Glide replaces any earlier request
        // on that view when a holder is reused.
        Glide.with(context).load(imgUrl).apply(requestOptions).into(holder.imageView);
    }

    @Override
    public SceneFullImageAdapter.BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        GifImageView imageView = new GifImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view fills the page and is cropped to cover it, so images of any aspect ratio leave
        // no blank bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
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

/*
 * Feeds guide entries to the banner: each page is an ImageView created in code, filling its page,
 * whose picture is set from the entry's drawable resource id. The holder keeps that ImageView so
 * binding needs no view lookup.
 */
package com.evlenor.guanjia.module.newguide;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GuideAdapter extends BannerAdapter<GuideEntity, GuideAdapter.BannerViewHolder> {
    private Context context;

    public GuideAdapter(Context context, List<GuideEntity> datas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, GuideEntity data, int position, int size) {
        // The picture depends only on the entry, so position and size play no part.
        holder.imageView.setImageResource(data.getImgResId());
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Scales the drawable to cover the whole page and keeps its aspect ratio, cropping any
        // overflow.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    //也可把holder单独写在一个类，方便逻辑复杂的holder
    //holder可继承父类也可以继承RecyclerView.ViewHolder
    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private, so onBindView reads it directly.
         */
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}

/*
 * Shows a list of image sources as thumbnails, loading each one with Glide behind a default
 * placeholder. Tapping a thumbnail opens PhotoActivity over the whole list, starting at the tapped
 * position.
 */
package com.evlenor.guanjia.module.plus.crmorder.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.adapters.BaseAdapter;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CrmImageListAdapter extends BaseAdapter<String> {

    public CrmImageListAdapter(@Nullable List<String> data) {
        super(R.layout.core_image_add_images, data);
    }

    private void onImageClick(int position, View view){
        // Passes a new list copied from the current data rather than the adapter's own list, along
        // with the tapped index.
        PhotoActivity.start2(mContext, new ArrayList<>(mData), position);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item, int position) {
        ImageView ivPicture = helper.getView(R.id.ivPicture);
        Glide.with(mContext)
                .load(item)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.common_default_picture))
                .into(ivPicture);
        ivPicture.setOnClickListener(v -> onImageClick(position, v));
    }
}

/*
 * Binds a task row of the patrol event list from a PatrolEventEntity: the time, a coloured type
 * label, the address and the message, followed by one rounded thumbnail per image. Thumbnail views
 * removed from a row go into a pool owned by this renderer and are reused for the next task row it
 * binds. Tapping the row follows the entity's route, and tapping a thumbnail opens the common
 * photo page at that image's position.
 */
package com.evlenor.guanjia.patrol.eventlist.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.databinding.PatrolEventListTaskBinding;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * 任务
 */
public class TaskRenderer extends PatrolEventItemRenderer {

    /**
     * Pool shared by all task rows this renderer binds. Only RoundImageView children are kept in
     * it.
     */
    private ArrayList<RoundImageView> recycledImages = new ArrayList<>();

    public TaskRenderer(Activity activity, int mode) {
        super(activity, mode);
    }

    @Override
    public void convertItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> mData) {
        PatrolEventEntity entity = (PatrolEventEntity) item;
        PatrolEventListTaskBinding binding = DataBindingUtil.bind(helper.itemView);
        List<String> images = entity.getImages();
        binding.tvTime.setText(DateUtils.formatDisplayTime(entity.getCreated()));
        binding.tvType.setText(entity.getOrderName());
        int nameTxtColor = ColorUtils.parseColor(entity.getOrderNameColor());
        binding.tvType.setTextColor(nameTxtColor);
        binding.tvType.setBackground(entity.getOrderNameBgDrawable());
        // Unlike the job-order row, the address is always shown here, whatever the order type.
        binding.tvAddress.setText(entity.getAddress());
        binding.tvMsg.setText(entity.getOrderMsg());
        // The lambda captures this row's entity. A null or empty route makes the tap do nothing
        // instead of navigating.
        binding.getRoot().setOnClickListener(v -> {
            String url = entity.getRoute();
            if (TextUtils.isEmpty(url)) {
                return;
            }
            RouteNavigator.navigate(url);
        });

        //回收利用图片View
        int recycleCount = binding.imageContainer.getChildCount();
        // Collects this row's thumbnails before the container is cleared, so they can be reused
        // below or by a later row.
        for (int j = 0; j < recycleCount; j++) {
            View child = binding.imageContainer.getChildAt(j);
            if (child instanceof RoundImageView) {
                RoundImageView recycledImage = (RoundImageView) child;
                recycledImages.add(recycledImage);
            }
        }
        binding.imageContainer.removeAllViews();

        // With no images the container stays empty, and the pooled views remain for later rows.
        if (images == null || images.isEmpty()) {
            return;
        }

        //图片逻辑
        int size = images.size();
        for (int i = 0; i < size; i++) {
            String url = images.get(i);
            RoundImageView imageView;
            // Takes views from the front of the pool. For example, with 1 pooled view and 3
            // images, one view is reused and two are created.
            if (!recycledImages.isEmpty()) {
                //获取回收利用的图片view
                imageView = recycledImages.remove(0);
            } else {
                imageView = new RoundImageView(context);
            }
            imageView.setRadius(SizeUtils.dp2px(4.0F));
            imageView.setOnClickListener(photoClickListener);
            // photoClickListener reads the image list and position back from these tags. The
            // resource ids serve only as unique tag keys.
            imageView.setTag(R.layout.patrol_event_list_activity, images);
            imageView.setTag(R.id.rvImage, i);
            // Glide cancels any earlier request on the reused view before starting this one, with
            // the shared placeholder and caching options and a center crop.
            RequestBuilder<Drawable> thumbnail = Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .centerCrop();
            thumbnail.into(imageView);

            binding.imageContainer.addView(imageView);
        }
    }

    /**
     * Sets index to the tapped position and urls to the URL-encoded JSON array of all the row's
     * images, then opens /common/photo. With images [a, b, c] and a tap on the third, index is 2.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object imgTag = v.getTag(R.layout.patrol_event_list_activity);
            Object indexTag = v.getTag(R.id.rvImage);
            if (imgTag == null || indexTag == null) {
                return;
            }
            ArrayList<String> img = (ArrayList<String>) imgTag;
            int index = (int) indexTag;
            Map<String, String> query = new HashMap<>();
            query.put("index", String.valueOf(index));
            try {
                if (img != null && !img.isEmpty()) {
                    JSONArray jsonArray = new JSONArray();
                    for (String url : img) {
                        jsonArray.put(url);
                    }
                    query.put("urls", URLEncoder.encode(jsonArray.toString(), "UTF-8"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            RouteNavigator.navigate(RouteNavigator.buildUrl("/common/photo", query));
        }
    };

    /**
     * Layout and item type below must stay paired for the adapter's registration.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.patrol_event_list_task;
    }

    @Override
    public int getItemType() {
        return PatrolEventEntity.ITEM_TYPE_TASK;
    }
}

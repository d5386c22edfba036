/*
 * Binds a work-order row of the patrol event list from a PatrolEventEntity: the time, a coloured
 * type label and the message, plus either the close button or the address depending on the order
 * type. It also lays out one rounded thumbnail per image. Image views taken off a row go into a
 * pool held by the renderer and are handed to the next row it binds, so one pool serves every row
 * of this type. Tapping the row follows the entity's route, and tapping a thumbnail opens the
 * common photo page at that image's position.
 */
package com.evlenor.guanjia.patrol.eventlist.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.views.RoundImageView;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.databinding.PatrolEventListJoborderBinding;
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
 * 工单
 */
public class JobOrderRenderer extends PatrolEventItemRenderer {

    /**
     * Pool of thumbnail views detached from bound rows. It is filled at the start of each bind and
     * drained as images are placed, so its size is whatever earlier rows left over.
     */
    private ArrayList<RoundImageView> recycledImages = new ArrayList<>();

    public JobOrderRenderer(Activity activity, int mode) {
        super(activity, mode);
    }

    @Override
    public void convertItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> mData) {
        PatrolEventEntity entity = (PatrolEventEntity) item;
        // The holder's itemView is bound to the generated binding on each call rather than cached,
        // which gives typed access to the row's views.
        PatrolEventListJoborderBinding binding = DataBindingUtil.bind(helper.itemView);
        List<String> images = entity.getImages();
        binding.time.setText(DateUtils.formatDisplayTime(entity.getCreated()));
        binding.type.setText(entity.getOrderName());
        int nameTxtColor = ColorUtils.parseColor(entity.getOrderNameColor());
        binding.type.setTextColor(nameTxtColor);
        binding.type.setBackground(entity.getOrderNameBgDrawable());
        binding.content.setText(entity.getOrderMsg());
        // The entity is stored as the close button's tag so that the listener set by the adapter
        // can tell which event the button belongs to.
        binding.close.setTag(entity);
        binding.close.setOnClickListener(itemClickListener);

        // Other event types hide both the label and the address, so a reused row keeps nothing
        // from the item it showed before.
        String eventType = entity.getOrderType();

        //按事件类型控制标签和地址的显示
        if ("issue".equals(eventType) || "remark".equals(eventType)) {
            //仅在该模式下显示标签，不显示地址
            boolean isShowTag = mode == PatrolEventAdapter.modeEdit;
            // Only issue and remark rows in edit mode show the close button. modeEdit has no
            // initializer, so it is 0 and matches a renderer built with mode 0.
            binding.close.setVisibility(isShowTag ? View.VISIBLE : View.GONE);
            binding.address.setVisibility(View.GONE);
        } else if ("job_type_report".equals(eventType) || "job_type_repair".equals(eventType)) {
            //不显示标签，显示地址
            binding.close.setVisibility(View.GONE);
            binding.address.setVisibility(View.VISIBLE);
            binding.address.setText(entity.getAddress());
        } else if ("sweet".equals(eventType)) {
            //不显示标签，显示地址
            binding.close.setVisibility(View.GONE);
            binding.address.setVisibility(View.VISIBLE);
            binding.address.setText(entity.getAddress());
        } else {
            binding.close.setVisibility(View.GONE);
            binding.address.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind so that it captures this row's entity and not
        // the one the recycled view showed before.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown while navigating is caught and printed, so a failing route
                // leaves the list as it was.
                try {
                    String url = entity.getRoute();
                    RouteNavigator.navigate(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //回收利用图片View
        int recycleCount = binding.imageGrid.getChildCount();
        // Each RoundImageView child goes into the pool before the grid is cleared; children of any
        // other type are simply dropped by removeAllViews.
        for (int j = 0; j < recycleCount; j++) {
            View child = binding.imageGrid.getChildAt(j);
            if (child instanceof RoundImageView) {
                RoundImageView recycledImage = (RoundImageView) child;
                recycledImages.add(recycledImage);
            }
        }
        binding.imageGrid.removeAllViews();

        // A row without images ends with an empty grid, and the pooled views wait for a later row.
        if (images == null || images.isEmpty()) {
            return;
        }

        //图片逻辑
        int size = images.size();
        for (int i = 0; i < size; i++) {
            String url = images.get(i);
            RoundImageView imageView;
            // Views are taken from the front of the pool. With 3 pooled views and 5 images, the
            // first 3 images reuse views and 2 new ones are created.
            if (!recycledImages.isEmpty()) {
                //获取回收利用的图片view
                imageView = recycledImages.remove(0);
            } else {
                imageView = new RoundImageView(context);
            }
            imageView.setRadius(SizeUtils.dp2px(4.0F));
            imageView.setOnClickListener(photoClickListener);
            // The whole image list and this position are stored as tags keyed by resource ids, so
            // the shared photoClickListener can rebuild the viewer query from the tapped view
            // alone.
            imageView.setTag(R.layout.patrol_event_list_activity, images);
            imageView.setTag(R.id.rvImage, i);
            // Glide loads with the base options (placeholder and full disk caching) and
            // center-crops. Starting a request on a reused view replaces the earlier load on that
            // view.
            RequestBuilder<Drawable> thumbnail = Glide.with(context)
                    .load(url)
                    .apply(requestOptions)
                    .centerCrop();
            thumbnail.into(imageView);

            binding.imageGrid.addView(imageView);
        }
    }

    /**
     * Opens the photo page with index set to the tapped position and urls set to the URL-encoded
     * JSON array of all the row's images. For images [a, b] and a tap on the second, index is 1
     * and urls encodes ["a","b"].
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object imgTag = v.getTag(R.layout.patrol_event_list_activity);
            Object indexTag = v.getTag(R.id.rvImage);
            // A view that lacks either tag does nothing when tapped.
            if (imgTag == null || indexTag == null) {
                return;
            }
            ArrayList<String> img = (ArrayList<String>) imgTag;
            int index = (int) indexTag;
            Map<String, String> query = new HashMap<>();
            query.put("index", String.valueOf(index));
            // If encoding fails, the exception is printed and the page opens with only the index
            // in the query.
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
     * The adapter registers this layout under the type returned below, so the two must stay
     * paired.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.patrol_event_list_joborder;
    }

    @Override
    public int getItemType() {
        return PatrolEventEntity.ITEM_TYPE_JOBORDER;
    }
}

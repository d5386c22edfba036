/*
 * Binds a sign-in row of the patrol event list: the type label with its colours, the creation time
 * split into a time and a date, and a single thumbnail of the first image. Tapping the thumbnail
 * opens the common photo page showing just that one image.
 */
package com.evlenor.guanjia.patrol.eventlist.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlenor.guanjia.baselib.utils.color.ColorUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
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
 * 签到
 */
public class SignRenderer extends PatrolEventItemRenderer {

    public SignRenderer(Activity activity, int mode) {
        super(activity, mode);
    }

    @Override
    public void convertItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> mData) {
        PatrolEventEntity entity = (PatrolEventEntity) item;
        // The creation string is parsed once into milliseconds and formatted twice, as hour:minute
        // for the time view and year/month/day for the date view.
        long created = DateUtils.parseMillis(entity.getCreated());
        String time = DateUtils.formatMillis(created, "HH:mm");
        String date = DateUtils.formatMillis(created, "yyyy/MM/dd");
        TextView typeView = helper.getView(R.id.type);
        typeView.setText(entity.getOrderName());
        typeView.setTextColor(ColorUtils.parseColor(entity.getOrderNameColor()));
        typeView.setBackground(entity.getOrderNameBgDrawable());
        helper.setText(R.id.time, time);
        helper.setText(R.id.date, date);
        List<String> images = entity.getImages();
        // Only the first image is shown, and url stays null when there are none.
        String url = null;
        if (images != null && !images.isEmpty()) {
            //取第一张图
            url = images.get(0);
        }

        ImageView imageView = helper.getView(R.id.image);
        imageView.setOnClickListener(imageClickListener);
        // The url is kept as a tag keyed by the image id. A null tag makes the click listener do
        // nothing.
        imageView.setTag(R.id.image, url);

        RequestBuilder<Drawable> thumbnail = Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .centerCrop();
        thumbnail.into(imageView);
    }

    /**
     * Builds the same photo query as the job-order and task rows, but with index always 0 and a
     * one-element list. For a url u, urls is the URL-encoded form of ["u"].
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag(R.id.image);
            if (tag != null && tag instanceof String) {
                String urlString = String.valueOf(tag);
                ArrayList<String> img = new ArrayList<>();
                img.add(urlString);
                Map<String, String> query = new HashMap<>();
                query.put("index", String.valueOf(0));
                try {
                    if (!img.isEmpty()) {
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
        }
    };

    /**
     * Paired with the item type below when the adapter registers this renderer.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.patrol_event_list_sign;
    }

    @Override
    public int getItemType() {
        return PatrolEventEntity.ITEM_TYPE_SIGN;
    }
}

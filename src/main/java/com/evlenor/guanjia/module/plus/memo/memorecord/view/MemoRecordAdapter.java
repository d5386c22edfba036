/*
 * Binds memo records into list rows, filling a fixed set of image cells in a square grid and
 * routing image taps to a photo viewer. For each row, convert writes the text fields, then walks
 * the thumbnail URLs (or the full images when there are none) over the grid's existing children.
 * Any cells left over are hidden, and the expiry flag toggles the overdue layout. Each bound image
 * view carries the full image list and its own position as view tags. The shared click listener
 * reads those tags to build the photo route's index and urls parameters.
 */
package com.evlenor.guanjia.module.plus.memo.memorecord.view;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.AutoSquareGridLayout;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.plus.memo.memorecord.data.MemoRecordEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class MemoRecordAdapter extends BaseQuickAdapter<MemoRecordEntity, BaseViewHolder> {

    private Context context;

    private SpannableStringBuilder moreTipsText;

    /**
     * Shared by every row: caches fetched images on disk and shows a default drawable until the
     * load finishes.
     */
    private RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.patrol_item_img_default);

    /**
     * The "more images" label text is built once here, and the same builder is set on every row's
     * label.
     */
    public MemoRecordAdapter(Context context,int layoutResId, @Nullable List<MemoRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;
        String countStr = context.getString(R.string.home_work_more_imgs_tips);
        moreTipsText = new SpannableStringBuilder(countStr);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemoRecordEntity item) {
        // Keeps the bound record on the row view, so code holding only the view can get the record
        // back.
        holder.itemView.setTag(item);
        holder.setText(R.id.time, item.getUpdated());
        holder.setText(R.id.house_name, item.getHouseName());
        holder.setText(R.id.notify_time, item.getTriggered());
        holder.setText(R.id.content, item.getContent());
        AutoSquareGridLayout rvImage = holder.getView(R.id.rvImage);
        List<String> thumbnails = item.getThumbnails();
        List<String> images = item.getImages();
        // Fall back to the full images when there are no thumbnails
        if (thumbnails == null || thumbnails.isEmpty()) {
            thumbnails = images;
        }
        // If both lists are null or empty, imgSize is 0 and the grid is hidden.
        int imgSize = thumbnails != null ? thumbnails.size() : 0;
        if (imgSize > 0) {
            rvImage.setVisibility(View.VISIBLE);
            // The grid's children are fixed and reused; nothing is added or removed here, so the
            // cell count caps how many images show.
            int childCount = rvImage.getChildCount();
            int i = 0;
            TextView tvDrMore = null;
            for (String url : thumbnails) {
                View view = rvImage.getChildAt(i);
                ImageView ivImage;
                if (view instanceof ImageView) {
                    ivImage = (ImageView) view;
                } else {
                    // A non-ImageView cell is expected to hold the image at index 0 and the "more"
                    // label at index 1.
                    ViewGroup viewGroup = (ViewGroup)view;
                    ivImage = (ImageView) viewGroup.getChildAt(0);
                    tvDrMore = (TextView) viewGroup.getChildAt(1);
                    tvDrMore.setText(moreTipsText);
                }
                view.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                // The full image list, not the thumbnails, goes to the viewer; the index is the
                // thumbnail position and is used as an index into that list.
                ivImage.setTag(R.id.moreImage, images);
                ivImage.setTag(R.id.rvImage, i);
                ivImage.setOnClickListener(imageClickListener);
                Glide.with(context).load(url).apply(requestOptions).centerCrop().into(ivImage);
                i++;
                // Stops once every cell is filled. With 6 thumbnails and 4 cells, cells 0 to 3 are
                // bound and i ends at 4.
                if (i >= childCount) {
                    break;
                }
            }
            if (tvDrMore != null) {
                // The label depends on the total count, not on the number of cells: 6 images shows
                // it, 4 hides it.
                if (imgSize > 4) {
                    tvDrMore.setVisibility(View.VISIBLE);
                } else {
                    tvDrMore.setVisibility(View.GONE);
                }
            }
            if (i < childCount) {
                // Spare cells become INVISIBLE rather than GONE, so they keep their space in the
                // grid, and their click listener is cleared.
                for (; i < childCount; i++) {
                    View child = rvImage.getChildAt(i);
                    child.setOnClickListener(null);
                    child.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            rvImage.setVisibility(View.GONE);
        }

        // Only a null or empty isExpired takes the first branch; any other text counts as expired.
        if(TextUtils.isEmpty(item.getIsExpired())){
            holder.setGone(R.id.overdue_layout,false);
        } else {
            holder.setGone(R.id.overdue_layout,true);
        }

    }

    /**
     * Builds a route with index and urls from the tapped view's tags. Tapping the third cell sends
     * index "2".
     */
    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object moreImage = v.getTag(R.id.moreImage);
            Object rvImage = v.getTag(R.id.rvImage);
            if (moreImage != null && rvImage != null) {
                ArrayList<String> images = (ArrayList<String>) moreImage;
                int index = (int) rvImage;

                Map<String, String> params = new HashMap<>();
                params.put("index", String.valueOf(index));
                // With no images, or if encoding throws, the route is still opened with only the
                // index parameter.
                if (images != null && !images.isEmpty()) {
                    try {
                        JSONArray imgUrls = new JSONArray();
                        for (String img: images) {
                            imgUrls.put(img);
                        }
                        // The URLs go out as a JSON array string, URL-encoded in UTF-8 so that
                        // they survive as one query value.
                        params.put("urls", URLEncoder.encode(imgUrls.toString(), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String uri = RouteNavigator.buildSchemeUrl("/common/photo", params);
                RouteNavigator.navigateByUri(uri);
            }
        }
    };
}

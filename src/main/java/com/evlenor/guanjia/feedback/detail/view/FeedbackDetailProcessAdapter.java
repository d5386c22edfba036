/*
 * Binds each process step of a feedback record into one timeline row and rebuilds the row's strip
 * of images. The row hides its connector line above the first row and below the last, and picks a
 * done or normal dot from the step's status. Every image view carries the row's whole path list
 * and its own index as view tags. One click listener, built in the constructor and shared by all
 * image views, reads those tags back and routes to "/common/photo" with the index and a
 * URL-encoded JSON array of the URLs.
 */
package com.evlenor.guanjia.feedback.detail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.guanjia.feedback.common.bean.ProcessEntity;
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

public class FeedbackDetailProcessAdapter extends BaseQuickAdapter<ProcessEntity, BaseViewHolder> {

    /**
     * Used both to create the image views and to start the Glide requests in convert.
     */
    private Context context;
    /**
     * Shared by every image load: caches to disk under DiskCacheStrategy.ALL and shows the
     * placeholder until the load finishes.
     */
    private RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.feedback_common_default_picture);
    /**
     * The listener holds no row state, so it works for any image only because convert sets both
     * tags before attaching it.
     */
    private View.OnClickListener itemClickListener;

    public FeedbackDetailProcessAdapter(Context context, int layoutResId, @Nullable List<ProcessEntity> data) {
        super(layoutResId, data);
        this.context = context;
        itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tags are keyed by the resource ids img_container and content, and convert
                // sets both; a view missing either tag is ignored.
                Object imagePaths = view.getTag(R.id.img_container);
                Object index = view.getTag(R.id.content);
                if (imagePaths == null || index == null) {
                    return;
                }
                // The cast needs the stored list to be an ArrayList at runtime, since convert
                // stores whatever getImgPathList returned.
                ArrayList<String> urls = (ArrayList<String>)imagePaths;
                int position = (int)index;

                Map<String, String> params = new HashMap<>();
                // The index travels as a string, so tapping the third image sends "2".
                params.put("index", position + "");
                try {
                    if (urls != null && !urls.isEmpty()) {
                        JSONArray jsArray = new JSONArray();
                        for (String url : urls) {
                            jsArray.put(url);
                        }
                        // The JSON text is percent-encoded as UTF-8 so it fits in a query value;
                        // for example ["a b"] becomes %5B%22a+b%22%5D.
                        params.put("urls", URLEncoder.encode(jsArray.toString(), "UTF-8"));
                    }
                } catch (Exception e) {
                    // If encoding fails the error is only printed, and navigation still happens
                    // with just the index.
                    e.printStackTrace();
                }

                RouterUtils.navigate(RouterUtils.buildUrl("/common/photo", params));
            }
        };
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessEntity item) {
        // With three items, row 0 hides the top line, row 2 hides the bottom line and row 1 shows
        // both; a single item hides both lines.
        int position = helper.getAdapterPosition();
        if (position == 0) {
            helper.setVisible(R.id.top_line, false);
        } else {
            helper.setVisible(R.id.top_line, true);
        }
        if (position == getItemCount() - 1) {
            helper.setVisible(R.id.bottom_line, false);
        } else {
            helper.setVisible(R.id.bottom_line, true);
        }
        View v = helper.getView(R.id.dot);
        // Only a status of 2 gets the done dot; every other value gets the normal dot.
        if (item.getProcessStatus() == 2) {
            v.setBackgroundResource(R.drawable.feedback_detail_process_list_item_dot_done);
        } else {
            v.setBackgroundResource(R.drawable.feedback_detail_process_list_item_dot_normal);
        }

        helper.setText(R.id.status, item.getProcessStatusDesc());
        helper.setText(R.id.time, item.getProcessTime());
        helper.setText(R.id.content, item.getProcessDetail());

        List<String> imgPaths = item.getImgPathList();
        ViewGroup container = helper.getView(R.id.img_container);
        // A null or empty list sets the container to GONE so it takes no space in the row.
        if (imgPaths == null || imgPaths.isEmpty()) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(View.VISIBLE);
            // Rows are recycled, so views left from an earlier bind are removed first; without
            // this, images would pile up on each rebind.
            container.removeAllViews();
            // 动态说明的图片
            ImageView img = null;
            for (int i = 0; i < imgPaths.size(); i++) {
                String url = imgPaths.get(i);
                img = new ImageView(context);
                img.setTag(R.id.img_container, imgPaths);
                img.setTag(R.id.content, i);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                img.setOnClickListener(itemClickListener);
                container.addView(img);
                // Glide loads asynchronously into each new view, using the shared options.
                Glide.with(context).load(url).apply(requestOptions).into(img);
            }
        }
    }
}

/*
 * Binds each patrol-record entity to one list row: the record's time, distance, duration and
 * per-category counts go into text views, and its picture goes into an image view. The
 * cleaning-task row is toggled by the sign of its count. The picture comes from the record's URL
 * through Glide with shared options, or from the default drawable when there is no URL.
 */
package com.evlenor.guanjia.patrol.record.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.record.data.PatrolRecordEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PatrolRecordAdapter extends BaseQuickAdapter<PatrolRecordEntity, BaseViewHolder> {
    /**
     * Shared by every row: Glide caches both the source and transformed images on disk, and shows
     * the default record drawable while a load is in flight.
     */
    protected RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.patrol_record_img_default);
    private Context context;

    /**
     * The context is kept for Glide.with in convert; the layout id and the initial list, which may
     * be null, go to BaseQuickAdapter.
     */
    public PatrolRecordAdapter(Context context, int layoutResId,
                               @Nullable List<PatrolRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Called for each visible row, including rows whose view holder is recycled from another
     * record, so every view is set on each call.
     */
    @Override
    protected void convert(BaseViewHolder helper, PatrolRecordEntity item) {
        // Stores the bound entity as the row view's tag, so code holding only the row view can
        // reach its record.
        helper.itemView.setTag(item);
        helper.setText(R.id.time, item.getTime());
        helper.setText(R.id.distance_count, String.valueOf(item.getDistance()));
        helper.setText(R.id.task_count, String.valueOf(item.getTaskNum()));
        helper.setText(R.id.media_task_count, String.valueOf(item.getMediaTaskNum()));
        helper.setText(R.id.report_count, String.valueOf(item.getReportNum()));
        helper.setText(R.id.repair_count, String.valueOf(item.getRepairNum()));
        helper.setText(R.id.service_count, String.valueOf(item.getSweetNum()));
        // Only non-negative counts pass true to setGone for the cleaning-task item. For example, 0
        // passes true and -1 passes false, while the number is written to the text either way.
        int val = item.getCleanTaskNum();
        helper.setText(R.id.clean_task_count, String.valueOf(val));
        if (val >= 0) {
            helper.setGone(R.id.clean_task_item, true);
        } else {
            helper.setGone(R.id.clean_task_item, false);
        }
        String imgUrl = item.getUrl();
        ImageView imgView = helper.getView(R.id.img);
        // An empty URL clears any pending Glide load and sets the default drawable directly.
        if (TextUtils.isEmpty(imgUrl)) {
            // A recycled row may still have a request running for a previous record's URL.
            // Clearing it stops that image from landing on this row after the default drawable is
            // set.
            Glide.with(context).clear(imgView);
            imgView.setImageResource(R.drawable.patrol_record_img_default);
        } else {
            Glide.with(context).load(imgUrl).apply(requestOptions).into(imgView);
        }
        helper.setText(R.id.duration_time, item.getDuration());
    }
}

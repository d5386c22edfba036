/*
 * Renders a walk-management card showing duration, the counts of reports, repairs, issues and
 * remarks, and a photo. A tap routes to /patrol/detail keyed by the bean's message id. Unlike the
 * other delegates shown here, it extends BaseHomeAdapter directly. It also shows the bean's create
 * time instead of its update time. The photo prefers the thumbnail URL, falls back to the full
 * URL, and uses a placeholder with a foreground overlay when both are empty.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.patrol.result.bean.PatrolResultEntity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页-全部
 * 走访项
 */
public class PatrolItemDelegate extends BaseHomeAdapter {

    /**
     * Shared listener that reads the bean from the row tag. Here navigation happens before the
     * click is reported.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag == null || !(tag instanceof JobMsgBean)) {
                return;
            }
            JobMsgBean jobMsgBean = (JobMsgBean) tag;
            Map<String, String> params = new HashMap<>();
            // Example: a bean with id 15 gives msgId "15", and the /patrol/detail scheme URL is
            // built from that. The detail is keyed by the message id, not a record id.
            params.put("msgId", String.valueOf(jobMsgBean.getId()));
            RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/patrol/detail", params));
            reportClick(getTypeName(jobMsgBean));
        }
    };

    public PatrolItemDelegate(Activity activity, String patrolState, String patrolLinker) {
        super(activity, patrolState, patrolLinker);
    }

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_patrol;
    }

    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "走动管理";
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> list) {
        final JobMsgBean jobMsgBean = (JobMsgBean) item;
        // extraBean is dereferenced with no null check, so every bean routed to this delegate must
        // carry patrol extra data.
        final PatrolResultEntity.ExtraBean extraBean = jobMsgBean.getPatrolExtraBean();


        helper.setText(R.id.duration_patrol, extraBean.getDuration());
        // Counts are turned into strings first, because passing a raw int to setText would be read
        // as a string resource id.
        helper.setText(R.id.report_count, String.valueOf(extraBean.getReportNum()));
        helper.setText(R.id.repair_count, String.valueOf(extraBean.getRepairNum()));
        helper.setText(R.id.issue_count, String.valueOf(extraBean.getIssueNum()));
        helper.setText(R.id.remark_count, String.valueOf(extraBean.getRemarkNum()));
        String image = extraBean.getThumbnail();
        ImageView imageView = helper.getView(R.id.img);
        View noImageForeground = helper.getView(R.id.no_img_forground);
        // An empty thumbnail falls back to the full image URL.
        if (TextUtils.isEmpty(image)) {
            image = extraBean.getUrl();
        }
        if (TextUtils.isEmpty(image)) {
            // Clears any pending Glide load on the recycled view before the placeholder is set, so
            // an earlier request cannot overwrite it.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.patrol_no_patrol_image);
            noImageForeground.setVisibility(View.VISIBLE);
        } else {
            Glide.with(context).load(image).apply(glideOptions).into(imageView);
            noImageForeground.setVisibility(View.GONE);
        }


        bindItemHeader(helper, R.drawable.work_item_top_title_bg_blue, R.drawable.work_item_patrol_icon, getTypeName(jobMsgBean), Color.parseColor("#FF3392FF"), null);
        // Uses the creation time, formatted only when it is non-empty.
        String datetime = jobMsgBean.getCreate();
        if (!TextUtils.isEmpty(datetime)) {
            datetime = DateUtils.toSlashDateMinute(datetime);
        }
        helper.setText(R.id.time, datetime);

        // The tag and listener are set after all other binding, so they always point at the bean
        // just bound.
        helper.itemView.setTag(jobMsgBean);
        helper.itemView.setOnClickListener(clickListener);
    }
}

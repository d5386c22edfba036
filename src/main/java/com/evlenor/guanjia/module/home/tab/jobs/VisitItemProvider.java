/*
 * Renders visit-record cards in the home list. bindItem reads the bean's VisitMsgBean data to fill
 * the visit type and time, the rating widgets and the dissatisfied-items text. It passes the house
 * name to the shared header and tags the row with its bean. The shared click listener reads that
 * tag, reports the click, and shows a toast when the visit data is null or its id is zero.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitMsgBean;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 拜访
 *
 */

public class VisitItemProvider extends BaseHomeAdapter {

    /**
     * A single listener serves all rows. When there is no VisitMsgBean at all, it only reports the
     * click and does nothing further.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            // The instanceof check already rejects null, so rows tagged with anything else are
            // ignored.
            if (tag != null && tag instanceof JobMsgBean) {
                JobMsgBean jobMsgBean = (JobMsgBean) tag;
                reportClick(getTypeName(jobMsgBean));
                VisitMsgBean visitMsgBean = jobMsgBean.getVisitMsgBean();
                if (visitMsgBean != null) {
                    if (visitMsgBean.getData() == null || visitMsgBean.getData().getId() == 0) {
                        ToastUtils.showShort("\u62dc\u8bbfID\u65e0\u6548");
                    }
                }
            }
        }
    };

    public VisitItemProvider(Activity activity,
                             String recyclerTabType, String currentTabType) {
        super(activity, recyclerTabType, currentTabType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_visit;
    }

    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "\u62dc\u8bbf";
    }

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity entity, List<MultiItemEntity> datas) {
        JobMsgBean jobMsgBean = (JobMsgBean) entity;
        VisitMsgBean visitMsgBean = jobMsgBean.getVisitMsgBean();
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        TextView tvScore = helper.getView(R.id.tvScore);
        View noScoreTips = helper.getView(R.id.no_score_tips);

        // Stays empty when visit data is missing, so the header receives "" as its building text.
        String buildingName = "";
        // Missing visit data falls back to placeholder text and a full rating, showing 5 stars
        // with the score "5.0". The rating widgets are still made visible in this case.
        if (visitMsgBean == null || visitMsgBean.getData() == null) {
            helper.setText(R.id.tvVisitType, "\u62dc\u8bbf\u65b9\u5f0f\uff1a\u65e0");
            ratingBar.setVisibility(View.VISIBLE);
            tvScore.setVisibility(View.VISIBLE);
            noScoreTips.setVisibility(View.GONE);
            ratingBar.setRating(5);
            tvScore.setText("5.0");
            helper.setText(R.id.tvUnContentMsg, "\u4e0d\u6ee1\u610f\u9879\uff1a\u65e0");
        } else {
            buildingName = visitMsgBean.getData().getHouseName();
            // emptyIfNull turns a null visit time into "" before parsing. The parsed value is then
            // formatted as yyyy-MM-dd HH:mm inside the visit-type text.
            long time = DateUtils.parseDateTime(NullSafeUtils.emptyIfNull(visitMsgBean.getData().getVisitTime()));
            helper.setText(R.id.tvVisitType, "\u62dc\u8bbf\u65b9\u5f0f\uff1a" + NullSafeUtils.emptyIfNull(visitMsgBean.getData().getType()) + "\uff08" + DateUtils.formatTime(time, "yyyy-MM-dd HH:mm") + "\uff09");
            // hasLevel decides between the rating widgets and the no-score tip. Every branch sets
            // the visibility of all three views, so recycled rows stay consistent. For example,
            // level "4" parses to rating 4.0 and the score text "4.0".
            if (visitMsgBean.getData().hasLevel()) {
                ratingBar.setVisibility(View.VISIBLE);
                tvScore.setVisibility(View.VISIBLE);
                noScoreTips.setVisibility(View.GONE);
                float rating = Float.parseFloat(visitMsgBean.getData().getLevel());
                ratingBar.setRating(rating);
                tvScore.setText(String.format("%.1f", rating));
            } else {
                ratingBar.setVisibility(View.GONE);
                tvScore.setVisibility(View.GONE);
                noScoreTips.setVisibility(View.VISIBLE);
            }
            // A null message becomes "" first. Then every occurrence of the fixed substring is
            // removed before the message is shown after the label.
            helper.setText(R.id.tvUnContentMsg, "\u4e0d\u6ee1\u610f\u9879\uff1a" + NullSafeUtils.emptyIfNull(visitMsgBean.getData().getMsg()).replace("\u62dc\u8bbf", ""));
        }

        String typeName = getTypeName(jobMsgBean);
        bindItemHeader(helper,
                R.drawable.work_item_top_title_bg_blue,
                R.drawable.work_item_visit_icon,
                typeName,
                Color.parseColor("#FF3392FF"),
                buildingName);

        // Uses the create time, where SmartRemindItemProvider uses the update time. It is
        // reformatted only when non-empty.
        String create = jobMsgBean.getCreate();
        if (!TextUtils.isEmpty(create)) {
            create = DateUtils.toSlashDateMinute(create);
        }
        helper.setText(R.id.time, create);
        // The tag is what clickListener reads to recover this row's JobMsgBean.
        helper.itemView.setTag(jobMsgBean);
        helper.itemView.setOnClickListener(clickListener);
    }
}

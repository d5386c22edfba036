/*
 * Renders a large-item release card and opens its web detail page when tapped. The shared click
 * listener tracks an event and reports the click. It then derives a page URL from the entity's
 * order id and starts BrowserActivity with the fixed title. bindItem fills the header with the
 * house name and shows the release item and audit status. It also shows an effective-time line,
 * built once and cached on the entity, and the bean's update time.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.module.home.work.data.LargePassEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class LargePassItemDelegate extends ImageJobProvider {

    /**
     * The listener is shared by all rows and works from the tag set in bindItem. Event tracking
     * and reportClick both run before the entity check, so they fire even for rows without data.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag == null || !(tag instanceof JobMsgBean)) {
                return;
            }
            JobMsgBean jobMsgBean = (JobMsgBean) tag;

            ZhugeTracker.trackEvent("首页-全部-大件放行信息提醒");
            reportClick(getTypeName(jobMsgBean));

            LargePassEntity entity = jobMsgBean.getLargePassEntity();
            if (entity == null) return;

            final String title = "大件放行详情";
            // The detail page URL depends only on the entity's order id.
            final String url = ApiConfig.PageUrls.getOpenWalkDetailUrl(entity.getOrderId());
            BrowserActivity.start(context, title, url);
        }
    };

    public LargePassItemDelegate(Activity activity, String patrolState, String patrolLinker) {
        super(activity, patrolState, patrolLinker);
    }

    @Override
    public int getItemType() {
        return 19;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_large_pass;
    }


    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "大件放行";
    }


    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> itemList) {
        final JobMsgBean jobMsgBean = (JobMsgBean) item;

        helper.itemView.setTag(jobMsgBean);
        helper.itemView.setOnClickListener(clickListener);

        final LargePassEntity entity = jobMsgBean.getLargePassEntity();
        // Without an entity, every field gets an empty string. The tag and listener stay attached,
        // so a tap still tracks and reports, then stops at the null check.
        if (null == entity) {
            bindItemHeader(helper, R.drawable.work_item_top_title_bg_orange, R.drawable.work_item_large_pass_icon, getTypeName(jobMsgBean), Color.parseColor("#FFFFA033"), "");
            helper.setText(R.id.tvContent, "");
            helper.setText(R.id.tvEffectiveTime, "");
            helper.setText(R.id.status, "");
            helper.setText(R.id.time, "");
            return;
        }

        bindItemHeader(helper, R.drawable.work_item_top_title_bg_orange, R.drawable.work_item_large_pass_icon, getTypeName(jobMsgBean), Color.parseColor("#FFFFA033"), entity.getHouseName());

        helper.setText(R.id.tvContent, entity.getReleaseItem());
        String effectiveTime = entity.getEffectiveTimeString();
        // Acts as a cache. The first bind builds the text and stores it on the entity through
        // setEffectiveTimeString, and later binds of the same entity reuse it without converting
        // the dates again.
        if (TextUtils.isEmpty(effectiveTime)) {
            try {
                String timeStart = entity.getStartTime();
                String timeEnd = entity.getEndTime();
                // Joins the start and end times, each passed through toShortDateTime, with the
                // fixed prefix and separator.
                effectiveTime = "有效时间：" + DateUtils.toShortDateTime(timeStart) + " 至 " + DateUtils.toShortDateTime(timeEnd);
                entity.setEffectiveTimeString(effectiveTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        helper.setText(R.id.tvEffectiveTime, effectiveTime);
        helper.setText(R.id.status, entity.getAuditStatusDesc());
        // The time shown comes from the bean's update time, not from the entity.
        String datetime = jobMsgBean.getUpdate();
        if (!TextUtils.isEmpty(datetime)) {
            datetime = DateUtils.toSlashDateMinute(datetime);
        }
        helper.setText(R.id.time, datetime);
    }
}

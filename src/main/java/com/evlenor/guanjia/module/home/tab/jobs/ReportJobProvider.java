/*
 * Renders weekly and daily report cards. The report data comes from entity.getReportFirst or, when
 * that is absent, from the bean's content parsed as JSON and then cached back on the bean, so
 * later binds and the click handler reuse it. A status of "1" shows as pending, and a click opens
 * ReportActivity with the period's start and end times so the report can be written. Any other
 * status shows as done, and a click opens ReportDetailsActivity.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.report.ReportActivity;
import com.evlenor.guanjia.module.plus.report.ReportDetailsActivity;
import com.evlenor.guanjia.module.plus.report.bean.ReportFirst;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportJobProvider extends ImageJobProvider {
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof JobMsgBean) {
                JobMsgBean entity = (JobMsgBean) tag;

                // The click is reported before the null check; bindItem always caches a
                // ReportFirst, so the early return only hits beans that were never bound.
                reportClick(getTypeName(entity));

                ReportFirst reportFirst = entity.getReportFirst();
                if (reportFirst == null) {
                    return;
                }
                if ("1".equals(reportFirst.getStatus())) {
                    // 跳转新建周报日报页面
                    ReportActivity.start(context, reportFirst.getId(),
                            reportFirst.getRemark(), reportFirst.getDataStartTime(), reportFirst.getDataEndTime());
                } else {
                    // 跳转周报/日报详情页面
                    ReportDetailsActivity.start(context, reportFirst.getId(),
                            reportFirst.getRemark());
                }
            }
        }
    };

    public ReportJobProvider(Activity activity, String from, String area) {
        super(activity, from, area);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_job_report;
    }

    @Override
    public int getItemType() {
        return 16;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        JobMsgBean entity = (JobMsgBean) item;

        ReportFirst reportFirst = entity.getReportFirst();
        if (reportFirst == null) {
            String content = entity.getContent();
            reportFirst = new ReportFirst();
            try {
                // getString throws when a key is missing, and the setters run only after all seven
                // reads succeed, so one missing key or invalid JSON leaves the new ReportFirst
                // entirely empty.
                JSONObject object = new JSONObject(content);
                String accountId = object.getString("accountId");
                String id = object.getString("id");
                String remark = object.getString("remark");
                String title = object.getString("title");
                String dataStartTime = object.getString("dataStartTime");
                String status = object.getString("status");
                String dataEndTime = object.getString("dataEndTime");
                reportFirst.setAccountId(accountId);
                reportFirst.setId(id);
                reportFirst.setRemark(remark);
                reportFirst.setTitle(title);
                reportFirst.setStatus(status);
                reportFirst.setDataEndTime(dataEndTime);
                reportFirst.setDataStartTime(dataStartTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Even an empty result from a failed parse is cached, so rebinding does not parse
            // again.
            entity.setReportFirst(reportFirst);
        }

        // The remark becomes the header's address text, and the title becomes the content line.
        bindItemHeader(helper, R.drawable.work_item_top_title_bg_blue,
                R.drawable.work_item_week_report_icon, getTypeName(entity), Color.parseColor("#FF3392FF"),
                reportFirst.getRemark());

        helper.setText(R.id.content, reportFirst.getTitle());
        // Any status other than "1", including a null one after a failed parse, is labelled as
        // done.
        if ("1".equals(reportFirst.getStatus())) {
            helper.setText(R.id.status, "待处理");
        } else {
            helper.setText(R.id.status, "已完成");
        }

        String update = entity.getUpdate();
        if (!TextUtils.isEmpty(update)) {
            update = DateUtils.toSlashDateMinute(update);
        }
        helper.setText(R.id.time, update);

        helper.itemView.setTag(entity);
        helper.itemView.setOnClickListener(clickListener);
    }

    @Override
    public String getTypeName(JobMsgBean entity) {
        // The title is the CRM job order type from the bean, as in the audit and job order cards.
        return entity.getCrmJobOrderType();
    }
}

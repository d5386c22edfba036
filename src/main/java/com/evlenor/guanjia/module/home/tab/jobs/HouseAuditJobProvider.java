/*
 * Renders house identity-audit cards and opens the audit details screen on click. bindItem shows
 * the bean's content and turns the extra's audit status code into a label. It puts the extra's
 * address in a red header, formats the update time and stores the bean as the row tag. The shared
 * listener reads that tag, passes the extra's fields to DetailsActivity.launch and then reports
 * the click.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.identification.DetailsActivity;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HouseAuditJobProvider extends ImageJobProvider {

    /**
     * When the bean has no extra, no screen opens, but the click is still reported.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof JobMsgBean) {
                JobMsgBean msgBean = (JobMsgBean) tag;
                JobMsgBean.ExtraBean extra = msgBean.getExtra();
                if (extra != null) {
                    // The extra's fields are passed through one by one, including the audit status
                    // and the current phone.
                    DetailsActivity.launch(context,
                            extra.getName(), extra.getPhone(), extra.getIdentity(), extra.getAddress(),
                            extra.getCustomerId(), extra.getId(), extra.getMessageId(),
                            extra.getHouseId(), extra.getAuditStatus(), extra.getCurrentPhone());
                }

                reportClick(getTypeName(msgBean));
            }
        }
    };

    public HouseAuditJobProvider(Activity activity, String from, String area) {
        super(activity, from, area);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_house_identification;
    }

    @Override
    public int getItemType() {
        return 9;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {
        JobMsgBean entity = (JobMsgBean) item;

        helper.setText(R.id.content, entity.getContent());
        // The status is cleared first so that a reused row never keeps the previous job's label
        // when this job's code is missing or unknown.
        helper.setText(R.id.status, "");

        // Stays null without an extra, so the header then gets a null address.
        String address = null;
        JobMsgBean.ExtraBean extra = entity.getExtra();
        if (extra != null) {
            address = extra.getAddress();
            String auditStatus = extra.getAuditStatus();
            // "1" pending, "2" done, "0" not certified, "-1" rejected; any other value, or no
            // extra, leaves the status text empty.
            if ("1".equals(auditStatus)) {
                helper.setText(R.id.status, "待处理");
            } else if ("2".equals(auditStatus)) {
                helper.setText(R.id.status, "已完成");
            } else if ("0".equals(auditStatus)) {
                helper.setText(R.id.status, "未认证");
            } else if ("-1".equals(auditStatus)) {
                helper.setText(R.id.status, "不通过");
            }
        }

        bindItemHeader(helper, R.drawable.work_item_top_title_bg_red,
                R.drawable.work_item_house_audit_icon, getTypeName(entity), Color.parseColor("#FFFF4B33"),
                address);

        String update = entity.getUpdate();
        if (!TextUtils.isEmpty(update)) {
            update = DateUtils.toSlashDateMinute(update);
        }
        // The time is the bean's update field, reformatted only when non-empty.
        helper.setText(R.id.time, update);

        helper.itemView.setTag(entity);
        helper.itemView.setOnClickListener(clickListener);
    }

    @Override
    public String getTypeName(JobMsgBean entity) {
        // The title is the CRM job order type taken from the bean.
        return entity.getCrmJobOrderType();
    }
}

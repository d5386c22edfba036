/*
 * Renders complaint cards in the home job list and routes their clicks. bindItem draws a red
 * header with the house address, then the complaint content, its state and the update time in
 * slash format. It also stores the bean as the row's view tag and attaches one shared listener. On
 * a click, that listener reads the tag back, logs an analytics event, reports the click and
 * navigates to the complaint's command URI when one is present. Rows with no complaint entity get
 * a header with an empty address and blank text fields.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.module.home.work.data.ComplaintEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ComplaintJobProvider extends ImageJobProvider {
    /**
     * One listener serves every row, so it learns which job was tapped only from the JobMsgBean
     * that bindItem stores as the view tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            if (tag != null && tag instanceof JobMsgBean) {
                JobMsgBean msgBean = (JobMsgBean) tag;
                ZhugeTracker.trackEvent("首页-全部-投诉卡片点击");
                // Tracking and reportClick run before the null check, so a row without complaint
                // data is still counted but opens nothing.
                reportClick(getTypeName(msgBean));

                ComplaintEntity complaintEntity = msgBean.getComplaintEntity();
                if (complaintEntity == null) {
                    return;
                }
                String command = complaintEntity.getCommand();
                // A null or empty command ends the click after reporting, with no navigation.
                if (!TextUtils.isEmpty(command)) {
                    RouteNavigator.navigateByUri(command);
                }
            }
        }
    };

    public ComplaintJobProvider(Activity activity, String from, String area) {
        super(activity, from, area);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_crm_complaint;
    }

    @Override
    public int getItemType() {
        // Each provider in this package returns a different fixed type: 21 here, then -3, -2, 9, 1
        // and 16 in the others.
        return 21;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity mulItem, List<MultiItemEntity> data) {
        JobMsgBean entity = (JobMsgBean) mulItem;

        // Tag and listener are set before the early return, so a row without complaint data still
        // reports clicks while its text fields are cleared here.
        helper.itemView.setTag(entity);
        helper.itemView.setOnClickListener(clickListener);

        ComplaintEntity complaintEntity = entity.getComplaintEntity();
        if (complaintEntity == null) {
            bindItemHeader(helper, R.drawable.work_item_top_title_bg_red,
                    R.drawable.work_item_complaint_icon, getTypeName(entity), Color.parseColor("#FFFF4B33"), "");
            helper.setText(R.id.tvContent, "");
            helper.setText(R.id.status, "");
            helper.setText(R.id.time, "");
            return;
        }

        bindItemHeader(helper, R.drawable.work_item_top_title_bg_red,
                R.drawable.work_item_complaint_icon, getTypeName(entity), Color.parseColor("#FFFF4B33"),
                complaintEntity.getHouseAdress());

        helper.setText(R.id.tvContent, "诉求内容：" + complaintEntity.getComplaintContent());
        helper.setText(R.id.status, complaintEntity.getComplaintState());

        String update = entity.getUpdate();
        if (!TextUtils.isEmpty(update)) {
            // Only a non-empty update string is reformatted; null or empty goes to setText
            // unchanged.
            update = DateUtils.toSlashDateMinute(update);
        }
        helper.setText(R.id.time, update);
    }

    @Override
    public String getTypeName(JobMsgBean entity) {
        // The name is fixed and ignores the entity, so the header and every click report use the
        // same label.
        return "投诉处理";
    }
}

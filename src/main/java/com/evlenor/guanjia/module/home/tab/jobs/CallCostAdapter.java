/*
 * Binds a blue card with the fixed type name 催费 (item type 2) from a JobMsgBean and its optional
 * CallCostEntity, filling the header, content and creation time. A tap only reports analytics and
 * opens nothing.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.module.home.work.data.CallCostEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class CallCostAdapter extends BaseHomeAdapter {

    public CallCostAdapter(Activity activity, String tabType, String sourceType) {
        super(activity, tabType, sourceType);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, MultiItemEntity item, List<MultiItemEntity> data) {
        // The cast assumes only JobMsgBean items are routed here; any other MultiItemEntity throws
        // ClassCastException.
        JobMsgBean jobMsgBean = (JobMsgBean) item;
        CallCostEntity costEntity = jobMsgBean.getCallCostEntity();
        String content = jobMsgBean.getContent();
        String remark = null;
        String title = null;
        if (costEntity != null) {
            remark = costEntity.getRemark();
            title = costEntity.getTitle();
        }
        // The address shows remark only when remark is non-empty, and the content below shows title
        // only when title is non-empty. For example, title "T" and remark "R" give address "R"
        // and content "T". With no cost entity, the address is empty and the content comes from
        // the message.
        bindItemHeader(viewHolder, R.drawable.work_item_top_title_bg_blue, R.drawable.work_item_cost_icon, getTypeName(jobMsgBean),
                Color.parseColor("#FF3392FF"), TextUtils.isEmpty(remark) ? "" : remark);
        viewHolder.setText(R.id.content, TextUtils.isEmpty(title) ? content : title);
        // Only a non-empty creation time is reformatted through DateUtils.toSlashDateMinute; null
        // or empty values are set unchanged.
        String time = jobMsgBean.getCreate();
        if (!TextUtils.isEmpty(time)) {
            time = DateUtils.toSlashDateMinute(time);
        }
        viewHolder.setText(R.id.time, time);
        // The bean is stored as the row's tag, so the shared listener can find the tapped item
        // without keeping state for each row.
        viewHolder.itemView.setTag(jobMsgBean);
        viewHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_call_cost;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "催费";
    }

    /**
     * One listener serves all rows. It reads the tapped bean back from the view tag and reports
     * the click, and ignores a tag that is not a JobMsgBean.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object data = v.getTag();
            if (data != null && data instanceof JobMsgBean) {
                JobMsgBean jobMsgBean = (JobMsgBean) data;
                reportClick(getTypeName(jobMsgBean));
            }
        }
    };
}

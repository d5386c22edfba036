/*
 * Renders one job card for error or empty-number records and opens a detail screen when it is
 * tapped. bindItem stores the JobMsgBean as the row's tag and attaches a shared click listener. On
 * a tap the listener reads the tag back, reports the click, then builds a scheme URL for the React
 * Native container from a bundle name and the record id, and navigates to it. When the bean has no
 * record, binding blanks the reused row and removes the tag and listener.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 400错误空号
 */
public class ErrorNumberItemDelegate extends ImageJobProvider {

    /**
     * A single listener instance serves every bound row. It reads the bean from the view's tag
     * instead of capturing one, so it acts on whatever bean the row shows at the moment it is
     * tapped.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag == null || !(tag instanceof JobMsgBean)) {
                return;
            }
            JobMsgBean jobMsgBean = (JobMsgBean) tag;
            // The click is reported before the entity check, so a tap counts even when there is no
            // record to open.
            reportClick(getTypeName(jobMsgBean));

            ErrorEmptyRecordEntity entity = jobMsgBean.getErrorEmptyRecordEntity();
            if (null == entity) {
                return;
            }
            // Example: a record with id 42 gives params bundleName and id "42", which
            // buildSchemeUrl combines with the path /reactnative/container.
            Map mapParams = new HashMap<>();
            mapParams.put("bundleName", "com.evlenor.guanjia.errornumber.detail");
            mapParams.put("id", String.valueOf(entity.getId()));
            String sUri = RouteNavigator.buildSchemeUrl("/reactnative/container", mapParams);
            RouteNavigator.navigateByUri(sUri);
        }
    };

    public ErrorNumberItemDelegate(Activity activity, String patrolState, String patrolLinker) {
        super(activity, patrolState, patrolLinker);
    }

    @Override
    public int getItemType() {
        // Item type that separates this delegate from the others shown here, which return 4, 6, 19
        // and 20.
        return 7;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_phone_400;
    }

    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "错空号工单";
    }


    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> itemList) {
        final JobMsgBean jobMsgBean = (JobMsgBean) item;

        helper.itemView.setTag(jobMsgBean);
        helper.itemView.setOnClickListener(clickListener);

        final ErrorEmptyRecordEntity entity = jobMsgBean.getErrorEmptyRecordEntity();
        if (null == entity) {
            // 数据为空时清空复用视图的内容
            helper.setText(R.id.tvContent, null);
            // Undoes the tag and listener set above, so a recycled row that earlier held a record
            // cannot open it.
            helper.itemView.setTag(null);
            helper.itemView.setOnClickListener(null);
            helper.setText(R.id.status, null);
            helper.setText(R.id.time, null);
            // Without a record, the header falls back to the fixed type name and gets no subtitle.
            bindItemHeader(helper, R.drawable.work_item_top_title_bg_red, R.drawable.work_item_errornum_icon, getTypeName(jobMsgBean), Color.parseColor("#FFFF4B33"), null);
            return;
        }


        // With a record, the header title comes from the record's type name and the subtitle from
        // its display name.
        bindItemHeader(helper, R.drawable.work_item_top_title_bg_red, R.drawable.work_item_errornum_icon, entity.getRecordTypeName(), Color.parseColor("#FFFF4B33"), entity.getDisplayName());

        helper.setText(R.id.tvContent, entity.getMsgContent());
        helper.setText(R.id.status, entity.getStatus());
        String datetime = entity.getUpdate();
        // Only non-empty timestamps are reformatted. A null or empty value goes to setText
        // unchanged.
        if (!TextUtils.isEmpty(datetime)) {
            datetime = DateUtils.toSlashDateMinute(datetime);
        }
        helper.setText(R.id.time, datetime);
    }

}

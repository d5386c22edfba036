/*
 * Renders a work-order judgment card and, on tap, routes to the command carried by the entity. The
 * shared listener tracks an event and reports the click. It then shows a toast for an order that
 * is already judged, does nothing when the command is empty, and otherwise navigates to that
 * command. bindItem fills the header with the house address and shows the prefixed request
 * content, the task state and the bean's update time.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.home.work.data.OrderJudgeEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 工单判定
 */
public class OrderJudgeItemDelegate extends ImageJobProvider {


    /**
     * One listener for all rows; it reads the bean from the row tag.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Object tag = v.getTag();
            if (tag == null || !(tag instanceof JobMsgBean)) {
                return;
            }
            JobMsgBean jobMsgBean = (JobMsgBean) tag;

            ZhugeTracker.trackEvent("首页-全部-工单判定卡片点击");
            reportClick(getTypeName(jobMsgBean));
            final OrderJudgeEntity entity = jobMsgBean.getOrderJudgeEntity();
            if (entity == null) {
                return;
            }

            // The already-judged check comes before the command check, so a judged order only
            // shows the toast, even if it has a command.
            if (entity.isAlreadyJudge()) {
                ToastUtils.showShort("该工单已判定");
                return;
            }
            final String command = entity.getCommand();
            // An empty command ends the tap silently, with no navigation and no message.
            if (TextUtils.isEmpty(command)) {
                return;
            }

            // The command is used as the route URI as it is, without building a scheme URL.
            RouteNavigator.navigateByUri(command);
        }
    };

    public OrderJudgeItemDelegate(Activity activity, String patrolState, String patrolLinker) {
        super(activity, patrolState, patrolLinker);
    }

    @Override
    public int getItemType() {
        return 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_order_judge;
    }


    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "工单判定";
    }


    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> itemList) {
        final JobMsgBean jobMsgBean = (JobMsgBean) item;

        final View clickView = helper.itemView;

        clickView.setTag(jobMsgBean);
        clickView.setOnClickListener(clickListener);

        final OrderJudgeEntity orderJudageEntity = jobMsgBean.getOrderJudgeEntity();
        // Without an entity, the header uses the fixed type name and every field is blanked. The
        // listener stays attached, so a tap is tracked and reported, then stops at the null check.
        if (null == orderJudageEntity) {
            bindItemHeader(helper, R.drawable.work_item_top_title_bg_red, R.drawable.work_item_order_judge_icon, getTypeName(jobMsgBean), Color.parseColor("#FFFF4B33"), "");
            helper.setText(R.id.tvContent, "");
            helper.setText(R.id.status, "");
            helper.setText(R.id.time, "");
            return;
        }

        bindItemHeader(helper, R.drawable.work_item_top_title_bg_red, R.drawable.work_item_order_judge_icon, getTypeName(jobMsgBean), Color.parseColor("#FFFF4B33"), orderJudageEntity.getHouseAdress());
        // The fixed label is prepended to the content before it is shown.
        helper.setText(R.id.tvContent, "诉求内容：" + orderJudageEntity.getContent());
        helper.setText(R.id.status, orderJudageEntity.getTaskStates());
        String datetime = jobMsgBean.getUpdate();
        if (!TextUtils.isEmpty(datetime)) {
            datetime = DateUtils.toSlashDateMinute(datetime);
        }
        helper.setText(R.id.time, datetime);
    }

}

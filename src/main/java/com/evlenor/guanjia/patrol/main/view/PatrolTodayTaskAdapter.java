/*
 * Binds each TodayTaskEntity to a row with a title, a status and one of two descriptions. Order
 * tasks hide the plain description and show a completed-of-total count built from the format
 * string read in the constructor. Other tasks show the plain description, or hide it and widen the
 * vertical padding when it is empty.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.main.data.TodayTaskEntity;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>巡逻首页任务Adapter</p>
 *
 */

public class PatrolTodayTaskAdapter extends BaseQuickAdapter<TodayTaskEntity, BaseViewHolder> {

    private Context context;
    /**
     * Read once from resources and filled in convert with the completed count and then the total
     * count.
     */
    private String orderDescFormat;

    public PatrolTodayTaskAdapter(Context context, int layoutResId, @Nullable List<TodayTaskEntity> data) {
        super(layoutResId, data);
        this.context = context;
        Resources resources = context.getResources();
        this.orderDescFormat = resources.getString(R.string.patrol_main_sub_task_desc_order_format);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayTaskEntity item) {
        // 任务内容
        View contentContainer = helper.getView(R.id.content_container);
        // Reset to SizeUtils.dp2px(6) on every bind because the no-description branch below widens it to
        // SizeUtils.dp2px(12), and a recycled row would keep that.
        contentContainer.setPadding(0, SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6));

        //标题
        helper.setText(R.id.title, item.getTitle());

        // 子标题
        TextView subDesc = helper.getView(R.id.sub_desc);
        subDesc.setText(item.getDescription());

        // 状态
        View statusContainer = helper.getView(R.id.status_container);
        // The description's selected state is the inverse of the status container's: finished
        // tasks select the container and deselect the description, and open tasks do the reverse.
        if (item.hasFinish()) {
            subDesc.setSelected(false);

            statusContainer.setSelected(true);
            helper.setText(R.id.status_text, R.string.patrol_main_task_status_finish);
        } else {
            subDesc.setSelected(true);

            statusContainer.setSelected(false);
            helper.setText(R.id.status_text, R.string.patrol_main_task_status_wait);
        }

        if (item.isOrderTask()) {
            // Completed is total minus waiting, so a task with 5 sub tasks of which 2 are waiting
            // fills the format with 3 and 5.
            helper.setGone(R.id.sub_desc, false);
            helper.setGone(R.id.order_sub_desc, true);

            // 已完成数 / 总数
            String newDes = String.format(orderDescFormat, item.getTotalTaskCount()-item.getWaitTaskCount(), item.getTotalTaskCount());
            TextView text = helper.getView(R.id.order_sub_desc);
            text.setText(newDes);
        } else {
            // A null or empty description hides sub_desc and uses the wider SizeUtils.dp2px(12)
            // padding at top and bottom.
            if (TextUtils.isEmpty(item.getDescription())) { // 无子标题
                contentContainer.setPadding(0, SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12));

                helper.setGone(R.id.sub_desc, false);
            } else {
                helper.setGone(R.id.sub_desc, true);
            }

            helper.setGone(R.id.order_sub_desc, false);
        }
    }
}

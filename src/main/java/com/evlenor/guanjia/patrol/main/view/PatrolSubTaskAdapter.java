/*
 * Binds each SubTaskEntity to a row showing its task name, its building name as the address, and a
 * status button whose text and selected state follow hasFinish; the row view is tagged with the
 * entity for click handlers.
 */
package com.evlenor.guanjia.patrol.main.view;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.main.data.SubTaskEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * <p>巡逻首页子任务Adapter</p>
 *
 */

public class PatrolSubTaskAdapter extends BaseQuickAdapter<SubTaskEntity, BaseViewHolder> {

    private Context context;

    public PatrolSubTaskAdapter(Context context, int layoutResId, @Nullable List<SubTaskEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubTaskEntity item) {
        helper.itemView.setTag(item);

        //标题
        helper.setText(R.id.title, item.getTaskName());

        // 地址
        helper.setText(R.id.address, item.getBuildingName());

        // 状态
        TextView textView = helper.getView(R.id.status_button);
        // The text comes from string resources, and each branch sets both text and selection, so
        // recycled rows never show a previous item's status.
        if (item.hasFinish()) {
            textView.setText(R.string.patrol_main_sub_task_status_finish);
            textView.setSelected(true);
        } else {
            textView.setText(R.string.patrol_main_sub_task_status_wait);
            textView.setSelected(false);
        }
    }
}

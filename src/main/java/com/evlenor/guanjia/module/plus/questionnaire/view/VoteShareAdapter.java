/*
 * Binds questionnaires into a checkable list whose selection lives in each VoteInfo's select flag.
 * It offers the same clear and first-selected lookup as the district adapter and also picks an
 * icon for each row from its project.
 */
package com.evlenor.guanjia.module.plus.questionnaire.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.questionnaire.bean.VoteInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述 问卷调查分享适配器
 *
 */
public class VoteShareAdapter extends BaseQuickAdapter<VoteInfo, BaseViewHolder> {
    private Context context;

    public VoteShareAdapter(Context context, int layoutResId, @Nullable List<VoteInfo> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteInfo item) {
        helper.itemView.setTag(item);
        // Only a projectId of exactly "0" gets the naire icon. Any other value gets welcome, null
        // included because "0".equals(null) is false; for example, "12" shows welcome.
        if (!"0".equals(item.getProjectId())) {
            helper.setImageResource(R.id.icon, R.drawable.welcome);
        } else {
            helper.setImageResource(R.id.icon, R.drawable.naire);
        }
        helper.setText(R.id.name, item.getTitle());
        helper.setChecked(R.id.select, item.isSelect());
    }

    public void clearSelection() {
        List<VoteInfo> data = getData();
        if (data == null || data.isEmpty()) {
            return;
        }
        for (VoteInfo item : data) {
            item.setSelect(false);
        }
    }

    /**
     * Returns the first flagged questionnaire, or null when the list is empty or none is flagged.
     */
    public VoteInfo getSelectedVote() {
        List<VoteInfo> data = getData();
        if (data == null || data.isEmpty()) {
            return null;
        }
        for (VoteInfo item : data) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }
}

/*
 * Supplies the layout for the empty-state row of the pending list under item type -2. bindItem
 * leaves the inflated view untouched, and the type name is empty because the row carries no job.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class EmptyJobProvider extends BaseHomeAdapter {
    public EmptyJobProvider(Activity activity, String from, String area) {
        super(activity, from, area);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_tab_pending_empty_view;
    }

    @Override
    public int getItemType() {
        return -2;
    }

    @Override
    public void bindItem(BaseViewHolder helper, MultiItemEntity item, List<MultiItemEntity> data) {

    }

    @Override
    public String getTypeName(JobMsgBean entity) {
        return "";
    }
}

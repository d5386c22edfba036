/*
 * Fills each unhandled error/empty-number record into a list row: the row view is tagged with the
 * record, the name and creation time come from the record, and one tip string read when the
 * adapter is built is shown on every row.
 */
package com.evlenor.guanjia.module.home.errorempty.list.unhandle.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 未处理错空号记录页面列表适配器
 */
public class UnHandleAdapter extends BaseQuickAdapter<ErrorEmptyRecordEntity, BaseViewHolder> {

    private Context appContext;
    private String tipsText;



    public UnHandleAdapter(Context context, int layoutResId, @Nullable List<ErrorEmptyRecordEntity> data) {
        super(layoutResId, data);
        this.appContext = context.getApplicationContext();
        // Read once here, since every row shows the same tip.
        tipsText = appContext.getString(R.string.errorempty_number_list_item_unhandle_tips);
    }

    // 绑定数据
    @Override
    protected void convert(BaseViewHolder holder, ErrorEmptyRecordEntity item) {
        // UnHandleFragment's item click handler reads this tag to get the record's id and open its
        // detail page.
        holder.itemView.setTag(item);
        // 房源名称
        String houseName = item.getDisplayName();
        holder.setText(R.id.house_name, houseName);
        // 错空号
        holder.setText(R.id.tips_content, tipsText);
        // 创建时间
        holder.setText(R.id.time, item.getCreate());
    }

}

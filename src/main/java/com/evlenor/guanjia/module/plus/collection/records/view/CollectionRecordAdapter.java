/*
 * Binds each collection record to one list row: title, amount, create value, agent and remark fill
 * text views, and the status code picks both the status label and its colour.
 */
package com.evlenor.guanjia.module.plus.collection.records.view;

import android.content.Context;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.payment.status.PaymentStatusHelper;
import com.evlenor.guanjia.module.plus.collection.records.bean.CollectionRecordEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CollectionRecordAdapter extends BaseQuickAdapter<CollectionRecordEntity, BaseViewHolder> {

    private Context context;

    public CollectionRecordAdapter(Context context, int layoutResId, @Nullable List<CollectionRecordEntity> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionRecordEntity item) {
        // Stores the bound entity on the row view, so code that only holds the view can get the
        // record back with getTag.
        helper.itemView.setTag(item);
        // String concatenation turns a null value into the text "null" rather than an empty
        // string; the same holds for the next four fields.
        helper.setText(R.id.tv_name_addr, "" + item.getTitle());
        helper.setText(R.id.tv_amount, "" + item.getAmount());
        helper.setText(R.id.tv_create, "" + item.getCreate());
        helper.setText(R.id.tv_agent, "" + item.getAgent());
        helper.setText(R.id.tv_remark, "" + item.getRemark());

        // The label and the colour both come from this one int, so they always match.
        int status = item.getStatus();
        helper.setText(R.id.tv_status, PaymentStatusHelper.getStatusText(status));
        helper.setTextColor(R.id.tv_status, PaymentStatusHelper.getStatusColor(status));
    }

}

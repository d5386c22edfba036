/*
 * Binds a card with the fixed type name 代收 (item type 3) from a JobMsgBean's
 * MessageCollectionEntity. When the entity or its data is missing, the status, amount and
 * payment-time views are blanked and the row gets no tag and no click handler. Otherwise the row
 * shows the payment status, amount and time and becomes tappable. A tap reports analytics and then
 * routes to a React Native container page for the record's id.
 */
package com.evlenor.guanjia.module.home.tab.jobs;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.home.work.data.MessageCollectionEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.payment.status.PaymentStatusHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionAdapter extends BaseHomeAdapter {

    public CollectionAdapter(Activity activity, String tabType, String sourceType) {
        super(activity, tabType, sourceType);
    }

    @Override
    public void bindItem(BaseViewHolder viewHolder, MultiItemEntity item, List<MultiItemEntity> data) {
        JobMsgBean jobMsgBean = (JobMsgBean) item;
        MessageCollectionEntity collectionEntity = jobMsgBean.getCollectionBean();
        TextView tvStatus = viewHolder.getView(R.id.tvStatus);
        String title = "";
        // Text, tag and listener are cleared because view holders are reused, so a row that
        // earlier showed another collection item would otherwise keep its text and still open that
        // item.
        if (collectionEntity == null || collectionEntity.getData() == null) {
            tvStatus.setText("");
            viewHolder.setText(R.id.tvPrice, "");
            viewHolder.setText(R.id.tvPayTime, "");
            viewHolder.itemView.setTag(null);
            viewHolder.itemView.setOnClickListener(null);
        } else {
            title = collectionEntity.getData().getTitle();

            int status = collectionEntity.getData().getStatus();
            // PaymentStatusHelper gives both the label and its colour from the same status value,
            // so the two stay consistent.
            tvStatus.setText(PaymentStatusHelper.getStatusText(status));
            tvStatus.setTextColor(PaymentStatusHelper.getStatusColor(status));

            // The amount is concatenated as it is, so an amount of 12.5 shows as 支付金额：12.5元.
            viewHolder.setText(R.id.tvPrice, "支付金额：" + collectionEntity.getData().getAmount() + "元");
            viewHolder.setText(R.id.tvPayTime, "支付时间：" + collectionEntity.getData().getPaymentDate());

            viewHolder.itemView.setTag(jobMsgBean);
            viewHolder.itemView.setOnClickListener(clickListener);
        }
        // The header is bound after the branch so that its address slot shows the record title, or
        // an empty string when there is no data.
        bindItemHeader(viewHolder, R.drawable.work_item_top_title_bg_blue, R.drawable.work_item_collection_icon, getTypeName(jobMsgBean),
                Color.parseColor("#FF3392FF"), title);

        String time = jobMsgBean.getCreate();
        if (!TextUtils.isEmpty(time)) {
            time = DateUtils.toSlashDateMinute(time);
        }
        viewHolder.setText(R.id.time, time);
    }

    @Override
    public int getLayoutId() {
        return R.layout.work_item_collection;
    }

    @Override
    public int getItemType() {
        return 3;
    }

    @Override
    public String getTypeName(JobMsgBean jobMsgBean) {
        return "代收";
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object data = v.getTag();
            if (data != null && data instanceof JobMsgBean) {
                JobMsgBean jobMsgBean = (JobMsgBean) data;
                reportClick(getTypeName(jobMsgBean));

                MessageCollectionEntity collectionEntity = jobMsgBean.getCollectionBean();
                // The entity is read again from the tag when the row is tapped. Without data there
                // is no id to route with, so the click is only reported.
                if (collectionEntity == null || collectionEntity.getData() == null) {
                    return;
                }
                // For example, an id of 7 opens "/reactnative/container" with bundleName
                // com.evlenor.guanjia.collection.detail and id 7 as scheme parameters.
                Map<String, String> params = new HashMap<>();
                params.put("bundleName", "com.evlenor.guanjia.collection.detail");
                params.put("id", collectionEntity.getData().getId());
                RouteNavigator.navigateByUri(RouteNavigator.buildSchemeUrl("/reactnative/container", params));
            }
        }
    };
}

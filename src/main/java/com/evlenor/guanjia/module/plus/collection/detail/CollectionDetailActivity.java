/*
 * Shows the details of one collection order, identified by a long id passed through the launching
 * Intent. onCreate binds the layout, reads the id, wires the buttons and then asks
 * CollectionDetailLoader to load that order. Progress and results come back as RecordDetailEvent
 * messages on the main thread, which drive a loading dialog, an error toast or the filling of the
 * views. Page-view tracking starts in onResume and ends in onStop, and the two invoice and doubt
 * buttons log their own click events.
 */
package com.evlenor.guanjia.module.plus.collection.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.payment.status.PaymentStatusHelper;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.data.track.EventTracker2;
import com.evlenor.guanjia.databinding.PlusCollectionDetailActivityBinding;
import com.evlenor.guanjia.module.plus.collection.detail.bean.CollectionDetailEntity;
import com.evlenor.guanjia.module.plus.collection.detail.event.RecordDetailEvent;
import com.evlenor.guanjia.module.plus.collection.detail.loader.CollectionDetailLoader;
import com.evlenor.guanjia.module.plus.collection.main.view.MonthCostAdapter;
import com.evlenor.guanjia.module.plus.common.bean.MonthCostBean;
import com.evlenor.guanjia.module.plus.common.bean.SubCostBean;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代收详情activity
 */

public class CollectionDetailActivity extends BaseActivity {

    /**
     * The same key is written by start and read by readOrderIdFromIntent, so both must keep using
     * this constant.
     */
    private static final String orderIdExtraKey = "EXTRA_ORDER_ID";

    private PlusCollectionDetailActivityBinding binding;
    private CollectionDetailLoader presenter;

    private long orderId;
    private CollectionDetailEntity detailEntity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, because every view access there goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.plus_collection_detail_activity);
        readOrderIdFromIntent();
        initView();

        presenter = new CollectionDetailLoader(getApplicationContext());
        // The id must already be read here, or the loader would request the default value instead
        // of the real order.
        presenter.loadDetail(orderId);
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.plus_collection_detail_title);

        binding.btnInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // orderId is read when the button is clicked, so the URL always carries the id
                // read from the Intent in onCreate.
                String url = ApiConfig.H5_URL + "ticket.html?orderId=" + orderId;
                BrowserActivity.start(CollectionDetailActivity.this, "发票", url);
                EventTracker2.trackClick("首页-进入代收详情-发票");
            }
        });

        binding.btnDoubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("请联系客服");
                EventTracker2.trackClick("首页-进入代收详情-有疑问");
            }
        });
    }

    private void readOrderIdFromIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            // With no Intent the id keeps its field default of 0.
            return;
        }

        // A missing extra yields -1, which is still passed to the loader unchanged.
        orderId = intent.getLongExtra(orderIdExtraKey, -1);
    }

    public static void start(Context context, long orderId) {
        Intent intent = new Intent(context, CollectionDetailActivity.class);
        intent.putExtra(orderIdExtraKey, orderId);
        // NEW_TASK lets callers start this screen from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventTracker2.pageStart("首页-进入代收详情");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker2.pageEnd("首页-进入代收详情");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRecordDetailEvent(RecordDetailEvent event) {
        // Events that arrive after the screen is destroyed are dropped so no view or dialog is
        // touched.
        if (isDestroy()) {
            return;
        }

        // 1: loading started, 2: detail received, 3: error
        int statusCode = event.getStatus();
        switch (statusCode) {
            case 1:
                showLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            // The detail is drawn before the dialog is hidden. Any status other than 1, 2 or 3 is
            // ignored.
            case 2:
                showDetail(event.getDetail());
                hideLoadingDialog();
                break;
        }
    }

    private void showDetail(CollectionDetailEntity detail) {
        if (detail == null) {
            // A null detail leaves whatever the views already show.
            return;
        }

        binding.nameAddrText.setText(detail.getAddress());

        StringBuilder sb = new StringBuilder();
        sb.append("业主：");
        if (!TextUtils.isEmpty(detail.getCustName())) {
            sb.append(detail.getCustName());
        } else {
            sb.append("无");
        }
        binding.customerText.setText(sb.toString() + "");

        detailEntity = detail;
        int orderStatus = detail.getOrderStatus();
        binding.statusText.setText(PaymentStatusHelper.getStatusText(orderStatus));
        binding.statusText.setTextColor(PaymentStatusHelper.getStatusColor(orderStatus));

        List<MonthCostBean> monthCostList = CommonUtils.emptyIfNull(detail.getData());
        BigDecimal totalMonthCost = BigDecimal.ZERO;
        List<BigDecimal> monthCostAmountList = new ArrayList<>();
        for (MonthCostBean monthCostBean : monthCostList) {
            // Each month amount goes through its string form into BigDecimal, so the sum avoids
            // binary floating-point error.
            monthCostAmountList.add(new BigDecimal(monthCostBean.getAmount() + ""));
        }
        for (BigDecimal cost : monthCostAmountList) {
            totalMonthCost = totalMonthCost.add(cost);
        }
        // Half-down rounding sends an exact tie down, e.g. 12.345 + 0.1 = 12.445 is shown as
        // 12.44.
        totalMonthCost = totalMonthCost.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        binding.amountText.setText(totalMonthCost.toPlainString() + "元");

        for (MonthCostBean monthCostBean : monthCostList) {
            List<SubCostBean> subCostList = CommonUtils.emptyIfNull(monthCostBean.getCosts());
            for (SubCostBean costBean : subCostList) {
                // Each sub-cost's amount is replaced by its debt amount in place, so the adapter
                // built below displays debts rather than the original amounts.
                costBean.setAmount(costBean.getDebtsAmount());
            }
        }

        binding.recyclerView.setHasFixedSize(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the same month list whose sub-costs were just rewritten.
        MonthCostAdapter adapter = new MonthCostAdapter(CommonUtils.emptyIfNull(detail.getData()), false);
        binding.recyclerView.setAdapter(adapter);
        // An empty or null month list shows the empty-collection layout instead of rows.
        adapter.setEmptyView(R.layout.empty_collection_new, binding.recyclerView);

        String remark = "无";
        if (!TextUtils.isEmpty(detail.getRemark())) {
            remark = detail.getRemark();
        }
        binding.remarkText.setText(remark);

        // Only orders with status 2 offer an invoice. INVISIBLE hides the button but keeps its
        // space in the layout.
        if (detail.getOrderStatus() == 2) {
            binding.btnInvoice.setVisibility(View.VISIBLE);
        } else {
            binding.btnInvoice.setVisibility(View.INVISIBLE);
        }
    }

}

/*
 * Shows the review result of one grid handover request. onCreate reads the request id from the
 * intent, binds the views, and asks the model to query that id. The answer arrives as a
 * HandoverResultEvent whose data is stored in entity, and showResult then fills every label and
 * picks the icon, colour and visible rows from the examine status. Only a rejected request shows
 * the button, which reopens the handover form and closes this screen.
 */
package com.evlenor.guanjia.module.grid.handover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.GridHandoverResultActivityBinding;
import com.evlenor.guanjia.module.grid.handover.event.HandoverResultEvent;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverResultEntity;
import com.evlenor.guanjia.module.grid.handover.model.GridHandoverModel;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网格交接结果
 *
 */
@Route(path = "/grid/handoverResult")
public class GridHandoverResultActivity extends BaseActivity {
    private final String TAG = GridHandoverResultActivity.class.getSimpleName();
    private GridHandoverResultActivityBinding binding;
    private GridHandoverModel model;
    /**
     * Used by both start and readIntentId, so the two must agree on this key.
     */
    private static final String KEY_ID = "id";
    /**
     * Stays null when the extra is missing, and is still passed to the query.
     */
    private String id;
    // 审核结果实体类
    private GridHandoverResultEntity entity;

    /**
     * 接收EXTRA中的Id
     *
     */
    private void readIntentId() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // getStringExtra returns null when the intent has no such extra.
        id = intent.getStringExtra(KEY_ID);
    }

    /**
     * 绑定控件
     *
     */
    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回
                finish();
            }
        });
        binding.toolbar.titleText.setText("员工信息审核");

        binding.submitVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳回到发起网格交接界面
                GridHandoverActivity.start(getApplicationContext());
                finish();
            }
        });
    }

    /**
     * 展示审核结果
     *
     */
    private void showResult() {
        // With no entity, the status becomes 0. That value matches none of the branches below, so
        // the layout's own icon, colour and visibility remain.
        final int examineStatus = this.entity != null ? this.entity.getExamineStatus() : 0;
        final String examineStatusName = this.entity != null ? this.entity.getExamineStatusName() : null;
        binding.statusName.setText(examineStatusName);
        final String gridName = this.entity != null ? this.entity.getGridName() : null;
        binding.gridName.setText(gridName);
        final String oldHousekeeperName = this.entity != null ? this.entity.getOldHousekeeperName() : null;
        binding.oldHousekeeperName.setText(oldHousekeeperName);
        final String handoverTime = this.entity != null ? this.entity.getHandoverTime() : null;
        binding.handoverTime.setText(handoverTime);
        String reasonStr = null;
        if (this.entity != null) {
            // 优先展示输入的交接原因
            reasonStr = this.entity.getDetail();
        }
        // An empty or missing detail falls back to the chosen reason's text. Both stay null when
        // there is no entity.
        if (TextUtils.isEmpty(reasonStr)) {
            // 若没有输入，则展示选择交接原因
            reasonStr = this.entity != null ? this.entity.getReasonChs() : null;
        }
        binding.handoverReason.setText(reasonStr);
        final String applyDate = this.entity != null ? this.entity.getApplyDate() : null;
        binding.applyTime.setText(applyDate);
        final String examineDate = this.entity != null ? this.entity.getExamineDate() : null;
        binding.reviewTime.setText(examineDate);
        // The fallback text appears only when there is no entity at all. A null rejectReason on a
        // loaded entity shows as empty text.
        final String rejectReason = this.entity != null ? this.entity.getRejectReason() : "暂无";
        binding.rejectReason.setText(rejectReason);

        // 根据不同状态改变图标与字体颜色
        if (examineStatus == 2) { // 审核中
            binding.statusIcon.setImageResource(R.drawable.user_verification_staff_result_handling);
            binding.statusName.setTextColor(Color.parseColor("#FF34C5FF"));
            // 隐藏审核相关信息
            binding.reviewTimeItem.setVisibility(View.GONE);
            binding.rejectReasonItem.setVisibility(View.GONE);
            binding.submitLayout.setVisibility(View.GONE);
        } else if (examineStatus == 3) { // 已通过
            binding.statusIcon.setImageResource(R.drawable.user_verification_staff_result_pass);
            binding.statusName.setTextColor(Color.parseColor("#FFFFD333"));

            binding.reviewTimeItem.setVisibility(View.VISIBLE);
            binding.rejectReasonItem.setVisibility(View.GONE);
            binding.submitLayout.setVisibility(View.GONE);
        } else if (examineStatus == 4) { // 已驳回
            binding.statusIcon.setImageResource(R.drawable.user_verification_staff_result_reject);
            binding.statusName.setTextColor(Color.parseColor("#FFFF922D"));

            binding.reviewTimeItem.setVisibility(View.VISIBLE);
            binding.rejectReasonItem.setVisibility(View.VISIBLE);
            binding.submitLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 跳转进来
     *
     * @param context
     * @param id      网格交接审核ID
     */
    public static void start(Context context, String id) {
        // The id is the one GridHandoverActivity receives from a successful submit. NEW_TASK is
        // needed because that caller passes the application context.
        Intent intent = new Intent(context, GridHandoverResultActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /* ----------------------------- 网络请求事件 ----------------------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQueryGridHandoverResultEvent(final HandoverResultEvent event) {
        if (isDestroy()) {
            return;
        }
        // Start shows the loading dialog, and failure and success hide it. Success stores the
        // entity before showResult reads it, and any other type is ignored.
        switch (event.getType()) {
            // 请求失败
            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            // 请求成功
            case 2147483645:
                hideLoadingDialog();
                this.entity = event.getData();
                showResult();
                break;
            // 开始请求
            case 2147483646:
                showLoadingDialog();
                break;
        }
    }

    /* ----------------------------- 系 统 生 命 周 期 ----------------------------- */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.grid_handover_result_activity);
        // The id must be read before the query below uses it.
        readIntentId();
        initView();
        model = new GridHandoverModel(getApplicationContext());
        // The answer arrives in handleQueryGridHandoverResultEvent.
        model.queryGridHandoverResult(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

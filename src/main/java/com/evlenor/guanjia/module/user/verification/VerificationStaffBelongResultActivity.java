/*
 * Shows the outcome of a staff localization review for one request id. onCreate reads the id from
 * the launch intent, wires the click handlers and asks VerificationDataLoader to load that result.
 * The page is filled only when a GetBelongResultEvent with the success code reaches
 * handleGetBelongResultEvent, which stores the entity and calls bindEntity. The fields binding, id
 * and entity are shared across these steps, and binding must exist before any of them runs.
 */
package com.evlenor.guanjia.module.user.verification;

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
import com.evlenor.guanjia.baselib.utils.StatusBarUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.UserVerificationStaffBelongResultActivityBinding;
import com.evlenor.guanjia.module.user.verification.event.GetBelongResultEvent;
import com.evlenor.guanjia.module.user.verification.model.VerificationDataLoader;
import com.evlenor.guanjia.module.user.verification.data.BelongResultEntity;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 属地化结果
 */
@Route(path = "/account/belongResult")
public class VerificationStaffBelongResultActivity extends BaseActivity {
    private final String TAG = VerificationStaffBelongResultActivity.class.getSimpleName();
    /**
     * Extra key shared by launch and parseIntent; changing only one side leaves id null on
     * arrival.
     */
    private static final String KEY_ID = "id";

    /**
     * Assigned in onCreate by setContentView; every other method dereferences it, so none may run
     * earlier.
     */
    private UserVerificationStaffBelongResultActivityBinding binding;

    private VerificationDataLoader dataLoader;
    /**
     * Null when the activity starts without an intent or without the extra; passed unchanged to
     * loadBelongResult.
     */
    private String id;
    /**
     * Latest successful result; it stays null until the first success event, and bindEntity
     * returns early while it is null.
     */
    private BelongResultEntity entity;


    /**
     * Attaches listeners only and reads no entity data, so the buttons work before the result
     * arrives; the submit button sits inside submitLayout, which bindEntity shows only in the
     * rejected case.
     */
    private void initView() {
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerificationStaffBelongResultActivity.this.finish();
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the staff localization flow and closes this page, so Back does not
                // return to the old result.
                VerificationStaffBelongActivity.start(VerificationStaffBelongResultActivity.this.getApplicationContext());
                VerificationStaffBelongResultActivity.this.finish();
            }
        });
        binding.nameQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each help icon shows a fixed tip; nameQa is visible only when the name is empty,
                // as decided in bindEntity.
                ToastUtils.showShort(R.string.user_verifity_belong_name_tips);
            }
        });
        binding.positionQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(R.string.user_verifity_belong_position_tips);
            }
        });
        binding.areaQa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort(R.string.user_verifity_belong_area_tips);
            }
        });
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        id = intent.getStringExtra(KEY_ID);
    }

    /**
     * Every branch sets the same group of views, so binding a later event with a different status
     * leaves no visibility from the earlier one; for example, status 4 with isCanReCommitApprove
     * true shows the reject icon, the reject reason row and the resubmit button.
     */
    private void bindEntity() {
        if (entity == null) return;
        int status = entity.getStatus();
        // 3: 已通过, 4: 已驳回, 其他: 审核中
        if (status == 3) {
            binding.statusIcon.setImageResource(R.drawable.user_verification_staff_result_pass);
            binding.statusName.setTextColor(Color.parseColor("#FFFFD333"));
            binding.roleItem.setVisibility(View.VISIBLE);
            binding.rejectReasonItem.setVisibility(View.GONE);
            // The tip text is cleared as well as hidden, so text from an earlier pending-state
            // bind does not linger.
            binding.pendingReviewTips.setText(null);
            binding.pendingReviewTips.setVisibility(View.GONE);
            binding.submitLayout.setVisibility(View.GONE);
        } else if (status == 4) {
            binding.statusIcon.setImageResource(R.drawable.user_verification_staff_result_reject);
            binding.statusName.setTextColor(Color.parseColor("#FFFF922D"));
            binding.roleItem.setVisibility(View.GONE);
            binding.rejectReasonItem.setVisibility(View.VISIBLE);
            binding.pendingReviewTips.setText(null);
            binding.pendingReviewTips.setVisibility(View.GONE);
            // Resubmission is offered only for a rejected request that the entity marks as allowed
            // to recommit.
            if(entity.isCanReCommitApprove()){
                binding.submitLayout.setVisibility(View.VISIBLE);
            }else{
                binding.submitLayout.setVisibility(View.GONE);
            }
        } else {
            binding.statusIcon.setImageResource(R.drawable.user_verification_staff_result_handling);
            binding.statusName.setTextColor(Color.parseColor("#FF34C5FF"));
            binding.roleItem.setVisibility(View.GONE);
            binding.rejectReasonItem.setVisibility(View.GONE);
            binding.pendingReviewTips.setText(entity.getPendingReviewTips());
            binding.pendingReviewTips.setVisibility(View.VISIBLE);
            binding.submitLayout.setVisibility(View.GONE);
        }
        binding.statusName.setText(entity.getStatusName());
        // TextUtils.isEmpty treats null and "" alike; for example, getName() returning "" shows 暂无
        // and makes the name help icon visible.
        String name = "暂无";
        String nameInfo = entity.getName();
        if (TextUtils.isEmpty(nameInfo)) {
            binding.nameQa.setVisibility(View.VISIBLE);
        } else {
            binding.nameQa.setVisibility(View.GONE);
            name = nameInfo;
        }
        binding.nameValue.setText(name);

        // The position is set without a placeholder; a null value leaves the TextView empty.
        String position = entity.getOrganLevelName();
        binding.positionBelongValue.setText(position);

        String area = entity.getRegionName();
        // An empty region hides the whole row but still writes the placeholder into its value.
        if (TextUtils.isEmpty(area)) {
            binding.areaItem.setVisibility(View.GONE);
            area = "暂无";
        } else {
            binding.areaItem.setVisibility(View.VISIBLE);
        }
        binding.areaBelongValue.setText(area);

        String roleInfo = entity.getRoleName();
        String roleValue = "暂无";
        if (!TextUtils.isEmpty(roleInfo)) {
            roleValue = roleInfo;
        }
        binding.roleValue.setText(roleValue);

        // The creation time is shown as delivered, with no placeholder or formatting.
        String time = entity.getCreatedTime();
        binding.timeValue.setText(time);

        // The reason is written for every status; only rejectReasonItem's visibility decides
        // whether it is seen.
        String reason = entity.getRejectReason();
        String rejectReason = "暂无";
        if (!TextUtils.isEmpty(reason)) {
            rejectReason = reason;
        }
        binding.rejectReasonValue.setText(rejectReason);
    }

    /**
     * 跳转进入
     *
     * @param context
     */
    public static void launch(Context context, String id) {
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application
        // context.
        Intent intent = new Intent(context, VerificationStaffBelongResultActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /***
     * 获取属地化结果
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBelongResultEvent(GetBelongResultEvent event) {
        // Returns early when isDestroy() reports true, so an event that arrives late does not
        // touch the views of a finished page.
        if (isDestroy()) return;
        // Codes are matched against literal values and any other code is ignored; the loading code
        // only shows the dialog, so it closes only when a failure or success code follows.
        switch (event.getCode()) {
            // 失败
            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
            // 成功
            case 2147483645:
                hideLoadingDialog();
                // Each success replaces the previous entity before rebinding.
                entity = event.getData();
                bindEntity();
                break;
            // 加载中
            case 2147483646:
                showLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarMode(this, false);
        // The binding must be created before parseIntent and initView, because initView uses it.
        binding = DataBindingUtil.setContentView(this, R.layout.user_verification_staff_belong_result_activity);
        parseIntent();
        initView();
        // The load starts only after the listeners exist, and it uses the id that parseIntent just
        // read.
        dataLoader = new VerificationDataLoader(getApplicationContext());
        dataLoader.loadBelongResult(id);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}

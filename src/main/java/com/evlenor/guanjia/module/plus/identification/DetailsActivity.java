/*
 * Shows one house-identification application handed over in Intent extras and lets the user
 * approve or refuse it while it is still pending. launch packs ten string extras, onCreate reads
 * them back into fields through readIntent, creates an AuditSubmitPresenter and then calls
 * initView. initView fills the text views, picks which parts to show from the audit status and
 * wires the agree and refuse buttons to presenter.submitAudit. AuditEvent updates arriving through
 * EventBus show or hide a loading dialog, show a toast, and close the screen on one of the
 * statuses.
 */
package com.evlenor.guanjia.module.plus.identification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.ActivityDetailsBinding;
import com.evlenor.guanjia.module.plus.identification.audit.AuditSubmitPresenter;
import com.evlenor.guanjia.module.plus.identification.event.AuditEvent;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailsActivity extends BaseActivity {

    /**
     * Extra keys shared by launch and readIntent; if a key is renamed on only one side,
     * getStringExtra finds nothing and the field stays null.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_IDENTITY = "identity";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_CUSTOMER_ID = "customerId";
    private static final String KEY_ID = "id";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_HOUSE_ID = "houseId";
    private static final String KEY_AUDIT_STATUS = "auditStatus";
    private static final String KEY_CURRENT_PHONE = "currentPhone";


    private ActivityDetailsBinding binding;
    private String customerName;
    private String phone;
    private String identity;
    private String address;
    private String customerId;
    /**
     * Read from the extra under "id" and sent as the third argument of submitAudit.
     */
    private String recordId;
    private String messageId;
    private String houseId;
    private String auditStatus;
    private String currentPhone;
    private AuditSubmitPresenter presenter;

    public static void launch(Context context, String name, String phone, String identity, String address,
                              String customerId, String id, String messageId, String houseId, String auditStatus,String currentPhone) {
        Intent intent = new Intent(context, DetailsActivity.class);
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_PHONE, phone);
        intent.putExtra(KEY_IDENTITY, identity);
        intent.putExtra(KEY_ADDRESS, address);
        intent.putExtra(KEY_CUSTOMER_ID, customerId);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_MESSAGE_ID, messageId);
        intent.putExtra(KEY_HOUSE_ID, houseId);
        intent.putExtra(KEY_AUDIT_STATUS, auditStatus);
        intent.putExtra(KEY_CURRENT_PHONE, currentPhone);
        // Needed when the caller passes a non-Activity context, such as an application context,
        // because Android refuses to start an activity from one without this flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }




    private void initView() {

        binding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.titleBar.titleText.setText("房屋认证申请");
        binding.tvName.setText(customerName);
        binding.tvPhone.setText(phone);
        // Identity codes match the AuditingInfo comment: "0", "1" and "2" each get a label. Any
        // other value, including null, leaves tvIdentity with the layout's default text.
        if ("0".equals(identity)) {
            binding.tvIdentity.setText("业主");
        } else if ("1".equals(identity)) {
            binding.tvIdentity.setText("业主家属/朋友");
        } else if ("2".equals(identity)) {
            binding.tvIdentity.setText("租户");
        }
        // "-1" and "2" show a read-only result, with its own text and color, and hide the
        // operation row. "1" shows the agree and refuse buttons instead. Any other status, such as
        // a missing extra, changes no visibility, so the layout defaults decide what appears.
        if ("-1".equals(auditStatus)) {
            binding.llAuditStatus.setVisibility(View.VISIBLE);
            binding.tvAgree.setVisibility(View.GONE);
            binding.llProcessed.setVisibility(View.VISIBLE);
            binding.tvRefuse.setVisibility(View.GONE);
            binding.llOperation.setVisibility(View.GONE);
            binding.tvAuditStatus.setText("拒绝");
            binding.tvAuditStatus.setTextColor(Color.parseColor("#D41852"));
        } else if ("2".equals(auditStatus)) {
            binding.llAuditStatus.setVisibility(View.VISIBLE);
            binding.tvAgree.setVisibility(View.GONE);
            binding.llProcessed.setVisibility(View.VISIBLE);
            binding.tvRefuse.setVisibility(View.GONE);
            binding.tvAuditStatus.setText("审核通过");
            binding.llOperation.setVisibility(View.GONE);
            binding.tvAuditStatus.setTextColor(Color.parseColor("#40BE09"));
        } else if ("1".equals(auditStatus)) {
            binding.llAuditStatus.setVisibility(View.GONE);
            binding.llOperation.setVisibility(View.VISIBLE);
            binding.llProcessed.setVisibility(View.GONE);
            binding.tvAgree.setVisibility(View.VISIBLE);
            binding.tvRefuse.setVisibility(View.VISIBLE);
        }

        binding.tvAddress.setText(address);
        // Agree submits status "2" and refuse submits "-1", the same codes this method reads as
        // approved and refused. The arguments are passed by position, so their order must match
        // submitAudit's parameter list.
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitAudit(customerId, address, recordId, "2", phone
                        , customerName, identity, houseId, messageId,currentPhone);
            }
        });
        binding.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitAudit(customerId, address, recordId, "-1", phone
                        , customerName, identity, houseId, messageId,currentPhone);
            }
        });

    }

    /**
     * Must run before initView, which reads these fields. If there is no Intent, every field stays
     * null and none of the status or identity branches match.
     */
    private void readIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        customerName = intent.getStringExtra(KEY_NAME);
        phone = intent.getStringExtra(KEY_PHONE);
        identity = intent.getStringExtra(KEY_IDENTITY);
        address = intent.getStringExtra(KEY_ADDRESS);
        customerId = intent.getStringExtra(KEY_CUSTOMER_ID);
        recordId = intent.getStringExtra(KEY_ID);
        messageId = intent.getStringExtra(KEY_MESSAGE_ID);
        houseId = intent.getStringExtra(KEY_HOUSE_ID);
        auditStatus = intent.getStringExtra(KEY_AUDIT_STATUS);
        currentPhone = intent.getStringExtra(KEY_CURRENT_PHONE);
    }


    /**
     * ThreadMode.MAIN makes EventBus deliver this on the main thread, where the dialog and toast
     * calls run. The isDestroy check drops events that arrive after the activity is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetVoteInfoEvent(AuditEvent event) {
        if (isDestroy()) {
            return;
        }
        // Status 2147483646 shows the loading dialog. 2147483645 closes the screen, shows a toast
        // and hides the dialog. 2147483644 shows a toast and hides the dialog but keeps the screen
        // open, so the buttons can be pressed again. Any other status is ignored.
        switch (event.getStatus()) {
            case 2147483645:
                finish();
                ToastUtils.showShort("操作成功");
                hideLoadingDialog();
                break;
            case 2147483644:
                ToastUtils.showShort("操作失败");
                hideLoadingDialog();
                break;
            case 2147483646:
                showLoadingDialog();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details);
        // Order matters: the binding must exist and the fields must be filled before initView uses
        // them. The presenter is built before the listeners that call it are set, and it gets the
        // application context rather than the activity.
        readIntent();
        presenter = new AuditSubmitPresenter(this.getApplicationContext());
        initView();
    }
}

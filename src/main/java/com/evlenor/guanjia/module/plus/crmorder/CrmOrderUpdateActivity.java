/*
 * Screen for closing (status 5) or completing (status 3) a work order with a written note and
 * optional images. onCreate reads the ids and status from the intent before inflating the layout,
 * because initViews and initInput both pick their text from the status. Submitting passes the
 * note, an action code and the adapter's images to CrmOrderSubmitPresenter. Progress arrives as
 * JobMsgSecondaryState events, which drive the loading dialog, the toasts and the closing of the
 * screen. Any text or image edit sets hasEdit, and from then on Back asks for confirmation.
 */
package com.evlenor.guanjia.module.plus.crmorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.PlusCrmOrderUpdateActivityBinding;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgSecondaryState;
import com.evlenor.guanjia.module.plus.crmorder.presenter.CrmOrderSubmitPresenter;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 工单控制入口(关闭/完成)
 * </p>
 */
@Route(path = "/job/close")
public class CrmOrderUpdateActivity extends BaseActivity {
    private static final String TAG = CrmOrderUpdateActivity.class.getSimpleName();
    public static final String EXTRA_ID = "extraId";
    public static final String FOREIGN_ID = "foreignId";
    public static final String STATUS = "status";

    /**
     * These values serve both as the intent status and as the action code sent on submit; any
     * other status makes setup show a failure toast and finish.
     */
    public static final int ACTION_CLOSE = 5; // 关闭
    public static final int ACTION_COMPLETE = 3; // 完成

    private PlusCrmOrderUpdateActivityBinding mBind;

    private CrmImageAddAdapter crmImageAddAdapter;

    private String extraId;
    private String foreignId;
    private int status; // 状态 ACTION_CLOSE:关闭 ACTION_COMPLETE:完成

    /**
     * Set by any text change or any image list change and never cleared; while true, Back shows a
     * confirm dialog instead of leaving at once.
     */
    private boolean hasEdit;

    /**
     * Rejects an empty note with a toast and sends no request. Otherwise it builds the params from
     * both ids, the action code and a map holding the note, and hands them to the presenter
     * together with the images currently in the adapter.
     */
    private void submit() {
        String content = mBind.inputEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_update_please_input_content_tips));
            return;
        }
        CrmOrderSubmitPresenter presenter = new CrmOrderSubmitPresenter(getApplicationContext());
        Map<String, String> data = new HashMap<>();
        data.put("content", content);

        // Status 5 gives "5" and status 3 gives "3"; any other status leaves the code empty.
        String actionType = "";
        switch(status){
            case ACTION_CLOSE:
                actionType = "5";
                break;
            case ACTION_COMPLETE:
                actionType = "3";
                break;
        }

        presenter.submitWithImages(presenter.buildStatusParams(extraId, foreignId, actionType, data),
                crmImageAddAdapter.getImages());
    }

    /**
     * 此Activity入口方法
     * @param context
     * @param extraId
     * @param foreignId
     * @param status 状态 ACTION_CLOSE:关闭 ACTION_COMPLETE:完成
     */
    public static void start(Context context, String extraId, String foreignId, int status) {
        Intent intent = new Intent(context, CrmOrderUpdateActivity.class);
        intent.putExtra(EXTRA_ID, extraId);
        intent.putExtra(FOREIGN_ID, foreignId);
        intent.putExtra(STATUS, status);
        // NEW_TASK lets a non-Activity context, such as the application context, start this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onSubmitClick(View view) {
        submit();
    }

    private void onImagesChanged(List images) {
        hasEdit = true;
    }

    /**
     * Runs on the main thread. State 1 shows the loading dialog. State 2 hides it, toasts success
     * and finishes. State 3 hides it and toasts the event's message, leaving the note and images
     * in place. Any other state only hides the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCrmOrderForUpdateEvent(JobMsgSecondaryState event) {
        switch (event.getState()){
            case 1:
                showLoadingDialog();
                break;
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.plus_crmorder_update_control_success_tips));
                finish();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                hideLoadingDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!hasEdit) {
            super.onBackPressed();
        } else {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setContentText(getString(R.string.plus_crmorder_update_dialog_hints));
            commonDialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onOk(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                    // Calls the superclass directly because calling this.onBackPressed() would
                    // find hasEdit still true and open the dialog again.
                    CrmOrderUpdateActivity.super.onBackPressed();
                }

                @Override
                public void onCancel(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                }
            });
            commonDialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must come before initViews and initInput, since both switch on status;
        // initInput also creates the image adapter that submit reads.
        super.onCreate(savedInstanceState);
        initData();
        mBind = DataBindingUtil.setContentView(this, R.layout.plus_crm_order_update_activity);
        initViews();
        initInput();
    }

    @Override
    public void onResume() {
        // Paired with onStop, this times each visible stretch of the screen as an analytics event
        // named for the action; other status values are not tracked.
        super.onResume();
        if (this.status == 5) {//关闭工单
            ZhugeTracker.startEvent("首页-进入关单说明页面");
        } else if(this.status == 3){//工单已完成
            ZhugeTracker.startEvent("首页-进入完工说明页面");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.status == 5) {//关闭工单
            ZhugeTracker.endEvent("首页-进入关单说明页面");
        } else if(this.status == 3){//工单已完成
            ZhugeTracker.endEvent("首页-进入完工说明页面");
        }
    }

    /**
     * If the intent or its extras are missing, the ids stay null and status stays 0, which the
     * setup methods treat as an unknown action.
     */
    protected void initData() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        if (bundle == null) return;
        extraId = bundle.getString(EXTRA_ID);
        foreignId = bundle.getString(FOREIGN_ID);
        status = bundle.getInt(STATUS);
    }

    /**
     * finish() only schedules the close, so for an unknown status the listeners below and
     * initInput still run.
     */
    protected void initViews() {
        switch (status){
            case ACTION_CLOSE:
                mBind.cancelText.setText(getString(R.string.plus_crmorder_update_closing_instructions));
                break;
            case ACTION_COMPLETE:
                mBind.cancelText.setText(getString(R.string.plus_crmorder_update_completed));
                break;
            default:
                ToastUtils.showShort(getString(R.string.plus_crmorder_update_control_type_failed));
                finish();
                break;
        }
        mBind.leftIcon.setOnClickListener(this::onBackClick);
        mBind.submitText.setOnClickListener(this::onSubmitClick);
    }

    protected void initInput() {
        switch (status){
            case ACTION_CLOSE:
                mBind.inputEdit.setHint(getString(R.string.plus_crmorder_update_please_input_closing_instructions));
                break;
            case ACTION_COMPLETE:
                mBind.inputEdit.setHint(getString(R.string.plus_crmorder_update_please_input_completed));
                break;
            default:
                ToastUtils.showShort(getString(R.string.plus_crmorder_update_please_input_control_type_failed));
                finish();
                break;
        }

        // Marks the screen edited on every text change, including one that empties the field.
        mBind.inputEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hasEdit = true;
            }
        });

        // The adapter's change callback also marks hasEdit, and its images feed submit; the grid
        // shows four images per row.
        crmImageAddAdapter = new CrmImageAddAdapter(this);
        crmImageAddAdapter.setChangeListener(this::onImagesChanged);
        mBind.imageList.setLayoutManager(new GridLayoutManager(this, 4));
        mBind.imageList.setAdapter(crmImageAddAdapter);
    }
}

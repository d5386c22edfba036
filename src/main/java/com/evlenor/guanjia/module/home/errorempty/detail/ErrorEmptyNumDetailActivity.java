/*
 * Shows one error/empty-number record, fetched by the id passed in the starting intent, and lets
 * the user submit a replacement phone number and remark for it. onCreate reads the id, caches the
 * format strings, wires the submit button and asks DetailPresenter for the record. The two
 * subscribed handlers then react to detail and update events: they toggle the loading dialog,
 * store the record and redraw, or toast the error. The record field is shared state: submit does
 * nothing and bindRecord draws nothing until a detail event has filled it, and a successful update
 * starts a fresh load of the same id.
 */
package com.evlenor.guanjia.module.home.errorempty.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.databinding.ErroremptyNumberDetailActivityBinding;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.home.errorempty.detail.event.GetDetailEvent;
import com.evlenor.guanjia.module.home.errorempty.detail.event.UpdateErrorEmptyNumEvent;
import com.evlenor.guanjia.module.home.errorempty.detail.presenter.DetailPresenter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrorEmptyNumDetailActivity extends BaseActivity {

    /**
     * Intent extra key shared by start, which writes the id, and readIntentId, which reads it
     * back.
     */
    private static final String EXTRA_ID = "id";

    private ErroremptyNumberDetailActivityBinding binding;

    // 记录id
    private long recordId;

    //详情
    private ErrorEmptyRecordEntity record;

    /**
     * Format strings are loaded once in onCreate from resources, and bindRecord fills each with
     * one record value, so they must be set before any detail event is bound.
     */
    private String nameFormat;
    private String phoneFormat;
    private String reasonFormat;
    private String otherInfoFormat;
    private String oldPhoneFormat;
    private String newPhoneFormat;
    /**
     * Text shown in place of the remark when a handled record's remark is empty or null.
     */
    private String emptyRemark;


    private void initView() {
        binding.titleBar.titleText.setText(R.string.errorempty_number_detail_title);
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting is ignored until a detail event has supplied the record, since the
                // update needs its id.
                if (record == null) {
                    return;
                }
                // A null Editable is treated as an empty string, so it falls into the empty-phone
                // toast below.
                Editable text = binding.phoneEdit.getText();
                String phoneValue = "";
                if (text != null) {
                    phoneValue = text.toString();
                }
                if (TextUtils.isEmpty(phoneValue)) {
                    ToastUtils.showShort(R.string.errorempty_number_detail_empty_phone_tips);
                    return;
                }

                // Non-empty input must also pass RegexUtils.isMobileExact; for example, a value
                // containing letters stops here with the format toast and no request is sent.
                if (!RegexUtils.isMobileExact(phoneValue)) {
                    ToastUtils.showShort(R.string.errorempty_number_detail_error_phone_tips);
                    return;
                }

                // The remark is optional: an empty or null field is sent as an empty string.
                Editable text1 = binding.remarkEdit.getText();
                String remarkValue = "";
                if (text1 != null) {
                    remarkValue = text1.toString();
                }

                // Sends the loaded record's own id rather than recordId, along with the literal
                // fourth argument; the outcome is handled in handleUpdateErrorEmptyNumEvent.
                presenter.updateNumber(record.getId(), phoneValue, remarkValue, "点击提交");
            }
        });
    }

    private void readIntentId() {
        Intent intent = getIntent();
        // With no intent, recordId keeps its default of 0, and that is the id later passed to
        // loadDetail; a missing extra also yields 0.
        if (intent == null) {
            return;
        }

        recordId = intent.getLongExtra(EXTRA_ID, 0);

    }

    private void bindRecord() {
        if (record == null) {
            return;
        }

        // Only the two known states change the screen; any other state value leaves both layouts
        // exactly as they were.
        int state = record.getState();
        if (state == ErrorEmptyRecordEntity.STATE_UNHANDLE) {
            binding.unhandleLayout.setVisibility(View.VISIBLE);
            binding.handleLayout.setVisibility(View.GONE);

            binding.unhandleDisplayName.setText(record.getDisplayName());
            binding.unhandleCustomerName.setText(String.format(nameFormat, record.getCustomerName()));
            binding.unhandleWrongNum.setText(String.format(phoneFormat, record.getWrongNum()));

            // Each optional row is hidden first and shown again only when its value is non-empty,
            // so a redraw after a reload never leaves a row visible from the previous record.
            binding.unhandleReason.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(record.getWrongReason())) {
                binding.unhandleReason.setVisibility(View.VISIBLE);
                binding.unhandleReason.setText(String.format(reasonFormat, record.getWrongReason()));
            }

            binding.unhandleOtherInfo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(record.getOtherInformation())) {
                binding.unhandleOtherInfo.setVisibility(View.VISIBLE);
                binding.unhandleOtherInfo.setText(String.format(otherInfoFormat, record.getOtherInformation()));
            }
        } else if (state == ErrorEmptyRecordEntity.STATE_HANDLE) {
            binding.handleLayout.setVisibility(View.VISIBLE);
            binding.unhandleLayout.setVisibility(View.GONE);

            binding.handleDisplayName.setText(record.getDisplayName());
            binding.handleCustomerName.setText(String.format(nameFormat, record.getCustomerName()));
            // Handled records use the old and new phone formats instead of phoneFormat, showing
            // both the wrong number and the corrected one.
            binding.handleWrongNum.setText(String.format(oldPhoneFormat, record.getWrongNum()));
            binding.handleRightNum.setText(String.format(newPhoneFormat, record.getRightNum()));

            binding.handleReason.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(record.getWrongReason())) {
                binding.handleReason.setVisibility(View.VISIBLE);
                binding.handleReason.setText(String.format(reasonFormat, record.getWrongReason()));
            }

            binding.handleOtherInfo.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(record.getOtherInformation())) {
                binding.handleOtherInfo.setVisibility(View.VISIBLE);
                binding.handleOtherInfo.setText(String.format(otherInfoFormat, record.getOtherInformation()));
            }

            binding.handleProcessTime.setText(record.getProcessTime());

            // An empty or null remark falls back to emptyRemark, so this row never shows blank.
            String remark = !TextUtils.isEmpty(record.getRemark()) ? record.getRemark() : emptyRemark;
            binding.handleRemark.setText(remark);

        }

    }


    /**
     * NEW_TASK lets callers pass a non-Activity Context, as HandleFragment does with its fragment
     * context; readIntentId reads the id back.
     */
    public static void start(Context context, long id) {
        Intent starter = new Intent(context, ErrorEmptyNumDetailActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(EXTRA_ID, id);
        context.startActivity(starter);
    }

    private DetailPresenter presenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.errorempty_number_detail_activity);

        // The id must be read before loadDetail below uses it.
        readIntentId();

        nameFormat = getString(R.string.errorempty_number_detail_name_format);
        phoneFormat = getString(R.string.errorempty_number_detail_phone_format);
        reasonFormat = getString(R.string.errorempty_number_detail_reason_format);
        otherInfoFormat = getString(R.string.errorempty_number_detail_other_info_format);
        oldPhoneFormat = getString(R.string.errorempty_number_detail_old_phone_format);
        newPhoneFormat = getString(R.string.errorempty_number_detail_new_phone_format);
        emptyRemark = getString(R.string.errorempty_number_detail_handle_empty_remark_tips);

        // The submit listener reads presenter only when clicked, so building the presenter after
        // initView works; the record null guard keeps early clicks harmless.
        initView();

        presenter = new DetailPresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        presenter.loadDetail(recordId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetErrorEmptyNumDetailEvent(GetDetailEvent event) {
        // Events that arrive after the activity is destroyed are dropped, so no view or dialog is
        // touched.
        if (isDestroy()) {
            return;
        }
        switch (event.getCode()) {
            // One code shows the loading dialog, the next stores and draws the record, and the
            // third toasts the message; both of the last two branches hide the dialog.
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483645:
                // The record is replaced on every such event, so after a successful update the
                // reloaded record is redrawn in place.
                record = event.getData();
                bindRecord();
                hideLoadingDialog();
                break;
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateErrorEmptyNumEvent(UpdateErrorEmptyNumEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getCode()) {
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483645:
                // After a successful update the same recordId is loaded again, so the screen can
                // switch to the record's new state; the reload's own events then drive the dialog.
                ToastUtils.showShort(R.string.errorempty_number_detail_handle_success_tips);
                presenter.loadDetail(recordId);
                hideLoadingDialog();
                break;
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public String getStatisticsName() {
        return "移动端-错空号工单-详情";
    }

    @Override
    public int getStatisticsLevel() {
        // Passed to DetailPresenter in onCreate together with getStatisticsName.
        return 3;
    }
}

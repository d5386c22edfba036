/*
 * Collects and submits a grid handover request: on create the model loads the current handover
 * info, and the user then picks a new housekeeper, a handover date and a reason before submitting.
 * The model answers through EventBus events, not return values. HandoverInfoEvent fills
 * handoverInfo, HousekeeperChosenEvent fills newStaff or newVerifyStaff, and GridHandoverEvent
 * drives the loading dialog and, on success, the jump to the result screen. The submit handler
 * reads the fields that the handlers and pickers filled (handoverTime, reason and the staff
 * fields), so it can run in any order once the views are bound.
 */
package com.evlenor.guanjia.module.grid.handover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateFormatUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.databinding.GridHandoverActivityBinding;
import com.evlenor.guanjia.module.grid.handover.event.GridHandoverEvent;
import com.evlenor.guanjia.module.grid.handover.event.HandoverInfoEvent;
import com.evlenor.guanjia.module.grid.handover.event.HousekeeperChosenEvent;
import com.evlenor.guanjia.module.grid.handover.bean.GridHandoverInfoEntity;
import com.evlenor.guanjia.module.grid.handover.bean.StaffEntity;
import com.evlenor.guanjia.module.grid.handover.bean.VerifyStaffEntity;
import com.evlenor.guanjia.module.grid.handover.model.GridHandoverModel;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发起网格交接
 *
 */
public class GridHandoverActivity extends BaseActivity {
    private final String TAG = GridHandoverActivity.class.getSimpleName();
    /**
     * Set in onCreate before initView, so every listener and event handler may assume it is
     * non-null.
     */
    private GridHandoverActivityBinding binding;
    /**
     * Created after initView; this is safe because the listeners only call it on a click, after
     * onCreate has returned.
     */
    private GridHandoverModel model;
    // 网格交接信息
    private GridHandoverInfoEntity handoverInfo;
    // 网格交接时间
    private Calendar handoverTime;
    // 网格交接原因
    private GridHandoverInfoEntity.Reason reason;
    // 新大管家
    private StaffEntity newStaff;
    // 新认证大管家
    private VerifyStaffEntity newVerifyStaff;

    /**
     * 绑定控件
     *
     */
    private void initView() {
        // Closing here drops all choices; nothing is kept or submitted.
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText("发起网格交接");

        // 选择新大管家
        binding.newHousekeeperItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen housekeeper does not come back as an activity result; it arrives
                // later in handleChooseNewHouseKeeperEvent.
                ChooseNewHouseKeeperActivity.start(getApplicationContext());
            }
        });

        // 选择交接时间
        binding.timeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker();
            }
        });

        // 选择交接原因
        binding.reasonItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReasonDialog();
            }
        });

        // 输入交接原因
        binding.reasonInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only reports the current length: for 12 typed characters it shows
                // "12/50".
                int length = s.length();
                binding.inputCount.setText(length + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // 提交网格交接请求
        binding.submitVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Checks run in form order, and the first missing field shows its toast and stops
            	// the submit. Either kind of housekeeper is enough.
            	if (newStaff == null && newVerifyStaff == null) {
            		ToastUtils.showShort("请选择新交接管家");
            		return;
				}
				if (handoverTime == null) {
            		ToastUtils.showShort("请选择交接时间");
            		return;
				}
				if (reason == null) {
					ToastUtils.showShort("请选择交接原因");
					return;
				}
				// Trimmed, so input made only of spaces counts as empty when the reason asks for
				// input. The text is sent whatever the reason, even if the input row is hidden.
				String reasonStr = binding.reasonInput.getText().toString().trim();
				if (reason.isInput() && TextUtils.isEmpty(reasonStr)) {
            		ToastUtils.showShort("请输入交接原因");
            		return;
				}
				// 交接时间
				String dateStr = binding.timeValue.getText().toString();
                // At most one of the two staff arguments is non-null, because the
                // chosen-housekeeper handler clears both before setting one.
                model.commitGridHandover(newStaff, newVerifyStaff, dateStr,
                        reason.getType(), reasonStr);
            }
        });
    }

    /**
     * 检查是否有EXTRA
     *
     */
    private void checkIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
    }

    /**
     * 展示选择交接原因的列表选择弹窗
     *
     */
    private void showReasonDialog() {
        // Reasons exist only after the info request has succeeded, so before that, or after a
        // failure, the toast is shown instead of the dialog.
        final List<GridHandoverInfoEntity.Reason> reasonList = handoverInfo != null ? handoverInfo.getHandoverReasonList() : null;
        if (reasonList == null || reasonList.isEmpty()) {
            ToastUtils.showShort("没有可供选择的交接原因");
            return;
        }

        final ListDialog<GridHandoverInfoEntity.Reason> listDialog = new ListDialog<>(GridHandoverActivity.this);
        listDialog.setTitleText("请选择交接原因");
        listDialog.setData(reasonList);
        listDialog.setItemNameProvider(new ListDialog.ItemNameProvider<GridHandoverInfoEntity.Reason>() {
            @Override
            public String getItemName(GridHandoverInfoEntity.Reason data) {
                // The label returned here is also the name passed to onItemSelected and shown in
                // reasonValue.
                return data.getDescribe();
            }
        });
        listDialog.setOnItemSelectListener(new ListDialog.ItemSelectListener<GridHandoverInfoEntity.Reason>() {
            @Override
            public void onItemSelected(ListDialog<GridHandoverInfoEntity.Reason> dialog, int position, String name, GridHandoverInfoEntity.Reason data) {
                listDialog.dismiss();

                // Replaces any earlier choice, and the submit validation uses this value.
                reason = data;
                // 显示所选择的交接原因
                binding.reasonValue.setText(name);
                // Reasons marked for input reveal the free-text row, which the submit check then
                // requires to be filled.
                if (data.isInput()) {
                    binding.reasonInputItem.setVisibility(View.VISIBLE);
                } else {
                    binding.reasonInputItem.setVisibility(View.GONE);
                }
            }
        });

        listDialog.show();
    }

    /**
     * 显示时间选择器
     *
     */
    private void showTimePicker() {
        // 最小时间：当天
        final Calendar startTime = Calendar.getInstance();
        // 最大时间：一年后的这一天
        final Calendar endTime = Calendar.getInstance();
        // Adding one to YEAR keeps the month and day, so the range ends on the same calendar day
        // next year.
        endTime.set(Calendar.YEAR, endTime.get(Calendar.YEAR) + 1);
        // 默认值
        Calendar defaultTime = handoverTime;
        // On later openings the picker starts on the last confirmed date.
        if (defaultTime == null) {
            // The first opening preselects the current moment. handoverTime stays null until a
            // date is confirmed.
            defaultTime = startTime;
        }

        TimePickerBuilder timePicker = new TimePickerBuilder(GridHandoverActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new instance is used, so the picker's default and startTime are never
                // changed.
                handoverTime = Calendar.getInstance();
                handoverTime.setTime(date);
                // The label keeps only year, month and day, matching the picker columns set below.
                binding.timeValue.setText(DateFormatUtils.format(date.getTime(), "yyyy-MM-dd"));
            }
        });

        // The range starts at the current moment, so earlier days cannot be chosen. The boolean
        // array enables only the year, month and day columns.
        timePicker.setDate(defaultTime)
                .setRangDate(startTime, endTime)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setBgColor(-1)
                .setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))
                .setTitleText("请选择交接时间")
                .setLineSpacingMultiplier(1.5f)
                .build().show();
    }

    /**
     * NEW_TASK is set because callers pass non-activity contexts, such as a dialog's context or
     * the application context, and startActivity from those needs a new task.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GridHandoverActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 显示网格、管家、项目信息
     *
     */
    private void showHandoverInfo() {
        // Java string concatenation renders a missing name or phone as the text "null".
        String name = handoverInfo != null ? handoverInfo.getEmplName() : null;
        String phone = handoverInfo != null ? handoverInfo.getEmplPhone() : null;
        binding.nameAndPhone.setText(name + "，" + phone);
        String projectNames = handoverInfo != null ? handoverInfo.getProjectNames() : null;
        binding.projectValue.setText(projectNames);
        String gridNames = handoverInfo != null ? handoverInfo.getGridNames() : null;
        binding.gridValue.setText(gridNames);
    }

    /* ----------------------------- 事件订阅 ----------------------------- */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChooseNewHouseKeeperEvent(final HousekeeperChosenEvent event) {
        // Events that arrive after the screen is destroyed are dropped so the binding is not
        // touched.
        if (isDestroy()) {
            return;
        }
        // Both fields are cleared first so only the latest choice is held. If the event carries
        // neither kind, both stay null while the label keeps its old text, and submit will ask
        // again.
        newStaff = null;
        newVerifyStaff = null;
        StaffEntity newStaff = event.getStaff();
        VerifyStaffEntity newVerifyStaff = event.getVerifyStaff();
        // A regular staff entry wins when the event carries both kinds.
        if (newStaff != null) {
            this.newStaff = newStaff;
            binding.newHousekeeperValue.setText(newStaff.getEmplName());
        } else if (newVerifyStaff != null) {
            this.newVerifyStaff = newVerifyStaff;
            binding.newHousekeeperValue.setText(newVerifyStaff.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommitGridHandoverEvent(final GridHandoverEvent event) {
        if (isDestroy()) {
            return;
        }
        // Start shows the loading dialog, and success and failure hide it. Any other type is
        // ignored.
        switch (event.getType()) {
            // 请求失败
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            // 请求成功
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                ToastUtils.showShort("发起审核成功");

                // The id returned by the submit is handed to the result screen, which queries its
                // review status.
                final String gridHandoverId = event.getData();
                GridHandoverResultActivity.start(getApplicationContext(), gridHandoverId);
                // Finishing removes the form, so Back from the result screen does not return to a
                // submitted form.
                finish();
                break;
            // 开始请求
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetGridHandoverInfoEvent(final HandoverInfoEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getType()) {
            // 请求失败
            case CacheEntry.TYPE_FAILURE:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            // 请求成功
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();
                // This info supplies the reason list used by showReasonDialog as well as the
                // labels.
                handoverInfo = event.getData();
                showHandoverInfo();
                break;
            // 开始请求
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
        }
    }

    /* ----------------------------- 系 统 生 命 周 期 ----------------------------- */

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be bound before initView attaches listeners to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.grid_handover_activity);
        checkIntent();
        initView();
        model = new GridHandoverModel(getApplicationContext());
        // The answer comes back as HandoverInfoEvent and is handled in
        // handleGetGridHandoverInfoEvent.
        model.getGridHandoverInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

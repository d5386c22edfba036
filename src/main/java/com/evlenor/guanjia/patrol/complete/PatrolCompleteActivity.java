/*
 * Shows one day's completed patrols: a header of totals above a list of patrol records, with a
 * calendar to switch days. onCreate reads the date from the intent or uses today, builds the
 * views, then asks PatrolCompleteModel to load that day. The model answers through EventBus, and
 * handleGetPatrolCompleteDataEvent stores the returned date and passes the entity to bindEntity,
 * which fills the header and list. The date field feeds the label, the calendar dialog and the
 * reload check, and after startup it changes only when data arrives.
 */
package com.evlenor.guanjia.patrol.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonCalendarDialog;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.complete.data.PatrolCompleteEntity;
import com.evlenor.guanjia.patrol.complete.event.GetPatrolCompleteDataEvent;
import com.evlenor.guanjia.patrol.complete.model.PatrolCompleteModel;
import com.evlenor.guanjia.patrol.databinding.PatrolCompleteActivityBinding;
import com.evlenor.guanjia.patrol.databinding.PatrolCompleteHeaderBinding;
import com.evlenor.guanjia.patrol.record.data.PatrolRecordEntity;
import com.evlenor.guanjia.patrol.record.view.PatrolRecordAdapter;
import com.evlenor.guanjia.patrol.result.PatrolResultActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/patrol/complete")
public class PatrolCompleteActivity extends BaseActivity {
    private static final String KEY_DATE = "date";
    private PatrolCompleteActivityBinding binding;
    private PatrolCompleteHeaderBinding headerBinding;
    private PatrolRecordAdapter adapter;
    private PatrolCompleteModel model;
    /**
     * Day shown, as yyyy-MM-dd; after startup it is set only by data events, so a failed load
     * leaves the previous day in place.
     */
    private String date;
    /**
     * Empty-state footer, inflated on first need and reused by later loads.
     */
    private ViewGroup emptyView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.patrol_complete_activity);
        // Order matters: the date must be read before initView writes it to the label, and
        // initView must create headerBinding and adapter before any data event reaches bindEntity.
        readIntentDate();
        initView();
        model = new PatrolCompleteModel(getApplicationContext());
        model.loadCompleteData(date);
    }

    private void initView() {
        binding.toolbar.titleText.setText("完成记录");
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new PatrolRecordAdapter(getApplicationContext(), R.layout.patrol_record_item, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Object tag = view.getTag();
                // The record comes from the clicked view's tag, not from the position argument; a
                // view without a PatrolRecordEntity tag makes the click do nothing.
                if (tag != null && tag instanceof PatrolRecordEntity) {
                    PatrolRecordEntity entity = (PatrolRecordEntity) tag;
                    PatrolResultActivity.start(getApplicationContext(), String.valueOf(entity.getId()));
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()),
                R.layout.patrol_complete_header, binding.recyclerView, false);
        adapter.setHeaderView(headerBinding.getRoot());
        View.OnClickListener calendarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final CommonCalendarDialog dialog = new CommonCalendarDialog(PatrolCompleteActivity.this);
                dialog.setDateRange(date, date, false);
                dialog.setConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Formats the picked day in the same yyyy-MM-dd pattern as the intent
                        // date, so the string comparison below is meaningful.
                        String newDate = DateUtils.formatTime(dialog.getStartDate().getMillis(), "yyyy-MM-dd");
                        // Reloads only when the day differs, so picking the day already shown
                        // sends no request; the field itself changes later, when the data event
                        // arrives.
                        if (TextUtils.isEmpty(PatrolCompleteActivity.this.date) || !date.equals(newDate)) {
                            model.loadCompleteData(newDate);
                        }
                    }
                });
                dialog.show();
            }
        };
        binding.dateItem.setOnClickListener(calendarClickListener);
        binding.dateValue.setText(date);
    }

    private void readIntentDate() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        date = intent.getStringExtra(KEY_DATE);
        if (TextUtils.isEmpty(date)) {
            // A missing or empty date extra falls back to today's date.
            date = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        }
    }

    private void updateTimeHeader(PatrolCompleteEntity entity) {
        // Splits milliseconds into whole hours and leftover minutes, dropping seconds: 5,400,000
        // ms gives 1 h 30 min and the hour-and-minute layout, while 1,800,000 ms gives 0 h 30 min
        // and the minutes-only layout.
        long timeLong = entity != null ? entity.getTimeLong() : 0;
        long hour = timeLong / (1000 * 60 * 60);
        long min = (timeLong % (1000 * 60 * 60)) / (1000 * 60);
        if (hour > 0) {
            headerBinding.onlyMinTimeLayout.setVisibility(View.GONE);
            headerBinding.hourMinTimeLayout.setVisibility(View.VISIBLE);
            headerBinding.patrolTimeHourValue.setText(String.valueOf(hour));
            headerBinding.patrolTimeMinValue.setText(String.valueOf(min));
        } else {
            headerBinding.onlyMinTimeLayout.setVisibility(View.VISIBLE);
            headerBinding.hourMinTimeLayout.setVisibility(View.GONE);
            headerBinding.patrolTimeOnlyMinValue.setText(String.valueOf(min));
        }
    }

    private void bindEntity(PatrolCompleteEntity entity) {
        // A null entity resets each header value to zero ("0" for distance) and clears the list.
        int count = entity != null ? entity.getCount() : 0;
        String distance = entity != null ? entity.getDistanceResult() : "0";
        long step = entity != null ? entity.getStepNumber() : 0;
        long orderNum = entity != null ? entity.getOrderNum() : 0;
        headerBinding.patrolCountValue.setText(String.valueOf(count));
        updateTimeHeader(entity);
        headerBinding.patrolDistanceValue.setText(distance);
        headerBinding.patrolStepValue.setText(String.valueOf(step));
        // Shrinks the step text as digits grow: 99,999 stays at 24, 100,000 drops to 20, and
        // 1,000,000 or more uses 18 (sp, the TextView default unit).
        if (step < 100000) {
            headerBinding.patrolStepValue.setTextSize(24);
        } else if (step < 1000000) {
            headerBinding.patrolStepValue.setTextSize(20);
        } else {
            headerBinding.patrolStepValue.setTextSize(18);
        }
        headerBinding.patrolOrderValue.setText(String.valueOf(orderNum));
        List<PatrolRecordEntity> list = entity != null ? entity.getPatrolList() : null;
        adapter.setNewData(list);
        binding.dateValue.setText(date);
        // Footers are cleared first so repeated loads never stack empty views; the empty view is
        // added back only when the list is null or empty.
        adapter.removeAllFooterView();
        if (list == null || list.isEmpty()) {
            if (emptyView == null) {
                emptyView = (ViewGroup) LayoutInflater.from(getApplicationContext())
                        .inflate(R.layout.patrol_complete_empty_view, binding.recyclerView, false);
            }
            adapter.setFooterView(emptyView);
        }
    }

    /**
     * 启动巡更完成页面, 默认显示今天的日期
     */
    public static void start(Context context) {
        startWithDate(context, null);
    }

    /**
     * 启动巡更完成页面
     *
     * @param date    yyyy-MM-dd,
     */
    public static void startWithDate(Context context, String date) {
        Intent intent = new Intent(context, PatrolCompleteActivity.class);
        if (!TextUtils.isEmpty(date)) {
            intent.putExtra(KEY_DATE, date);
        }
        // NEW_TASK lets callers pass a non-Activity context such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPatrolCompleteDataEvent(GetPatrolCompleteDataEvent event) {
        // Returns early once isDestroy() reports true, so no views of a finished screen are
        // touched.
        if (isDestroy()) {
            return;
        }
        // The type codes match those the model sets; any other type, including the one posted
        // before the request starts, falls to the default branch with no effect.
        switch (event.getType()) {
            // error
            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getExtra());
                break;
            // data received
            case 2147483645:
                // Stores the event's date before binding so the label and the next dialog reflect
                // the day these results belong to.
                date = event.getDate();
                bindEntity(event.getData());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }
}

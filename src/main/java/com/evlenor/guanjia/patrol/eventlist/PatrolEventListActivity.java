/*
 * Displays a list of patrol records with summary counters, and lets the user delete a record after
 * confirming. Loading is indirect. reloadEvents asks PatrolEventPresenter for the list and the
 * counts, and the results come back as bus events to the @Subscribe handlers. Those handlers run
 * on the main thread and fill the events list, the counter views and the step count. A tap stores
 * the record in selectedEvent and opens the dialog. Confirming sends the delete with this class's
 * simple name as its tag. A successful delete removes the record's stored location data and posts
 * PatrolEventDeletedEvent, and that event triggers a reload.
 */
package com.evlenor.guanjia.patrol.eventlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.common.PatrolBean;
import com.evlenor.guanjia.patrol.databinding.PatrolEventListActivityBinding;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDeleteEvent;
import com.evlenor.guanjia.patrol.eventdetail.event.PatrolEventDeletedEvent;
import com.evlenor.guanjia.patrol.eventdetail.model.PatrolEventDetailModel;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.evlenor.guanjia.patrol.eventlist.event.PatrolEventListEvent;
import com.evlenor.guanjia.patrol.eventlist.event.PatrolInfoEvent;
import com.evlenor.guanjia.patrol.eventlist.presenter.PatrolEventPresenter;
import com.evlenor.guanjia.patrol.eventlist.view.PatrolEventAdapter;
import com.evlenor.guanjia.patrol.manager.PatrolManager;
import com.evlenor.guanjia.patrol.manager.event.StepChangeEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolEventListActivity extends BaseActivity {
	private PatrolEventListActivityBinding binding;

	/**
	 * Sent as the tag with delete requests and checked on delete results, so this screen reacts
	 * only to deletes it started.
	 */
	private final String simpleName = PatrolEventListActivity.class.getSimpleName();
	/**
	 * Handed to the adapter when the adapter is built; the list-success handler clears and refills
	 * it, then notifies the adapter.
	 */
	private List<MultiItemEntity> events = new ArrayList<>();
	private PatrolEventAdapter adapter;
	/**
	 * Set by a record tap and read by both the dialog's OK action and the delete-success branch;
	 * it is null until the first tap.
	 */
	private PatrolEventEntity selectedEvent;

	private PatrolEventPresenter listPresenter;
	private PatrolEventDetailModel deletePresenter;

	private void initView() {
		binding.toolbar.backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		binding.toolbar.titleView.setText("走动明细");

		adapter = new PatrolEventAdapter(this, events, PatrolEventAdapter.modeEdit);
		adapter.setItemClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Object object = view.getTag();
				// Only views tagged with a PatrolEventEntity open the dialog; a null tag or any
				// other type is ignored.
				if (object != null && object instanceof PatrolEventEntity) {
					PatrolEventEntity currentEvent = (PatrolEventEntity) object;
					selectedEvent = currentEvent;
					showDeleteDialog();
				}
			}
		});
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		binding.recyclerView.setAdapter(adapter);
		// Shown whenever the list is empty, including after a load that returned null or no
		// records.
		adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.core_common_empty_view, null));
		((TextView) adapter.getEmptyView().findViewById(R.id.tvMsg)).setText("暂无工单与问题记录");
	}

	private void reloadEvents() {
		// The presenters are created in onCreate; the guard skips loading if this runs before
		// then.
		if (listPresenter != null) {
			listPresenter.loadPatrolEvents();
			listPresenter.loadPatrolInfo();
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, PatrolEventListActivity.class);
		// NEW_TASK lets callers start this screen from a non-activity context such as the
		// application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleDeletePatrolEventEvent(PatrolEventDeleteEvent event) {
		// Network callbacks can post after the screen is gone; this check stops them from touching
		// views.
		if (isDestroy()) return;
		// Delete results carrying any other tag belong to requests made elsewhere and are ignored.
		if (!simpleName.equals(event.getTag())) return;

		switch (event.getType()) {
			case 1: {
				showLoadingDialog();
				break;
			}
			case 2: {
				// Removes the local location data for the deleted record by its id; this is
				// skipped when no record is selected.
				if (selectedEvent != null) {
					//删除本地保存的事件
					PatrolManager.getInstance().deleteEventLatLng(selectedEvent.getId());
				}

				// This screen's own handler for this event reloads the list and the counts.
				EventBus.getDefault().post(new PatrolEventDeletedEvent());

				hideLoadingDialog();
				break;
			}
			case 3: {
				hideLoadingDialog();
				ToastUtils.showShort(event.getExtra());
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventPatrolEventDeleteSuccess(PatrolEventDeletedEvent event) {
		if (isDestroy()) return;

		reloadEvents();
	}

	/**
	 * 获取当前巡更明细
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetCurrentPatrolEvent(PatrolInfoEvent event) {
		if (isDestroy()) return;

		// These values match what loadPatrolInfo posts: 2147483645 carries the counts and
		// 2147483644 carries a failure message. The value posted before the request matches no
		// case here.
		switch (event.getType()) {
			case 2147483645: {
				PatrolBean patrolBean = event.getData();
				int taskValue = patrolBean != null ? patrolBean.getTaskNum() : 0;
				int reportValue = patrolBean != null ? patrolBean.getReportNum() : 0;
				int repairValue = patrolBean != null ? patrolBean.getRepairNum() : 0;
				int serviceValue = patrolBean != null ? patrolBean.getSweetNum() : 0;
				// The question/remark counter is the issue count plus the remark count, e.g. 2
				// issues and 3 remarks show 5. A null bean shows 0 in every counter.
				int remarkValue = patrolBean != null ? patrolBean.getIssueNum() + patrolBean.getRemarkNum() : 0;
				binding.reportValue.setText(String.valueOf(reportValue));
				binding.repairValue.setText(String.valueOf(repairValue));
				binding.serviceValue.setText(String.valueOf(serviceValue));
				binding.questionRemarkValue.setText(String.valueOf(remarkValue));

				// The step count is read directly from PatrolManager here; later changes arrive
				// through StepChangeEvent.
				long currentStepCount = PatrolManager.getInstance().getCurrentStepCount();
				binding.stepCountValue.setText(String.valueOf(currentStepCount));
				break;
			}
			case 2147483644: {
				ToastUtils.showShort(event.getExtra());
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetPatrolEventListEvent(PatrolEventListEvent event) {
		if (isDestroy()) return;

		switch (event.getType()) {
			case PatrolEventListEvent.STATE_LOADING: {
				showLoadingDialog();
				// Start time for the front-end duration that is reported on success.
				requestStartTime = System.currentTimeMillis();
				break;
			}
			case PatrolEventListEvent.STATE_SUCCESS: {
				List<PatrolEventEntity> eventList = event.getData();
				// Cleared before refilling so a reload replaces the records instead of appending.
				// A null or empty result leaves the list empty, and the empty view appears.
				events.clear();
				if (eventList != null && !eventList.isEmpty()) {
					events.addAll(eventList);
				}
				adapter.notifyDataSetChanged();
				hideLoadingDialog();
				Map<String, Object> map = new HashMap<>();
				map.put("服务执行时间", event.getTimestamp());
				// Time elapsed since the loading event, e.g. loading at 10000 ms and success at
				// 10350 ms records 350.
				map.put("前端总执行时间", System.currentTimeMillis() - requestStartTime);
				ZhugeTracker.trackEventWithProps("走动明细", map);
				break;
			}
			case PatrolEventListEvent.STATE_FAILED: {
				ToastUtils.showShort(event.getExtra());
				hideLoadingDialog();
				break;
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleStepChangeEvent(StepChangeEvent event) {
		if (isDestroy()) return;

		long currentStepCount = event.getCurrentStepCount();
		binding.stepCountValue.setText(String.valueOf(currentStepCount));
	}

	/**
	 * Stays 0 until the first loading event arrives.
	 */
	private long requestStartTime = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.patrol_event_list_activity);

		initView();

		// Built after initView and before onResume first calls reloadEvents.
		listPresenter = new PatrolEventPresenter(getApplicationContext());
		deletePresenter = new PatrolEventDetailModel(getApplicationContext());
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Runs on every resume, so the list and counters refresh whenever the user returns to this
		// screen.
		reloadEvents();

		ZhugeTracker.startEvent("走动管理-进入走动管理中问题列表页面");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ends the timed event started in onResume, matched by the same name string.
		ZhugeTracker.endEvent("走动管理-进入走动管理中问题列表页面");
	}

	@Override
	protected boolean shouldShowPatrolMenuPanel() {
		// The patrol menu panel appears only while a patrol is in progress.
		return PatrolManager.getInstance().isPatroling();
	}

	public void showDeleteDialog() {
		CommonDialog dialog = new CommonDialog(this);
		dialog.setContentText("确认删除此工作记录？");
		dialog.setListener(new CommonDialog.CommonDialogListener() {
			@Override
			public void onOkClick(CommonDialog dialog) {
				// The dialog closes first. Deletion goes ahead only if a record is selected, and
				// it passes simpleName so the results route back to handleDeletePatrolEventEvent.
				dialog.dismiss();

				if (selectedEvent != null) {
					deletePresenter.deletePatrolEvent(selectedEvent.getId(), simpleName);
				}
			}

			@Override
			public void onCancelClick(CommonDialog dialog) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
}

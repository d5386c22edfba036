/*
 * Shows a paged notice list in a pull-to-refresh RecyclerView. Pull-to-refresh asks the loader for
 * page 1, and load-more asks for currentPage + 1. The subscriber method receives NoticeEvents on
 * the main thread and either replaces or extends the shared items list. It then updates
 * currentPage and hasMore and closes the refresh and load-more indicators. Tapping a row routes to
 * the command held by the NoticeEntity in that row view's tag.
 */
package com.evlenor.guanjia.messagecenter.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainOldActivityBinding;
import com.evlenor.guanjia.messagecenter.main.data.NoticeEntity;
import com.evlenor.guanjia.messagecenter.main.event.NoticeEvent;
import com.evlenor.guanjia.messagecenter.main.model.MessageCenterLoader;
import com.evlenor.guanjia.messagecenter.main.view.NoticeAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 通知中心
 */
public class MessageCenterMainOldActivity extends BaseActivity {
	private MessageCenterMainOldActivityBinding binding;
	private MessageCenterLoader loader;
	private NoticeAdapter adapter;
	/**
	 * Used both as the requested page size and as the threshold for deciding whether another page
	 * may exist.
	 */
	private final int pageSize = 10;
	/**
	 * Number of the last page applied from an event; load-more requests the page after it, and a
	 * failed load leaves it unchanged so the same page is asked for again.
	 */
	private int currentPage = 1;
	/**
	 * Starts true so the first load-more is attempted; it is recomputed only when a page arrives.
	 */
	private boolean hasMore = true;
	/**
	 * Backing list shared across pages: cleared on page 1 and appended to on later pages.
	 */
	private List<MultiItemEntity> items = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.message_center_main_old_activity);
		initView();
		// The loader must exist before autoRefresh below, because the refresh listener set in
		// initView calls loader.loadNotices(1, pageSize).
		loader = new MessageCenterLoader(this.getApplicationContext());
		//自动加载开始刷新
		binding.smartRefreshLayout.autoRefresh();
	}

	private void initView() {
		binding.toolbar.titleView.setText(R.string.message_center_main_title);
		binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loader.loadNotices(1, pageSize);
			}
		});
		binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Once a short page has arrived, the footer is closed as no-more-data and no
				// further request is sent.
				if (hasMore) {
					loader.loadNotices(currentPage + 1, pageSize);
				} else {
					//提示没有更多
					binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}

			}
		});
		// Starts with no data; rows appear when setNewData is called for page 1.
		adapter = new NoticeAdapter(getApplicationContext(), null);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				EventTracker2.trackEvent("我的-通知中心-查看通知详情");
				// The entity is read from the clicked view's tag, not from the position, so a row
				// whose view has no NoticeEntity tag does nothing.
				Object object = view.getTag();
				if (object != null && object instanceof NoticeEntity) {
					String command = ((NoticeEntity) object).getMsgCommand();
					// Rows with a null or empty command are not navigable.
					if (TextUtils.isEmpty(command)) {
						return;
					}
					RouterUtils.navigate(command);
				}
			}
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		binding.recyclerView.setAdapter(adapter);
		// Set after the adapter is attached to the RecyclerView, so the empty layout shows while
		// items is empty.
		adapter.setEmptyView(R.layout.core_common_empty_view, binding.recyclerView);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetFeedbackRecordEvent(NoticeEvent event) {
		// Returns early once the activity reports it is destroyed, so no binding view is touched
		// after teardown.
		if (isDestroy()) {
			return;
		}
		// The page number comes from the event rather than from the request, and it becomes
		// currentPage below.
		int pageNo = event.getPageNo();
		switch (event.getStatus()) {
			// Status whose data is a PageEntity; any status not matched here is ignored and leaves
			// both indicators unfinished.
			case 2147483645:
				PageEntity page = (PageEntity) event.getData();
				List data = page.getContent();
				// A full page means more may exist: 10 items out of 10 gives true, 7 gives false.
				// A last page of exactly 10 costs one more request that returns empty and then
				// sets false.
				hasMore = data != null && data.size() >= pageSize;
				currentPage = pageNo;
				// Page 1 replaces everything, so a refresh drops all previously appended pages.
				if (pageNo == 1) {
					items.clear();
					if (data != null && !data.isEmpty()) {
						items.addAll(data);
					}
					adapter.setNewData(items);
				} else {
					// An empty later page changes no rows; only hasMore and currentPage move.
					if (data != null && !data.isEmpty()) {
						items.addAll(data);
						adapter.notifyDataSetChanged();
					}
				}
				// Both indicators are finished whichever gesture started the load, because the
				// event does not say which one did.
				binding.smartRefreshLayout.finishRefresh();
				if (hasMore) {
					binding.smartRefreshLayout.finishLoadMore();
				} else {
					binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}
				break;
			case 2147483644:
				// A failed load keeps hasMore and currentPage from the last applied page, so the
				// footer ends in the same state as before.
				ToastUtils.showShort(event.getMessage());
				binding.smartRefreshLayout.finishRefresh();
				if (hasMore) {
					binding.smartRefreshLayout.finishLoadMore();
				} else {
					binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}
				break;
			default:
				break;
		}
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, MessageCenterMainOldActivity.class);
		// NEW_TASK lets callers pass a non-Activity context, such as the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}

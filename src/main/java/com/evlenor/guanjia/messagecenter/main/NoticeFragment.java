/*
 * Fragment form of the paged notice list, with the same flow. Refresh loads page 1, and load-more
 * loads currentPage + 1. The main-thread subscriber replaces or extends the shared items list,
 * then sets currentPage and hasMore and closes the indicators. The loader is built with this
 * fragment's statistics name and level, and a page refresh from the host calls loader.reload().
 */
package com.evlenor.guanjia.messagecenter.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainNoticeFragmentBinding;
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

public class NoticeFragment extends BaseFragment {
	private MessageCenterMainNoticeFragmentBinding binding;
	private MessageCenterLoader loader;
	private NoticeAdapter adapter;
	/**
	 * Serves as both the request size and the full-page threshold behind hasMore.
	 */
	private final int pageSize = 10;
	/**
	 * Last page number taken from a page event; load-more asks for the next one.
	 */
	private int currentPage = 1;
	/**
	 * True until a page shorter than pageSize arrives; a failed load leaves it unchanged.
	 */
	private boolean hasMore = true;
	/**
	 * Shared between the adapter and the event handler: cleared for page 1 and extended for later
	 * pages.
	 */
	private List<MultiItemEntity> items = new ArrayList<>();

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without attaching to the container; the root is returned at the end so the
		// fragment machinery attaches it.
		binding = DataBindingUtil.inflate(inflater, R.layout.message_center_main_notice_fragment, container, false);
		initView();
		// Created before autoRefresh because the refresh listener from initView calls
		// loader.loadNotices immediately on refresh.
		loader = new MessageCenterLoader(getHostActivity().getApplicationContext(), this.getStatisticsName(), this.getStatisticsLevel());
		//自动加载开始刷新
		binding.smartRefreshLayout.autoRefresh();
		return binding.getRoot();
	}

	private void initView() {
		binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loader.loadNotices(1, pageSize);
			}
		});
		binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// A short last page makes further load-more gestures end at once with the
				// no-more-data footer.
				if (hasMore) {
					loader.loadNotices(currentPage + 1, pageSize);
				} else {
					//提示没有更多
					binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}

			}
		});
		// Begins empty; page 1 fills it through setNewData.
		adapter = new NoticeAdapter(getHostActivity().getApplicationContext(), null);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				EventTracker2.trackEvent("通知中心-通知-通知详情");
				// The clicked view's tag, not the position, supplies the entity, so untagged rows
				// ignore clicks.
				Object object = view.getTag();
				if (object != null && object instanceof NoticeEntity) {
					String command = ((NoticeEntity) object).getMsgCommand();
					// A null or empty command means the notice has no destination.
					if (TextUtils.isEmpty(command)) {
						return;
					}
					RouterUtils.navigate(command);
				}
			}
		});
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostActivity().getApplicationContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.recyclerView.setLayoutManager(linearLayoutManager);
		binding.recyclerView.setAdapter(adapter);
		// Registered after the adapter is attached, so the empty layout shows whenever items is
		// empty.
		adapter.setEmptyView(R.layout.core_common_empty_view, binding.recyclerView);
	}

	@Override
	public void onPageRefresh() {
		super.onPageRefresh();
		// The loader is only created in onCreateView, so a page refresh before the view exists
		// finds null and is skipped.
		if (loader != null) {
			loader.reload();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleGetNoticeDataEvent(NoticeEvent event) {
		// Ignores events after the fragment reports it is destroyed, so the binding is not
		// touched.
		if (isDestroy()) {
			return;
		}
		int pageNo = event.getPageNo();
		switch (event.getStatus()) {
			case 2147483645:
				// This status carries a PageEntity; unmatched statuses fall to default and leave
				// the indicators running.
				PageEntity page = (PageEntity) event.getData();
				List data = page.getContent();
				// Example: 10 items give true and 4 give false; a final page of exactly 10 needs
				// one more, empty request before load-more stops.
				hasMore = data != null && data.size() >= pageSize;
				currentPage = pageNo;
				// A refresh result clears earlier pages before adding the new rows.
				if (pageNo == 1) {
					items.clear();
					if (data != null && !data.isEmpty()) {
						items.addAll(data);
					}
					adapter.setNewData(items);
				} else {
					// An empty later page adds nothing and skips the notify, but hasMore still
					// turns false.
					if (data != null && !data.isEmpty()) {
						items.addAll(data);
						adapter.notifyDataSetChanged();
					}
				}
				// Finishes both indicators because the event does not record which gesture
				// requested it.
				binding.smartRefreshLayout.finishRefresh();
				if (hasMore) {
					binding.smartRefreshLayout.finishLoadMore();
				} else {
					binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
				}
				break;
			case 2147483644:
				// The message is shown, and the footer is closed according to the hasMore value
				// from the last good page.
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

	@Override
	public String getStatisticsName() {
		// Passed into the loader at creation, together with the level below.
		return "移动端-通知中心-通知";
	}

	@Override
	public int getStatisticsLevel() {
		return 2;
	}
}

/*
 * Shows a paged list of announcements in a pull-to-refresh RecyclerView. Refresh and load-more
 * gestures ask MessageCenterLoader for a page. Results arrive as AnnouncementListEvent on the main
 * thread and are merged into the items list the adapter displays. currentPage and hasMore change
 * only on success and decide which page load-more requests next. An H5BridgeEvents
 * "bulletinStatusUpdate" patches the status fields of one matching announcement in place.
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

import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.messagecenter.R;
import com.evlenor.guanjia.messagecenter.databinding.MessageCenterMainAnnouncementFragmentBinding;
import com.evlenor.guanjia.messagecenter.main.event.AnnouncementListEvent;
import com.evlenor.guanjia.messagecenter.main.model.MessageCenterLoader;
import com.evlenor.guanjia.messagecenter.main.data.AnnouncementEntity;
import com.evlenor.guanjia.messagecenter.main.view.AnnouncementAdapter;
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
import org.json.JSONObject;

public class AnnouncementFragment extends BaseFragment {

    /**
     * Sent with every request; a returned page shorter than this is read as the last page.
     */
    private final int pageSize = 10;

    private MessageCenterMainAnnouncementFragmentBinding binding;

    private MessageCenterLoader model;

    private AnnouncementAdapter adapter;

    /**
     * Last page loaded successfully, taken from the event, so load-more asks for currentPage + 1.
     */
    private int currentPage = 1;

    private boolean hasMore = true;

    /**
     * Page 1 hands this list to the adapter via setNewData, and later pages append to it and only
     * notify, so the adapter must keep showing this same list.
     */
    private List<MultiItemEntity> items = new ArrayList<>();

    private void initView() {
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh always asks for page 1, which the success handler treats as
                // replace-all.
                model.loadAnnouncements(1, pageSize);
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // After a short page no request is sent and the footer switches straight to
                // no-more-data.
                if (hasMore) {
                    model.loadAnnouncements(currentPage + 1, pageSize);
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Created with no data; it shows the empty view until the first setNewData.
        adapter = new AnnouncementAdapter(getHostContext().getApplicationContext(), null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getHostContext().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.core_common_empty_view, binding.recyclerView);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // model is created in onCreateView, so a call before that does nothing.
        if (model != null) {
            model.reload();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetAnnouncementEvent(AnnouncementListEvent event) {
        // Events delivered after the fragment is destroyed are dropped before any view or adapter
        // is touched.
        if (isDestroy()) {
            return;
        }
        final int status = event.getStatus();
        final int page = event.getPage();
        switch (status) {
            // success
            case 2147483645: {
                final PageEntity data = (PageEntity) event.getData();
                final List content = data.getContent();
                // With pageSize 10, a page of 10 keeps hasMore true, while a page of 7 or null
                // content sets it false, so the next load-more ends with no more data.
                hasMore = (content != null && content.size() >= pageSize);
                currentPage = page;
                // Page 1 clears and replaces the list. A later page appends, and an empty later
                // page leaves both list and adapter untouched.
                if (page == 1 ) {
                    items.clear();
                    if (content != null && !content.isEmpty()) {
                        items.addAll(content);
                    }
                    adapter.setNewData(items);
                } else {
                    if (content != null && !content.isEmpty()) {
                        items.addAll(content);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both indicators are finished, since the event does not say whether a refresh or
                // a load-more started the request.
                binding.smartRefreshLayout.finishRefresh();
                if (hasMore) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
            // failure
            case 2147483644: {
                // A failure keeps currentPage, hasMore and items as they were, so a retried
                // load-more asks for the same page.
                ToastUtils.showShort(event.getMessage());
                binding.smartRefreshLayout.finishRefresh();
                if (hasMore) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents event) {
        if (isDestroy()) {
            return;
        }
        final String action = event.getData();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals("bulletinStatusUpdate")) {
            final JSONObject data = event.getExtra();
            // An absent id reads as -1, and any negative id ends handling without touching the
            // list.
            final long id = data.optLong("id", -1);
            if (id < 0) {
                return;
            }
            // Each status field is applied only when present and non-negative, so a payload may
            // update just one of them.
            final int userMsgStatus = data.optInt("userMsgStatus", -1);
            final int resStatus = data.optInt("resStatus", -1);
            // Stops at the first matching id found from the end, and non-announcement entries are
            // skipped.
            for (int i = items.size() - 1; i >= 0; i--) {
                final MultiItemEntity entity = items.get(i);
                if (entity instanceof AnnouncementEntity) {
                    final AnnouncementEntity announcement = (AnnouncementEntity)entity;
                    if (announcement.getId() == id) {
                        if (userMsgStatus >= 0) {
                            announcement.setUserMsgStatus(userMsgStatus);
                        }
                        if (resStatus >= 0) {
                            announcement.setResStatus(resStatus);
                        }
                        if (model != null) {
                            model.reload();
                        }
                        break;
                    }
                }
            }
            // Notifies even when no announcement matched.
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.message_center_main_announcement_fragment,
                container,
                false);
        initView();
        // The model must exist before autoRefresh on the next line, because that call triggers
        // onRefresh, which calls model.loadAnnouncements.
        model = new MessageCenterLoader(getHostContext().getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        binding.smartRefreshLayout.autoRefresh();
        return binding.getRoot();
    }

    @Override
    public int getStatisticsLevel() {
        // Passed to the loader together with the statistics name in onCreateView.
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "移动端-通知中心-公告";
    }
}

/*
 * Shows the user's feedback records in a paged pull-to-refresh list and opens the detail screen
 * for a tapped record. Refresh and load-more gestures ask FeedbackRecordLoader for a page. Results
 * arrive later as a FeedbackRecordEvent on the main thread, where handleGetFeedbackRecordEvent
 * either replaces the list or appends to it. The fields pageNum and hasMore are the state shared
 * between the gesture listeners and that handler. onCreate builds the views, then the loader, then
 * calls autoRefresh to trigger the first page request.
 */
package com.evlenor.guanjia.feedback.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.guanjia.feedback.databinding.FeedbackRecordActivityBinding;
import com.evlenor.guanjia.feedback.detail.FeedbackDetailActivity;
import com.evlenor.guanjia.feedback.record.event.FeedbackRecordEvent;
import com.evlenor.guanjia.feedback.record.bean.FeedbackRecordEntity;
import com.evlenor.guanjia.feedback.record.model.FeedbackRecordLoader;
import com.evlenor.guanjia.feedback.record.view.FeedbackRecordAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题反馈记录
 */
public class FeedbackRecordActivity extends BaseActivity {

    private FeedbackRecordActivityBinding binding;
    private FeedbackRecordLoader loader;

    /**
     * Page size sent with every request, and also the threshold for hasMore: any page shorter than
     * this is taken as the last one.
     */
    private final int pageSize = 10;
    private FeedbackRecordAdapter adapter;
    /**
     * Last page number that loaded successfully; it only changes on success, so a failed load-more
     * asks for the same next page again.
     */
    private int pageNum = 1;
    /**
     * Once false, load-more ends at once in the no-more-data state instead of sending a request.
     */
    private boolean hasMore = true;

    private void initView() {
        binding.toolbar.titleText.setText(R.string.feedback_main_record);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always asks for page 1; pageNum is only reset when that response arrives
                // in the event handler.
                loader.getFeedbackRecords(1, pageSize);
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMore) {
                    // Asks for the page after the last one loaded, e.g. after pages 1 and 2 it
                    // requests page 3 with size 10.
                    loader.getFeedbackRecords(pageNum + 1, pageSize);
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        adapter = new FeedbackRecordAdapter(getApplicationContext(), R.layout.feedback_record_list_item, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object o = view.getTag();
                // Only a tag that is a FeedbackRecordEntity opens the detail screen; any other tag
                // makes the click do nothing.
                if (o != null && o instanceof FeedbackRecordEntity) {
                    FeedbackRecordEntity entity = (FeedbackRecordEntity) o;
                    FeedbackDetailActivity.start(getApplicationContext(), entity.getId());
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The shared empty layout is shown while the adapter holds no records.
        adapter.setEmptyView(R.layout.core_common_empty_view, binding.recyclerView);
    }

    /**
     * 启动
     *
     * @param context 上下文
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, FeedbackRecordActivity.class);
        // NEW_TASK lets callers pass a non-activity context; this class also starts the detail
        // screen from the application context.
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(starter);
    }

    /**
     * 处理获取记录事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetFeedbackRecordEvent(FeedbackRecordEvent event) {
        // Events can arrive after the screen is gone, and returning early keeps binding and
        // adapter from being touched then.
        if (isDestroy()) return;
        // Page number of the request that produced this event, shadowing the field; it is copied
        // into the field only on success.
        int pageNum = event.getPageNum();
        switch (event.getWhat()) {
            // 请求失败
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                // Both indicators are stopped so the failed gesture does not keep spinning, and
                // the footer keeps its no-more-data state if hasMore was already false.
                binding.smartRefreshLayout.finishRefresh();
                if (hasMore) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            }
            // 请求成功
            case 2147483645: {
                PageEntity<FeedbackRecordEntity> pageEntity = (PageEntity<FeedbackRecordEntity>) event.getData();
                List<FeedbackRecordEntity> records = pageEntity.getContent();
                // With pageSize 10, a page of 10 keeps hasMore true, while a page of 7 or a null
                // list sets it false; a full last page therefore costs one more request that comes
                // back short.
                hasMore = records != null && records.size() >= pageSize;
                FeedbackRecordActivity.this.pageNum = pageNum;
                // Page 1 replaces the whole list, so a refresh drops every page appended before
                // it.
                if (pageNum == 1) {
                    adapter.setNewData(records);
                } else {
                    // Later pages are appended in place to the adapter's own list; an empty page
                    // adds nothing but still advances pageNum.
                    if (records != null && !records.isEmpty()) {
                        List<FeedbackRecordEntity> data = adapter.getData();
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        data.addAll(records);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Both indicators are closed on every success, since the event does not say
                // whether a refresh or a load-more asked for it.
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feedback_record_activity);
        initView();

        // The loader is created after initView but before autoRefresh, because autoRefresh fires
        // the refresh listener that calls it.
        loader = new FeedbackRecordLoader(getApplicationContext());
        binding.smartRefreshLayout.autoRefresh();
    }
}

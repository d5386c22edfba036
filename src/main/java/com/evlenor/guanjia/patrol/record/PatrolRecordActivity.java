/*
 * Shows a paged, pull-to-refresh list of patrol records. Refresh and load-more gestures ask
 * PatrolRecordRepository for a page. The repository answers through EventBus events, and
 * handleGetPatrolRecordEvent turns them into adapter updates, gesture completion and analytics
 * timings. The page field only advances when data arrives, so a load-more after a failure asks for
 * the same page again. Tapping a row opens PatrolResultActivity with that record's id.
 */
package com.evlenor.guanjia.patrol.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.databinding.PatrolRecordActivityBinding;
import com.evlenor.guanjia.patrol.record.event.GetPatrolRecordEvent;
import com.evlenor.guanjia.patrol.record.repository.PatrolRecordRepository;
import com.evlenor.guanjia.patrol.record.data.PatrolRecordEntity;
import com.evlenor.guanjia.patrol.record.view.PatrolRecordAdapter;
import com.evlenor.guanjia.patrol.result.PatrolResultActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PatrolRecordActivity extends BaseActivity {
    private PatrolRecordActivityBinding binding;

    private PatrolRecordAdapter adapter;
    private PatrolRecordRepository repository;

    /**
     * Last page number whose data arrived; it stays 0 until the first response and a request alone
     * never advances it.
     */
    private int page = 0;
    /**
     * Both the page size sent with each request and the threshold hasMoreData compares against.
     */
    private final int pageSize = 20;
    private boolean hasMore = true;

    /**
     * Set when the request-started event arrives and subtracted when data arrives, to report the
     * front-end total time.
     */
    private long requestStartTime = 0;

    private void initView() {
        binding.toolbar.titleText.setText(R.string.patrol_record_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one received; with page 3 shown, this requests
                // page 4.
                repository.loadPage(page + 1, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, and the data handler then replaces the list
                // instead of appending to it.
                repository.loadPage(1, pageSize);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new PatrolRecordAdapter(getApplicationContext(), R.layout.patrol_record_item, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "查看详情");
                // Only a view tagged with a PatrolRecordEntity opens the result screen; any other
                // tag is ignored after the tracking call.
                Object tag = view.getTag();
                if (tag != null && tag instanceof PatrolRecordEntity) {
                    PatrolRecordEntity entity = (PatrolRecordEntity) tag;
                    PatrolResultActivity.start(getApplicationContext(), String.valueOf(entity.getId()));
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Shown by the adapter when the list holds no items, for example after page 1 returns no
        // result.
        adapter.setEmptyView(R.layout.core_common_empty_view, binding.recyclerView);
    }

    /**
     * 跳转到 走动记录
     *
     * @param context Context
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, PatrolRecordActivity.class);
        // Lets a non-Activity context, such as the application context, launch this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 走动记录
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPatrolRecordEvent(GetPatrolRecordEvent event) {
        // Drops events that arrive once isDestroy() reports true, so the views and adapter are not
        // touched.
        if (isDestroy()) {
            return;
        }
        final int p = event.getPage();
        switch (event.getType()) {
            // request started
            case 2147483646: {
                requestStartTime = System.currentTimeMillis();
            }
            break;
            // data received
            case 2147483645: {
                // page follows the response, not the request, so a failed load-more leaves it
                // unchanged and the next attempt retries the same page.
                page = p;
                hasMore = hasMoreData(event.getData());
                final PageBean<PatrolRecordEntity> bean = event.getData();
                final List<PatrolRecordEntity> result = bean != null ? bean.getResult() : null;
                // Page 1 replaces the whole list, even with a null result; later pages only append
                // non-empty results, so an empty later page changes nothing.
                if (p == 1) {
                    adapter.setNewData(result);
                } else if (result != null && !result.isEmpty()) {
                    adapter.addData(result);
                }

                binding.smartRefreshLayout.finishRefresh();
                // Example: a full page of 20 rows keeps load-more enabled, while 13 rows marks the
                // list as finished.
                if (hasMore) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                hideLoadingDialog();

                // 数据采集 服务执行时间 前端总执行时间
                Map<String, Object> map = new HashMap<>();
                map.put("服务执行时间", event.getTimestamp());
                // Milliseconds from the request-started event to now.
                map.put("前端总执行时间", System.currentTimeMillis() - requestStartTime);
                ZhugeTracker.trackEventWithProps("走动记录", map);
            }
            break;
            // request failed
            case 2147483644: {
                // Both gestures are finished because the event does not say which one started the
                // failed request.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
                ToastUtils.showShort(event.getExtra());
            }
            break;
            default:
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.patrol_record_activity);
        initView();

        repository = new PatrolRecordRepository(getApplicationContext(), getStatisticsName(), getStatisticsLevel());

        // Triggers onRefresh, which loads page 1; the repository must already exist at this point
        // because the listener calls it.
        binding.smartRefreshLayout.autoRefresh();
    }

    /**
     * 是否有更多数据
     *
     * @param bean 数据
     * @return true 有更多数据
     */
    public boolean hasMoreData(PageBean<PatrolRecordEntity> bean) {
        final List<PatrolRecordEntity> result = bean != null ? bean.getResult() : null;
        final int size = result != null ? result.size() : 0;
        // A page counts as full when it has at least pageSize rows; a null bean or a null result
        // counts as 0 rows and so means no more data.
        return size >= pageSize;
    }

    @Override
    public String getStatisticsName() {
        // Passed to the repository and to the tracker as this screen's statistics name.
        return "首页-走动管理-走动记录";
    }

    @Override
    public int getStatisticsLevel() {
        return 3;
    }
}

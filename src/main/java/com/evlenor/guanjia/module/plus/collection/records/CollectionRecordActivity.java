/*
 * Shows a paged list of collection records and appends each page as it arrives. Requests go
 * through CollectionRecordPresenter. Results come back as CollectionRecordEvent on the main
 * thread, carrying a page index and a status. The handler adds the records to the adapter, decides
 * whether more pages may exist, and drives the load-more footer and the loading dialog. Tapping a
 * row opens its detail screen, using the record id taken from the row view's tag.
 */
package com.evlenor.guanjia.module.plus.collection.records;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.divider.RecycleViewDivider;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.data.statistics.EventTracker2;
import com.evlenor.guanjia.databinding.PlusCollectionRecordsActivityBinding;
import com.evlenor.guanjia.module.plus.collection.detail.CollectionDetailActivity;
import com.evlenor.guanjia.module.plus.collection.records.event.CollectionRecordEvent;
import com.evlenor.guanjia.module.plus.collection.records.bean.CollectionRecordEntity;
import com.evlenor.guanjia.module.plus.collection.records.presenter.CollectionRecordPresenter;
import com.evlenor.guanjia.module.plus.collection.records.view.CollectionRecordAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionRecordActivity extends BaseActivity {

    /**
     * 每页请求数据量的大小
     */
    private final int pageSize = 5;
    /**
     * Updated only when a page loads successfully, so a failed request leaves it unchanged and the
     * next load-more asks for the same page again.
     */
    private int currentPage;
    /**
     * 上次拉取成功的items
     */
    private int lastLoadedCount = 0;

    private PlusCollectionRecordsActivityBinding binding;

    private CollectionRecordAdapter adapter;

    private CollectionRecordPresenter presenter;

    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionRecordActivity.class);
        // NEW_TASK lets this be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectionRecordActivity.this.finish();
            }
        });
        binding.toolbar.titleText.setText(R.string.plus_collection_record_title);
        // Pull-to-refresh stays off. Load-more starts off and is switched on once the first page
        // has added any data.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When the last page came back short, the footer is marked as finished and no
                // request is sent.
                if (hasMoreRecords()) {
                    loadNextPage();
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        binding.recyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL,
                20,
                ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_F5F5F5)));
        // The adapter starts empty, and the event handler only ever appends to its list.
        adapter = new CollectionRecordAdapter(this, R.layout.collection_records_item_layout, new ArrayList<CollectionRecordEntity>());
        binding.recyclerView.setAdapter(adapter);
        // The empty layout shows while the list has no items, including when the first page
        // returns nothing.
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                // The tracking event fires before the tag check, so it is recorded even for taps
                // that then open nothing.
                EventTracker2.onEvent("新建-代收-代收记录-点击代收记录列表");
                Object tag = view.getTag();
                // Only a row whose view tag is a CollectionRecordEntity opens a detail page. A
                // null tag or a tag of any other type is ignored.
                if (tag == null) {
                    return;
                }
                if (tag instanceof CollectionRecordEntity) {
                    CollectionRecordEntity entity = (CollectionRecordEntity) tag;
                    CollectionDetailActivity.start(CollectionRecordActivity.this, entity.getId());
                }

            }
        });
    }

     @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRecordsEvent(CollectionRecordEvent event) {
         // Events can arrive after the screen is gone, and touching its views then would fail, so
         // they are dropped.
         if (isDestroy()) {
             return;
         }
         final int pageIndex = event.getPage();
         switch (event.getStatus()) {
             case 1:
                 // The blocking dialog is shown only for page 1. Later pages rely on the load-more
                 // footer.
                 if (pageIndex == 1) {
                     showLoadingDialog();
                 }
                 break;
             case 2:
                 currentPage = pageIndex;
                 PageEntity<CollectionRecordEntity> pageEntity = (PageEntity<CollectionRecordEntity>) event.getData();
                 List<CollectionRecordEntity> records = pageEntity != null ? pageEntity.getContent() : null;
                 // A null page entity or null content counts as zero records, which also ends
                 // paging.
                 lastLoadedCount = records != null ? records.size() : 0;
                 if (lastLoadedCount > 0) {
                     adapter.getData().addAll(records);
                     adapter.notifyDataSetChanged();
                 }
                 if (hasData()) {
                     binding.refreshLayout.setEnableLoadMore(true);
                 }
                 // With pageSize 5, a page of 5 records keeps load-more open, while a page of 3
                 // marks it as having no more data.
                 if (hasMoreRecords()) {
                     binding.refreshLayout.finishLoadMore();
                 } else {
                     binding.refreshLayout.finishLoadMoreWithNoMoreData();
                 }
                 hideLoadingDialog();
                 break;
             case 3:
                 // Passing false ends the footer's loading state as failed. The event's message is
                 // then shown as a toast.
                 binding.refreshLayout.finishLoadMore(false);
                 hideLoadingDialog();
                 ToastUtils.showShort(event.getMessage());
                 break;
         }
     }

    public void loadFirstPage() {
         if (null == presenter) {
             return;
         }
        // Pages are numbered from 1. Every request passes the same fixed empty string and
        // "PROPERTY_FEE" arguments.
        presenter.getRecords(1, pageSize, "", "PROPERTY_FEE");
    }

    public void loadNextPage() {
         if (null == presenter) {
             return;
         }
        // Relies on currentPage having been set by the last successful result.
        presenter.getRecords(currentPage + 1, pageSize, "", "PROPERTY_FEE");
    }

    public boolean hasData() {
        return adapter != null && adapter.getData() != null && adapter.getData().size() > 0;
    }

    public boolean hasMoreRecords() {
        // Uses >=, so a page larger than pageSize also counts as full.
        return lastLoadedCount >= pageSize;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.plus_collection_records_activity);
        initView();
        // The presenter is created after initView, so the adapter and refresh layout already exist
        // when the first results arrive. The load methods do nothing while the presenter is null.
        presenter = new CollectionRecordPresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        loadFirstPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //新建-代收-进入代收记录页面
        EventTracker2.onPageStart("新建-代收-进入代收记录页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Ends the page timing that onResume starts, under the same event name.
        EventTracker2.onPageEnd("新建-代收-进入代收记录页面");
    }

    @Override
    public String getStatisticsName() {
        return "移动端-缴费代收记录";
    }

    @Override
    public int getStatisticsLevel() {
        // Passed to the presenter together with the statistics name when the presenter is created.
        return 3;
    }
}

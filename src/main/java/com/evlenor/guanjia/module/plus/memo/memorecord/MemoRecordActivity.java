/*
 * Shows the memo history as a paged list with pull-to-refresh and load-more. Refresh asks the
 * presenter for page 1, and load-more asks for the page after the last one shown. Results come
 * back as GetMemoRecordEvent on the main thread; they replace or extend the adapter data and close
 * the refresh layout. A successful commit triggers a refresh, and a successful delete removes that
 * row locally.
 */
package com.evlenor.guanjia.module.plus.memo.memorecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.databinding.MemoRecordActivityBinding;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.MemoDetailActivity;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.DeleteMemoEvent;
import com.evlenor.guanjia.module.plus.memo.memorecord.data.MemoRecordEntity;
import com.evlenor.guanjia.module.plus.memo.memorecord.event.GetMemoRecordEvent;
import com.evlenor.guanjia.module.plus.memo.memorecord.presenter.MemoRecordPresenter;
import com.evlenor.guanjia.module.plus.memo.memorecord.view.MemoRecordAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemoRecordActivity extends BaseActivity {

    private MemoRecordActivityBinding binding;

    private MemoRecordAdapter adapter;

    private MemoRecordPresenter presenter;

    /**
     * Last page loaded successfully. It starts at 0 and changes only on a success event, so a
     * failed load-more asks for the same page again; after page 3 is shown, load-more asks for 4.
     */
    private int page;
    private final int pageSize = 20;

    /**
     * Whether the last successful page was full; it decides how load-more is closed.
     */
    private boolean hasMore = true;

    private void initView() {
        binding.toolbar.titleText.setText(R.string.memo_record_title);
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadRecords(page + 1, pageSize);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadRecords(1, pageSize);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new MemoRecordAdapter(getApplicationContext(), R.layout.memo_record_item, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a row view tagged with a MemoRecordEntity opens the detail screen; a null
                // or other tag does nothing.
                Object tag = view.getTag();
                if (tag == null) {
                    return;
                }
                if (tag instanceof MemoRecordEntity) {
                    MemoRecordEntity item = (MemoRecordEntity) tag;
                    MemoDetailActivity.start(getApplicationContext(), item.getId());
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MemoRecordActivity.class);
        // Android requires this flag when the caller passes a non-activity context, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteMemoEvent(DeleteMemoEvent event) {
        // Events that arrive after the screen is destroyed are dropped before any view or adapter
        // is touched.
        if (isDestroy()) {
            return;
        }
        int type = event.getType();
        switch (type) {
            case DeleteMemoEvent.STATUS_SUCCESS: {
                // The presenter sets the id before posting success. Loading and failure states
                // have no case and do nothing.
                long id = event.getData();
                List<MemoRecordEntity> data = adapter.getData();
                if (data == null || data.isEmpty()) {
                    return;
                }
                for (int i = 0; i < data.size(); i++) {
                    MemoRecordEntity item = data.get(i);
                    if (item.getId() == id) {
                        data.remove(item);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMemoRecordEvent(GetMemoRecordEvent event) {
        if (isDestroy()) {
            return;
        }

        // The page this response answers, carried in the event by the presenter; this is not the
        // page field.
        int page = event.getPage();

        // These values match the success and failure types the presenter posts. Its start type has
        // no case here and is ignored.
        switch (event.getType()) {
            // 成功
            case 2147483645: {
                this.page = page;

                // Example with pageSize 20: 20 rows gives true, while 13 rows or a null page gives
                // false.
                hasMore = hasMoreData(event.getData());

                PageBean<MemoRecordEntity> pageBean = event.getData();
                List<MemoRecordEntity> result = pageBean != null ? pageBean.getResult() : null;

                // Page 1 replaces the whole list; later pages are appended only when they hold
                // rows.
                if (page == 1) {
                    adapter.setNewData(result);
                } else {
                    if (result != null && !result.isEmpty()) {
                        adapter.addData(result);
                    }
                }

                // Both refresh and load-more are ended here since either may have started this
                // request. Load-more is closed as exhausted when the page was short.
                binding.smartRefreshLayout.finishRefresh();
                if (hasMore) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }

                hideLoadingDialog();
            }
            break;
            // 失败
            case 2147483644: {
                // Same closing as on success, but page and the list stay as they were.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
                ToastUtils.showShort(event.getExtra());
            }
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event) {
        if (isDestroy()) {
            return;
        }
        int type = event.getType();
        switch (type) {
            // 提交成功
            case 2: {
                // Type 2, marked as commit success, runs autoRefresh, which fires onRefresh and
                // reloads page 1.
                binding.smartRefreshLayout.autoRefresh();
            }
            break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.memo_record_activity);
        initView();

        presenter = new MemoRecordPresenter(getApplicationContext());
        // presenter is assigned before this call because the refresh callback it triggers calls
        // presenter.loadRecords.
        binding.smartRefreshLayout.autoRefresh();
    }

    public boolean hasMoreData(PageBean<MemoRecordEntity> pageBean) {
        List<MemoRecordEntity> result = pageBean != null ? pageBean.getResult() : null;

        int size = result != null ? result.size() : 0;

        // A full page means more may exist. A last page of exactly pageSize rows reports true, and
        // only the next, shorter load closes with no more data.
        return size >= pageSize;
    }
}

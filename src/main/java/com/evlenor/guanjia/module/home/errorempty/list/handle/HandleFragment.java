/*
 * Shows handled error/empty-number records in a list that grows page by page, 20 records per
 * request, through HandleListPresenter. Loading starts when the fragment is made visible while it
 * has no items. List events then record the page number and page size, merge the page into the
 * adapter and set the load-more state. A successful record update triggers a page-1 reload, and
 * tapping an item opens its detail screen.
 */
package com.evlenor.guanjia.module.home.errorempty.list.handle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.databinding.ErroremptyNumberListHandleFragmentBinding;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.home.errorempty.detail.ErrorEmptyNumDetailActivity;
import com.evlenor.guanjia.module.home.errorempty.detail.event.UpdateErrorEmptyNumEvent;
import com.evlenor.guanjia.module.home.errorempty.list.handle.event.HandleListEvent;
import com.evlenor.guanjia.module.home.errorempty.list.handle.presenter.HandleListPresenter;
import com.evlenor.guanjia.module.home.errorempty.list.handle.view.HandleAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandleFragment extends BaseFragment {

    private ErroremptyNumberListHandleFragmentBinding binding;
    private HandleAdapter adapter;
    private HandleListPresenter presenter;

    /**
     * pageNum holds the page number of the last successful response and loadedCount the number of
     * records it held; both stay 0 until the first success, so hasMorePages is false until then.
     */
    private final int pageSize = 20;
    private int pageNum = 0;
    private int loadedCount = 0;

    private void loadFirstPage() {
        // The presenter is created in onCreateView, so loads requested before the view exists send
        // nothing.
        if (presenter != null) {
            // Always asks for page 1 whatever pageNum holds; showResult then clears the list when
            // that page arrives.
            presenter.loadRecords(1, pageSize);
        }
    }

    private void loadNextPage() {
        if (presenter != null) {
            presenter.loadRecords(pageNum + 1, pageSize);
        }
    }

    private boolean hasItems() {
        return adapter != null && adapter.getData() != null && !adapter.getData().isEmpty();
    }

    /**
     * A full last page is taken as a sign that more may follow: 20 records gives true and 7 gives
     * false. When the total is an exact multiple such as 40, the next request returns 0 records,
     * and that empty page ends loading.
     */
    private boolean hasMorePages() {
        return loadedCount >= pageSize;
    }

    private void showResult(PageBean<ErrorEmptyRecordEntity> data) {
        if (isDestroy()) {
            return;
        }
        List<ErrorEmptyRecordEntity> dest = adapter.getData();
        // A page-1 response replaces the list instead of appending to it, which is what lets
        // loadFirstPage refresh it.
        if (pageNum == 1) {
            dest.clear();
        }

        List<ErrorEmptyRecordEntity> result = data != null ? data.getResult() : null;
        if (result != null && !result.isEmpty()) {
            dest.addAll(result);
        }

        adapter.notifyDataSetChanged();

        // Load-more is offered only once the list holds something, so an empty list shows just the
        // empty view.
        if (hasItems()) {
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        // Marks no-more-data after a short page, and clears that mark after a full page so a
        // refreshed first page can load more again.
        if (!hasMorePages()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.resetNoMoreData();
        }
    }


    private void initView() {

        // Pull-to-refresh stays off; reloading happens only through loadFirstPage.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasMorePages()) {
                    loadNextPage();
                } else {
                    // No request is made, but the load-more spinner still has to be stopped.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        adapter = new HandleAdapter(getContext(), R.layout.errorempty_number_list_handle_list_item, new ArrayList<ErrorEmptyRecordEntity>());
        binding.recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only views whose tag is an ErrorEmptyRecordEntity open the detail screen; other
                // taps are ignored.
                Object tag = view.getTag();
                if (tag != null && tag instanceof ErrorEmptyRecordEntity) {
                    ErrorEmptyRecordEntity item = (ErrorEmptyRecordEntity) tag;
                    ErrorEmptyNumDetailActivity.start(getContext(), item.getId());
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.errorempty_number_list_handle_fragment, container, false);

        initView();
        // The presenter is created after initView, so until this line the load methods skip their
        // request.
        presenter = new HandleListPresenter(getContext(), getStatisticsName(), getStatisticsLevel());
        return binding.getRoot();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        if (isDestroy()) {
            return;
        }
        // Loads only when the list is empty, so switching tabs back and forth does not refetch
        // data already shown.
        if (!hasItems()) {
            loadFirstPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHandleRecordEvent(HandleListEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getCode()) {
            case CacheEntry.TYPE_START:
                //第一次加载才显示进度框
                if (!hasItems()) {
                    showLoadingDialog();
                }
                break;
            case CacheEntry.TYPE_SUCCESS:
                // pageNum and loadedCount must be set before showResult, which reads the first to
                // decide on clearing and the second through hasMorePages.
                pageNum = event.getPageNum();
                PageBean<ErrorEmptyRecordEntity> data = event.getData();
                loadedCount = data != null && data.getResult() != null ? data.getResult().size() : 0;

                showResult(data);

                hideLoadingDialog();
                // Both success and failure end the load-more spinner; a failure keeps pageNum and
                // loadedCount, so the next load-more retries the same next page.
                binding.refreshLayout.finishLoadMore();
                break;
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                binding.refreshLayout.finishLoadMore();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateErrorEmptyNumEvent(UpdateErrorEmptyNumEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getCode()) {
            // Runs on every successful update event, even while this tab is hidden.
            case CacheEntry.TYPE_SUCCESS:
                //刷新第一页
                loadFirstPage();
                break;
            default:
                break;
        }
    }

    @Override
    public String getStatisticsName() {
        // The statistics name and level are handed to HandleListPresenter in onCreateView.
        return "移动端-错空号工单-已处理";
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

}

/*
 * Shows unhandled error/empty-number records as a list that loads further pages on pull-up.
 * onCreateView binds the layout, runs initView to set up the refresh layout and adapter, then
 * creates the presenter and asks for page 1. Results arrive as UnHandleRecordEvent on the main
 * thread; the handler stores the returned page number and result count, which onRecordsLoaded and
 * hasMorePages read to clear or append rows and to decide whether load-more stays open. A
 * successful UpdateErrorEmptyNumEvent reloads page 1, and tapping a row opens the detail page for
 * that record's id.
 */
package com.evlenor.guanjia.module.home.errorempty.list.unhandle;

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
import com.evlenor.guanjia.databinding.ErroremptyNumberListUnhandleFragmentBinding;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.home.errorempty.detail.ErrorEmptyNumDetailActivity;
import com.evlenor.guanjia.module.home.errorempty.detail.event.UpdateErrorEmptyNumEvent;
import com.evlenor.guanjia.module.home.errorempty.list.unhandle.event.UnHandleRecordEvent;
import com.evlenor.guanjia.module.home.errorempty.list.unhandle.presenter.UnHandleRecordPresenter;
import com.evlenor.guanjia.module.home.errorempty.list.unhandle.view.UnHandleAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 错空号工单-未处理页面
 */
public class UnHandleFragment extends BaseFragment {

    // 绑定的布局
    private ErroremptyNumberListUnhandleFragmentBinding binding;
    // 页面的presenter
    private UnHandleRecordPresenter presenter;
    // 列表适配器
    private UnHandleAdapter adapter;
    // 加载下一页传入的每页请求数（如果这次获取的列表数量小于这个数，那肯定到头了，没有下一页；如果不小于，有可能到头了，也有可能没到头）
    private final int pageSize = 20;
    // 当前已加载到的页码
    private int pageNum = 0;
    // 最后一次调用加载数据的方法返回的数据数量（根据这个判断是否到头了）
    private int pageResultCount = 0;

    @Override
    public String getStatisticsName() {
        return "移动端-错空号工单-未处理";
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    // 加载第一页数据
    private void loadFirstPage() {
        if (presenter != null) {
            // Page numbers start at 1; pageNum stays 0 until a first successful response sets it.
            presenter.getUnhandleRecords(1, pageSize);
        }
    }

    // 加载下一页数据
    private void loadNextPage() {
        if (presenter != null) {
            // pageNum changes only on success, so after page 2 arrives this asks for page 3, while
            // a failed request leaves pageNum alone and the next pull-up asks for the same page
            // again.
            presenter.getUnhandleRecords(pageNum + 1, pageSize);
        }
    }

    // 是否加载到了信息（true：说明页面上已经有了信息，如果这时候再次加载数据，就不用显示“加载中”的dialog，只需要在后台默默加载即可）
    private boolean hasRecords() {
        // False while the adapter is not built yet or holds no rows; this is also when a new
        // request shows the loading dialog.
        return (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty());
    }

    // 是否还有下一页（false：即已经到头了）
    private boolean hasMorePages() {
        // 如果页面返回的内容不够每页请求的记录数，说明肯定到头了
        return (pageResultCount >= pageSize);
    }

    // 当数据返回的时候，把数据更新到列表中
    private void onRecordsLoaded(PageBean<ErrorEmptyRecordEntity> list) {
        // A response can still arrive after the fragment is destroyed; it is dropped instead of
        // being applied to the old views.
        if (isDestroy()) {
            return;
        }
        // 把数据放到列表中（分为：第一页的话，先清空原数据；非第一页的话，直接追加数据）
        List<ErrorEmptyRecordEntity> mData = adapter.getData();
        // pageNum was set from the event just before this call, so a page-1 response, including
        // the reload after an update, replaces the rows instead of appending duplicates.
        if (pageNum == 1) {
            mData.clear();
        }
        // A null or empty result adds nothing; on page 1 that leaves the list empty and the
        // adapter's empty view shows.
        if (list != null && list.getResult() != null && !list.getResult().isEmpty()) {
            mData.addAll(list.getResult());
        }
        adapter.notifyDataSetChanged();
        // Load-more is offered only when there are rows, so an empty list cannot be pulled up.
        if (hasRecords()) {
            //如果有流水记录 才支持上拉加载
            binding.refreshLayout.setEnableLoadMore(true);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
        }

        // 判断是否到头了
        if (!hasMorePages()) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.refreshLayout.setNoMoreData(false);
        }

    }

    private void initView() {
        // 禁用下拉刷新
        binding.refreshLayout.setEnableRefresh(false);
        // 禁用上拉加载（默认是不要的，只有加载了数据了，才开放）
        binding.refreshLayout.setEnableLoadMore(false);

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 如果有下一页的话，加载下一页；否则，调用finishLoadMore不会被回调，所以自己要调用
                if (hasMorePages()) {
                    loadNextPage();
                } else {
                    // No request is made here, so no event will come to end the load-more
                    // animation; it is ended directly instead.
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });

        // 设置列表适配器
        adapter = new UnHandleAdapter(getContext(), R.layout.errorempty_number_list_unhandle_list_item,
                null);
        binding.recyclerView.setAdapter(adapter);
        // 设置空页面
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
        // 设置点击事件：点击了一条记录项
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag is the record that UnHandleAdapter.convert set on the row view; any
                // other tag is ignored.
                Object tag = view.getTag();
                if (tag != null && tag instanceof ErrorEmptyRecordEntity) {
                    ErrorEmptyRecordEntity info = (ErrorEmptyRecordEntity) tag;
                    // 跳转到错空号详情页面
                    ErrorEmptyNumDetailActivity.start(getContext(), info.getId());
                }
            }
        });
    }

    // 获取未处理记录时触发的事件处理（在主线程中执行）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUnhandleRecordEvent(UnHandleRecordEvent e) {
        if (isDestroy()) {
            return;
        }
        switch (e.getStatus()) {
            // 开始获取数据
            case CacheEntry.TYPE_START:
                // 如果页面上已经有数据，不用显示覆盖层
                if (!hasRecords()) {
                    // The blocking dialog appears only when the list is empty; later pages and
                    // reloads load behind the existing rows.
                    showLoadingDialog();
                }
                break;

            // 数据获取成功
            case CacheEntry.TYPE_SUCCESS:
                // 获取到当前是第几页
                pageNum = e.getPage();
                // 获取数据
                PageBean<ErrorEmptyRecordEntity> list = (PageBean<ErrorEmptyRecordEntity>) e.getData();
                // Page number and raw result size are stored before onRecordsLoaded, which uses
                // pageNum to choose between clearing and appending, and pageResultCount, through
                // hasMorePages, to decide whether more pages may exist.
                pageResultCount = (list != null && list.getResult() != null) ? list.getResult().size() : 0;
                // 更新数据
                onRecordsLoaded(list);
                hideLoadingDialog();
                // 结束加载动画
                binding.refreshLayout.finishLoadMore();
                break;

            // 数据获取失败
            case CacheEntry.TYPE_FAILURE:
                // 显示失败消息
                ToastUtils.showShort(e.getMessage());
                hideLoadingDialog();
                // pageNum and pageResultCount stay unchanged on failure, so the list and load-more
                // state remain as they were before the request.
                binding.refreshLayout.finishLoadMore();
                break;

            default:
                //do nothing
                break;
        }
    }

    // 错空号记录更新时触发的事件处理（在主线程中执行）
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateErrorEmptyNumEvent(UpdateErrorEmptyNumEvent e) {
        if (isDestroy()) {
            return;
        }
        switch (e.getStatus()) {
            // 更新成功，重新获取第一页数据
            case CacheEntry.TYPE_SUCCESS:
                // A record has changed, so the list restarts from page 1; because rows already
                // exist, no loading dialog is shown.
                loadFirstPage();
                break;

            default:
                //do nothing
                break;
        }
    }

    /**
     * initView runs before the presenter is created, so the adapter and refresh layout that the
     * event handlers use are in place before the first request.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 拿到绑定类
        binding = DataBindingUtil.inflate(inflater,
                R.layout.errorempty_number_list_unhandle_fragment, container, false);
        // 初始化页面
        initView();

        // 初始化presenter
        presenter = new UnHandleRecordPresenter(getContext(), getStatisticsName(), getStatisticsLevel());
        // 获取第一页数据
        loadFirstPage();
        return binding.getRoot();
    }

}

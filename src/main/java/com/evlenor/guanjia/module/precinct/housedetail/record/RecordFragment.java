/*
 * Shows the paged job records of one house in a tab and keeps that list in step with events posted
 * elsewhere in the app. Loading goes through JobRecordPresenter, whose progress arrives as
 * JobRecordStates events. A success stores the returned page index and row count, then applyPage
 * merges the rows into the adapter and decides whether more pages may exist. Other subscribers
 * patch, remove or replace rows in place when memos, passes, complaints, judgements or CRM cards
 * change, or they trigger a pull-to-refresh that reloads page 1. The presenter and adapter exist
 * only after onCreateView, and the adapter is released in onDestroy.
 */
package com.evlenor.guanjia.module.precinct.housedetail.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.databinding.PrecinctHousedetailRecordFragmentBinding;
import com.evlenor.guanjia.module.home.tab.views.WorkItemAdapter;
import com.evlenor.guanjia.module.home.work.data.CommonTemplateEntity;
import com.evlenor.guanjia.module.home.work.data.ComplaintEntity;
import com.evlenor.guanjia.module.home.work.data.LargePassEntity;
import com.evlenor.guanjia.module.home.work.data.OrderJudgeEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgTertiaryState;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.DeleteMemoEvent;
import com.evlenor.guanjia.module.plus.pass.event.WorkOrderResult;
import com.evlenor.guanjia.module.precinct.housedetail.record.state.JobRecordStates;
import com.evlenor.guanjia.module.precinct.housedetail.record.presenter.JobRecordPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class RecordFragment extends BaseFragment {
    PrecinctHousedetailRecordFragmentBinding binding;

    private WorkItemAdapter adapter;
    private JobRecordPresenter presenter;
    /**
     * Page size sent with each request; a page shorter than this marks the end of the list.
     */
    private final int pageSize = 20;
    /**
     * Index of the last page loaded, taken from the success event; it is 0 until the first page
     * arrives.
     */
    private int pageIndex = 0;
    /**
     * Row count of the last page received, read by hasMorePages.
     */
    private int resultCount = 0;
    /**
     * Read from the arguments; stays 0 when none were given.
     */
    private long houseId;

    /**
     * Always asks for page 1, which applyPage treats as a replacement of the list.
     */
    private void loadFirstPage() {
        if (presenter != null) {
            presenter.loadJobMessages(1, pageSize, houseId);
        }
    }

    /**
     * Example: after page 2 has loaded, this requests page 3 with 20 rows.
     */
    private void loadNextPage() {
        if (presenter != null) {
            presenter.loadJobMessages(pageIndex + 1, pageSize, houseId);
        }
    }

    private boolean hasData() {
        return adapter != null && adapter.getData() != null && !adapter.getData().isEmpty();
    }

    /**
     * Judges only from the last page: 20 rows means another page may exist, and 13 means the end.
     * An exactly full final page costs one more request, which returns 0 rows and stops paging.
     */
    private boolean hasMorePages() {
        return resultCount >= pageSize;
    }

    @Override
    public int getStatisticsLevel() {
        return 3;
    }

    @Override
    public String getStatisticsName() {
        // Passed, together with the level, to the presenter in onCreateView.
        return "辖区-楼栋房屋-记录";
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // getLong returns 0 when the key is missing.
        houseId = bundle.getLong("houseId");
    }

    private void setupRefresh() {
        // Both gestures stay off until applyPage sees data, so an empty list cannot be pulled.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After a short page, a load-more gesture just ends without another request.
                if (hasMorePages()) {
                    loadNextPage();
                } else {
                    binding.smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
        adapter = new WorkItemAdapter(this, new ArrayList<>(), "MODULE_ROOM_RECORD", "房间记录");
        binding.recyclerView.setAdapter(adapter);
        // Shown by the adapter while its data list is empty.
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    private void applyPage(PageBean<JobMsgBean> bean) {
        // A response can arrive after the fragment is gone; nothing is touched in that case.
        if (isDestroy()) {
            return;
        }
        // Rows are edited directly on the adapter's own list, and one notifyDataSetChanged below
        // covers both the clear and the append.
        List<MultiItemEntity> data = adapter.getData();
        // pageIndex was set from the event just before this call, so page 1 clears the old rows.
        if (pageIndex == 1) {
            data.clear();
        }
        List<JobMsgBean> list = bean != null ? bean.getResult() : null;
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
        }
        if (hasData()) {
            binding.smartRefreshLayout.setEnableRefresh(true);
            binding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            binding.smartRefreshLayout.setEnableRefresh(false);
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();
        // resultCount was set before this call, so the no-more-data footer reflects this page.
        if (!hasMorePages()) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 下方activity切换到这个tab的时候调用
     */
    @Override
    public void markSelected() {
        super.markSelected();
        if (isDestroy()) {
            return;
        }
        // Loads lazily the first time the tab is shown, and again whenever the list is still
        // empty.
        if (!hasData()) {
            //需要跟新数据了
            loadFirstPage();
        }
    }

    /**
     * 下方activity切换到其他的tab的时候调用，这个tab变成了不可见
     */
    @Override
    public void markUnselected() {
        super.markUnselected();
    }


    /**
     * 增加新的通行证记录被通知事件
     *
     * @param event 通行证记录提交事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddPassEvent(WorkOrderResult event) {
        if (isDestroy()) {
            return;
        }
        int sentType = event.getState();
        // Only this one state value triggers a reload; every other state is ignored.
        if (sentType == 2147483645) {
            // autoRefresh drives the refresh listener set in setupRefresh, which reloads page 1.
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * 删除工作日志事件
     *
     * @param event 工作日志删除事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteMemoEvent(DeleteMemoEvent event) {
        if (isDestroy()) {
            return;
        }
        //网络状态
        int state = event.getState();
        // Only state 2 is handled; in that state the event's data is the deleted memo's id.
        if (state == 2) {
            List<MultiItemEntity> data = adapter.getData();
            if (data.isEmpty()) {
                return;
            }
            // Rows are searched from the end and the loop stops at the first hit, so only the last
            // matching row is removed.
            long id = event.getData();
            //倒序搜索，这么写是比较通用的逻辑
            for (int i = data.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = data.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                MemoEntity memoEntity = bean.getMemoEntity();
                if (memoEntity == null) {
                    continue;
                }
                long memoId = memoEntity.getId();
                if (memoId == id) {
                    //就是他，删除掉
                    data.remove(bean);
                    // i is the removed row's position, so only that row is animated out.
                    adapter.notifyItemRemoved(i);
                    break;
                }
            }
        }
    }

    /**
     * 加载房间工单记录事件
     *
     * @param states 加载房间工单记录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRoomJobOrderData(JobRecordStates states) {
        if (isDestroy()) {
            return;
        }
        int sentType = states.getState();
        if (sentType == 1) {
            if (!this.hasData()) {//原来没有数据，显示加载中的状态
                // The loading dialog covers only an empty list, so paging and refresh keep the
                // current rows visible.
                showLoadingDialog();
            }
        } else if (sentType == 3) {
            //请求出错了
            ToastUtils.showShort(states.getMessage());
            hideLoadingDialog();
            // Ending both refresh and load-more stops whichever gesture started the request.
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
        } else if (sentType == 2) {
            // The index must be stored before applyPage, which uses it to choose between clearing
            // and appending.
            pageIndex = states.getIndex();
            //获取数据
            @SuppressWarnings("unchecked")
            PageBean<JobMsgBean> bean = (PageBean<JobMsgBean>) states.getData();
            // A null page or a null result counts as 0 rows, which ends paging.
            if (bean == null || bean.getResult() == null) {
                resultCount = 0;
            } else {
                resultCount = bean.getResult().size();
            }

            applyPage(bean);

            hideLoadingDialog();
            binding.smartRefreshLayout.finishRefresh();
            binding.smartRefreshLayout.finishLoadMore();
        }
    }

    /**
     * h5通知事件
     *
     * @param event h5通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents event) {
        if (isDestroy()) {
            return;
        }
        // Updates apply only to rows already loaded; with an empty list every action is ignored.
        List<MultiItemEntity> data = adapter.getData();
        if (data.isEmpty()) {
            return;
        }
        String action = event.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals("updateLargePass")) {
            JSONObject object = event.getParams();
            // With a null fallback, a missing key reads as empty and the handler returns here.
            String orderId = object.optString("orderId", null);
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            String statusName = object.optString("statusName", null);
            // optInt gives 0 when status is missing.
            int status = object.optInt("status");
            //倒序搜索，这么写是比较通用的逻辑
            for (int i = data.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = data.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                LargePassEntity entity2 = bean.getLargePassEntity();
                if (entity2 == null) {
                    continue;
                }
                if (orderId.equals(entity2.getOrderId())) {
                    //更新状态
                    entity2.setAuditStatus(status);
                    entity2.setAuditStatusDesc(statusName);
                    break;
                }
            }
            // Redraws the whole list whether or not a matching row was found.
            adapter.notifyDataSetChanged();
        } else if (action.equals("orderJudgeDone")) {
            JSONObject object = event.getParams();
            String ticketId = object.optString("ticketId", null);
            if (TextUtils.isEmpty(ticketId)) {
                return;
            }
            //倒序搜索，这么写是比较通用的逻辑
            for (int i = data.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = data.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                OrderJudgeEntity entity2 = bean.getOrderJudgeEntity();
                if (entity2 == null) {
                    continue;
                }
                // The matched ticket's task state is set to a fixed label locally, without
                // reloading.
                if (ticketId.equals(entity2.getTicketId())) {
                    //更新状态
                    entity2.setTaskStates("已判定");
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        } else if (action.equals("complaintOrderUpdate")) {
            JSONObject object = event.getParams();
            String id = object.optString("complaintId", null);
            if (TextUtils.isEmpty(id)) {
                return;
            }
            // A missing complaintState leaves null in the matching row's field.
            String updateStatus = object.optString("complaintState", null);
            //倒序搜索，这么写是比较通用的逻辑
            for (int i = data.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = data.get(i);
                if (!(entity instanceof JobMsgBean)) {
                    continue;
                }
                JobMsgBean bean = (JobMsgBean) entity;
                ComplaintEntity entity2 = bean.getComplaintEntity();
                if (entity2 == null) {
                    continue;
                }
                if (id.equals(entity2.getComplaintId())) {
                    //更新状态
                    entity2.setComplaintState(updateStatus);
                    break;
                }
            }

            adapter.notifyDataSetChanged();
        } else if (action.equals("commonTemplateItemUpdate")) {
            JSONObject object = event.getParams();
            // The whole params object is parsed as a template entity, and its operation flags
            // choose between a local patch and a full reload.
            CommonTemplateEntity entity = new Gson().fromJson(object.toString(), CommonTemplateEntity.class);
            if (!entity.isOperationRefresh()) {
                for (int i = data.size() - 1; i >= 0; i--) {
                    MultiItemEntity item = data.get(i);
                    if (!(item instanceof JobMsgBean)) {
                        continue;
                    }
                    JobMsgBean bean = (JobMsgBean) item;
                    CommonTemplateEntity itemEntity = bean.getCommonTemplateEntity();
                    if (itemEntity == null) {
                        continue;
                    }
                    if (itemEntity.getBusinessId().equals(entity.getBusinessId())) {
                        // Rows are matched by businessId; a delete removes the row, and any other
                        // operation copies the new fields into it through update.
                        if (entity.isOperationDelete()) {
                            data.remove(bean);
                            break;
                        }
                        itemEntity.update(entity);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Refresh operations reload from page 1 instead of patching rows.
                binding.smartRefreshLayout.autoRefresh();
            }
        }
    }


    /**
     * 工作日志提交事件
     *
     * @param event 工作日志提交事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event) {
        if (isDestroy()) {
            return;
        }
        int sentType = event.getState();
        // Only state 2 reloads the list after a memo is committed.
        if (sentType == 2) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * 处理react-native通知事件
     *
     * @param event react-native通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent event) {
        // hasData is checked first and tolerates a null adapter, so the handler returns before
        // touching the list after onDestroy.
        if (!hasData() || isDestroy()) {
            return;
        }
        try {
            String name = event.getEventName();
            String params = event.getParams();
            if ("EVENT_CRM_CARD_UPDATE".equals(name)) {
                // The event carries the full updated card, which replaces the row with the same id
                // rather than being merged into it.
                JobMsgBean bean = new Gson().fromJson(params, JobMsgBean.class);
                List<MultiItemEntity> list = adapter.getData();
                int count = list.size();

                // Scans forward and stops at the first row with that id.
                for (int i = 0; i < count; i++) {
                    MultiItemEntity item = list.get(i);
                    if (item instanceof JobMsgBean) {
                        if (((JobMsgBean) item).getId() == bean.getId()) {
                            list.set(i, bean);
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or lookup is printed, and the event is dropped.
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCrmOrderWorkAdapterEvent(JobMsgTertiaryState state) {
        if (isDestroy()) {
            return;
        }
        int sentType = state.getState();

        if (sentType == 1) {
            showLoadingDialog();
        } else if (sentType == 3) {
            //请求出错了
            hideLoadingDialog();
            ToastUtils.showShort(state.getMessage());
        } else if (sentType == 2) {
            hideLoadingDialog();
            // The success toast is shown only while this fragment is resumed.
            if (isResumed()) {
                ToastUtils.showShort(R.string.home_work_success_tips);
            }
        } else {
            hideLoadingDialog();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reads houseId before any load can run.
        readArguments();
        binding = DataBindingUtil.inflate(inflater, R.layout.precinct_housedetail_record_fragment, container, false);
        setupRefresh();

        // Until this runs, loadFirstPage and loadNextPage do nothing because presenter is null.
        presenter = new JobRecordPresenter(getContext(), getStatisticsName(), getStatisticsLevel());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // Once the adapter is dropped, hasData returns false, and the other handlers stop
            // early through isDestroy.
            adapter.release();
            adapter = null;
        }
    }
}

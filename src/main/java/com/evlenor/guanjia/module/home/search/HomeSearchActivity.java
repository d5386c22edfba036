/*
 * Runs a keyword search over work orders and shows the paged results in a pull-to-refresh list. A
 * search starts from the search icon or the keyboard's search action and goes to SearchPresenter
 * for page 1. The answers come back as SearchStatus events handled on the main thread; a success
 * event carries the keyword and page number, which set the paging fields before updateResultList
 * clears or appends rows. Load-more asks for the page after curPageNum, and refresh asks for page
 * 1 again. Other bus events from H5, React Native, pass, CRM and memo flows patch, remove or
 * reload rows already shown, or toggle the loading dialog.
 */
package com.evlenor.guanjia.module.home.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.HomeSearchActivityBinding;
import com.evlenor.guanjia.module.home.search.event.SearchStatus;
import com.evlenor.guanjia.module.home.search.presenter.SearchPresenter;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 首页的工单搜索页面。
 */
@Route(path = "/home/search")
public class HomeSearchActivity extends BaseActivity {

    /**
     * Used both as the requested page size and as the threshold in hasMorePages: a page shorter
     * than 20 ends paging.
     */
    private final int PAGE_SIZE = 20;
    /**
     * Page number of the last applied success event, 0 before any. A value of 1 makes
     * updateResultList replace the list instead of appending.
     */
    private int curPageNum = 0;
    /**
     * Row count of the last applied page, read by hasMorePages; it stays 0 until a success
     * arrives, so load-more does nothing before the first result.
     */
    private int curPageItemSize = 0;
    /**
     * Keyword of the latest request. Success events for any other keyword are ignored, so late
     * answers to an older search cannot overwrite the list.
     */
    private String keyword;
    /**
     * Keyword whose results are on screen. It is set only by an applied success, so a failed
     * search for the same word can be retried.
     */
    private String currentDataKeyword;
    private HomeSearchActivityBinding binding;

    private SearchPresenter homeSearchModel;
    private WorkItemAdapter workAdapter;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the page from a Context that is not an Activity.
     */
    public static void startSearchPage(Context context) {
        Intent intent = new Intent(context, HomeSearchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getStatisticsLevel() {
        return 2;
    }

    @Override
    public String getStatisticsName() {
        return "移动端-首页搜索";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.home_search_activity);

        initView();
        // Created after initView, so the adapter and refresh layout exist before any search can be
        // issued.
        homeSearchModel = new SearchPresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
    }

    /**
     * 更新列表，并且关联分页请求的参数（curPageNum）。
     *
     * @param pageBean 列表数据
     */
    private void updateResultList(PageBean<JobMsgBean> pageBean) {
        if (isDestroy()) {
            return;
        }

        List<MultiItemEntity> dataList = workAdapter.getData();
        // Page 1 means a new search or a refresh. The old rows are cleared and the no-more-data
        // state is reset, so load-more works again after a previous search ran out of pages.
        if (curPageNum == 1) {
            dataList.clear();
            binding.smartRefreshLayout.setNoMoreData(false);
        }

        List<JobMsgBean> list = null;
        // A null page or a null or empty result adds nothing. On page 1 that leaves the list empty
        // and the adapter's empty view shows.
        if (pageBean != null) {
            list = pageBean.getResult();
        }

        if (list != null && !list.isEmpty()) {
            dataList.addAll(list);
        }

        workAdapter.notifyDataSetChanged();

        // Refresh and load-more are usable only while rows exist, so an empty result cannot be
        // pulled or paged.
        if (hasData()) {
            binding.smartRefreshLayout.setEnableRefresh(true);
            binding.smartRefreshLayout.setEnableLoadMore(true);
        } else {
            binding.smartRefreshLayout.setEnableRefresh(false);
            binding.smartRefreshLayout.setEnableLoadMore(false);
        }

        // Example: a page of 20 rows keeps load-more open, while a page of 7 marks the list as
        // having no more data.
        if (!hasMorePages()) {// 没有下一页了,禁用加载更多
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    private void initView() {
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhugeTracker.trackEvent("首页-搜索页面-取消");
                finish();
            }
        });

        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides the clear icon.
                binding.keywordEdit.setText(null);
            }
        });

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKeyword();
            }
        });

        binding.keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon's parent is toggled, not the icon. INVISIBLE keeps its space, so
                // the input width does not jump while typing.
                if (s != null) {
                    // The clear icon is shown and hidden with the word laid over it.
                    if (TextUtils.isEmpty(s.toString())) {
                        ((View) binding.clearIcon.getParent()).setVisibility(View.INVISIBLE);
                    } else {
                        ((View) binding.clearIcon.getParent()).setVisibility(View.VISIBLE);
                    }
                }
            }

        });

        binding.keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed (true) even when no request was made. Other editor
                // actions return false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchKeyword()) {
                        // 关键词没变化时searchKeyword()会返回false，这时不隐藏键盘。
                        KeyboardUtils.hideSoftInput(HomeSearchActivity.this);
                    }

                    return true;
                }

                return false;
            }
        });

        // Both gestures stay off until updateResultList sees rows.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setEnableLoadMore(false);
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If the last page was short, the spinner is just stopped and no request is sent.
                if (hasMorePages()) {
                    requestNextPage();
                } else {
                    binding.smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh, and every autoRefresh() call below, reloads page 1 of the
                // current keyword.
                requestFirstPage();
            }
        });

        // The adapter's list is the same list that updateResultList and the event handlers change
        // in place. empty_view is shown while it has no rows.
        workAdapter = new WorkItemAdapter(this, new ArrayList<>(), "MODULE_HOME_SEARCH", "搜索");
        binding.recyclerView.setAdapter(workAdapter);
        workAdapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    /**
     * 进行搜索
     *
     * @return 是否执行了搜索接口请求
     */
    private boolean searchKeyword() {
        Editable editable = binding.keywordEdit.getText();
        String str = editable != null ? editable.toString() : null;
        // Input is trimmed, so whitespace-only text counts as empty and only shows the tip.
        if (str != null) {
            str = str.trim();
        }
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort(R.string.home_search_empty_keyword_tips);
            return false;
        }

        // Compared with the keyword of the data on screen, not the last request. Searching "abc"
        // again while "abc" results show is skipped, but it is sent again if the earlier "abc"
        // request failed.
        if (str.equals(currentDataKeyword)) {
            // 当前展示的已经是该关键词的数据，不再重复请求。
            return false;
        }

        // keyword must be set before the request so the matching success event is accepted in
        // handleSearchJobOrder.
        keyword = str;
        requestFirstPage();

        HashMap<String, String> map = new HashMap<>();
        map.put("EVA_Searchkeyword_var", str);
        EventReporter.reportEventWithParams("EVA_SearchExecute", map);
        return true;
    }

    private boolean hasData() {
        return workAdapter != null && workAdapter.getData() != null && !workAdapter.getData().isEmpty();
    }

    private boolean hasMorePages() {
        // Example: 20 rows on the last page means more may exist. A result of exactly 20 in total
        // costs one extra request, which returns 0 rows and ends paging.
        return curPageItemSize >= PAGE_SIZE;
    }

    private void requestFirstPage() {
        if (homeSearchModel != null) {
            homeSearchModel.search(1, PAGE_SIZE, keyword);
        }
    }

    private void requestNextPage() {
        if (homeSearchModel != null) {
            // curPageNum advances only on an applied success, so a failed load-more asks for the
            // same page again.
            homeSearchModel.search(curPageNum + 1, PAGE_SIZE, keyword);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (workAdapter != null) {
            // Released and cleared when the page is destroyed. The event handlers check
            // isDestroy() before they touch it.
            workAdapter.release();
            workAdapter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Started on every resume and ended on every stop, so each visible period is timed as its
        // own span.
        ZhugeTracker.startEvent("首页-进入搜索页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        ZhugeTracker.endEvent("首页-进入搜索页面");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchJobOrder(SearchStatus event) {

        if (isDestroy()) {
            return;
        }
        // Type 1 may show the loading dialog, type 2 applies a page of results, and type 3 reports
        // a failure message.
        switch (event.getType()) {
            case 1:
                boolean isEmptyData = !hasData();
                // The dialog shows when the list is empty, or when the event's arg is 1 for a
                // keyword other than the one on screen. Example: "abc" is shown and "abd" is
                // searched, so the dialog appears; a refresh of "abc" relies on the refresh header
                // instead.
                boolean isForceLoading = event.getArg() == 1 && !event.getMessage().equals(currentDataKeyword);
                if (isEmptyData || isForceLoading) {
                    showLoadingDialog();
                }
                break;
            case 2:
                //埋点开始
                HashMap<String, String> searchMap = new HashMap<>();
                searchMap.put("状态", "成功");
                ZhugeTracker.trackEventWithProps("首页-搜索页面-搜索", searchMap);
                //埋点结束

                String logKeyword = event.getMessage();
                // Answers for an older keyword are dropped, but the dialog and the refresh and
                // load-more spinners below still stop.
                if (logKeyword.equals(keyword)) {
                    currentDataKeyword = logKeyword;
                    // For success events, arg holds the page number just loaded.
                    curPageNum = event.getArg();
                    PageBean pageBean = (PageBean) event.getData();

                    // Set before updateResultList because hasMorePages, called inside it, reads
                    // this count.
                    curPageItemSize = (pageBean != null && pageBean.getResult() != null) ? pageBean.getResult().size() : 0;

                    updateResultList(pageBean);
                }

                hideLoadingDialog();
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();

                break;
            // Failure leaves curPageNum, curPageItemSize and the rows untouched, so the next pull
            // or load-more retries the same request.
            case 3:
                //埋点开始
                HashMap<String, String> searchMap1 = new HashMap<>();
                searchMap1.put("状态", "失败");
                ZhugeTracker.trackEventWithProps("首页-搜索页面-搜索", searchMap1);
                //埋点结束

                ToastUtils.showShort(event.getMessage());

                hideLoadingDialog();
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents h5NotifyEvent) {
        if (isDestroy()) {
            return;
        }
        List<MultiItemEntity> dataSource = workAdapter.getData();
        // With no rows there is nothing to update. H5 messages name the action in getData() and
        // carry their fields in getExtra().
        if (dataSource.isEmpty()) {
            return;
        }

        String functionName = h5NotifyEvent.getData();
        if (TextUtils.isEmpty(functionName)) {
            return;
        }
        if (functionName.equals("updateLargePass")) { // 放行单审核状态更新
            JSONObject params = h5NotifyEvent.getExtra();

            // optString with a null fallback returns null for a missing key, which the empty check
            // then rejects.
            String orderId = params.optString("orderId", null);
            if (TextUtils.isEmpty(orderId)) {
                return;
            }

            String auditStatusDesc = params.optString("statusName", null);
            // A missing status reads as 0 through optInt.
            int auditStatus = params.optInt("status");

            // Searches from the end and updates only the first row whose pass order id matches.
            // The whole list is redrawn even when nothing matched.
            for (int i = dataSource.size() - 1; i >= 0; i--) {
                MultiItemEntity multiItemEntity = dataSource.get(i);
                if (multiItemEntity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) multiItemEntity;

                    LargePassEntity largePassEntity = jobMsgBean.getLargePassEntity();
                    if (largePassEntity != null && orderId.equals(largePassEntity.getOrderId())) {
                        largePassEntity.setAuditStatus(auditStatus);
                        largePassEntity.setAuditStatusDesc(auditStatusDesc);

                        break;
                    }
                }
            }

            workAdapter.notifyDataSetChanged();
        } else if (functionName.equals("orderJudgeDone")) { // 订单判定成功
            JSONObject params = h5NotifyEvent.getExtra();

            String ticketId = params.optString("ticketId", null);
            if (TextUtils.isEmpty(ticketId)) {
                return;
            }

            for (int i = dataSource.size() - 1; i >= 0; i--) {
                MultiItemEntity multiItemEntity = dataSource.get(i);
                if (multiItemEntity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) multiItemEntity;

                    OrderJudgeEntity orderJudgeEntity = jobMsgBean.getOrderJudgeEntity();
                    if (orderJudgeEntity != null && ticketId.equals(orderJudgeEntity.getTicketId())) {
                        // A judged order only gets its state text replaced; no other field
                        // changes.
                        orderJudgeEntity.setTaskStates("已判定");

                        break;
                    }
                }
            }

            workAdapter.notifyDataSetChanged();
        } else if (functionName.equals("complaintOrderUpdate")) { //更新 投诉工单
            JSONObject params = h5NotifyEvent.getExtra();

            String complaintId = params.optString("complaintId", null);
            if (TextUtils.isEmpty(complaintId)) {
                return;
            }

            // A missing complaintState becomes null and is written to the matching row as null.
            String complaintState = params.optString("complaintState", null);

            for (int i = dataSource.size() - 1; i >= 0; i--) {
                MultiItemEntity multiItemEntity = dataSource.get(i);
                if (multiItemEntity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) multiItemEntity;

                    ComplaintEntity complaintEntity = jobMsgBean.getComplaintEntity();
                    if (complaintEntity != null && complaintId.equals(complaintEntity.getComplaintId())) {
                        complaintEntity.setComplaintState(complaintState);

                        break;
                    }
                }
            }

            workAdapter.notifyDataSetChanged();
        } else if (functionName.equals("commonTemplateItemUpdate")) { // 通用模板列表单条刷新
            JSONObject params = h5NotifyEvent.getExtra();
            // The whole extra object is parsed into a CommonTemplateEntity. When it marks a
            // refresh operation, page 1 is reloaded instead of patching one row.
            CommonTemplateEntity commonTemplateEntity = new Gson().fromJson(params.toString(), CommonTemplateEntity.class);
            if (commonTemplateEntity.isOperationRefresh()) {
                binding.smartRefreshLayout.autoRefresh();
                return;
            }
            for (int i = dataSource.size() - 1; i >= 0; i--) {
                MultiItemEntity multiItemEntity = dataSource.get(i);
                if (multiItemEntity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) multiItemEntity;

                    CommonTemplateEntity updateTemplateBean = jobMsgBean.getCommonTemplateEntity();
                    // 一个通用模板工单
                    if (updateTemplateBean != null) {
                        if (updateTemplateBean.getBusinessId().equals(commonTemplateEntity.getBusinessId())) {
                            if (commonTemplateEntity.isOperationDelete()) {// 如果删除这个工单
                                // The loop breaks right after the removal, so the shifted indexes
                                // never matter.
                                dataSource.remove(jobMsgBean);
                            } else {
                                updateTemplateBean.update(commonTemplateEntity);
                            }
                            break;
                        }
                    }
                }
            }
            workAdapter.notifyDataSetChanged();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent event) {
        // Nothing to replace without rows. Any parse or lookup error inside the try is printed and
        // ignored.
        if (!hasData() || isDestroy()) {
            return;
        }
        try {
            String eventName = event.getEventName();
            String params = event.getParams();

            if ("EVENT_CRM_CARD_UPDATE".equals(eventName)) { // 单个CRM卡片更新
                // The parsed card replaces the old row object whole, not field by field, and only
                // that position is redrawn.
                JobMsgBean jobMsgBean = new Gson().fromJson(params, JobMsgBean.class);
                List<MultiItemEntity> dataSource = workAdapter.getData();
                int size = dataSource.size();
                for (int i = 0; i < size; i++) {
                    if (dataSource.get(i) instanceof JobMsgBean) {
                        JobMsgBean tempBean = (JobMsgBean) dataSource.get(i);
                        if (tempBean.getId() == jobMsgBean.getId()) {
                            dataSource.set(i, jobMsgBean);
                            workAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddPassEvent(WorkOrderResult workOrderResult) {
        if (isDestroy()) {
            return;
        }

        // Only this one result type reloads the list from page 1.
        if (workOrderResult.getType() == 2147483645) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCrmOrderWorkAdapterEvent(JobMsgTertiaryState event) {
        if (isDestroy()) {
            return;
        }
        // Types 2 and 3 close the dialog with a success tip or the event's message, and any other
        // type just closes it, so the dialog is not left open.
        switch (event.getType()) {
            case 1:
                showLoadingDialog();

                break;
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(R.string.home_work_success_tips);

                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());

                break;
            default:
                hideLoadingDialog();

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event) {
        if (isDestroy()) {
            return;
        }

        // A memo commit of type 2 reloads page 1 so the list shows the change.
        if (event.getType() == 2) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteMemoEvent(DeleteMemoEvent event) {
        if (isDestroy()) {
            return;
        }

        if (event.getType() == 2) {
            List<MultiItemEntity> data = workAdapter.getData();
            if (data.isEmpty()) {
                return;
            }

            // The event data is a number converted with longValue() to compare with memo ids.
            long memoId = event.getData().longValue();

            // Searches from the end and removes only the first row holding that memo. The same
            // index i is used for the removal notice, then the method returns.
            for (int i = data.size() - 1; i >= 0; i--) {
                MultiItemEntity multiItemEntity = data.get(i);
                if (multiItemEntity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) multiItemEntity;
                    MemoEntity memoEntity = jobMsgBean.getMemoEntity();

                    if (memoEntity != null && memoEntity.getId() == memoId) {
                        data.remove(jobMsgBean);
                        workAdapter.notifyItemRemoved(i);
                        return;
                    }
                }
            }
        }
    }
}

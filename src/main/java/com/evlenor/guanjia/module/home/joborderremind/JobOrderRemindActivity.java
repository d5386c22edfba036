/*
 * Shows a paged list of job-order reminder items for one integer type and keeps it in step with
 * edits made on other screens. Pages are requested through the presenter, and the results come
 * back as a NotifyJobOrderEvent delivered on the main thread. That handler either replaces the
 * shared entities list (page 1) or appends to it (later pages), then stops the refresh indicators.
 * The other subscribers find an item in the same list by id, patch or remove it, notify the
 * adapter, and usually start a full refresh so server data replaces the local patch. onCreate must
 * read the extras before building views, and create the presenter before the first autoRefresh.
 */
package com.evlenor.guanjia.module.home.joborderremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.databinding.JoborderRemindActivityBinding;
import com.evlenor.guanjia.module.home.joborderremind.model.NotifyJobOrderEvent;
import com.evlenor.guanjia.module.home.joborderremind.presenter.JobOrderRemindPresenter;
import com.evlenor.guanjia.module.home.tab.views.WorkItemAdapter;
import com.evlenor.guanjia.module.home.work.data.CommonTemplateEntity;
import com.evlenor.guanjia.module.home.work.data.ComplaintEntity;
import com.evlenor.guanjia.module.home.work.data.LargePassEntity;
import com.evlenor.guanjia.module.home.work.data.OrderJudgeEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddPlaceholder;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddSuccessEvent;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgTertiaryState;
import com.evlenor.guanjia.module.plus.complain.event.SubmitSuccessEvent;
import com.evlenor.guanjia.module.plus.identification.event.AuditEvent;
import com.evlenor.guanjia.module.plus.identification.bean.AuditingInfo;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.DeleteMemoEvent;
import com.evlenor.guanjia.module.plus.pass.event.WorkOrderResult;
import com.evlenor.guanjia.module.plus.report.bean.GetWeekBean;
import com.evlenor.guanjia.module.plus.report.bean.ReportFirst;
import com.evlenor.guanjia.module.plus.report.cache.GetWeekCache;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under an ARouter path, so it can also be opened by path; either way the list type is
 * read from the "type" int extra and defaults to 0.
 */
@Route(path = "/home/joborderremind")
public class JobOrderRemindActivity extends BaseActivity {

    /**
     * Sent as the page size on every request, and also used by hasMorePages as the threshold: a
     * page with fewer than 20 items ends load-more.
     */
    private final int PAGE_SIZE = 20;
    /**
     * start only writes KEY_TYPE, so the toolbar title is set only when a caller puts this extra
     * on the intent itself.
     */
    private static String KEY_TITLE = "title";
    private static String KEY_TYPE = "type";
    private JoborderRemindActivityBinding binding;
    private WorkItemAdapter adapter;
    /**
     * Changed only by a successful page result; a failed load leaves it and currentPage untouched.
     */
    private boolean hasNextPage = true;
    /**
     * The last page number that loaded successfully; onLoadMore asks for currentPage + 1, so after
     * page 3 arrives the next request is page 4.
     */
    private int currentPage;
    /**
     * Backing list for the adapter; every event handler edits this same list in place and then
     * notifies the adapter.
     */
    private List<MultiItemEntity> entities = new ArrayList<>();
    /**
     * Requests run asynchronously: loadJobOrders returns nothing, and its outcome arrives later as
     * a NotifyJobOrderEvent.
     */
    private JobOrderRemindPresenter model;
    private int type;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.joborder_remind_activity);
        // Must run before initView, which puts the title read here into the toolbar.
        readIntentExtras();
        initView();
        // Created before autoRefresh because the refresh listener calls loadPage, which needs the
        // presenter.
        model = new JobOrderRemindPresenter(getApplicationContext());
        // autoRefresh fires the onRefresh callback, so the first page loads through the same path
        // as a pull-to-refresh.
        binding.smartRefreshLayout.autoRefresh();
    }

    private void initView() {
        binding.toolbar.titleText.setText(title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh always reloads from page 1, while load-more continues from the last successful
        // page.
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                JobOrderRemindActivity.this.loadPage(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                JobOrderRemindActivity.this.loadPage(1);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter receives the shared entities list along with a module key and a label
        // string.
        adapter = new WorkItemAdapter(this, entities, "MODULE_JOBORDER_REMIND", "\u667a\u80fd\u5de5\u5355\u63d0\u9192");
        binding.recyclerView.setAdapter(adapter);
        // Displayed by the adapter whenever entities is empty, including after a page-1 result
        // with no items.
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no intent, title stays null and type stays 0.
        if (intent == null)
            return;
        title = intent.getStringExtra(KEY_TITLE);
        type = intent.getIntExtra(KEY_TYPE, 0);
    }

    private void loadPage(int page) {
        // The result is applied in handleGetNotifyJobOrderEvent, not here.
        model.loadJobOrders(type, page, PAGE_SIZE);
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, JobOrderRemindActivity.class);
        // NEW_TASK allows start to be called with a non-activity context, such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddPassEvent(WorkOrderResult event) {
        // adapter is set to null in onDestroy, so each subscriber stops here once the activity has
        // been destroyed.
        if (isDestroy()) {
            return;
        }
        // Reloads from page 1 only for results whose type4 equals 2147483645; every other value is
        // ignored.
        if (event.getType4() == 2147483645) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteMemoEvent(DeleteMemoEvent deleteMemoEvent) {
        if (isDestroy()) {
            return;
        }
        // Only type4 2 is handled, and its data is the id of the deleted memo.
        if (deleteMemoEvent.getType4() == 2) {
            if (entities.isEmpty()) {
                return;
            }
            long id = deleteMemoEvent.getData().longValue();
            // Scans from the end and removes only the first JobMsgBean whose memo id matches;
            // items without a memo are skipped.
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    MemoEntity memoEntity = jobMsgBean.getMemoEntity();
                    if (memoEntity != null && memoEntity.getId() == id) {
                        entities.remove(jobMsgBean);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetNotifyJobOrderEvent(NotifyJobOrderEvent event) {
        if (isDestroy()) {
            return;
        }
        // The page number carried by the event, not a local counter, decides whether the list is
        // replaced or appended to.
        int page = event.getPage();
        switch (event.getType4()) {
            case 2147483645:
                // currentPage advances even when the page came back empty.
                this.currentPage = page;
                // Judged only by result size: 20 items gives true and 7 gives false, so a final
                // page of exactly 20 costs one extra request that returns an empty page.
                this.hasNextPage = hasMorePages((PageBean) event.getData());
                List<JobMsgBean> data = null;
                PageBean<JobMsgBean> page1 = (PageBean) event.getData();
                if (page1 != null) {
                    data = page1.getResult();
                }
                // Page 1 clears the list and rebinds it; for example, a refresh returning 5 items
                // leaves exactly those 5 items.
                if (page == 1) {
                    entities.clear();
                    if (data != null && !data.isEmpty())
                        entities.addAll(data);
                    // The same list instance is passed back, so later in-place edits still reach
                    // the adapter.
                    adapter.setNewData(entities);
                } else {
                    if (data != null && !data.isEmpty()) {
                        entities.addAll(data);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Both indicators are finished whichever one started the load; finishing the one
                // that is not running has no effect.
                binding.smartRefreshLayout.finishRefresh();
                if (hasNextPage) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    // Blocks further load-more until the next refresh, which calls finishLoadMore
                    // again.
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                hideLoadingDialog();
                break;
            // On failure the indicators and dialog are cleared and the message is shown as a
            // toast; because currentPage is unchanged, the next load-more retries the same page.
            case 2147483644:
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents browserView) {
        if (isDestroy()) {
            return;
        }
        if (entities.isEmpty()) {
            return;
        }
        String action = browserView.getData();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (action.equals("updateLargePass")) {
            JSONObject params = browserView.getExtra();
            // optString with a null fallback returns null for a missing key, so a missing or empty
            // orderId ends handling before any refresh.
            String orderId = params.optString("orderId", null);
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            String statusName = params.optString("statusName", null);
            // optInt yields 0 when status is absent.
            int status = params.optInt("status");
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    LargePassEntity largePassEntity = jobMsgBean.getLargePassEntity();
                    if (largePassEntity != null && orderId.equals(largePassEntity.getOrderId())) {
                        largePassEntity.setAuditStatus(status);
                        largePassEntity.setAuditStatusDesc(statusName);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Refreshes even when no item matched the orderId.
            binding.smartRefreshLayout.autoRefresh();
        } else if (action.equals("orderJudgeDone")) {
            // Despite its name, action1 holds the ticket id.
            String action1 = browserView.getExtra().optString("ticketId", null);
            if (TextUtils.isEmpty(action1)) {
                return;
            }
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    OrderJudgeEntity orderJudgeEntity = jobMsgBean.getOrderJudgeEntity();
                    if (orderJudgeEntity != null && action1.equals(orderJudgeEntity.getTicketId())) {
                        // Marks the matching order-judge item with a fixed status text; the
                        // refresh that follows reloads server data.
                        orderJudgeEntity.setTaskStates("已判定");
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            binding.smartRefreshLayout.autoRefresh();
        } else if (action.equals("complaintOrderUpdate")) {
            JSONObject params = browserView.getExtra();
            String complaintId = params.optString("complaintId", null);
            if (TextUtils.isEmpty(complaintId)) {
                return;
            }
            // A missing complaintState is stored as null on the matched item.
            String complaintState = params.optString("complaintState", null);
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    ComplaintEntity complaintEntity = jobMsgBean.getComplaintEntity();
                    if (complaintEntity != null && complaintId.equals(complaintEntity.getComplaintId())) {
                        complaintEntity.setComplaintState(complaintState);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            binding.smartRefreshLayout.autoRefresh();
        } else if (action.equals("commonTemplateItemUpdate")) {
            JSONObject params = browserView.getExtra();
            // The entire extra JSON is parsed into a CommonTemplateEntity, and items are matched
            // by businessId.
            CommonTemplateEntity entity2 = new Gson().fromJson(params.toString(), CommonTemplateEntity.class);
            for (int i = entities.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = entities.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    CommonTemplateEntity commonTemplateEntity = jobMsgBean.getCommonTemplateEntity();
                    if (commonTemplateEntity != null && commonTemplateEntity.getBusinessId().equals(entity2.getBusinessId())) {
                        // A delete operation removes the item instead of updating it; removing
                        // inside the loop is fine because the loop breaks at once.
                        if (entity2.isOperationDelete()) {
                            entities.remove(jobMsgBean);
                            break;
                        }
                        commonTemplateEntity.update(entity2);
                        break;
                    }
                }
            }
            adapter.notifyDataSetChanged();
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event) {
        if (isDestroy()) {
            return;
        }
        // A committed memo with type4 2 causes a reload; other values are ignored.
        if (event.getType4() == 2) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent event) {
        if (isDestroy()) {
            return;
        }
        // Any exception, including a Gson parse failure of params, is caught and logged, which
        // also skips the refresh.
        try {
            String eventName = event.getEventName();
            String params = event.getParams();
            // Only card-update events are handled: the first item with the same id, scanning
            // forward, is replaced by the parsed bean.
            if ("EVENT_CRM_CARD_UPDATE".equals(eventName)) {
                Gson gson = new Gson();
                JobMsgBean jobMsgBean = gson.fromJson(params, JobMsgBean.class);
                for (int i = 0; i < entities.size(); i++) {
                    if (entities.get(i) instanceof JobMsgBean
                            && ((JobMsgBean) entities.get(i)).getId() == jobMsgBean.getId()) {
                        entities.set(i, jobMsgBean);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                binding.smartRefreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCrmOrderWorkAdapterEvent(JobMsgTertiaryState event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getType4()) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter and drops the reference; the isDestroy checks in the subscribers
        // keep later events away from it.
        if (adapter != null) {
            adapter.release();
            adapter = null;
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object event) {
        if (isDestroy()) {
            return;
        }
        if (event instanceof CrmOrderAddSuccessEvent) {
            binding.smartRefreshLayout.autoRefresh();
        } else if (event instanceof AuditEvent) {
            AuditEvent auditEvent = (AuditEvent) event;
            if (auditEvent.getType4() == 2147483645) {
                AuditingInfo auditingInfo = (AuditingInfo) auditEvent.getData();
                for (int j = 0; j < entities.size(); j++) {
                    if ((entities.get(j) instanceof JobMsgBean)) {
                        JobMsgBean jobMsgBean = (JobMsgBean) entities.get(j);
                        // The extra's id is turned into a string by concatenation so that it can
                        // be compared with the string id from the auditing info.
                        if (jobMsgBean.getExtra() != null && ("" + jobMsgBean.getExtra().getId()).equals(auditingInfo.getId())) {
                            jobMsgBean.getExtra().setUpdate(auditingInfo.getUpdate());
                            jobMsgBean.getExtra().setAuditStatus(auditingInfo.getAuditStatus());
                            entities.set(j, jobMsgBean);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // Runs for every AuditEvent, whatever its type4 and whether or not an item matched.
            binding.smartRefreshLayout.autoRefresh();
        } else if (event instanceof CrmOrderAddPlaceholder) {
            binding.smartRefreshLayout.autoRefresh();
        } else if (event instanceof GetWeekCache) {
            GetWeekCache getWeekCache = (GetWeekCache) event;
            // Only type4 2 patches an item; its data is the GetWeekBean whose id picks the list
            // entry.
            if (getWeekCache.getType4() == 2) {
                GetWeekBean getWeekBean = (GetWeekBean) getWeekCache.getData();
                for (int j = 0; j < entities.size(); j++) {
                    if ((entities.get(j) instanceof JobMsgBean)) {
                        JobMsgBean jobMsgBean = (JobMsgBean) entities.get(j);
                        if (jobMsgBean.getId() == getWeekBean.getId()) {
                            String content = jobMsgBean.getContent();
                            ReportFirst bean = new ReportFirst();
                            try {
                                // The item's content string is parsed as JSON and used to rebuild
                                // a ReportFirst.
                                JSONObject jsonObject = new JSONObject(content);
                                String accountId = jsonObject.getString("accountId");
                                String id = jsonObject.getString("id");
                                String remark = jsonObject.getString("remark");
                                String title = jsonObject.getString("title");
                                String dataStartTime = jsonObject.getString("dataStartTime");
                                // The status value is thrown away, but getString still throws when
                                // the key is missing; the bean's status is set to "3" instead.
                                jsonObject.getString("status");
                                String dataEndTime = jsonObject.getString("dataEndTime");
                                bean.setAccountId(accountId);
                                bean.setId(id);
                                bean.setRemark(remark);
                                bean.setTitle(title);
                                bean.setStatus("3");
                                bean.setDataEndTime(dataEndTime);
                                bean.setDataStartTime(dataStartTime);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The content is replaced with the bean's toString form, and the bean
                            // is also attached to the item.
                            jobMsgBean.setContent(bean.toString());
                            jobMsgBean.setReportFirst(bean);
                            jobMsgBean.setUpdate(getWeekBean.getUpdate());
                            entities.set(j, jobMsgBean);
                            adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
            }
            // Refreshes for every GetWeekCache event, whether or not an item matched.
            binding.smartRefreshLayout.autoRefresh();
        } else if (event instanceof SubmitSuccessEvent) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * A null page or a null result list counts as 0 items and so returns false; otherwise the
     * result is true only when the page is full.
     */
    public boolean hasMorePages(PageBean<JobMsgBean> pageMap) {
        List<JobMsgBean> data = null;
        if (pageMap != null) {
            data = pageMap.getResult();
        }
        int count = data != null ? data.size() : 0;
        return count >= PAGE_SIZE;
    }
}

/*
 * Shows a paged, searchable and date-filtered list of visit records, loading pages through
 * VisitModel and receiving the results as VisitRecordEvent posts on the main thread. Each new
 * search key or date range is first held in the lastRequest* fields and used by requestPage. The
 * event handler drops any result whose key or dates differ from that pending filter. When page 1
 * succeeds, the pending search key moves into currentSearchKey, and the current dates are taken
 * from the server's result. On failure the pending values are cleared, so later pages fall back to
 * the current filter.
 */
package com.evlenor.guanjia.module.plus.visit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateFormatUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.dialogs.CommonCalendarDialog;
import com.evlenor.guanjia.databinding.VisitRecordActivityBinding;
import com.evlenor.guanjia.module.plus.visit.model.VisitModel;
import com.evlenor.guanjia.module.plus.visit.bean.VisitPageBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitRecordBean;
import com.evlenor.guanjia.module.plus.visit.view.VisitRecordAdapter;
import com.evlenor.guanjia.module.plus.visit.event.VisitRecordEvent;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.base.BaseDateTime;

/**
 * 客户来访-历史记录Activity
 */

@Route(path = "/visit/record")
public class VisitRecordActivity extends BaseActivity {

    /**
     * Used both as the request size and as the threshold in hasMorePages, so the two stay in step.
     */
    private final int PAGE_SIZE = 20;
    private static String KEY_NEWVISITFLAG = "newVisitFlag";

    private VisitRecordActivityBinding binding;
    private VisitModel model;
    private VisitRecordAdapter adapter;

    private boolean hasNextPage = true;
    /**
     * Set only when a page succeeds, so a failed load-more asks again for the same currentPage +
     * 1.
     */
    private int currentPage;
    /**
     * The current* fields hold the filter of the last successful first page; the dates come from
     * the server result, not from the dialog.
     */
    private String currentStartTime;
    private String currentEndTime;
    private String currentSearchKey;
    /**
     * The lastRequest* fields are the pending filter: non-null while a changed key or range awaits
     * its first page, and preferred over current* in requestPage.
     */
    private String lastRequestStartTime;
    private String lastRequestEndTime;
    private String lastRequestSearchKey;
    /**
     * Defaults to true when the launching intent has no such extra.
     */
    private boolean newVisitFlag = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.visit_record_activity);
        readIntentExtras();
        initView();
        // Created before autoRefresh because the refresh listener calls requestPage, which uses
        // model.
        model = new VisitModel(getApplicationContext());
        binding.smartRefreshLayout.autoRefresh();
    }

    private void initView() {
        binding.toolbar.titleText.setText(R.string.visit_record_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.searchCleanView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also hides this button through the TextWatcher below.
                binding.searchInput.setText("");
                // The committed key is cleared and the pending key is set to empty, so the refresh
                // that follows runs without a search filter and results for the old key are dropped.
                currentSearchKey = null;
                // An empty string rather than null, so requestPage sends "" instead of the old
                // key, and only events whose key equals "" pass the handler's filter.
                lastRequestSearchKey = "";
                // Ends any running refresh or load-more first, so autoRefresh starts a new page-1
                // request with the new filter; the same order is used wherever a filter changes.
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                binding.smartRefreshLayout.autoRefresh();
                KeyboardUtils.hideSoftInput(VisitRecordActivity.this);
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    binding.searchCleanView.setVisibility(View.VISIBLE);
                } else {
                    binding.searchCleanView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only when the key changed; an unchanged key leaves it
                    // up, and the search action is still consumed.
                    if (applySearchKey()) {
                        KeyboardUtils.hideSoftInput(VisitRecordActivity.this);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        binding.timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CommonCalendarDialog dialog = new CommonCalendarDialog(VisitRecordActivity.this);
                dialog.setDateRange(currentStartTime, currentEndTime);
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        BaseDateTime startTime = dialog.getStartTime();
                        BaseDateTime endTime = dialog.getEndTime();
                        lastRequestStartTime = DateFormatUtils.formatMillis(startTime.getMillis(), "yyyy-MM-dd");
                        lastRequestEndTime = DateFormatUtils.formatMillis(endTime.getMillis(), "yyyy-MM-dd");
                        // Example: if the dialog confirms the range already shown, both strings
                        // match, so the pending dates are reset to null and no request is made.
                        if (!lastRequestStartTime.equals(currentStartTime) || !lastRequestEndTime.equals(currentEndTime)) {
                            binding.smartRefreshLayout.finishRefresh();
                            binding.smartRefreshLayout.finishLoadMore();
                            binding.smartRefreshLayout.autoRefresh();
                        } else {
                            lastRequestStartTime = lastRequestEndTime = null;
                        }
                    }
                });
                dialog.show();
            }
        });
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After pages 1 and 2 have loaded, currentPage is 2, so this asks for page 3.
                requestPage(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestPage(1);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        adapter = new VisitRecordAdapter(getApplicationContext(), R.layout.visit_record_item, null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The record is read from the tapped view's tag, not from the adapter position;
                // views without a VisitRecordBean tag do nothing.
                Object object = view.getTag();
                if (object != null && object instanceof VisitRecordBean) {
                    VisitRecordBean bean = (VisitRecordBean) object;
                    VisitDetailsActivity.start(getApplicationContext(), bean.getId());
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever its data list is empty, for example after a page 1 that
        // returned no records.
        adapter.setEmptyView(R.layout.empty_view, binding.recyclerView);
    }

    private boolean applySearchKey() {
        Editable editable = binding.searchInput.getText();
        // The text is trimmed before comparing, so "  abc " and "abc" count as the same key.
        String searchKey = editable != null ? editable.toString() : "";
        searchKey = searchKey != null ? searchKey.trim() : "";
        // Starting state: currentSearchKey is null, so even an empty search starts one refresh and
        // sends "".
        if (searchKey.equals(currentSearchKey)) {
            return false;
        }
        binding.smartRefreshLayout.finishRefresh();
        binding.smartRefreshLayout.finishLoadMore();
        lastRequestSearchKey = searchKey;
        binding.smartRefreshLayout.autoRefresh();
        return true;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        newVisitFlag = intent.getBooleanExtra(KEY_NEWVISITFLAG, true);
    }

    private void requestPage(int page) {
        // The pending key wins even when it is "", which is how a cleared search drops the old
        // key.
        String searchKey = lastRequestSearchKey != null ? lastRequestSearchKey : currentSearchKey;
        String startTime = null;
        String endTime = null;
        // Start and end are always set together, so only the start is checked.
        if (lastRequestStartTime != null) {
            startTime = lastRequestStartTime;
            endTime = lastRequestEndTime;
        } else {
            startTime = currentStartTime;
            endTime = currentEndTime;
        }
        // Results come back asynchronously as a VisitRecordEvent.
        model.requestVisitRecords(newVisitFlag, page, PAGE_SIZE, searchKey, startTime, endTime);
    }

    public boolean hasMorePages(VisitPageBean<VisitRecordBean> data) {
        // A missing page or result list counts as zero records.
        List<VisitRecordBean> results = data != null ? data.getResult() : null;
        int total = results != null ? results.size() : 0;
        // Example with PAGE_SIZE 20: a page of 20 records reports more pages, a page of 7 or none
        // reports no more.
        return total >= PAGE_SIZE;
    }

    public static void launch(Context context, boolean newVisitFlag) {
        Intent intent = new Intent(context, VisitRecordActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Read back in readIntentExtras.
        intent.putExtra(KEY_NEWVISITFLAG, newVisitFlag);
        context.startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the handler can touch views and adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetVisitRecordEvent(VisitRecordEvent event) {
        if (isDestroy()) {
            return;
        }
        String searchKey = event.getSearchKey();
        // A result counts only when the pending filter is null or equals the event's values; an
        // answer for an older key or range is dropped here.
        if (lastRequestSearchKey != null && !lastRequestSearchKey.equals(searchKey)) {
            return;
        }
        String startTime = event.getStartTime();
        String endTime = event.getEndTime();
        if (lastRequestStartTime != null && !lastRequestStartTime.equals(startTime) ||
                (lastRequestEndTime != null && !lastRequestEndTime.equals(endTime))) {
            return;
        }
        int page = event.getPage();
        switch (event.getType()) {
            // request succeeded
            case 2147483645:
                // Both a refresh and a load-more land here, told apart by the event's page.
                currentPage = page;
                hasNextPage = hasMorePages((VisitPageBean<VisitRecordBean>) event.getData());
                VisitPageBean<VisitRecordBean> result = (VisitPageBean<VisitRecordBean>) event.getData();
                // The current range is replaced from the result, and set to null when the result
                // is missing.
                currentStartTime = result != null ? result.getStartTime() : null;
                currentEndTime = result != null ? result.getEndTime() : null;
                binding.timeView.setText(DateFormatUtils.formatDateString(currentStartTime) + "-" + DateFormatUtils.formatDateString(currentEndTime));
                List<VisitRecordBean> data = result != null ? result.getResult() : null;
                // Only a first page commits the pending filter and replaces the list; later pages
                // append.
                if (page == 1) {
                    if (lastRequestSearchKey != null) {
                        // A pending key, including "", becomes the committed key, so
                        // applySearchKey later sees it as unchanged.
                        currentSearchKey = lastRequestSearchKey;
                        lastRequestSearchKey = null;
                    }
                    // Dates need no copying: currentStartTime and currentEndTime were already
                    // taken from the result above.
                    lastRequestStartTime = lastRequestEndTime = null;
                    adapter.setNewData(data);
                } else {
                    // An empty or missing later page leaves the list as it is.
                    if (data != null && !data.isEmpty()) {
                        adapter.addData(data);
                    }
                }
                binding.smartRefreshLayout.finishRefresh();
                if (hasNextPage) {
                    binding.smartRefreshLayout.finishLoadMore();
                } else {
                    // Marks the footer as having no more data when the last page was shorter than
                    // PAGE_SIZE.
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                hideLoadingDialog();
                break;
            // request failed
            case 2147483644:
                binding.smartRefreshLayout.finishRefresh();
                binding.smartRefreshLayout.finishLoadMore();
                // Dropping the pending filter makes later requests use the last committed key and
                // range again; the search box text is not reset.
                lastRequestStartTime = lastRequestEndTime = lastRequestSearchKey = null;
                hideLoadingDialog();
                String errMsg = event.getMessage();
                ToastUtils.showShort(errMsg);
                break;
            default:
                break;
        }
    }

}

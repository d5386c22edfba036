/*
 * Shows a refreshable list of buildings as a main tab, loaded through WorkPresenter and delivered
 * back as EventBus events handled on the main thread. onCreateView wires the toolbar, label link,
 * sync button and pull-to-refresh, creates the presenter, then sets up the list, and that setup
 * also triggers the first load. Each load records a start time. A successful
 * PrecinctBuildListEvent refills the list shared with AreaAdapter, stops the refresh spinner and
 * reports the load duration once. SyncDataEvent results drive a loading dialog and toasts.
 */
package com.evlenor.guanjia.module.work;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.common.statistics.EventTracker;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.databinding.WorkTabFragmentBinding;
import com.evlenor.guanjia.module.precinct.main.bean.BuildingSubPageBean;
import com.evlenor.guanjia.module.work.adapter.AreaAdapter;
import com.evlenor.guanjia.module.work.event.PrecinctBuildListEvent;
import com.evlenor.guanjia.module.work.event.SyncDataEvent;
import com.evlenor.guanjia.module.work.presenter.WorkPresenter;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkTabFragment extends MainBaseFragment {
    private WorkTabFragmentBinding binding;
    private AreaAdapter areaAdapter;
    /**
     * The same list instance is handed to AreaAdapter, so results are cleared and refilled in
     * place and the adapter is then notified; replacing the field would leave the adapter showing
     * the old list.
     */
    private List<BuildingSubPageBean.BuildingSubBean> buildings = new ArrayList<>();
    private boolean firstLoad = true;
    /**
     * Zero means no load is awaiting a duration report; loadData sets it and the success handler
     * resets it.
     */
    private long loadStartTime = 0;
    private long loadEndTime = 0;
    private void setupRecyclerView() {
        binding.rvArea.setNestedScrollingEnabled(false);
        binding.rvArea.setHasFixedSize(true);
        binding.rvArea.setFocusable(false);
        binding.rvArea.setLayoutManager(new LinearLayoutManager(getHostContext()));
        areaAdapter = new AreaAdapter(getHostContext(), buildings);
        binding.rvArea.setAdapter(areaAdapter);
        // Starting the first load here depends on presenter already existing, which onCreateView
        // ensures by creating it first.
        loadData();
    }

    private WorkPresenter presenter;
    /**
     * 滚动规定RecycleView不可滚动
     */
    private void configureRecyclerView(Context context) {
        binding.rvArea.setNestedScrollingEnabled(false);
        binding.rvArea.setHasFixedSize(true);
        binding.rvArea.setFocusable(false);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        loadData();
    }

    @Override
    public int getStatisticsLevel() {
        return 1;
    }

    @Override
    public String getStatisticsName() {
        return "辖区";
    }

    public static WorkTabFragment newInstance() {
        WorkTabFragment fragment = new WorkTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadData() {
        loadStartTime = System.currentTimeMillis();
        // Every call, including each pull-to-refresh, restarts the timer, so each reported
        // duration covers only the latest request.
        presenter.getPrecinctBuildList(10000, 1);
    }

    private void initView(){
        binding.toolbarWhite.backIcon.setVisibility(View.GONE);
        binding.toolbarWhite.titleText.setText("辖区");
        binding.tvLabel.setOnClickListener(view -> {
            // The label page URL comes from ApiConfig and opens in the in-app browser.
            String url = ApiConfig.Companion.getLabelUrl();
            BrowserActivity.start(getHostContext(), "标签",url);
        });
        binding.tvSyncData.setOnClickListener(view -> {
            presenter.syncData("数据同步");
        });
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public String getSceneKey() {
        Map<String, String> params = new HashMap<>();
        params.put("firsttab", "2");
        // Route to the main screen with firsttab set to "2", formatted by RouterUtils.buildUrl.
        return RouterUtils.buildUrl("/main/main", params);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPrecinctBuildListEvent(PrecinctBuildListEvent event) {
        switch (event.getStatus()) {
            case 2:
                BuildingSubPageBean bean = event.getData();
                // A null result or null content leaves the current list unchanged, but the refresh
                // spinner is still finished below.
                if (bean != null && bean.getContent() != null) {
                    buildings.clear();
                    buildings.addAll(CommonUtils.nonNullList(bean.getContent()));
                    if (areaAdapter != null) {
                        areaAdapter.notifyDataSetChanged();
                    }
                }
                binding.smartRefreshLayout.finishRefresh();
                // Example: a load started at 1000 ms and succeeding at 1350 ms reports "350".
                // Resetting to 0 keeps a later success event that no loadData preceded from being
                // reported again.
                if (loadStartTime > 0) {
                    loadEndTime = System.currentTimeMillis();
                    HashMap<String, String> dynamicInfoMap = new HashMap<>();
                    dynamicInfoMap.put("EVA_tabtype_var", "辖区");
                    dynamicInfoMap.put("EVA_loadingtime_var", String.valueOf(loadEndTime - loadStartTime));
                    EventTracker.trackEvent("EVA_ToplevelPageLoadSuccee", dynamicInfoMap);
                    loadStartTime = 0;
                }
                break;

            case 3:
                // On failure only the spinner stops; the list keeps its previous contents and no
                // duration is reported.
                binding.smartRefreshLayout.finishRefresh();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSyncDataEvent(SyncDataEvent event) {
        // Status 1 shows the dialog, 2 toasts the success text, and 3 toasts the event message.
        // Both outcomes hide the dialog.
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                ToastUtils.showShort(R.string.precinct_main_sync_success_tips);
                hideLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.work_tab_fragment, container, false);
        initView();
        // Must precede setupRecyclerView, whose loadData call uses presenter immediately.
        presenter = new WorkPresenter(getHostContext().getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        configureRecyclerView(getHostContext());
        setupRecyclerView();
        return binding.getRoot();
    }
}

/*
 * Drives the home tab: a pull-to-refresh list whose header holds the user card, entrance menus,
 * remind and image banners, today and overdue tasks, and the pending-work category strip, followed
 * by paged pending job cards. Loads are started through HomeTabRepository, UnReadPresenter and
 * MineItemPresenter, and each result comes back as an EventBus event handled on the main thread.
 * Each header handler sets a loading flag on start and clears it on success or failure, then calls
 * onLoadFinished, which ends the refresh once the grid, menu, banner, remind and task flags are
 * all clear. Job-card paging shares pageIndex, currentWorkCategory, pendingWorkCategory and
 * listItems across the scroll, refresh and event handlers. Events from web pages, React Native and
 * other modules patch cards in listItems in place or start a full auto refresh. onCreateView must
 * run before any handler, because the handlers use the bindings, adapters and presenters it
 * creates.
 */
package com.evlenor.guanjia.module.home.tab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.baselib.views.NoScrollLinearLayoutManager;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.corelib.dialogs.SimpleListDialog;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.h5.message.H5BridgeEvents;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider;
import com.evlenor.guanjia.corelib.module.patrol.cache.EventPatrolDuration;
import com.evlenor.guanjia.corelib.module.patrol.cache.PatrolRecordCache;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.HomeTabFragmentBinding;
import com.evlenor.guanjia.databinding.HomeTabHeaderBinding;
import com.evlenor.guanjia.messagecenter.main.event.UnReadCache;
import com.evlenor.guanjia.messagecenter.main.presenter.UnReadPresenter;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;
import com.evlenor.guanjia.module.home.entrance.event.SaveEntranceEvent;
import com.evlenor.guanjia.module.home.mineitem.MineItemActivity;
import com.evlenor.guanjia.module.home.mineitem.model.QueryOrderEvent;
import com.evlenor.guanjia.module.home.mineitem.presenter.MineItemPresenter;
import com.evlenor.guanjia.module.home.search.HomeSearchActivity;
import com.evlenor.guanjia.module.home.tab.event.GetBannerListEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeMiscEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeOtherEvent;
import com.evlenor.guanjia.module.home.tab.event.GetHomeTaskEvent;
import com.evlenor.guanjia.module.home.tab.event.GetMenuEntranceEvent;
import com.evlenor.guanjia.module.home.tab.event.GetPendingInfoEvent;
import com.evlenor.guanjia.module.home.tab.event.GetPendingJobOrdersEvent;
import com.evlenor.guanjia.module.home.tab.event.GetRemindListEvent;
import com.evlenor.guanjia.module.home.tab.event.GetUserGridInfoEvent;
import com.evlenor.guanjia.module.home.tab.event.GetUserInfoEvent;
import com.evlenor.guanjia.module.home.tab.event.GetVacationStatusEvent;
import com.evlenor.guanjia.module.home.tab.event.GetWeatherInfoEvent;
import com.evlenor.guanjia.module.home.tab.model.HomeTabRepository;
import com.evlenor.guanjia.module.home.tab.data.BannerEntity;
import com.evlenor.guanjia.module.home.tab.data.CommonEntranceEntity;
import com.evlenor.guanjia.module.home.tab.data.CommonEntrancePageEntity;
import com.evlenor.guanjia.module.home.tab.data.HomeTaskEntity;
import com.evlenor.guanjia.module.home.tab.data.MainEntranceEntity;
import com.evlenor.guanjia.module.home.tab.data.MenuEntranceEntity;
import com.evlenor.guanjia.module.home.tab.data.PendingEmptyEntity;
import com.evlenor.guanjia.module.home.tab.data.PendingInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.RemindEntity;
import com.evlenor.guanjia.module.home.tab.data.TaskEntity;
import com.evlenor.guanjia.module.home.tab.data.UserGridInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.VacationStatusEntity;
import com.evlenor.guanjia.module.home.tab.data.WeatherInfoEntity;
import com.evlenor.guanjia.module.home.tab.data.WorkCategoryEntity;
import com.evlenor.guanjia.module.home.tab.views.CommonEntrancePageAdapter;
import com.evlenor.guanjia.module.home.tab.views.MainBannerAdapter;
import com.evlenor.guanjia.module.home.tab.views.MainEntranceAdapter;
import com.evlenor.guanjia.module.home.tab.views.RemindAdapter;
import com.evlenor.guanjia.module.home.tab.views.TaskAdapter;
import com.evlenor.guanjia.module.home.tab.views.VacationTipsDialog;
import com.evlenor.guanjia.module.home.tab.views.WorkCategoryAdapter;
import com.evlenor.guanjia.module.home.tab.views.WorkItemAdapter;
import com.evlenor.guanjia.module.home.work.data.CommonTemplateEntity;
import com.evlenor.guanjia.module.home.work.data.ComplaintEntity;
import com.evlenor.guanjia.module.home.work.data.LargePassEntity;
import com.evlenor.guanjia.module.home.work.data.OrderJudgeEntity;
import com.evlenor.guanjia.module.main.UserLoggedInEvent;
import com.evlenor.guanjia.module.plus.complain.event.SubmitSuccessEvent;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddPlaceholder;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddSuccessEvent;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgTertiaryState;
import com.evlenor.guanjia.module.plus.identification.event.AuditEvent;
import com.evlenor.guanjia.module.plus.identification.bean.AuditingInfo;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.memo.memoadd.cache.MemoCommitEvent;
import com.evlenor.guanjia.module.plus.memo.memodetail.event.DeleteMemoEvent;
import com.evlenor.guanjia.module.plus.pass.event.WorkOrderResult;
import com.evlenor.guanjia.module.plus.report.bean.GetWeekBean;
import com.evlenor.guanjia.module.plus.report.bean.ReportFirst;
import com.evlenor.guanjia.module.plus.report.cache.GetWeekCache;
import com.evlenor.guanjia.module.user.event.AccessTokenUpdateEvent;
import com.evlenor.guanjia.module.user.event.RebindEmployeeEvent;
import com.evlenor.guanjia.module.user.event.UnbindEmployeeEvent;
import com.evlenor.guanjia.module.user.event.UserInfoEvent;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页tab
 */
public class HomeTabFragment extends MainBaseFragment {

    /**
     * Root layout binding: refresh layout, outer list, floating top card copy, patrol box and
     * message badges. Several user-card views exist both here and in headerBinding, so every
     * user-card update writes to both copies.
     */
    private HomeTabFragmentBinding binding;

    /**
     * Header view inflated in initViews2 and attached as the header of workItemAdapter, so it
     * scrolls with the job cards.
     */
    private HomeTabHeaderBinding headerBinding;

    /**
     * Starts every home load; results arrive as the Get*Event types handled below. It is created
     * in onCreateView after initViews2 has set up the listeners, which is why several listeners
     * check it for null.
     */
    private HomeTabRepository homePresenter;

    /**
     * Loads the unread message counts that handleGetMessageCenterUnReadEvent turns into the badge
     * or dot.
     */
    private UnReadPresenter messageCenterPresenter;

    /**
     * Re-queries a single card after it was patched in place; the QueryOrderEvent result removes
     * the card when it is no longer pending.
     */
    private MineItemPresenter mineItemPresenter;

    /**
     * One listener shared by the avatar and vacation icons in both bindings, so the floating and
     * scrolling cards react the same way.
     */
    private View.OnClickListener headerClickListener;

    private MainEntranceAdapter mainEntranceAdapter;

    /**
     * Rebuilt by every updateMenuEntrance call rather than reused, so its click listener is set up
     * again each time.
     */
    private CommonEntrancePageAdapter commonEntranceAdapter;

    private RemindAdapter remindAdapter;

    private MainBannerAdapter bannerAdapter;

    /**
     * Last task result; the "all" and "create task" buttons read their URLs from it and do nothing
     * while it is still null.
     */
    private HomeTaskEntity homeTask;

    private TaskAdapter todayTaskAdapter;

    private TaskAdapter overdueTaskAdapter;

    /**
     * Category chips inside the header; bottomWorkCategoryAdapter shows the same list in the
     * floating strip, so selection changes must notify both adapters.
     */
    private WorkCategoryAdapter topWorkCategoryAdapter;

    private WorkCategoryAdapter bottomWorkCategoryAdapter;

    /**
     * Backed directly by listItems, so any change to listItems must be followed by
     * notifyDataSetChanged. onDestroy releases it and sets it to null.
     */
    private WorkItemAdapter workItemAdapter;

    /**
     * Used in onScrolled to read the first visible position; position 0 is the header view.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * Last vacation result; decides whether the avatar opens the scheduling page and supplies the
     * dialog texts.
     */
    private VacationStatusEntity vacationStatus;

    /**
     * Kept so that at most one dialog is showing; dismissVacationDialog sets it back to null.
     */
    private VacationTipsDialog vacationDialog;

    /**
     * Pending main-thread task that hides the loading dialog after 8 seconds; null when no timeout
     * is scheduled.
     */
    private Runnable loadingTimeoutTask;

    private String logTag = getClass().getSimpleName();

    /**
     * Common entrances per panel page: with 19 entries updateMenuEntrance builds pages of 8, 8 and
     * 3.
     */
    private final int pageSize = 8;

    /**
     * Reused by every onScrolled call so getGlobalVisibleRect does not allocate a new Rect per
     * scroll event.
     */
    private Rect headerRect = new Rect();

    private Rect cardRect = new Rect();

    private Rect workRect = new Rect();

    /**
     * Holds JobMsgBean cards, or the single emptyEntity placeholder when page 1 came back empty.
     */
    private List<MultiItemEntity> listItems = new ArrayList<>();

    /**
     * Last job page loaded successfully; onLoadMore asks for pageIndex + 1.
     */
    private int pageIndex = 1;

    /**
     * Job page size; a page with fewer results than this ends load-more with no more data.
     */
    private int pageCount = 20;
    /**
     * 正在加载网格信息
     */
    private boolean gridLoading = false;
    /**
     * 正在加载用户信息
     */
    private boolean userLoading = false;
    /**
     * 正在加载菜单项
     */
    private boolean menuLoading = false;
    /**
     * 正在加载提醒信息
     */
    private boolean remindLoading = false;
    /**
     * 正在加载轮播信息
     */
    private boolean bannerLoading = false;
    /**
     * 正在加载任务信息
     */
    private boolean taskLoading = false;
    /**
     * 正在加载待办信息
     */
    private boolean pendingLoading = false;
    /**
     * 正在加载待办工单
     */
    private boolean jobOrderLoading = false;
    /**
     * 空消息提示实体
     */
    private PendingEmptyEntity emptyEntity = new PendingEmptyEntity();

    /**
     * Set by refreshHomeData and cleared after reporting, so a load time is reported once per
     * refresh.
     */
    private long loadStartTime = 0L;

    private long loadEndTime = 0L;

    /**
     * 当前选中的工单类型
     */
    private WorkCategoryEntity currentWorkCategory;

    /**
     * 暂存改变的工单类型
     */
    private WorkCategoryEntity pendingWorkCategory;

    public HomeTabFragment() {
        // Required empty public constructor
    }

    /**
     * The selected state of the two tabs decides which list is visible; updateTaskInfo and the
     * "all" button read taskTodayTab.isSelected(), so this method and showTodayTab must stay exact
     * opposites.
     */
    private void showOverdueTab() {
        headerBinding.taskTodayTab.setSelected(false);
        headerBinding.taskTodayTitle.setTypeface(Typeface.DEFAULT);
        headerBinding.taskTodayList.setVisibility(View.GONE);

        headerBinding.taskOverdueTab.setSelected(true);
        headerBinding.taskOverdueTitle.setTypeface(Typeface.DEFAULT_BOLD);
        headerBinding.taskOverdueList.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showOverdueTab: selects the today tab, bolds its title and shows only the today
     * list.
     */
    private void showTodayTab() {
        headerBinding.taskTodayTab.setSelected(true);
        headerBinding.taskTodayTitle.setTypeface(Typeface.DEFAULT_BOLD);
        headerBinding.taskTodayList.setVisibility(View.VISIBLE);

        headerBinding.taskOverdueTab.setSelected(false);
        headerBinding.taskOverdueTitle.setTypeface(Typeface.DEFAULT);
        headerBinding.taskOverdueList.setVisibility(View.GONE);
    }

    /**
     * Called after every header load succeeds or fails. It acts only when canRefresh finds no
     * header load running, so the last of the parallel loads to finish closes the refresh, the
     * dialog and the timeout.
     */
    private void onLoadFinished() {
        if (canRefresh()) {
            cancelLoadingTimeout();

            binding.smartRefreshLayout.finishRefresh();
            hideLoadingDialog();

            // Reports once per refresh: a start at 1000 ms and an end at 2350 ms send a loading
            // time of 1350, then the reset below keeps later completions from reporting again.
            if (loadStartTime > 0) {
                loadEndTime = System.currentTimeMillis();
                Map<String, String> values = new HashMap<>();
                values.put("EVA_tabtype_var", "首页");
                values.put("EVA_loadingtime_var", String.valueOf(loadEndTime - loadStartTime));
                EventReporter.reportEventWithParams("EVA_ToplevelPageLoadSuccee", values);

                loadStartTime = 0;
            }
        }
    }

    /**
     * Removes the scheduled timeout task, if any, so it cannot hide a dialog shown by a later
     * load.
     */
    private void cancelLoadingTimeout() {
        if (loadingTimeoutTask != null) {
            ThreadUtils.cancelMainTask(loadingTimeoutTask);
            loadingTimeoutTask = null;
        }
    }

    /**
     * Fallback that hides the loading dialog after 8000 ms even when not every load reports back.
     * The task checks isDestroy because it can run after the fragment is gone, and callers cancel
     * any earlier task first.
     */
    private void startLoadingTimeout() {
        loadingTimeoutTask = new Runnable() {
            @Override
            public void run() {
                if (isDestroy()) {
                    return;
                }

                hideLoadingDialog();
            }
        };
        ThreadUtils.postMainDelayed(loadingTimeoutTask, 8 * 1000);
    }

    /**
     * Starts every header load in parallel. The job list is not requested here: the pending-info
     * result selects a category and requests page 1, so the card list reloads through
     * handleGetPendingInfoEvent.
     */
    private void refreshHomeData() {
        loadStartTime = System.currentTimeMillis();

        if (homePresenter != null) {
            homePresenter.loadUserGrid();
            homePresenter.loadUserInfo();
            homePresenter.loadMenuEntrance();
            homePresenter.loadRemind();
            homePresenter.loadBanners();
            homePresenter.loadPendingInfo(false);
            homePresenter.loadHomeTask();
            homePresenter.loadVacationStatus();
            homePresenter.loadWeatherByLocation();
        }

        if (messageCenterPresenter != null) {
            messageCenterPresenter.loadUnReadCount();
        }
    }

    private void dismissVacationDialog() {
        if (vacationDialog != null) {
            vacationDialog.dismiss();
            vacationDialog = null;
        }
    }

    /**
     * A null or empty list hides the banner. Otherwise the banner jumps to the first item without
     * animation before it is shown.
     */
    private void updateBanners(List<BannerEntity> banners) {
        bannerAdapter.setDatas(banners);
        bannerAdapter.notifyDataSetChanged();

        int total = banners != null ? banners.size() : 0;
        if (total <= 0) {
            headerBinding.banner.setVisibility(View.GONE);
        } else {
            // 更新界面并显示
            headerBinding.banner.setCurrentItem(0, false);
            headerBinding.banner.setVisibility(View.VISIBLE);

            // 只有一个轮播图时进行曝光统计
            if (total == 1) {
                BannerEntity banner = banners.get(0);
                if (!banner.isDefault()) {
                    Map<String, String> values = new HashMap<>();
                    values.put("EVA_Bannertitle_var", banner.getTitle());
                    EventReporter.reportEventWithParams("EVA_HomePageBannerExposure", values);
                }
            }
        }
    }

    /**
     * Builds a fresh adapter for the common entrance panel. A click on an entry with a path tracks
     * it, navigates, clears its red dot and marks its message as read.
     */
    private void initCommonEntranceAdapter() {
        commonEntranceAdapter = new CommonEntrancePageAdapter(getContext(), null);
        commonEntranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof CommonEntranceEntity) {
                    CommonEntranceEntity entity = (CommonEntranceEntity) tag;

                    String path = entity.getPath();
                    // An entry without a path ignores the click entirely: no tracking, navigation
                    // or read call.
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }

                    ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), entity.getName());
                    RouteNavigator.navigateByUri(path);
                    if (entity.isMsgRemindStatus()) {
                        entity.setMsgRemindStatus(false);

                        if (commonEntranceAdapter != null) {
                            commonEntranceAdapter.notifyDataSetChanged();
                        }
                    }

                    if (homePresenter != null) {
                        homePresenter.readMessage(entity.getId());
                    }
                }
            }
        });
    }

    private void clearItems() {
        listItems.clear();
    }

    /**
     * Fills both user cards from grid data. A null entity sets every text to null and leaves only
     * the default images.
     */
    private void updateGridInfo(UserGridInfoEntity gridInfoEntity) {
        String userLogo = gridInfoEntity != null ? gridInfoEntity.getWeComIconUrl() : null;
        String userName = gridInfoEntity != null ? gridInfoEntity.getGridNames() : null;
        String house = gridInfoEntity != null ? gridInfoEntity.getProjectNames() : null;

        // The male error image is used only when the entity exists and reports male; every other
        // case uses the female one.
        int errorIcon = gridInfoEntity != null && gridInfoEntity.isMale() ?
                R.drawable.home_tab_default_icon_male : R.drawable.home_tab_default_icon_female;
        Glide.with(getContext()).load(userLogo)
                .placeholder(R.drawable.home_tab_default_user_icon).error(errorIcon)
                .into(headerBinding.homeTabTopLayout.userIcon);
        Glide.with(getContext()).load(userLogo)
                .placeholder(R.drawable.home_tab_default_user_icon).error(errorIcon)
                .into(binding.homeTabTopLayout.userIcon);

        headerBinding.homeTabTopLayout.grid.setText(userName);
        binding.homeTabTopLayout.grid.setText(userName);

        headerBinding.homeTabTopLayout.project.setText(house);
        binding.homeTabTopLayout.project.setText(house);
    }

    /**
     * Focus menus fill the four-column grid, and the other menus are split into panel pages of
     * pageSize. When addAll is true, a synthetic "全部" entry pointing to /home/allEntrance is
     * appended first and counts toward paging: 8 menus plus it gives two pages, of 8 and 1.
     */
    private void updateMenuEntrance(MenuEntranceEntity entrance, boolean addAll) {
        List<MainEntranceEntity> menus =
                entrance != null ? entrance.getFocusMenus() : null;
        mainEntranceAdapter.setNewData(menus);


        List<CommonEntranceEntity> otherMenus =
                entrance != null ? entrance.getOtherMenus() : null;
        // A missing list becomes an empty one so the "全部" entry can still be appended.
        if (otherMenus == null) {
            otherMenus = new ArrayList<>();
        }

        if (addAll) {
            CommonEntranceEntity all = new CommonEntranceEntity();
            all.setName("全部");
            all.setIconResId(R.drawable.home_tab_common_entrance_all);
            all.setPath(RouteNavigator.buildSchemeUrl("/home/allEntrance", null));
            otherMenus.add(all);
        }

        List<CommonEntrancePageEntity> datas = new ArrayList<>();
        CommonEntrancePageEntity pageEntity = null;
        if (otherMenus != null && !otherMenus.isEmpty()) {
            int total = otherMenus.size();
            for (int i = 0; i < total; i++) {
                // A new page starts at indexes 0, 8, 16 and so on. Because i starts at 0,
                // pageEntity is already set when addItem runs.
                if ((i % pageSize) == 0) {
                    pageEntity = new CommonEntrancePageEntity();
                    datas.add(pageEntity);
                }

                pageEntity.addItem(otherMenus.get(i));
            }
        }

        // The panel gets a new adapter and a new indicator every time the menus change.
        initCommonEntranceAdapter();
        commonEntranceAdapter.setDatas(datas);

        headerBinding.commonEntrancePanel
                .setAdapter(commonEntranceAdapter)
                .setIndicator(new RectangleIndicator(getContext()));
    }

    /**
     * Sets the patrol box from the current patrol state and opens the patrol page when it is
     * tapped.
     */
    private void initPatrolEntrance() {
        updatePatrolView();

        binding.patrolFloatBox.setOnClickListener((v) ->
                RouteNavigator.navigateByPath("/patrol/main"));
    }

    /**
     * Same flow as updateBanners: an empty list hides the remind bar, otherwise it resets to the
     * first item, and a single non-default remind is reported as exposed here.
     */
    private void updateRemind(List<RemindEntity> remindList) {
        remindAdapter.setDatas(remindList);
        remindAdapter.notifyDataSetChanged();

        int total = remindList != null ? remindList.size() : 0;
        if (total <= 0) {
            headerBinding.remindBanner.setVisibility(View.GONE);
        } else {
            // 更新界面并显示
            headerBinding.remindBanner.setCurrentItem(0, false);
            headerBinding.remindBanner.setVisibility(View.VISIBLE);

            // 只有一个提示时进行曝光统计
            if (total == 1) {
                RemindEntity banner = remindList.get(0);
                if (!banner.isDefault()) {
                    Map<String, String> values = new HashMap<>();
                    values.put("EVA_Noticetype_var", banner.getTypeName());
                    EventReporter.reportEventWithParams("EVA_NoticeBarExposure", values);
                }
            }
        }
    }

    /**
     * Shows each count as "(n)" and hides the overdue tab when it has no items.
     */
    private void updateTaskInfo(HomeTaskEntity homeTask) {
        int todaySize = homeTask != null ? homeTask.getTodaySize() : 0;
        headerBinding.taskTodayCount.setText("(" + todaySize + ")");

        int overdueSize = homeTask != null ? homeTask.getOverdueSize() : 0;
        headerBinding.taskOverdueCount.setText("(" + overdueSize + ")");

        List<TaskEntity> today = homeTask != null ? homeTask.getToday() : null;
        List<TaskEntity> overdue = homeTask != null ? homeTask.getOverdue() : null;

        todayTaskAdapter.setNewData(today);
        overdueTaskAdapter.setNewData(overdue);

        if (overdueSize <= 0) {
            headerBinding.taskOverdueTab.setVisibility(View.GONE);
        } else {
            headerBinding.taskOverdueTab.setVisibility(View.VISIBLE);
        }

        // The overdue tab stays selected only while it has items; for example, if a refresh
        // returns zero overdue tasks while that tab is open, the view falls back to the today tab
        // because the overdue tab is now hidden.
        if (!headerBinding.taskTodayTab.isSelected() && overdueSize > 0) {
            showOverdueTab();
        } else {
            showTodayTab();
        }
    }

    /**
     * Fills both user cards from the account data. The name falls back to the phone number when
     * the alias is empty.
     */
    private void updateUserInfo(UserInfo userInfo) {
        // 更新用户头像
        String userLogo = userInfo != null ? userInfo.getWeComIconUrl() : null;

        int errorIcon = userInfo != null && userInfo.isMale() ?
                R.drawable.home_tab_default_icon_male : R.drawable.home_tab_default_icon_female;
        Glide.with(getContext()).load(userLogo)
                .placeholder(R.drawable.home_tab_default_user_icon).error(errorIcon)
                .into(headerBinding.homeTabTopLayout.userIcon);
        Glide.with(getContext()).load(userLogo)
                .placeholder(R.drawable.home_tab_default_user_icon).error(errorIcon)
                .into(binding.homeTabTopLayout.userIcon);

        // 更新用户名，没有别名时显示手机号
        String userName = userInfo != null ? userInfo.getAliasName() : null;
        String account = userInfo != null ? userInfo.getPhone() : null;
        if (TextUtils.isEmpty(userName)) {
            userName = account;
        }
        headerBinding.homeTabTopLayout.grid.setText(userName);
        binding.homeTabTopLayout.grid.setText(userName);

        // 所属网格，如果有多个需要用/分隔
        // 所属项目
        List<String> gridNames = userInfo != null ? userInfo.getGridCommNames() : null;
        String house = userInfo != null ? userInfo.getHousesDistrictName() : null;
        // Grid names take precedence over the district name: ["A","B"] becomes "A/B". With no grid
        // names the district is shown, and "暂无项目" is shown when the district is empty too.
        if (gridNames != null && gridNames.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (String name : gridNames) {
                if (buffer.length() <= 0) {
                    buffer.append(name);
                } else {
                    buffer.append("/");
                    buffer.append(name);
                }
            }
            house = buffer.toString();
        } else if (TextUtils.isEmpty(house)) {
            house = "暂无项目";
        }
        headerBinding.homeTabTopLayout.project.setText(house);
        binding.homeTabTopLayout.project.setText(house);
    }

    /**
     * Builds the header and wires every listener. It creates headerBinding and all adapters, which
     * loadCachedData and every event handler use afterwards, so it must run first in onCreateView.
     */
    private void initViews2() {
        initPatrolEntrance();

        binding.searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "首页-搜索");
                HomeSearchActivity.startSearchPage(getActivity());
            }
        });

        binding.messageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "首页-消息通知");
                RouteNavigator.navigateByPath("/messagecenter/main");
            }
        });

        // Avatar taps are always tracked, but they open the scheduling web page only while the
        // last vacation result says the user is on vacation.
        headerClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "首页-头像");

                // 判断是否在假期内
                if (vacationStatus != null && vacationStatus.isVacation()) {
                    // 跳转到排班
                    BrowserActivity.start(getContext(), "我的排班",
                            ApiConfig.PageUrls.getSchedulingPageUrl());
                }
            }
        };
        binding.homeTabTopLayout.userIcon.setOnClickListener(headerClickListener);
        binding.homeTabTopLayout.vacationIcon.setOnClickListener(headerClickListener);

        // The header and the adapters are built with the application context.
        Context context = getActivity().getApplicationContext();
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.home_tab_header, null, false);
        headerBinding.homeTabTopLayout.userIcon.setOnClickListener(headerClickListener);
        headerBinding.homeTabTopLayout.vacationIcon.setOnClickListener(headerClickListener);

        // 主入口菜单入口设置
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        headerBinding.mainEntranceRecyclerView.setLayoutManager(layoutManager);
        headerBinding.mainEntranceRecyclerView.addItemDecoration(
                new BgyGridSpaceItemDecoration(SizeUtils.dp2px(8.0F), SizeUtils.dp2px(8.0F)));
        mainEntranceAdapter = new MainEntranceAdapter(context, R.layout.home_tab_main_entrance_item,
                null);
        mainEntranceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof MainEntranceEntity) {
                    MainEntranceEntity entity = (MainEntranceEntity) tag;

                    String path = entity.getPath();
                    if (TextUtils.isEmpty(path)) {
                        return;
                    }

                    ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), entity.getName());
                    RouteNavigator.navigateByUri(path);
                    // The red dot is cleared locally right after navigating, and readMessage
                    // reports the read for the entry id.
                    if (entity.isMsgRemindStatus()) {
                        entity.setMsgRemindStatus(false);

                        mainEntranceAdapter.notifyDataSetChanged();
                    }

                    if (homePresenter != null) {
                        homePresenter.readMessage(entity.getId());
                    }
                }
            }
        });
        headerBinding.mainEntranceRecyclerView.setAdapter(mainEntranceAdapter);

        // 常用入口面板
        headerBinding.commonEntrancePanel.addBannerLifecycleObserver(this);
        headerBinding.commonEntrancePanel.stop();
        headerBinding.commonEntrancePanel.isAutoLoop(false);

        // 消息提醒轮播图
        remindAdapter = new RemindAdapter(context, null);
        // Remind items without an action are not clickable; the others are tracked and navigated
        // to by URI.
        remindAdapter.setOnBannerListener(new OnBannerListener<RemindEntity>() {
            @Override
            public void OnBannerClick(RemindEntity data, int position) {
                String action = data.getAction();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "首页消息滚动条");
                RouteNavigator.navigateByUri(action);
            }
        });
        headerBinding.remindBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        headerBinding.remindBanner.addBannerLifecycleObserver(this)
                .setAdapter(remindAdapter);

        // 轮播图图片轮播设置
        bannerAdapter = new MainBannerAdapter(context, null);
        // A banner click needs a request URL. It sends two tracking events, one with the banner
        // title, before navigating.
        bannerAdapter.setOnBannerListener(new OnBannerListener<BannerEntity>() {
            @Override
            public void OnBannerClick(BannerEntity data, int position) {
                String action = data.getRequestUrl();
                if (TextUtils.isEmpty(action)) {
                    return;
                }

                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "首页轮播图");
                Map<String, String> values = new HashMap<>();
                values.put("banner标题", data.getTitle());
                ZhugeTracker.trackEventWithProps("首页-banner位点击", values);
                RouteNavigator.navigateByUri(action);
            }
        });

        headerBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Reports an exposure for each selected non-default banner. The try block keeps a
            // failing data lookup or cast from crashing the page callback.
            @Override
            public void onPageSelected(int position) {

                // 统计数据上报
                try {
                    BannerEntity bannerEntity = (BannerEntity) bannerAdapter.getData(position);
                    if (bannerEntity.isDefault()) {
                        return;
                    }

                    Map<String, String> values = new HashMap<>();
                    values.put("banner标题", bannerEntity.getTitle());
                    ZhugeTracker.trackEventWithProps("首页-banner位曝光", values);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        headerBinding.banner.addBannerLifecycleObserver(this)
                .setAdapter(bannerAdapter)
                .setIndicator(new RectangleIndicator(context));

        // 更新宽高
        LinearLayout.LayoutParams bannerParams =
                (LinearLayout.LayoutParams) headerBinding.banner.getLayoutParams();
        int bannerWidth = ScreenUtils.getScreenWidth();
        int margin = bannerWidth - bannerParams.leftMargin - bannerParams.rightMargin;
        int bannerHeight = (int) (margin * 90 / 343d);
        bannerParams.height = bannerHeight;
        headerBinding.banner.setLayoutParams(bannerParams);

        // 任务
        showTodayTab();
        headerBinding.taskTodayTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "今日任务");

                // Tapping the tab that is already selected is tracked but changes nothing.
                if (headerBinding.taskTodayTab.isSelected()) {
                    return;
                }

                showTodayTab();
            }
        });

        todayTaskAdapter = new TaskAdapter(context, R.layout.home_tab_task_item, null);
        todayTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                //统计数据上报
                ZhugeTracker.trackEvent("首页今日任务tab_任务卡片点击");

                Object tag = view.getTag();
                if (tag != null && tag instanceof TaskEntity) {
                    TaskEntity taskEntity = (TaskEntity) tag;
                    String action = taskEntity.getUrl();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }

                    RouteNavigator.navigateByUri(action);
                }
            }
        });
        // A long press opens the pin menu only for tasks that allow pinning; returning false for
        // the others leaves the long press unhandled.
        todayTaskAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof TaskEntity) {
                    TaskEntity taskEntity = (TaskEntity) tag;
                    if (taskEntity.isCanTop()) {
                        showTaskTopMenu(taskEntity);
                        return true;
                    }
                }

                return false;
            }
        });

        // Both task lists sit inside the header of the outer list and use
        // NoScrollLinearLayoutManager.
        headerBinding.taskTodayList.setLayoutManager(new NoScrollLinearLayoutManager(context));
        headerBinding.taskTodayList.setAdapter(todayTaskAdapter);
        // The empty view is shown whenever the today task list has no items.
        todayTaskAdapter.setEmptyView(R.layout.home_tab_task_today_empty_view,
                headerBinding.taskTodayList);

        headerBinding.taskOverdueTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "已逾期");

                if (headerBinding.taskOverdueTab.isSelected()) {
                    return;
                }

                showOverdueTab();
            }
        });

        overdueTaskAdapter = new TaskAdapter(context, R.layout.home_tab_task_item, null);
        overdueTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                // 统计数据上报
                ZhugeTracker.trackEvent("首页已逾期tab_任务卡片点击");

                Object tag = view.getTag();
                if (tag != null && tag instanceof TaskEntity) {
                    TaskEntity taskEntity = (TaskEntity) tag;
                    String action = taskEntity.getUrl();
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }

                    RouteNavigator.navigateByUri(action);
                }
            }
        });
        overdueTaskAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof TaskEntity) {
                    TaskEntity taskEntity = (TaskEntity) tag;
                    if (taskEntity.isCanTop()) {
                        showTaskTopMenu(taskEntity);
                        return true;
                    }
                }

                return false;
            }
        });
        headerBinding.taskOverdueList.setLayoutManager(new NoScrollLinearLayoutManager(context));
        headerBinding.taskOverdueList.setAdapter(overdueTaskAdapter);
        overdueTaskAdapter.setEmptyView(R.layout.home_tab_task_overdue_empty_view,
                headerBinding.taskOverdueList);

        // Opens the full list for whichever tab is selected, using URLs from the last task result.
        headerBinding.taskAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "任务（全部）");

                if (homeTask == null) {
                    return;
                }

                if (headerBinding.taskTodayTab.isSelected()) {
                    RouteNavigator.navigateByUri(homeTask.getTodayUrl());
                } else {
                    RouteNavigator.navigateByUri(homeTask.getOverdueUrl());
                }
            }
        });

        headerBinding.createTaskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 统计数据上报
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "创建任务");

                if (homeTask == null) {
                    return;
                }

                RouteNavigator.navigateByUri(homeTask.getCreateUrl());
            }
        });

        // 待办事项
        headerBinding.pendingHandleAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转待办事项
                MineItemActivity.start(getActivity());

                // 统计数据上报
                EventReporter.reportEvent("EVA_ToDoListAllItemClick");

            }
        });

        // Tapping the category that is already current does nothing. Otherwise the tapped category
        // is kept as pendingWorkCategory and page 1 is requested for it; the chip selection
        // switches only when that page loads, and a failure drops the pending choice.
        topWorkCategoryAdapter = new WorkCategoryAdapter(context, R.layout.home_tab_work_type_item,
                null);
        topWorkCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof WorkCategoryEntity) {
                    WorkCategoryEntity typeEntity = (WorkCategoryEntity) tag;

                    if (currentWorkCategory != null && !TextUtils.isEmpty(currentWorkCategory.getType())
                            && currentWorkCategory.getType().equals(typeEntity.getType())) {
                        return;
                    }

                    pendingWorkCategory = typeEntity;

                    homePresenter.loadJobMsgPage(1, pageCount, typeEntity.getType());
                }
            }
        });
        // Horizontal chip strip that never scrolls vertically.
        LinearLayoutManager typeLayoutManager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // 禁止RecyclerView滚动
                return false;
            }
        };
        typeLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        headerBinding.workCategoryRecyclerView.setLayoutManager(typeLayoutManager1);
        headerBinding.workCategoryRecyclerView.setAdapter(topWorkCategoryAdapter);

        bottomWorkCategoryAdapter =
                new WorkCategoryAdapter(context, R.layout.home_tab_work_type_item, null);
        // Same click flow as the header strip, so both strips select categories the same way.
        bottomWorkCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object tag = view.getTag();
                if (tag != null && tag instanceof WorkCategoryEntity) {
                    WorkCategoryEntity typeEntity = (WorkCategoryEntity) tag;

                    if (currentWorkCategory != null && !TextUtils.isEmpty(currentWorkCategory.getType())
                            && currentWorkCategory.getType().equals(typeEntity.getType())) {
                        return;
                    }

                    pendingWorkCategory = typeEntity;

                    homePresenter.loadJobMsgPage(1, pageCount, typeEntity.getType());
                }
            }
        });
        LinearLayoutManager typeLayoutManager2 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // 禁止RecyclerView滚动
                return false;
            }
        };
        typeLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        binding.topFlowCategoryRecyclerView.setLayoutManager(typeLayoutManager2);
        binding.topFlowCategoryRecyclerView.setAdapter(bottomWorkCategoryAdapter);

        // Cards are rendered from listItems; the header view becomes the list's first row.
        workItemAdapter = new WorkItemAdapter(this, listItems, "MODULE_HOME_TAB", "首页待办");
        workItemAdapter.addHeaderView(headerBinding.getRoot());

        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(workItemAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide must not be called with a destroyed or finishing activity, so scroll-state
                // changes are ignored in that case.
                Activity activity = getActivity();
                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                    return;
                }

                if (activity instanceof BaseActivity) {
                    if (((BaseActivity) activity).isDestroy()) {
                        return;
                    }
                }

                // 滚动停止时恢复图片加载，滚动中暂停加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(activity).resumeRequests();
                } else {
                    Glide.with(activity).pauseRequests();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int deltaX, int deltaY) {
                super.onScrolled(recyclerView, deltaX, deltaY);

                // On every scroll, decides whether the floating top card and the floating category
                // strip are shown.
                int firstVisibleItemPosition =
                        linearLayoutManager.findFirstVisibleItemPosition();

                // 判断头部是否滚动到可视区域
                int headerHeight = headerBinding.homeTabTopLayout.getRoot().getHeight();
                headerBinding.homeTabTopLayout.getRoot().getGlobalVisibleRect(headerRect);
                // The card's visible bottom sits above its full height once it has been pushed up.
                // With a height of 300 and a visible bottom of 250 the space is 50, so the
                // floating card is shown.
                int headerBottomSpace = headerHeight - headerRect.bottom;

                if (firstVisibleItemPosition > 0 || headerBottomSpace > 0) {
                    binding.containerLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.containerLayout.setVisibility(View.GONE);
                }

                // The floating strip appears only when there are categories to show.
                if (bottomWorkCategoryAdapter.getItemCount() > 0) {
                    // 标签流置顶或者其位置正好在标题卡片底部时，显示
                    if (firstVisibleItemPosition > 0) {
                        binding.topFlowCategoryLayout.setVisibility(View.VISIBLE);
                    } else {
                        // 判断标题卡片是否完全滚动到顶部
                        binding.homeTabTopLayout.getRoot().getGlobalVisibleRect(cardRect);
                        headerBinding.workCategoryLayout.getGlobalVisibleRect(workRect);
                        // While the header is still visible, the floating strip shows once the
                        // header strip's top has passed under the floating card's bottom: a card
                        // bottom of 200 and a strip top of 180 show it.
                        if (cardRect.bottom > 0 && workRect.top < cardRect.bottom) {
                            binding.topFlowCategoryLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.topFlowCategoryLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    binding.topFlowCategoryLayout.setVisibility(View.GONE);
                }
            }
        });

        // 下拉刷新头部
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setPrimaryColor(Color.TRANSPARENT)
                .setAccentColor(Color.parseColor("#999999"))
                .setTextSizeTime(12)
                .setTextSizeTitle(12)
                .setTextTimeMarginTop(6)
                .setDrawableArrowSize(16);
        // Reads the library's private title TextView by reflection to add 20 dp of top padding. If
        // the field cannot be read, the error is printed and the header keeps its default layout.
        try {
            Class<?> superClass = classicsHeader.getClass().getSuperclass();
            Field mTitleTextField = superClass.getDeclaredField("mTitleText");
            mTitleTextField.setAccessible(true);
            TextView mTitleText = (TextView) mTitleTextField.get(classicsHeader);
            mTitleText.setPadding(0, SizeUtils.dp2px(20.f), 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.smartRefreshLayout.setRefreshHeader(classicsHeader);
        binding.smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent,
                                       int offset, int headerHeight, int extendHeight) {
                int cosmicIconHeight = SizeUtils.dp2px(50.f);
                float alpha = 0.f;
                // The fixed icons fade out linearly as the refresh header is pulled, over a
                // distance of SizeUtils.dp2px(50.f). If that gives 150, an offset of 0 gives alpha 1, an
                // offset of 75 gives 0.5, and any offset past 150 keeps the alpha at 0.
                if (offset <= cosmicIconHeight) {
                    alpha = (cosmicIconHeight - offset) / (float) cosmicIconHeight;
                }
                binding.fixIconLayout.setAlpha(alpha);

                // Any downward pull hides the floating top card so it does not cover the refresh
                // header.
                if (offset > 0) {
                    binding.containerLayout.setVisibility(View.GONE);
                }

                // Pulling more than 10 px stops both banners from rotating; returning to 10 px or
                // less restarts them.
                if (offset > 10) {
                    headerBinding.remindBanner.stop();
                    headerBinding.remindBanner.isAutoLoop(false);

                    headerBinding.banner.stop();
                    headerBinding.banner.isAutoLoop(false);
                } else {
                    headerBinding.remindBanner.isAutoLoop(true);
                    headerBinding.remindBanner.start();

                    headerBinding.banner.isAutoLoop(true);
                    headerBinding.banner.start();
                }
            }
        });

        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is finished at once when no presenter or category is set, so the
                // footer does not stay in its loading state.
                if (homePresenter == null || currentWorkCategory == null) {
                    binding.smartRefreshLayout.finishLoadMore();
                    return;
                }

                homePresenter.loadJobMsgPage(pageIndex + 1, pageCount,
                        currentWorkCategory.getType());
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh is finished at once when the presenter does not exist yet.
                if (homePresenter == null) {
                    binding.smartRefreshLayout.finishRefresh();
                    return;
                }

                refreshHomeData();
            }
        });
    }

    /**
     * If any of the three caches is non-null, all three views are filled from cache with the "全部"
     * entry, and a null cache simply hides its view. Only when all three are null are the defaults
     * used, without the "全部" entry.
     */
    private void loadCachedData() {
        MenuEntranceEntity menuEntity = homePresenter.cachedMenuEntrance();
        List<RemindEntity> remindList = homePresenter.cachedRemind();
        List<BannerEntity> bannerList = homePresenter.cachedBanners();

        if (menuEntity != null || remindList != null || bannerList != null) {
            // 有缓存
            updateMenuEntrance(menuEntity, true);
            updateRemind(remindList);
            updateBanners(bannerList);
        } else {
            // 无缓存，更新成默认的
            menuEntity = homePresenter.defaultMenuEntrance();
            updateMenuEntrance(menuEntity, false);
            remindList = homePresenter.defaultRemind();
            updateRemind(remindList);
            bannerList = homePresenter.defaultBanners();
            updateBanners(bannerList);
        }
    }

    /**
     * A null entity clears the weather text on both cards.
     */
    private void updateWeather(WeatherInfoEntity entity) {
        String weatherDesc = entity != null ? entity.getAllWeatherDesc() : null;

        headerBinding.homeTabTopLayout.weather.setText(weatherDesc);
        binding.homeTabTopLayout.weather.setText(weatherDesc);
    }

    /**
     * True when none of the grid, menu, banner, remind or task loads is running; onLoadFinished
     * uses it to tell whether the refresh is complete.
     */
    private boolean canRefresh() {
        return !menuLoading
                && !bannerLoading
                && !remindLoading
                && !taskLoading
                && !gridLoading;
    }

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HomeTabFragment newInstance() {
        HomeTabFragment fragment = new HomeTabFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Offers one item that toggles the pin: unpinned tasks send 1 and pinned tasks send 0. The
     * result comes back as GetHomeOtherEvent, which reloads the tasks.
     */
    private void showTaskTopMenu(TaskEntity taskEntity) {
        if (taskEntity == null || !taskEntity.isCanTop()) {
            return;
        }

        List<String> items = new ArrayList<>();
        if (!taskEntity.isTop()) {
            items.add("置顶");
        } else {
            items.add("取消置顶");
        }

        new SimpleListDialog<String>(getContext()).setItems(items)
                .setItemClickListener(new SimpleListDialog.ItemClickListener() {
                    @Override
                    public void onItemClick(SimpleListDialog dialog, int position, String title, Object tag) {
                        dialog.dismiss();

                        if (homePresenter != null) {
                            homePresenter.updateTopFlag(taskEntity.getId(),
                                    taskEntity.getGroupFlag(),
                                    !taskEntity.isTop() ? 1 : 0);
                        }
                    }
                }).show();
    }

    /**
     * Does nothing while a dialog is already showing. Confirm sends queryByType(1) and cancel
     * sends queryByType(2), each after dismissing the dialog.
     */
    private void showVacationDialog() {
        if (vacationDialog != null && vacationDialog.isShowing()) {
            return;
        }

        vacationDialog = new VacationTipsDialog(getActivity());
        String vacationMessage = vacationStatus != null ? vacationStatus.getNoticeText() : null;
        String vacationTips = vacationStatus != null ? vacationStatus.getNoticetips() : null;
        vacationDialog.setTitle(vacationMessage);
        vacationDialog.setMessage(vacationTips);
        vacationDialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissVacationDialog();

                homePresenter.queryByType(1);
            }
        });

        vacationDialog.setCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissVacationDialog();

                homePresenter.queryByType(2);
            }
        });

        vacationDialog.show();
    }

    /**
     * The patrol box shows only while a patrol is running. A suspended patrol shows no image and
     * the suspend tips; an active one plays the walking animation. Otherwise the time resets to
     * "00:00:00" and the box is hidden.
     */
    private void updatePatrolView() {
        IPatrolProvider patrolProvider = ProviderRouter.getPatrolProvider();
        boolean patroling = patrolProvider != null ? patrolProvider.isPatroling() : false;
        boolean suspend = patrolProvider != null ? patrolProvider.isSuspend() : false;
        if (patroling) {
            if (suspend) {
                binding.patrolWalking.setImageDrawable(null);
                binding.patrolTips.setText(R.string.home_work_patrol_suspend_tips);
            } else {
                Glide.with(this).load(R.drawable.gif_walking)
                        .into(binding.patrolWalking);
                binding.patrolTips.setText(R.string.home_work_patroling_tips);
            }
            // The provider cannot be null here, because patroling is true only when a provider
            // exists.
            binding.patrolTime.setText(patrolProvider.getPatrolStatus());
            binding.patrolFloatBox.setVisibility(View.VISIBLE);
        } else {
            binding.patrolWalking.setImageDrawable(null);
            binding.patrolTime.setText("00:00:00");
            binding.patrolFloatBox.setVisibility(View.GONE);
        }
    }

    /**
     * Updates just the elapsed-time text; it runs on every EventPatrolDuration and in onResume.
     */
    private void refreshPatrolTime() {
        IPatrolProvider patrolProvider = ProviderRouter.getPatrolProvider();
        boolean patroling = patrolProvider != null ? patrolProvider.isPatroling() : false;
        if (patroling) {
            binding.patrolTime.setText(patrolProvider.getPatrolStatus());
        } else {
            binding.patrolTime.setText("00:00:00");
        }
    }

    /**
     * On a tab switch only the grid, the weather and the unread count reload, not the whole page.
     */
    @Override
    public void onPageChanged(int preIndex, int curIndex) {
        super.onPageChanged(preIndex, curIndex);

        if (homePresenter != null) {
            homePresenter.loadUserGrid();
            homePresenter.loadWeatherByLocation();
        }

        if (messageCenterPresenter != null) {
            messageCenterPresenter.loadUnReadCount();
        }

    }

    /**
     * A successful result starts an auto refresh, which runs onRefresh and so refreshHomeData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddPassEvent(WorkOrderResult event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                binding.smartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleBindEmployeeEvent(AccessTokenUpdateEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                binding.smartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Pin result: shows the dialog while it runs, reloads the tasks on success, and shows the
     * message on failure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleChangeTaskTopEvent(GetHomeOtherEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS:
                hideLoadingDialog();

                if (homePresenter != null) {
                    homePresenter.loadHomeTask();
                }
                break;
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Only event state 2 is handled. The list is searched from the end, and the first card whose
     * memo id matches is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleDeleteMemoEvent(DeleteMemoEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case 2:
                if (listItems.isEmpty()) {
                    return;
                }

                // 检索备忘录列表
                long memoId = event.getData().longValue();
                for (int i = listItems.size() - 1; i >= 0; i--) {
                    MultiItemEntity entity = listItems.get(i);
                    if (entity instanceof JobMsgBean) {
                        JobMsgBean jobMsgBean = (JobMsgBean) entity;
                        MemoEntity memoEntity = jobMsgBean.getMemoEntity();
                        if (memoEntity != null && memoEntity.getId() == memoId) {
                            listItems.remove(jobMsgBean);

                            workItemAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * After login, shows the dialog, starts the full refresh and replaces any earlier timeout with
     * a new 8 second one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventMainInitFinish(UserLoggedInEvent event) {
        if (isDestroy()) {
            return;
        }

        showLoadingDialog();

        refreshHomeData();

        cancelLoadingTimeout();
        startLoadingTimeout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventPatrolDuration(EventPatrolDuration event) {
        if (isDestroy()) {
            return;
        }

        refreshPatrolTime();
    }

    /**
     * Like the other header handlers, START sets the flag, while SUCCESS and FAILURE clear it
     * before calling onLoadFinished, so a failed load still lets the refresh finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetBannerEvent(GetBannerListEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                bannerLoading = true;
                break;
            case CacheEntry.TYPE_SUCCESS:
                bannerLoading = false;

                List<BannerEntity> bannerList = (List<BannerEntity>) event.getData();
                updateBanners(bannerList);

                onLoadFinished();
                break;
            case CacheEntry.TYPE_FAILURE:
                bannerLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHomeTaskEvent(GetHomeTaskEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                taskLoading = true;
                break;
            case CacheEntry.TYPE_SUCCESS:
                taskLoading = false;

                homeTask = (HomeTaskEntity) event.getData();

                updateTaskInfo(homeTask);

                onLoadFinished();
                break;
            case CacheEntry.TYPE_FAILURE:
                taskLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMenuEntranceEvent(GetMenuEntranceEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                menuLoading = true;
                break;
            case CacheEntry.TYPE_SUCCESS:
                menuLoading = false;

                MenuEntranceEntity menuEntity = event.getData();
                updateMenuEntrance(menuEntity, true);
                onLoadFinished();
                break;
            case CacheEntry.TYPE_FAILURE:
                menuLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                break;
            default:
                break;
        }
    }

    /**
     * The announcement count wins over the notice dot; with neither, or with no data, both badges
     * are hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetMessageCenterUnReadEvent(UnReadCache event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                MessageUnReadEntity countEntity = (MessageUnReadEntity) event.getData();
                if (countEntity != null) {
                    if (countEntity.hasAnnouncemenCount()) {
                        binding.messageCount.setVisibility(View.VISIBLE);
                        binding.messageCount.setText(countEntity.getDisplyAnnouncemenCount());

                        // 只显示数量
                        binding.messageDot.setVisibility(View.GONE);
                    } else if (countEntity.hasNoticeCount()) {
                        binding.messageDot.setVisibility(View.VISIBLE);

                        // 只显示小圆点
                        binding.messageCount.setVisibility(View.GONE);
                    } else {

                        binding.messageDot.setVisibility(View.GONE);
                        binding.messageCount.setVisibility(View.GONE);
                    }
                } else {
                    binding.messageDot.setVisibility(View.GONE);
                    binding.messageCount.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the pending block with a "(共n项)" total. On a full load the first category is selected
     * and its page 1 is requested with the extra true flag, which makes that load show no dialog.
     * On a refresh-only load the earlier selection is kept when possible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPendingInfoEvent(GetPendingInfoEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                pendingLoading = true;
                break;
            case CacheEntry.TYPE_SUCCESS:
                pendingLoading = false;
                PendingInfoEntity pendingEntity = (PendingInfoEntity) event.getData();
                headerBinding.pendingLayout.setVisibility(View.VISIBLE);

                headerBinding.pendingHandleCount.setText("(共" + pendingEntity.getTotal() + "项)");
                List<WorkCategoryEntity> categories = pendingEntity.getCategories();
                if (categories != null && !categories.isEmpty()) {
                    boolean refresh = event.isOnlyRefreshInfo();
                    if (!refresh) {
                        // 默认选中第一个
                        WorkCategoryEntity categoryEntity = categories.get(0);
                        categoryEntity.setSelect(true);
                        currentWorkCategory = categoryEntity;

                        // 请求待办工单
                        homePresenter.loadJobMsgPage(1, pageCount,
                                categoryEntity.getType(), true);
                    } else {
                        // 选中以前选中的
                        if (currentWorkCategory != null && currentWorkCategory.getType() != null) {
                            for (WorkCategoryEntity categoryEntity : categories) {
                                if (currentWorkCategory.getType().equals(categoryEntity.getType())) {
                                    currentWorkCategory = categoryEntity;
                                    break;
                                }
                            }
                        }

                        if (currentWorkCategory != null) {
                            currentWorkCategory.setSelect(true);
                        } else {
                            // 默认选中第一个
                            WorkCategoryEntity categoryEntity = categories.get(0);
                            categoryEntity.setSelect(true);
                            currentWorkCategory = categoryEntity;

                            // 请求待办工单
                            homePresenter.loadJobMsgPage(1, pageCount,
                                    categoryEntity.getType(), true);
                        }
                    }

                    // Both strips share one list, so a selection flag set on an item shows in
                    // both.
                    topWorkCategoryAdapter.setNewData(categories);
                    bottomWorkCategoryAdapter.setNewData(categories);

                    headerBinding.workCategoryLayout.setVisibility(View.VISIBLE);
                } else {
                    topWorkCategoryAdapter.setNewData(null);
                    bottomWorkCategoryAdapter.setNewData(null);

                    headerBinding.workCategoryLayout.setVisibility(View.GONE);
                }

                onLoadFinished();
                break;
            case CacheEntry.TYPE_FAILURE:
                pendingLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                break;
            default:
                break;
        }
    }

    /**
     * START with the first-init flag shows no dialog; otherwise only page 1 shows one. On SUCCESS,
     * page 1 commits any pending category, clears the list and runs onLoadFinished, while later
     * pages end load-more and hide the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPendingJobOrdersEvent(GetPendingJobOrdersEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                jobOrderLoading = true;

                boolean silent = event.isFirstInit();
                if (!silent) {
                    // This local copy shadows the field, so a START event never changes the stored
                    // page index.
                    int pageIndex = event.getPage();
                    if (pageIndex == 1) {
                        showLoadingDialog();
                    }
                }
                break;
            case CacheEntry.TYPE_SUCCESS:
                jobOrderLoading = false;
                pageIndex = event.getPage();

                PageBean<JobMsgBean> pageEntity = (PageBean<JobMsgBean>) event.getData();

                // Cleared first so a new category or page 1 can load more again after an earlier
                // page hit the end.
                binding.smartRefreshLayout.resetNoMoreData();

                if (pageIndex == 1) {
                    if (pendingWorkCategory != null) {
                        if (currentWorkCategory != null) {
                            currentWorkCategory.setSelect(false);
                        }

                        currentWorkCategory = pendingWorkCategory;
                        currentWorkCategory.setSelect(true);

                        topWorkCategoryAdapter.notifyDataSetChanged();
                        bottomWorkCategoryAdapter.notifyDataSetChanged();

                        pendingWorkCategory = null;
                    }

                    listItems.clear();

                    onLoadFinished();
                } else {
                    binding.smartRefreshLayout.finishLoadMore();
                    hideLoadingDialog();
                }

                List<JobMsgBean> dataList =
                        pageEntity != null ? pageEntity.getResult() : null;
                int total = dataList != null ? dataList.size() : 0;
                if (total > 0) {
                    listItems.addAll(dataList);
                } else {
                    // An empty page 1 shows the placeholder entity; an empty later page adds
                    // nothing.
                    if (pageIndex == 1) {
                        listItems.add(emptyEntity);
                    }
                }
                workItemAdapter.notifyDataSetChanged();

                // With pageCount 20, a page of 13 results marks the end, so load-more stops
                // offering further pages.
                if (total < pageCount) {
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
            case CacheEntry.TYPE_FAILURE:
                jobOrderLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                binding.smartRefreshLayout.finishLoadMore();

                // Dropping the pending category on failure keeps the chips on the current
                // selection.
                pendingWorkCategory = null;
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRemindEvent(GetRemindListEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                remindLoading = true;
                break;
            case CacheEntry.TYPE_SUCCESS:
                remindLoading = false;

                List<RemindEntity> bannerList = (List<RemindEntity>) event.getData();
                updateRemind(bannerList);

                onLoadFinished();
                break;
            case CacheEntry.TYPE_FAILURE:
                remindLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserDetailEvent(UserInfoEvent event) {
        if (isDestroy()) {
            return;
        }

        // While the page is resumed and selected, onResume already reloads the grid, so the event
        // is skipped.
        if (isResumed() && isSelected) {
            // 页面可见的情况下, onResume()也会刷新数据
            // 不需要在这里刷新数据
            return;
        }

        switch (event.getWhat()) {
            // Only event state 2 reloads the grid.
            case 2:
                homePresenter.loadUserGrid();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserGridInfoEvent(GetUserGridInfoEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                gridLoading = true;
                break;
            case CacheEntry.TYPE_SUCCESS:
                gridLoading = false;

                UserGridInfoEntity gridInfoEntity = event.getData();
                updateGridInfo(gridInfoEntity);

                // 没有网格名称时重新加载通用入口
                if (gridInfoEntity == null || TextUtils.isEmpty(gridInfoEntity.getGridNames())) {
                    if (homePresenter != null) {
                        homePresenter.loadCommonEntrance();
                    }
                }

                onLoadFinished();
                break;
            case CacheEntry.TYPE_FAILURE:
                gridLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserInfoEvent(GetUserInfoEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_START:
                userLoading = true;
                break;
            case CacheEntry.TYPE_SUCCESS:
                userLoading = false;

                UserInfo userInfo = (UserInfo) event.getData();
                updateUserInfo(userInfo);

                onLoadFinished();
                break;
            case CacheEntry.TYPE_FAILURE:
                userLoading = false;

                ToastUtils.showShort(event.getMessage());

                onLoadFinished();
                break;
            default:
                break;
        }
    }

    /**
     * Shows or hides the vacation icon on both cards. When a notice is due, the dialog is shown
     * and the presenter is told it was shown; otherwise any open dialog is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetVacationStatusEvent(GetVacationStatusEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                vacationStatus = (VacationStatusEntity) event.getData();

                boolean isVacation = vacationStatus != null
                        ? vacationStatus.isVacation() : false;
                boolean noticeVacation = vacationStatus != null
                        ? vacationStatus.needShowNotice() : false;

                if (isVacation) {
                    // 显示首页头像上的假期图标
                    binding.homeTabTopLayout.vacationIcon.setVisibility(View.VISIBLE);
                    headerBinding.homeTabTopLayout.vacationIcon.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏首页头像上的假期图标
                    binding.homeTabTopLayout.vacationIcon.setVisibility(View.GONE);
                    headerBinding.homeTabTopLayout.vacationIcon.setVisibility(View.GONE);
                }

                if (noticeVacation) {
                    showVacationDialog();
                    homePresenter.reportVacationNoticeShown();
                } else {
                    dismissVacationDialog();
                }
                break;
            case CacheEntry.TYPE_FAILURE:
                ToastUtils.showShort(event.getMessage());
                break;
            default:
                break;
        }
    }

    /**
     * The cast and the update run inside try, so bad data is printed rather than crashing the
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetWeatherInfoEvent(GetWeatherInfoEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                try {
                    WeatherInfoEntity weatherInfoEntity = (WeatherInfoEntity) event.getData();

                    updateWeather(weatherInfoEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Updates sent from web pages patch a matching card in place. Nothing happens when the list is
     * empty or the action is missing. After a patch, loadOrder re-queries the card so it can be
     * removed once it is no longer pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleH5NotifyEvent(H5BridgeEvents webNotifyEvent) {
        if (isDestroy()) {
            return;
        }

        if (listItems.isEmpty()) {
            return;
        }

        String action = webNotifyEvent.getData();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        if (action.equals("updateLargePass")) {
            // 更新大通行证审核状态
            JSONObject params = webNotifyEvent.getExtra();
            // A missing or empty order id ends handling before any search.
            String orderId = params.optString("orderId", null);
            if (TextUtils.isEmpty(orderId)) {
                return;
            }

            String auditStatusDesc = params.optString("statusName", null);
            // A missing status reads as 0.
            int auditStatus = params.optInt("status");

            // 检索大通行证列表
            for (int i = listItems.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = listItems.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    LargePassEntity largePassEntity = jobMsgBean.getLargePassEntity();
                    if (largePassEntity != null
                            && orderId.equals(largePassEntity.getOrderId())) {
                        largePassEntity.setAuditStatus(auditStatus);
                        largePassEntity.setAuditStatusDesc(auditStatusDesc);

                        if (mineItemPresenter != null) {
                            mineItemPresenter.loadOrder(jobMsgBean.getId());
                        }

                        break;
                    }
                }
            }

            workItemAdapter.notifyDataSetChanged();
        } else if (action.equals("orderJudgeDone")) {
            // 更新判定结果
            JSONObject params = webNotifyEvent.getExtra();
            String ticketId = params.optString("ticketId", null);
            if (TextUtils.isEmpty(ticketId)) {
                return;
            }

            // 检索判定工单列表
            for (int i = listItems.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = listItems.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    OrderJudgeEntity orderJudgeEntity = jobMsgBean.getOrderJudgeEntity();
                    if (orderJudgeEntity != null
                            && ticketId.equals(orderJudgeEntity.getTicketId())) {
                        // 确认判断结果
                        orderJudgeEntity.setTaskStates("已判定");

                        if (mineItemPresenter != null) {
                            mineItemPresenter.loadOrder(jobMsgBean.getId());
                        }

                        break;
                    }
                }
            }

            workItemAdapter.notifyDataSetChanged();
        } else if (action.equals("complaintOrderUpdate")) {
            // 更新投诉结果
            JSONObject params = webNotifyEvent.getExtra();
            String complaintId = params.optString("complaintId", null);
            if (TextUtils.isEmpty(complaintId)) {
                return;
            }
            String complaintState = params.optString("complaintState", null);

            // 检索投诉列表
            for (int i = listItems.size() - 1; i >= 0; i--) {
                MultiItemEntity entity = listItems.get(i);
                if (entity instanceof JobMsgBean) {
                    JobMsgBean jobMsgBean = (JobMsgBean) entity;
                    ComplaintEntity complaintEntity = jobMsgBean.getComplaintEntity();
                    if (complaintEntity != null
                            && complaintId.equals(complaintEntity.getComplaintId())) {
                        // 更新状态
                        complaintEntity.setComplaintState(complaintState);

                        if (mineItemPresenter != null) {
                            mineItemPresenter.loadOrder(jobMsgBean.getId());
                        }

                        break;
                    }
                }
            }

            workItemAdapter.notifyDataSetChanged();
        } else if (action.equals("commonTemplateItemUpdate")) {
            // 更新公共模板Item
            JSONObject params = webNotifyEvent.getExtra();
            Gson gson = new Gson();
            CommonTemplateEntity updateEntity = gson.fromJson(params.toString(),
                    CommonTemplateEntity.class);
            // A refresh operation triggers a full auto refresh. Otherwise the card with the same
            // business id is deleted or updated, and pending info is reloaded in refresh-only mode
            // so the totals change while the category selection stays.
            if (!updateEntity.isOperationRefresh()) {
                // 检索公共模板列表
                for (int i = listItems.size() - 1; i >= 0; i--) {
                    MultiItemEntity entity = listItems.get(i);
                    if (entity instanceof JobMsgBean) {
                        JobMsgBean jobMsgBean = (JobMsgBean) entity;
                        CommonTemplateEntity commonTemplateEntity =
                                jobMsgBean.getCommonTemplateEntity();
                        if (commonTemplateEntity != null
                                && commonTemplateEntity.getBusinessId().equals(
                                updateEntity.getBusinessId())) {
                            if (updateEntity.isOperationDelete()) {
                                listItems.remove(jobMsgBean);
                            } else {
                                commonTemplateEntity.update(updateEntity);

                                if (mineItemPresenter != null) {
                                    mineItemPresenter.loadOrder(jobMsgBean.getId());
                                }
                            }

                            break;
                        }
                    }
                }

                // 刷新待办信息
                homePresenter.loadPendingInfo(true);
                workItemAdapter.notifyDataSetChanged();
            } else {
                binding.smartRefreshLayout.autoRefresh();
            }
        } else if (action.equals("updateHomeTask")) {
            // 更新首页任务
            if (homePresenter != null) {
                homePresenter.loadHomeTask();
            }
        }
    }

    /**
     * Only event state 2 starts an auto refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMemoCommitEvent(MemoCommitEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case 2:
                binding.smartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * Cards are removed only when the re-queried order is no longer pending; the pending info then
     * reloads in refresh-only mode to update the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQueryOrderIdEvent(QueryOrderEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                // 工单不再待办时从列表中移除
                if (!event.getData().isPending()) {
                    long id = event.getOrderId();
                    for (int i = 0; i < listItems.size(); i++) {
                        if (listItems.get(i) instanceof JobMsgBean) {
                            JobMsgBean jobMsg = (JobMsgBean) listItems.get(i);

                            if (jobMsg.getId() == id) {
                                listItems.remove(jobMsg);

                                workItemAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                    // 重新拉取待办信息
                    homePresenter.loadPendingInfo(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A card update from React Native replaces the matching card with the parsed one and
     * re-queries it. The two account events start a full refresh. Parsing errors are printed and
     * the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleReactNativeEvent(ReactNativeEvent event) {
        if (isDestroy()) {
            return;
        }

        try {
            String eventName = event.getEventName();
            String params = event.getParams();

            if ("EVENT_CRM_CARD_UPDATE".equals(eventName)) {
                Gson gson = new Gson();
                final JobMsgBean updateItem =
                        gson.fromJson(params, JobMsgBean.class);

                for (int i = 0; i < listItems.size(); i++) {
                    if (listItems.get(i) instanceof JobMsgBean) {
                        JobMsgBean jobMsgBean = (JobMsgBean) listItems.get(i);
                        if (jobMsgBean.getId() == updateItem.getId()) {
                            // Setting at the same index keeps the card in its place in the list.
                            listItems.set(i, updateItem);
                            workItemAdapter.notifyDataSetChanged();

                            if (mineItemPresenter != null) {
                                mineItemPresenter.loadOrder(jobMsgBean.getId());
                            }
                            break;
                        }
                    }
                }
            } else if ("ACCOUNT_UPDATE_MINE_INFO".equals(eventName)) {
                // 刷新用户信息
                binding.smartRefreshLayout.autoRefresh();
            } else if ("ACCOUNT_UNBIND_EMPLOYEE".equals(eventName)) {
                // 刷新用户信息
                binding.smartRefreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRebindEmployeeEvent(RebindEmployeeEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                binding.smartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * After entrances are saved, only the menus reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSaveEntranceEvent(SaveEntranceEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                if (homePresenter != null) {
                    homePresenter.loadMenuEntrance();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUnbindEmployeeEvent(UnbindEmployeeEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                binding.smartRefreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    /**
     * State 1 shows the dialog. State 2 hides it and shows the success toast only while the page
     * is resumed. State 3 hides it and shows the message. Any other state just hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateCrmOrderWorkAdapterEvent(JobMsgTertiaryState event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case 1:
                showLoadingDialog();
                break;
            case 2:
                hideLoadingDialog();

                if (isResumed()) {
                    ToastUtils.showShort(R.string.home_work_success_tips);
                }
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

    /**
     * A successful result reloads the weather.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVacationActionCallbackEvent(GetHomeMiscEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getWhat()) {
            case CacheEntry.TYPE_SUCCESS:
                homePresenter.loadWeatherByLocation();
                break;
            default:
                break;
        }
    }

    /**
     * Scheme URL for the main page with the firsttab parameter set to 0.
     */
    @Override
    public String getSceneKey() {
        Map<String, String> params = new HashMap<>();
        params.put("firsttab", "0");
        return RouteNavigator.buildSchemeUrl("/main/main", params);
    }

    /**
     * Order matters: inflate the root, drop stale cards, build the header and adapters, create the
     * presenters, then show cached or default header data. No load is started here; a full refresh
     * comes from the login event or a pull.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.home_tab_fragment, container, false);

        clearItems();

        initViews2();

        Context context = getActivity().getApplicationContext();
        homePresenter = new HomeTabRepository(context, getStatisticsName(), getStatisticsLevel());
        messageCenterPresenter = new UnReadPresenter(context, getStatisticsName(), getStatisticsLevel());
        mineItemPresenter = new MineItemPresenter(context, getStatisticsName(), getStatisticsLevel());

        loadCachedData();

        return binding.getRoot();
    }

    /**
     * Level and name are passed to every tracking call and to the presenters.
     */
    @Override
    public int getStatisticsLevel() {
        return 1;
    }

    @Override
    public String getStatisticsName() {
        return "首页";
    }

    /**
     * Cancels the pending timeout, closes the vacation dialog and releases the card adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        cancelLoadingTimeout();

        dismissVacationDialog();

        if (workItemAdapter != null) {
            workItemAdapter.release();
            workItemAdapter = null;
        }

        IPatrolProvider patrolProvider = ProviderRouter.getPatrolProvider();
        if (patrolProvider != null) {
            patrolProvider.startPatrol();
        }
    }

    /**
     * Catch-all subscriber that dispatches on the event's type; a patrol record update redraws the
     * patrol box.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(Object event) {
        if (isDestroy()) {
            return;
        }

        if (event instanceof PatrolRecordCache) {
            updatePatrolView();
        } else if (event instanceof CrmOrderAddSuccessEvent) {
            // 刷新待办工单
            binding.smartRefreshLayout.autoRefresh();
        } else if (event instanceof AuditEvent) {
            // 更新待办卡片审核状态
            AuditEvent auditEvent = (AuditEvent) event;
            switch (auditEvent.getWhat()) {
                case CacheEntry.TYPE_SUCCESS:
                    AuditingInfo auditingInfo = (AuditingInfo) auditEvent.getData();
                    int total = listItems.size();
                    JobMsgBean jobMsgBean = null;
                    for (int i = 0; i < total; i++) {
                        if (listItems.get(i) instanceof JobMsgBean) {
                            jobMsgBean = (JobMsgBean) listItems.get(i);
                            if (jobMsgBean.getExtra() != null
                                    && (jobMsgBean.getExtra().getId() + "").equals(auditingInfo.getId())) {
                                jobMsgBean.getExtra().setUpdate(auditingInfo.getUpdate());
                                jobMsgBean.getExtra().setAuditStatus(auditingInfo.getAuditStatus());

                                listItems.set(i, jobMsgBean);
                                workItemAdapter.notifyDataSetChanged();

                                if (mineItemPresenter != null) {
                                    mineItemPresenter.loadOrder(jobMsgBean.getId());
                                }
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        } else if (event instanceof CrmOrderAddPlaceholder) {
            binding.smartRefreshLayout.autoRefresh();
        } else if (event instanceof GetWeekCache) {
            // 更新周报卡片
            GetWeekCache getWeekEvent = (GetWeekCache) event;
            // Only state 2 is handled. It rebuilds the weekly report from the card's JSON content
            // with the status set to "3". If parsing fails, the error is printed and the partly
            // filled report still replaces the content.
            switch (getWeekEvent.getWhat()) {
                case 2:
                    GetWeekBean getWeekBean = (GetWeekBean) getWeekEvent.getData();
                    int total = listItems.size();
                    JobMsgBean jobMsgBean = null;
                    for (int i = 0; i < total; i++) {
                        if (listItems.get(i) instanceof JobMsgBean) {
                            jobMsgBean = (JobMsgBean) listItems.get(i);
                            if (jobMsgBean.getId() == getWeekBean.getId()) {
                                String content = jobMsgBean.getContent();
                                ReportFirst reportFirst = new ReportFirst();
                                try {
                                    // 解析卡片内容的JSON字符串
                                    JSONObject jb = new JSONObject(content);
                                    String accountId = jb.getString("accountId");
                                    String id = jb.getString("id");
                                    String remark = jb.getString("remark");
                                    String title = jb.getString("title");
                                    String dataStartTime = jb.getString("dataStartTime");
                                    String status = jb.getString("status");
                                    String dataEndTime = jb.getString("dataEndTime");
                                    reportFirst.setAccountId(accountId);
                                    reportFirst.setId(id);
                                    reportFirst.setRemark(remark);
                                    reportFirst.setTitle(title);
                                    reportFirst.setStatus("3");
                                    reportFirst.setDataEndTime(dataEndTime);
                                    reportFirst.setDataStartTime(dataStartTime);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The card content becomes the report's string form, and the
                                // parsed object is kept on the card as well.
                                jobMsgBean.setContent(reportFirst.toString());
                                jobMsgBean.setReportFirst(reportFirst);
                                jobMsgBean.setUpdate(getWeekBean.getUpdate());

                                listItems.set(i, jobMsgBean);
                                workItemAdapter.notifyDataSetChanged();

                                if (mineItemPresenter != null) {
                                    mineItemPresenter.loadOrder(jobMsgBean.getId());
                                }
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        } else if (event instanceof SubmitSuccessEvent) {
            binding.smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Each time the page resumes it reloads the grid, the weather and the unread count, and
     * updates the patrol time, without a full refresh.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (homePresenter != null) {
            homePresenter.loadUserGrid();
            homePresenter.loadWeatherByLocation();
        }

        // 消息中心未读信息
        if (messageCenterPresenter != null) {
            messageCenterPresenter.loadUnReadCount();
        }

        refreshPatrolTime();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

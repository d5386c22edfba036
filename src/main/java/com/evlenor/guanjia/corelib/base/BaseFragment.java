/*
 * A base fragment that registers with EventBus and builds its view in a fixed order:
 * createContentView, then parseArguments, then initViews and initListeners. On the first resume
 * after the privacy agreement is accepted it sends one page-load analytics event, and it manages a
 * loading dialog. A tab container drives onShow and onHide, which track selection, run
 * loadOnFirstShow once and forward to the visible/invisible hooks that subclasses override.
 */
package com.evlenor.guanjia.corelib.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlenor.guanjia.baselib.mvp.view.LoadingView;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.dialogs.LoadingDialog;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements LoadingView {

    protected long createTime;
    protected String trackSource;

    /**
     * Set in onDestroy, and read through isDestroy to block showing the loading dialog.
     */
    protected boolean isDestroy;
    protected boolean isSelected;
    protected LoadingDialog loadingDialog;

    protected boolean hasLaunchStatistics = false;

    /**
     * Same event and keys as in BaseActivity, timed from the start of this fragment's onCreate.
     */
    private void launchStatistics() {
        double loadDuration = (System.currentTimeMillis() - createTime) / 1000.0;
        String pageClass = getClass().getSimpleName();
        Map<String, Object> map = new HashMap<>();
        String pageTitle = getStatisticsName();
        int pageLevel = getStatisticsLevel();
        String trackSource = getTrackSource();
        map.put("页面名称", pageTitle);
        map.put("页面所属层级", pageLevel);
        map.put("加载时长(s)", loadDuration);
        map.put("页面类名", pageClass);

        if (!TextUtils.isEmpty(trackSource)) {
            map.put("进入来源", trackSource);
        }
        ZhugeTracker.trackEventWithProps("页面加载完成", map);
    }

    public String getTrackSource() {
        return trackSource;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBus(Object any) {
    }

    public boolean onBackPressed() {
        return false;
    }

    public void markSelected() {
        isSelected = true;
    }

    public void markUnselected() {
        isSelected = false;
    }

    public void setTrackSource(String trackSource) {
        this.trackSource = trackSource;
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean isDestroy() {
        return isDestroy;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate, so the load time covers the whole creation.
        createTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    public void onPageChanged(int preIndex, int curIndex) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is created before the arguments are parsed, and initViews runs after parsing so
        // it can use parsed values.
        View rootView = createContentView(inflater, container);
        try {
            parseArguments(getArguments());
        } catch (Exception e) {
            Toast.makeText(getActivity(), "参数错误", Toast.LENGTH_SHORT).show();
        }
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The flag is set first and the fragment is unregistered before the base teardown.
        isDestroy = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isProtocolAccepted = PrivacyManager.getInstance().isAccepted();
        // If the agreement is not yet accepted on the first resume, a later resume reports
        // instead.
        if (!hasLaunchStatistics && isProtocolAccepted) {
            launchStatistics();
            hasLaunchStatistics = true;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Returns null unless overridden, which leaves the fragment without a view.
     */
    protected View createContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void parseArguments(Bundle args) {
    }

    @Override
    public void showLoadingDialog() {
        // Unlike the activity version, there is no isShowing check, and the dialog is always built
        // with the activity alone.
        Activity activity = getActivity();
        if (activity == null) return;
        if (activity.isFinishing() || isDestroy()) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        loadingDialog.show();
    }

    public int getStatisticsLevel() {
        return 0;
    }

    public String getStatisticsName() {
        return "";
    }

    // ---- Host access under the names the screens use ----

    /** The activity this fragment is attached to (null when detached). */
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** = getHostActivity. */
    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    /** The context this fragment is attached to (null when detached). */
    public Context getHostContext() {
        return getContext();
    }

    /** = getHostContext. */
    public Context getFragmentContext() {
        return getContext();
    }

    /** = getHostContext. */
    public Context getAttachedContext() {
        return getContext();
    }

    // ---- Tab page visibility: a container calls these when its page is switched to or away ----

    private boolean shownOnce;

    /**
     * The page was switched to: marks it selected, calls loadOnFirstShow the first time, then
     * onVisible.
     */
    public void onShow() {
        markSelected();
        // The first-show load runs once per fragment instance. For example, the calls onShow,
        // onHide, onShow run loadOnFirstShow once and onVisible twice.
        if (!shownOnce) {
            shownOnce = true;
            loadOnFirstShow();
        }
        onVisible();
    }

    /** The first time the page is shown: pages that load lazily start loading here. */
    public void loadOnFirstShow() {
    }

    /** The container asks the page to reload its data. */
    public void onPageRefresh() {
    }

    /** Calls onFragmentVisible. */
    public void onVisible() {
        onFragmentVisible();
    }

    public void onFragmentVisible() {
    }

    /** The page was switched away from: marks it unselected, then onInvisible. */
    public void onHide() {
        markUnselected();
        onInvisible();
    }

    /** Calls onFragmentInvisible. */
    public void onInvisible() {
        onFragmentInvisible();
    }

    public void onFragmentInvisible() {
    }

    /** Selects a tab inside this page (pages with sub tabs override it); calls selectTab. */
    public void selectSubTab(int tabPos, int extraInfo) {
        selectTab(tabPos, extraInfo);
    }

    /** = selectSubTab, under the name other pages override. */
    public void selectTab(int index, int tabIndex) {
    }
}

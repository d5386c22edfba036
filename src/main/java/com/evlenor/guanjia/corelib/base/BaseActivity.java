/*
 * A base activity that reads route and menu options from the intent, registers with EventBus, and
 * in onCreate builds four overlay delegates: quick menu, debug panel, security watermark and
 * patrol panel. Each setContentView call then shows whichever overlays the login, settings and
 * patrol checks allow, so a subclass must call super.onCreate before setContentView or the
 * delegates are still null and nothing is shown. On the first resume after the privacy agreement
 * is accepted it sends one page-load analytics event. Activity results go to ResultCallback
 * objects by request codes it assigns itself, and onDestroy releases the delegates.
 */
package com.evlenor.guanjia.corelib.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evlenor.guanjia.baselib.mvp.view.LoadingView;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.dialogs.LoadingDialog;
import com.evlenor.guanjia.corelib.module.debug.DebugPanel;
import com.evlenor.guanjia.corelib.module.debug.IDebugProvider;
import com.evlenor.guanjia.corelib.module.patrol.IPatrolProvider;
import com.evlenor.guanjia.corelib.module.patrol.PatrolMenuPanel;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.quick.QuickMenuDelegate;
import com.evlenor.guanjia.corelib.quick.QuickMenuEvent;
import com.evlenor.guanjia.corelib.quick.QuickMenuMoveEvent;
import com.evlenor.guanjia.corelib.router.RouteParamInjector;
import com.evlenor.guanjia.corelib.security.SecurityInfoStore;
import com.evlenor.guanjia.corelib.security.SecurityWatermark;
import com.blankj.utilcode.util.BarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements LoadingView {

    /**
     * Intent extra keys read by initBaseDataFromIntent. All three values are read as strings, not
     * booleans.
     */
    public static final String TRACE_SOURCE = "trackSource";
    public static final String SHOW_QUICK_MENU = "showQuickMenu";
    public static final String SHOW_PATROL_MENU = "showPatrolMenu";
    private final String TAG = BaseActivity.class.getSimpleName();
    protected DebugPanel debugPanelDelegate;
    protected QuickMenuDelegate quickMenuDelegate;
    protected SecurityWatermark securityDelegate;
    protected PatrolMenuPanel patrolMenuDelegate;
    protected long createTime;
    protected String trackSource;
    /**
     * Latch so the page-load event is sent at most once per activity instance.
     */
    protected boolean hasLaunchStatistics = false;
    protected boolean showQuickMenu = true;
    protected boolean showPatrolMenu = false;
    /**
     * Pending result callbacks, each removed once its result arrives in onActivityResult.
     */
    List<ResultCallback> resultCallBacks = new ArrayList<>();
    /**
     * Pre-incremented when used, so the first assigned request code is 1.
     */
    int requestCount = 0;
    private boolean isDestroy;
    private boolean isResume;
    private LoadingDialog loadingDialog;
    private String routeUrl;

    private void launchStatistics() {
        // Time in seconds from the start of onCreate to the first reporting resume. For example, a
        // first resume 1250ms after onCreate gives 1.25.
        double loadDuration = (System.currentTimeMillis() - createTime) / 1000.0;
        String pageClass = getClass().getSimpleName();
        Map<String, Object> map = new HashMap<>();
        String pageTitle = getStatisticsName();
        int pageLevel = getStatisticsLevel();
        String trackSource = getTrackSource();
        // The keys are page name, page level, load time in seconds and class name. The entry
        // source is added only when it is non-empty.
        map.put("页面名称", pageTitle);
        map.put("页面所属层级", pageLevel);
        map.put("加载时长(s)", loadDuration);
        map.put("页面类名", pageClass);

        if (!TextUtils.isEmpty(trackSource)) {
            map.put("进入来源", trackSource);
        }
        ZhugeTracker.trackEventWithProps("页面加载完成", map);
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getTrackSource() {
        return trackSource;
    }

    /**
     * Empty catch-all subscriber that receives every event, sticky ones included, and does
     * nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBus(Object any) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQuickMenuEnableChangeEvent(QuickMenuEvent event) {
        if (isDestroy()) return;
        if (quickMenuDelegate != null) {
            // The patrol panel takes precedence: while it is shown, the quick menu entrance is
            // always removed.
            if (shouldShowPatrolMenuPanel()) {
                quickMenuDelegate.removeEntranceView();
            } else {
                if (shouldQuickMenuEntrance()) {
                    quickMenuDelegate.showEntrance();
                } else {
                    quickMenuDelegate.removeEntranceView();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQuickMenuLocChangeEvent(QuickMenuMoveEvent event) {
        if (isDestroy()) return;
        if (quickMenuDelegate != null) {
            // The entrance is removed and then added again, which puts it back at its new
            // position. It is not re-added while the patrol panel is showing or the quick menu
            // check fails.
            quickMenuDelegate.removeEntranceView();
            if (!shouldShowPatrolMenuPanel()) {
                if (shouldQuickMenuEntrance()) {
                    quickMenuDelegate.showEntrance();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRefreshSecurityInfoEvent(SecurityInfoStore data) {
        if (isDestroy()) return;
        if (securityDelegate != null) {
            securityDelegate.refresh();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes the next show build a new dialog with the parameters passed
            // at that time.
            loadingDialog = null;
        }
    }

    protected void initBaseDataFromIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        // The route url comes from a fixed extra key. The entry source also gets an initial value
        // here.
        routeUrl = intent.getStringExtra("NTeRQWvye18AkPd6G");
        trackSource = intent.getStringExtra(TRACE_SOURCE);
        String patrolBar = intent.getStringExtra(SHOW_PATROL_MENU);
        // Only the exact string "true" turns the patrol menu on. A missing or other value keeps it
        // off.
        if (!TextUtils.isEmpty(patrolBar) && patrolBar.equals("true")) {
            showPatrolMenu = true;
        }

        String quickBar = intent.getStringExtra(SHOW_QUICK_MENU);
        // Only the exact string "false" hides the quick menu. A missing or other value keeps it
        // on.
        if (!TextUtils.isEmpty(quickBar) && quickBar.equals("false")) {
            showQuickMenu = false;
        }
    }

    /**
     * Runs after each setContentView overload. The delegates exist only once onCreate has built
     * them, and the null checks skip any that don't.
     */
    protected void initInContentView() {
        if (shouldAddSecurityInfoView()) {
            if (securityDelegate != null) {
                securityDelegate.show();
            }
        }
        // The patrol panel and the quick menu entrance never show together. The quick menu is
        // tried only when the patrol panel is not shown.
        if (shouldShowPatrolMenuPanel()) {
            if (patrolMenuDelegate != null) {
                patrolMenuDelegate.showPanel();
            }
        } else {
            if (shouldQuickMenuEntrance()) {
                if (quickMenuDelegate != null) {
                    quickMenuDelegate.showEntrance();
                }
            }
        }
        if (shouldShowDebugPanel()) {
            if (debugPanelDelegate != null) {
                debugPanelDelegate.showPanel();
            }
        }
    }

    protected void initStatusBar() {
        // Runs on each onStart, before super.onStart, and puts the status bar into light mode.
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public boolean isDestroy() {
        return isDestroy;
    }

    public boolean isResume() {
        return isResume;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each callback whose request code matches is dispatched and then removed. The i-- after
        // the removal keeps the loop from skipping the element that slides into slot i.
        for (int i = 0; i < resultCallBacks.size(); i++) {
            if (requestCode == resultCallBacks.get(i).requestCode) {
                // RESULT_OK (-1), RESULT_CANCELED (0) and RESULT_FIRST_USER (1) each have their
                // own hook. Any other code, such as 2, reaches only onAnyResult.
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        resultCallBacks.get(i).onOk(resultCode, data);
                        break;
                    case Activity.RESULT_CANCELED:
                        resultCallBacks.get(i).onCanceled(resultCode, data);
                        break;
                    case Activity.RESULT_FIRST_USER:
                        resultCallBacks.get(i).onOtherResult(resultCode, data);
                        break;
                    default:
                        break;
                }
                // onAnyResult runs after the specific hook, whatever the result code.
                resultCallBacks.get(i).onAnyResult(resultCode, data);
                resultCallBacks.remove(i);
                i--;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Taken before super.onCreate, so the load time covers the whole creation.
        createTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        RouteParamInjector.injectIntentParams(this);
        initBaseDataFromIntent();
        // The guard stops a second register call, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        quickMenuDelegate = new QuickMenuDelegate(this);
        debugPanelDelegate = new DebugPanel(this);
        securityDelegate = new SecurityWatermark(this);
        patrolMenuDelegate = new PatrolMenuPanel(this);
    }

    @Override
    protected void onDestroy() {
        // The flag is set first so that event handlers checking isDestroy stop acting during
        // teardown.
        isDestroy = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideLoadingDialog();
        super.onDestroy();
        // The delegates are released after super.onDestroy and set to null, so the null checks
        // elsewhere skip them.
        if (patrolMenuDelegate != null) {
            patrolMenuDelegate.release();
            patrolMenuDelegate = null;
        }
        if (quickMenuDelegate != null) {
            quickMenuDelegate.release();
            quickMenuDelegate = null;
        }
        if (securityDelegate != null) {
            securityDelegate.release();
            securityDelegate = null;
        }
        if (debugPanelDelegate != null) {
            debugPanelDelegate.release();
            debugPanelDelegate = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        boolean isProtocolAccepted = PrivacyManager.getInstance().isAccepted();
        // If the agreement is not yet accepted on the first resume, a later resume reports
        // instead, with a longer load time.
        if (!hasLaunchStatistics && isProtocolAccepted) {
            launchStatistics();
            hasLaunchStatistics = true;
        }
    }

    @Override
    protected void onStart() {
        initStatusBar();
        super.onStart();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initInContentView();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initInContentView();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initInContentView();
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setTrackSource(String trackSource) {
        this.trackSource = trackSource;
    }

    protected boolean shouldAddSecurityInfoView() {
        IUserProvider provider = ProviderRouter.getUserProvider();
        // With no user provider, the user counts as logged out.
        boolean isLogin = provider != null ? provider.isLogin() : false;
        return isLogin;
    }

    protected boolean shouldQuickMenuEntrance() {
        IUserProvider provider = ProviderRouter.getUserProvider();
        boolean isLogin = provider != null ? provider.isLogin() : false;
        boolean isQuickMenuEnable = ProviderRouter.getSettingsProvider().isQuickMenuEnable();
        return isLogin && isQuickMenuEnable && showQuickMenu;
    }

    protected boolean shouldShowDebugPanel() {
        IDebugProvider provider = ProviderRouter.getDebugProvider();
        return provider != null && provider.isDebugEnabled();
    }

    protected boolean shouldShowPatrolMenuPanel() {
        // The patrol panel needs both the intent flag and a provider that reports patrolling. With
        // no provider it counts as not patrolling.
        if (!showPatrolMenu) return false;
        IPatrolProvider provider = ProviderRouter.getPatrolProvider();
        boolean isPatroling = provider != null ? provider.isPatroling() : false;
        return isPatroling;
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(true, 0);
    }

    public void startActivityForResult(Intent intent, @NonNull ResultCallback callback) {
        // Codes are assigned 1, 2, 3 and so on in call order. The callback is stored before the
        // launch so onActivityResult can find it.
        callback.requestCode = ++requestCount;
        resultCallBacks.add(callback);
        startActivityForResult(intent, callback.requestCode);

    }

    public void showLoadingDialog(boolean isMustTouch) {
        showLoadingDialog(isMustTouch, 0);
    }

    public void showLoadingDialog(boolean isMustTouch, int loadingStyle) {
        if (isFinishing() || isDestroy()) return;
        // isMustTouch and loadingStyle take effect only when the dialog is first created. Later
        // calls reuse it until hideLoadingDialog clears it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, isMustTouch, loadingStyle);
        }
        if (loadingDialog.isShowing()) {
            return;
        }
        loadingDialog.show();
    }

    public int getStatisticsLevel() {
        return 0;
    }

    public String getStatisticsName() {
        return "";
    }

    /**
     * Per-request result hooks that all do nothing by default, so a subclass overrides only the
     * ones it needs. requestCode is set by startActivityForResult.
     */
    public abstract static class ResultCallback {
        int requestCode;

        public void onCanceled(int resultCode, Intent data) {
        }

        public void onOtherResult(int resultCode, Intent data) {
        }

        public void onAnyResult(int resultCode, Intent data) {
        }

        public void onOk(int resultCode, Intent data) {
        }
    }
}

package com.evlenor.guanjia.module.main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.module.main.MainBaseFragment;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeBackHandler;
import com.evlenor.guanjia.corelib.module.rongim.IRongIMProvider;
import com.evlenor.guanjia.corelib.router.RouteNavigator;
import com.evlenor.guanjia.module.grid.tab.GridTabFragment;
import com.evlenor.guanjia.module.home.tab.HomeTabFragment;
import com.evlenor.guanjia.module.main.notify.data.NotifyEntity;
import com.evlenor.guanjia.module.main.notifycache.NotifyEntityCache;
import com.evlenor.guanjia.module.main.notifypresenter.NotifyPresenter;
import com.evlenor.guanjia.module.main.popupmanager.PopupManager;
import com.evlenor.guanjia.module.main.pushguide.PushGuideManager;
import com.evlenor.guanjia.module.mine.MineMainFragment;
import com.evlenor.guanjia.module.mine.RNMineTabFragment;
import com.evlenor.guanjia.module.user.event.UserInfoEvent;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.work.WorkTabFragment;
import com.evlenor.guanjia.rongim.RongIMMainFragment;
import com.evlenor.guanjia.route.ProviderRouter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the bottom tabs (home, messages, workbench, precinct, mine) and the pop-ups
 * shown over them. The tab to open comes from the route's firsttab parameter
 * ("/main/main?firsttab=N"), the number each tab gives in its own route.
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity implements ReactNativeBackHandler {

    private static final String TAG = MainActivity.class.getSimpleName();
    private static final String EXTRA_FRESH_LOGIN = "freshLogin";

    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_im, R.id.main_tab_grid,
            R.id.main_tab_work, R.id.main_tab_mine};
    /** The firsttab number of each tab, in tab order. */
    private static final int[] TAB_ROUTES = {0, 1, 1, 2, 3};

    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    private int currentTab = -1;
    private NotifyPresenter notifyPresenter;
    /** UserLoggedInEvent and LoadUserInfoSuccessEvent were posted: a tab created later gets them too. */
    private boolean sessionReady;
    private boolean userInfoLoaded;

    public static void start(Context context) {
        startWithLogin(context, false);
    }

    /**
     * @param freshLogin true right after a login: the session's user detail is loaded again
     */
    public static void startWithLogin(Context context, boolean freshLogin) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_FRESH_LOGIN, freshLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> selectTab(index));
        }
        selectTab(tabFromIntent(getIntent()));
        // After the first layout, when the tab's pager has its pages.
        getWindow().getDecorView().post(() -> selectSubTab(getIntent()));
        EventBus.getDefault().post(new MainInitFinishEvent());
        PopupManager.getInstance(this).loadPopups();
        PushGuideManager.getInstance(this).showIfAllowed();
        notifyPresenter = new NotifyPresenter(this);
        notifyPresenter.loadNotifications();
    }

    /** After onStart, when the first tab's view exists, so that its loads have views to fill. */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (SessionManager.getInstance().isLoggedIn()) {
            onSessionReady();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(tabFromIntent(intent));
        getWindow().getDecorView().post(() -> selectSubTab(intent));
        if (intent.getBooleanExtra(EXTRA_FRESH_LOGIN, false)) {
            onSessionReady();
        }
    }

    /** The session is ready: the tabs load their data, the user detail is loaded, IM connects. */
    private void onSessionReady() {
        sessionReady = true;
        EventBus.getDefault().post(new UserLoggedInEvent());
        SessionManager.getInstance().sendNotice(TAG);
        IRongIMProvider rongIMProvider = ProviderRouter.navigate("/rongim/provider");
        if (rongIMProvider != null) {
            rongIMProvider.startIntentService(this, "1", "");
        }
    }

    /** The tab that the route's firsttab names (from the ARouter extras or a scheme URI), or home. */
    private int tabFromIntent(Intent intent) {
        String firstTab = intent.getStringExtra("firsttab");
        Uri data = intent.getData();
        if (TextUtils.isEmpty(firstTab) && data != null && data.isHierarchical()) {
            firstTab = data.getQueryParameter("firsttab");
        }
        if (!TextUtils.isEmpty(firstTab)) {
            for (int i = 0; i < TAB_ROUTES.length; i++) {
                if (String.valueOf(TAB_ROUTES[i]).equals(firstTab)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /** The route's secondtab, for a tab that has tabs of its own (the messages tab: chats, customers). */
    private void selectSubTab(Intent intent) {
        String secondTab = intent.getStringExtra("secondtab");
        if (!TextUtils.isEmpty(secondTab) && TextUtils.isDigitsOnly(secondTab)
                && tabs[currentTab] instanceof RongIMMainFragment) {
            ((RongIMMainFragment) tabs[currentTab]).selectSubTab(Integer.parseInt(secondTab), 0);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void selectTab(int index) {
        if (index == currentTab) {
            if (tabs[index] instanceof MainBaseFragment) {
                ((MainBaseFragment) tabs[index]).refresh();
            }
            return;
        }
        int previousTab = currentTab;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
            markSelected(tabs[currentTab], false);
            findViewById(TAB_IDS[currentTab]).setSelected(false);
        }
        boolean created = tabs[index] == null;
        if (created) {
            tabs[index] = createTab(index);
            transaction.add(R.id.main_container, tabs[index], String.valueOf(index));
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commitNow();
        // A grid tab first opened after main init missed MainInitFinishEvent; it builds its pages on it.
        if (created && previousTab >= 0 && tabs[index] instanceof GridTabFragment) {
            EventBus.getDefault().post(new MainInitFinishEvent());
        }
        // So did a mine tab first opened after the session was ready or the user detail had loaded.
        if (created && sessionReady && tabs[index] instanceof RNMineTabFragment) {
            RNMineTabFragment rnMineTab = (RNMineTabFragment) tabs[index];
            // Queued, as the bus hands it on (MAIN_ORDERED); not to the home tab again.
            getWindow().getDecorView().post(() -> rnMineTab.handleEventMainInitFinish(new UserLoggedInEvent()));
        }
        if (created && userInfoLoaded && tabs[index] instanceof MineMainFragment) {
            EventBus.getDefault().post(new LoadUserInfoSuccessEvent());
        }
        currentTab = index;
        findViewById(TAB_IDS[index]).setSelected(true);
        markSelected(tabs[index], true);
        if (tabs[index] instanceof RongIMMainFragment) {
            ((RongIMMainFragment) tabs[index]).onShow();
        }
        for (Fragment tab : tabs) {
            if (tab instanceof BaseFragment) {
                ((BaseFragment) tab).onPageChanged(previousTab, index);
            }
        }
    }

    private Fragment createTab(int index) {
        // The config is null until app/config has answered (or when it failed with nothing cached).
        ConfigEntity config = ConfigManager.getInstance(this).getConfig();
        ConfigEntity.RNConfig rnConfig = config == null ? null : config.getRnConfig();
        switch (index) {
            case 1:
                return new RongIMMainFragment();
            case 2:
                return GridTabFragment.newInstance(null);
            case 3:
                return WorkTabFragment.newInstance();
            case 4:
                return rnConfig != null && rnConfig.isMineTabUseRN()
                        ? RNMineTabFragment.newInstance(rnConfig.getMineTabBundleName(), this)
                        : MineMainFragment.newInstance();
            default:
                return HomeTabFragment.newInstance();
        }
    }

    private static void markSelected(Fragment fragment, boolean selected) {
        if (fragment instanceof BaseFragment) {
            if (selected) {
                ((BaseFragment) fragment).markSelected();
            } else {
                ((BaseFragment) fragment).markUnselected();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTabBarVisibilityEvent(TabBarVisibilityEvent event) {
        Boolean visible = event.getData();
        findViewById(R.id.main_tab_bar).setVisibility(visible == null || visible ? View.VISIBLE : View.GONE);
    }

    /** The user detail that this screen asked for has arrived: the mine tab shows it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserInfoEvent(UserInfoEvent event) {
        if (event.getType() == 2 && TAG.equals(event.getRequestTag())) {
            userInfoLoaded = true;
            EventBus.getDefault().post(new LoadUserInfoSuccessEvent());
        }
    }

    /** A task past its time limit: shown once; confirming marks it read and opens it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleNotifyEntityCache(NotifyEntityCache event) {
        final NotifyEntity entity = event.getData();
        if (event.getType() != Integer.MAX_VALUE - 2 || entity == null || isDestroy()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        if (entity.getTitle() != null) {
            dialog.setTitleText(entity.getTitle().getValue());
        }
        if (entity.getContent() != null) {
            dialog.setContentText(entity.getContent().getValue());
        }
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOk(CommonDialog d) {
                d.dismiss();
                notifyPresenter.markTaskRead(entity.getId());
                if (!TextUtils.isEmpty(entity.getUrl())) {
                    RouteNavigator.navigateByUri(entity.getUrl());
                }
            }

            @Override
            public void onCancel(CommonDialog d) {
                d.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed2() {
        invokeDefaultOnBackPressed();
    }

    @Override
    protected void onDestroy() {
        PopupManager.getInstance(this).dismissDialog();
        PushGuideManager.getInstance(this).dismiss();
        if (notifyPresenter != null) {
            notifyPresenter.destroy();
        }
        super.onDestroy();
    }
}

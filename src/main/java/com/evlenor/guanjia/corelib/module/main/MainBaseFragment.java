/*
 * Base for main-screen tab fragments that ties scene prompts to tab selection. Selecting a tab
 * schedules a debounced checkScene call for the key from getSceneKey. EventBus events whose action
 * equals that key are handled on the main thread: GetSceneDataEvent asks the scene provider to
 * show the scene, and CheckSceneDataEvent navigates to the scene's command URI. A check event that
 * arrives while the fragment is not resumed is parked in pendingScene and replayed from onResume.
 * Each entry point first returns early when the fragment is destroyed, detached or unselected, or
 * when a scene is already visible.
 */
package com.evlenor.guanjia.corelib.module.main;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.base.BaseFragment;
import com.evlenor.guanjia.corelib.module.scene.ISceneProvider;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;
import com.evlenor.guanjia.corelib.module.scene.event.CheckSceneDataEvent;
import com.evlenor.guanjia.corelib.module.scene.event.GetSceneDataEvent;
import com.evlenor.guanjia.corelib.router.RouteNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面中Fragment的基类，负责处理场景数据事件
 */
public abstract class MainBaseFragment extends BaseFragment {

    /**
     * One Runnable, created lazily and reused, so that cancelMainTask removes the exact instance
     * that was posted; markUnselected cancels it too.
     */
    private Runnable pendingRefresh;
    /**
     * Scene received while the fragment was not resumed; a later event overwrites it, so only the
     * latest one is kept.
     */
    private SceneEntity pendingScene;

    /**
     * Replays the parked scene once the fragment is resumed. The scene is cleared only after
     * navigateToScene is reached, so while a scene is visible or the tab is unselected it stays
     * parked for the next resume.
     */
    private void showPendingScene() {
        if (isDestroy()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        if (pendingScene == null) {
            return;
        }
        ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
        if (sceneProvider == null || sceneProvider.isSceneVisible()) {
            return;
        }
        if (!isSelected) {
            return;
        }
        navigateToScene(pendingScene);
        pendingScene = null;
    }

    /**
     * Opens the scene's command as a route URI and, when the route reports arrival, closes the
     * scene by its id. A null scene or an empty command does nothing. Inside the callback, scene
     * is non-null because a non-empty command can only come from a non-null scene.
     */
    private void navigateToScene(final SceneEntity scene) {
        if (getContext() == null) {
            return;
        }
        String command = scene != null ? scene.getCommand() : null;
        if (TextUtils.isEmpty(command)) {
            return;
        }
        RouteNavigator.navigateByUriWithCallback(command, getContext(), new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
                if (sceneProvider != null) {
                    sceneProvider.closeScene(scene.getId());
                }
            }
        });
    }

    /**
     * 标记当前 Fragment 为选中状态（可见状态）
     */
    @Override
    public void markSelected() {
        super.markSelected();
        // Each selection restarts the 200 ms delay, so quick tab switches lead to a single check.
        scheduleSceneRefresh();
    }

    /**
     * 标记当前 Fragment 为未选中状态（不可见状态）
     */
    @Override
    public void markUnselected() {
        super.markUnselected();
        // Cancels a check still waiting in the queue; the null test covers a fragment unselected
        // before it was ever selected.
        if (pendingRefresh != null) {
            ThreadUtils.cancelMainTask(pendingRefresh);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckSceneDataEvent(CheckSceneDataEvent event) {
        if (isDestroy()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
        if (sceneProvider == null || sceneProvider.isSceneVisible()) {
            return;
        }
        //如果当前页面已经不是选中状态，那么不用处理请求内容了
        if (!isSelected) {
            return;
        }
        // Events reach every subscribed tab; only the tab whose getSceneKey equals the event
        // action reacts, and a null action never matches.
        String action = event.getAction();
        String title = getSceneKey();
        if (action != null && action.equals(title)) {
            // Only code 2147483645 is acted on; any other code is ignored.
            if (event.getCode() == 2147483645) {
                SceneEntity scene = event.getData();
                // When resumed, navigate at once and drop any older parked scene. Otherwise park
                // the scene: an event that lands while another activity covers this one waits
                // until onResume.
                if (isResumed()) {
                    pendingScene = null;
                    navigateToScene(scene);
                } else {
                    pendingScene = scene;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSceneDataEvent(GetSceneDataEvent event) {
        if (isDestroy()) {
            return;
        }
        if (getContext() == null) {
            return;
        }
        ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
        if (sceneProvider == null || sceneProvider.isSceneVisible()) {
            return;
        }
        //如果当前页面已经不是选中状态，那么不用处理请求内容了
        if (!isSelected) {
            return;
        }
        String action = event.getAction();
        String title = getSceneKey();
        if (action != null && action.equals(title)) {
            if (event.getCode() == 2147483645) {
                // Unlike the check event, this passes the action key and payload to the provider
                // to display, with no navigation and no wait for onResume.
                sceneProvider.showScene(action, event.getData());
            }
        }
    }

    /**
     * Debounces scene checks with cancel-then-post: calls at 0 ms and 150 ms lead to one run at
     * 350 ms, because the second call cancels the first post and posts again for +200 ms.
     */
    public void scheduleSceneRefresh() {
        if (pendingRefresh == null) {
            pendingRefresh = new Runnable() {
                @Override
                public void run() {
                    // State is checked again when the task runs, because the fragment may have
                    // been destroyed, detached or unselected during the delay.
                    if (isDestroy()) {
                        return;
                    }
                    if (getContext() == null) {
                        return;
                    }
                    //如果当前页面已经不是选中状态，那么不用处理请求内容了
                    if (!isSelected) {
                        return;
                    }
                    String key = getSceneKey();
                    // A tab that returns an empty key gets no scene checks.
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
                    if (sceneProvider != null) {
                        sceneProvider.checkScene(key);
                    }
                }
            };
        }
        ThreadUtils.cancelMainTask(pendingRefresh);
        ThreadUtils.postMainDelayed(pendingRefresh, 200L);
    }

    //通过这个Title来判断，是哪个页面发出的事件
    public abstract String getSceneKey();

    /**
     * Called by the main screen when this tab is selected again, so the tab reloads its data.
     * The base has nothing to reload; tabs that do override it.
     */
    public void refresh() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在界面顶层【Resume】的时候，去显示状态
        showPendingScene();
    }

}

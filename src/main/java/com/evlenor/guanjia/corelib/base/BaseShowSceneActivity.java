/*
 * Adds scene display to BaseActivity. 500ms after onCreate it asks the scene provider to check for
 * a scene for this activity's route url. The answers come back as events, which are handled only
 * when their action equals the route url, their type matches a fixed constant and no scene is
 * already visible. A check event leads to navigation to the scene's command, which waits for
 * onResume if the activity isn't resumed, and the scene is closed on arrival. A get event passes
 * its data to the provider's showScene.
 */
package com.evlenor.guanjia.corelib.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.module.scene.ISceneProvider;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;
import com.evlenor.guanjia.corelib.module.scene.event.CheckSceneDataEvent;
import com.evlenor.guanjia.corelib.module.scene.event.GetSceneDataEvent;
import com.evlenor.guanjia.corelib.router.RouteNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseShowSceneActivity extends BaseActivity {

    /**
     * Holds at most one scene waiting for onResume. A newer event overwrites an older one.
     */
    private SceneEntity penddingSceneEntity;
    /**
     * Created once and reused, so it can be cancelled and reposted.
     */
    private Runnable loadSceneRunnable;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCheckSceneDataEvent(CheckSceneDataEvent event) {
        if (isDestroy()) return;
        Context context = getApplicationContext();
        if (context == null) return;
        ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
        if (sceneProvider != null && !sceneProvider.isSceneVisible()) {
            String action = event.getAction();
            String name = getRouteUrl();
            if (action != null && action.equals(name)) {
                int type = event.getType();
                // Only events carrying exactly this type are handled. Any other type is ignored.
                if (type == 0x7FFFFFFd) {
                    final SceneEntity sceneEntity = event.getData();
                    // Navigate right away when visible, otherwise defer until onResume
                    if (isResume()) {
                        // Clears any older pending scene so that it cannot fire on a later resume.
                        penddingSceneEntity = null;
                        navigateToScene(sceneEntity);
                    } else {
                        penddingSceneEntity = sceneEntity;
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSceneDataEvent(GetSceneDataEvent event) {
        if (isDestroy()) return;
        Context context = getApplicationContext();
        if (context == null) return;
        ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
        if (sceneProvider != null && !sceneProvider.isSceneVisible()) {
            String action = event.getAction();
            String name = getRouteUrl();
            if (action != null && action.equals(name)) {
                int type = event.getType();
                if (type == 0x7FFFFFFd) {
                    sceneProvider.showScene(action, event.getData());
                }
            }
        }
    }

    private void tryShowPendingScene() {
        if (isDestroy()) return;
        Context context = getApplicationContext();
        if (context == null) return;
        if (penddingSceneEntity == null) return;
        ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
        if (sceneProvider != null && !sceneProvider.isSceneVisible()) {
            // The pending scene is cleared only after a navigation attempt. If another scene is
            // visible, it stays pending and is tried again on the next resume.
            navigateToScene(penddingSceneEntity);
            penddingSceneEntity = null;
        }
    }

    private void navigateToScene(SceneEntity entity) {
        Context context = getApplicationContext();
        if (context == null) return;
        String command = entity != null ? entity.getCommand() : null;
        // A missing entity or an empty command means no navigation at all.
        if (TextUtils.isEmpty(command)) return;
        RouteNavigator.navigate(command, context, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
                if (sceneProvider != null) {
                    // The entity is non-null here because a null entity returned before navigation
                    // started.
                    sceneProvider.closeScene(entity.getId());
                }
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the route url from the intent is already read.
        scheduleLoadScene();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadSceneRunnable != null) {
            // Cancels a check that hasn't run yet. The runnable's own isDestroy check also covers
            // one that is already queued.
            ThreadUtils.cancelMainTask(loadSceneRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After the base onResume, a scene that arrived while the activity was in the background
        // is shown.
        tryShowPendingScene();
    }

    public void scheduleLoadScene() {
        if (loadSceneRunnable == null) {
            loadSceneRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isDestroy()) return;
                    Context context = getApplicationContext();
                    if (context == null) return;
                    final String action = getRouteUrl();
                    // The route url is read when the runnable runs, not when it is scheduled, so a
                    // setRouteUrl within the 500ms is picked up. An empty url skips the check.
                    if (TextUtils.isEmpty(action)) return;
                    ISceneProvider sceneProvider = ProviderRouter.getSceneProvider();
                    if (sceneProvider != null) {
                        sceneProvider.checkScene(action);
                    }
                }
            };
        }
        // Cancelling first keeps at most one check pending. Each call restarts the 500ms delay.
        ThreadUtils.cancelMainTask(loadSceneRunnable);
        ThreadUtils.postMainDelayed(loadSceneRunnable, 500L);
    }
}

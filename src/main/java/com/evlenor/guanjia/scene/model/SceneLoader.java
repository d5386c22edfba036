/*
 * Loads scene data and reports each step over the default EventBus rather than through return
 * values. sendKnowledgeCallback and fetchKnowledge post a start event, call KnowledgeApi on the
 * network scheduler, and post a success or failure event from the observer. open checks an
 * entity's command and, for image scenes, starts one ImagePreloadTask per action, sharing the
 * pages map with it. Each public method posts the loading status first, so listeners see it before
 * any result.
 */
package com.evlenor.guanjia.scene.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;
import com.evlenor.guanjia.corelib.module.scene.event.CheckSceneDataEvent;
import com.evlenor.guanjia.corelib.module.scene.event.GetSceneDataEvent;
import com.evlenor.guanjia.corelib.module.scene.event.KnowledgeCallbackEvent;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.scene.ImagePreloadTask;
import com.evlenor.guanjia.scene.api.KnowledgeApi;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 场景加载引擎
 * 事件状态：2147483646 加载中，2147483645 完成，2147483644 失败
 */
public class SceneLoader extends BaseModel {

    private KnowledgeApi api;

    /**
     * Holds tasks keyed by action, with at most one started per action by open; the same map is
     * passed into each ImagePreloadTask.
     */
    private Map<String, ImagePreloadTask> pages;

    public SceneLoader(Context context) {
        super(context);
        this.pages = new ConcurrentHashMap<>();
        this.api = NetClient.getShortRetrofit().create(KnowledgeApi.class);
    }

    /**
     * 知识库回调
     */
    public void sendKnowledgeCallback(long id) {

        final EventBus eventBus = EventBus.getDefault();

        final CacheEntry<Object, String> event = new KnowledgeCallbackEvent();
        event.setType(2147483646);

        eventBus.post(event);

        // No observeOn follows, so the callbacks and the events they post run on whichever thread
        // emits, not necessarily the main thread.
        api.getKnowledgeCallback(id)
            .subscribeOn(NetClient.getRxScheduler())
            .subscribe(new ResultObserver<Object>() {

                @Override
                public void showMessage(String message) {
                    final CacheEntry<Object, String> event = new KnowledgeCallbackEvent();
                    event.setType(2147483644);
                    // The failure event carries the message text as its extra, with no data set.
                    event.setExtra(message);

                    eventBus.post(event);
                }

                @Override
                public void onDataReceived(Object content) {
                    final CacheEntry<Object, String> event = new KnowledgeCallbackEvent();
                    event.setType(2147483645);
                    event.setData(content);

                    eventBus.post(event);
                }

            });
    }

    /**
     * 预加载图片资源进行打开
     */
    public void open(String action, SceneEntity entity) {
        // The loading event goes out before any check, so even an empty action is followed by a
        // failure event.
        postEvent(2147483646, action, entity);

        try {
            if (TextUtils.isEmpty(action)) {
                postEvent(2147483644, action, entity);
                return;
            }

            String command = null;
            if (entity != null) {
                command = entity.getCommand();
            }

            if (TextUtils.isEmpty(command)) {
                postEvent(2147483644, action, entity);
                return;
            }

            // Example: a command of "/scene/image_dialog?id=3" gives the path
            // "/scene/image_dialog" and is preloaded, while "/scene/video_full" fails the check
            // and is reported done at once.
            final Uri uri = Uri.parse(command);
            final String path = uri.getPath();
            // 只有图片场景需要预加载
            if (TextUtils.isEmpty(path) ||
                !(path.equals("/scene/image_full") || path.equals("/scene/image_dialog"))) {
                postEvent(2147483645, action, entity);
                return;
            }

            // A repeat call for an action whose task is still in the map starts nothing new. No
            // done event is posted here for image scenes; the entity and the map go to the task.
            ImagePreloadTask page = pages.get(action);
            if (page == null) {
                page = new ImagePreloadTask(context, action, entity, pages);
                pages.put(action, page);

                ThreadUtils.executeOnPool(page);
            }
        } catch (Exception exception) {
            // Any exception in the checks or in starting the task becomes a failure event instead
            // of propagating to the caller.
            exception.printStackTrace();

            postEvent(2147483644, action, entity);
        }
    }

    /**
     * 通过 Action 拉取知识库
     */
    public void fetchKnowledge(String action) {

        final EventBus eventBus = EventBus.getDefault();

        final GetSceneDataEvent event = new GetSceneDataEvent();
        event.setType(2147483646);
        // The action is set on all three events so listeners can match results to their request,
        // since several fetches may be in flight at once.
        event.setAction(action);

        eventBus.post(event);

        api.getKnowledge(action)
            .subscribeOn(NetClient.getRxScheduler())
            .subscribe(new ResultObserver<SceneEntity>() {
                @Override
                public void showMessage(String message) {
                    final GetSceneDataEvent event = new GetSceneDataEvent();
                    event.setType(2147483644);
                    event.setAction(action);
                    event.setExtra(message);

                    eventBus.post(event);
                }

                @Override
                public void onDataReceived(final SceneEntity entity) {
                    final GetSceneDataEvent event = new GetSceneDataEvent();
                    event.setType(2147483645);
                    event.setAction(action);
                    event.setData(entity);

                    eventBus.post(event);
                }
            });
    }

    /**
     * 发送事件
     */
    private void postEvent(int type, String action, SceneEntity entity) {
        // A fresh CheckSceneDataEvent is built on each call, carrying type, action and entity.
        final EventBus eventBus = EventBus.getDefault();
        final CheckSceneDataEvent event = new CheckSceneDataEvent();
        event.setType(type);
        event.setAction(action);
        event.setData(entity);

        eventBus.post(event);
    }
}

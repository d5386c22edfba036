/*
 * Checks which of a scene's images are already in Glide's disk cache, downloads the missing ones
 * and reports the outcome on the default EventBus as a CheckSceneDataEvent carrying the path and
 * the entity. run reads a JSON array from the imageUrls query parameter of the entity's command,
 * probes the cache for each URL and collects the misses in pendingUrls. However run ends, it
 * removes its path key from the runningTasks map supplied by the caller.
 */
package com.evlenor.guanjia.scene;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;
import com.evlenor.guanjia.corelib.module.scene.event.CheckSceneDataEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 图片预加载线程
 */

public class ImagePreloadTask implements Runnable {

    private SceneEntity sceneEntity;
    private Context context;
    private String path;
    /**
     * Because this is a HashSet, a URL listed twice is downloaded only once.
     */
    private Set<String> pendingUrls = new HashSet<>();
    private Map<String, ImagePreloadTask> runningTasks;

    public ImagePreloadTask(Context context, String url, SceneEntity sceneEntity, Map<String, ImagePreloadTask> runningTasks) {
        this.context = context;
        this.path = url;
        this.sceneEntity = sceneEntity;
        this.runningTasks = runningTasks;
    }

    private void postResult(int type, String url, SceneEntity sceneEntity) {
        CheckSceneDataEvent event = new CheckSceneDataEvent();
        event.setType(type);
        event.setAction(url);
        event.setData(sceneEntity);
        EventBus.getDefault().post(event);
    }

    @Override
    public void run() {
        try {
            String command = sceneEntity.getCommand();
            Uri uri = Uri.parse(command);
            String imageUrlStr = uri.getQueryParameter("imageUrls");
            JSONArray imageUrls = new JSONArray(imageUrlStr);
            int length = imageUrls.length();
            for (int i = 0; i < length; i++) {
                // The null fallback plus the isEmpty check skips missing, null and blank entries.
                String imageUrl = imageUrls.optString(i, null);
                if (!TextUtils.isEmpty(imageUrl)) {
                    File cacheFile = null;
                    try {
                        // onlyRetrieveFromCache makes Glide fail instead of going to the network.
                        // An uncached image therefore lands in the catch below with cacheFile
                        // still null and is queued as pending.
                        cacheFile = Glide.with(context).downloadOnly().load(imageUrl).apply(new RequestOptions().onlyRetrieveFromCache(true)).submit().get();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (cacheFile == null || !cacheFile.exists()) {
                        pendingUrls.add(imageUrl);
                    }
                }
            }
            if (!pendingUrls.isEmpty()) {
                // On the splash path, type 2147483644 is posted at once and preload() fetches in
                // the background without waiting. Other paths block on each download and post
                // 2147483645 only after all of them finish.
                if (path.contains("/main/splash")) {
                    postResult(2147483644, path, sceneEntity);
                    for (String url : pendingUrls) {
                        Glide.with(context).load(url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).preload();
                    }
                } else {
                    for (String url : pendingUrls) {
                        Glide.with(context).load(url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).submit().get();
                    }
                    postResult(2147483645, path, sceneEntity);
                }
            } else {
                postResult(2147483645, path, sceneEntity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            postResult(2147483644, path, sceneEntity);
        } finally {
            // 任务结束后从运行表中移除
            runningTasks.remove(path);
        }
    }



}

/*
 * Process-wide holder that forwards scene open, fetch and callback requests to one SceneLoader. It
 * also keeps an enabled flag, which SceneProvider reports as scene visibility.
 */
package com.evlenor.guanjia.scene;

import android.content.Context;

import com.evlenor.guanjia.corelib.module.scene.data.SceneEntity;
import com.evlenor.guanjia.scene.model.SceneLoader;

public class SceneManager {

    public static volatile SceneManager instance;
    private Context context;
    private boolean enabled;

    private SceneLoader dataStore;

    private SceneManager(Context context) {
        this.context = context;
        dataStore = new SceneLoader(context);
    }

    /**
     * Double-checked locking on the volatile field creates a single instance. The context from the
     * first call is kept, and later contexts are ignored.
     */
    public static SceneManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SceneManager.class) {
                if (instance == null) {
                    instance = new SceneManager(context);
                }
            }
        }
        return instance;
    }


    public void open(String action, SceneEntity entity) {
        dataStore.open(action, entity);
    }

    public void fetchKnowledge(String url) {
        dataStore.fetchKnowledge(url);
    }

    /**
     * Returns false until setEnabled is called; nothing else in this class changes the flag.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void sendKnowledgeCallback(long flag) {
        dataStore.sendKnowledgeCallback(flag);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }


}

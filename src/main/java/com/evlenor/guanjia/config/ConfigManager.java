/*
 * Holds the current ConfigEntity in a lazily created singleton and keeps it in step with the
 * server. refreshConfig asks ConfigRepository to fetch, and the outcome comes back as a
 * ConfigEvent on the default EventBus, handled on a background thread by handleGetConfigEvent. A
 * success with data replaces the in-memory config and saves it as Gson JSON in the default MMKV
 * store under a fixed key. A failure, or a success without data, falls back to the last saved
 * copy. Event types other than these two leave the config untouched.
 */
package com.evlenor.guanjia.config;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.config.event.ConfigEvent;
import com.evlenor.guanjia.config.repository.ConfigRepository;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 配置管理, 读取缓存, 获取最新配置
 */

public class ConfigManager {

    /**
     * Stored as the application context, so the singleton never holds on to an Activity.
     */
    private Context context;

    private static ConfigManager instance;

    private ConfigRepository configRepository;

    /**
     * Null until the first success or failure event has been handled, so getConfig can return null
     * before then.
     */
    private ConfigEntity config;

    private final String cacheKey = "KEY_APP_CONFIG";

    private Gson gson = new Gson();

    /**
     * Synchronized because the EventBus handler writes from a background thread while callers read
     * from others.
     */
    public synchronized ConfigEntity getConfig() {
        return config;
    }

    public synchronized void setConfig(ConfigEntity config) {
        this.config = config;
    }

    private ConfigManager(Context context) {
        this.context = context.getApplicationContext();
        configRepository = new ConfigRepository(context.getApplicationContext());
        // Registration happens once, in the constructor, so getInstance must have been called
        // before refreshConfig for any result to be received.
        EventBus.getDefault().register(this);
    }

    /**
     * Only the first caller's application context is kept; later context arguments are ignored.
     */
    public static ConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void handleGetConfigEvent(ConfigEvent event) {
        switch (event.getType()) {
            // request succeeded
            case CacheEntry.TYPE_SUCCESS:
                // Data may be null even on success; only non-null data is saved, so an empty
                // response never overwrites the stored copy.
                ConfigEntity entity = event.getData();
                if (entity != null) {
                    setConfig(entity);
                    cacheConfig(entity);
                } else {
                    // If nothing is stored either, readCachedConfig returns null and the in-memory
                    // config becomes null.
                    setConfig(readCachedConfig());
                }
                break;
            // request failed, fall back to the cached config
            case CacheEntry.TYPE_FAILURE:
                setConfig(readCachedConfig());
                break;
        }
    }

    public void refreshConfig() {
        configRepository.requestConfig();
    }

    private void cacheConfig(ConfigEntity config) {
        if (config == null) {
            return;
        }
        // Serialisation or storage errors are printed and dropped; the in-memory config set just
        // before is still kept.
        try {
            String json = gson.toJson(config);
            MMKV.defaultMMKV().putString(cacheKey, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the key is absent, the stored string is empty, or parsing throws.
     */
    private ConfigEntity readCachedConfig() {
        ConfigEntity config = null;
        try {
            String json = MMKV.defaultMMKV().getString(cacheKey, null);
            if (!TextUtils.isEmpty(json)) {
                return config = gson.fromJson(json, ConfigEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }

}

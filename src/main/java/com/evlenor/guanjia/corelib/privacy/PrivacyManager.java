/*
 * Caches whether the user accepted the privacy policy, backed by PrivacyModel storage. getInstance
 * lazily builds one app-wide instance with double-checked locking on a volatile field. isAccepted
 * reads storage once and then serves the cached value, and setAccepted updates the cache and
 * storage together under the same lock.
 */
package com.evlenor.guanjia.corelib.privacy;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class PrivacyManager {

    private final String TAG = PrivacyManager.class.getSimpleName();

    private static volatile PrivacyManager instance;

    private Context context;
    private PrivacyModel model;

    /**
     * Null means storage has not been read yet. Each instance keeps its own cache, so a value set
     * through another instance is not seen once this one has loaded.
     */
    private Boolean accepted;

    public PrivacyManager(Context context) {
        this.context = context;
        this.model = new PrivacyModel(context);
    }

    public static PrivacyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyManager.class) {
                if (instance == null) {
                    instance = new PrivacyManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    public synchronized boolean isAccepted() {
        if (this.accepted == null) {
            this.accepted = model.isPrivacyAccepted();
        }
        return this.accepted;
    }

    public synchronized void setAccepted(boolean accept) {
        this.accepted = accept;
        this.model.setPrivacyAccepted(accept);
    }

}

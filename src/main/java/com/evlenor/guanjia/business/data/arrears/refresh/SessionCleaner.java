/*
 * Lazily built singleton that starts the arrears refresh through ArrearsPresenter at most once for
 * the life of the instance. The started flag is set before the request and never cleared, so every
 * refresh call after the first returns at once, whether or not the request succeeded. The
 * presenter is built from the application context.
 */
package com.evlenor.guanjia.business.data.arrears.refresh;

import android.content.Context;

import com.evlenor.guanjia.arrears.presenter.ArrearsPresenter;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.patrol.manager.PatrolManager;

public class SessionCleaner {


    private final String tag = PatrolManager.class.getSimpleName();

    private ArrearsPresenter presenter;
    private Context context;
    private boolean started;

    /**
     * Uses App.getApp() rather than any Activity, so the long-lived singleton's presenter keeps no
     * screen context.
     */
    private SessionCleaner() {
        started = false;
        context = App.getApp();
        presenter = new ArrearsPresenter(context);
    }

    private static SessionCleaner instance;

    /**
     * Checks for null both before and after taking the class lock, so the lock is only taken while
     * no instance has been published.
     */
    public static SessionCleaner getInstance() {
        if (instance == null) {
            synchronized (SessionCleaner.class) {
                if (instance == null) {
                    instance = new SessionCleaner();
                }
            }
        }
        return instance;
    }

    public void refresh() {
        if (started) {
            return;
        }
        // The flag is set before the call, so a failing request still blocks any later refresh.
        started = true;
        presenter.refreshArrears();
    }

}

/*
 * Lazily built singleton that attaches the current user's id to a log entry and hands it to
 * LogRequester for upload.
 */
package com.evlenor.guanjia.log;

import android.content.Context;

import com.evlenor.guanjia.log.request.LogRequester;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.blankj.utilcode.util.Utils;

public class LogManager {

    private static LogManager instance;
    private Context context;
    private LogRequester requester;

    private LogManager(Context context) {
        this.context = context;
        requester = new LogRequester(context);
    }

    /**
     * Double-checked lazy creation from the application context returned by Utils.getApp(), so
     * callers need no context of their own.
     */
    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * opt becomes the remote type and extra the content. When no user provider is routed, the user
     * id goes out as null in both the creator and updater fields.
     */
    public void reportLog(String opt, String extra) {
        if (requester != null) {
            IUserProvider userProvider = ProviderRouter.getUserProvider();
            String userId = userProvider != null ? userProvider.getUserId() : null;
            requester.postLog(opt, userId, userId, extra);
        }
    }

}

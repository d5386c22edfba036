package com.evlenor.guanjia.imextend.record;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Remembers which received IM messages have been replied to, by message UID, across restarts.
 * MessageUtils.setMessageReply hands over each UID once the "hasReply" expansion is stored.
 */
public class RecordManager {
    private static final String PREFS = "im_reply_record";
    private static final String KEY_REPLIED = "replied_uids";
    private static volatile RecordManager instance;
    private final SharedPreferences prefs;

    private RecordManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static RecordManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) {
                    instance = new RecordManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Adds the UIDs to the replied set. Null or empty UIDs are skipped.
     */
    public synchronized void handleRepliedMessages(List<String> uids) {
        if (uids == null || uids.isEmpty()) {
            return;
        }
        Set<String> replied = new HashSet<>(prefs.getStringSet(KEY_REPLIED, new HashSet<>()));
        for (String uid : uids) {
            if (uid != null && !uid.isEmpty()) {
                replied.add(uid);
            }
        }
        prefs.edit().putStringSet(KEY_REPLIED, replied).apply();
    }

    public synchronized boolean isReplied(String uid) {
        return uid != null && prefs.getStringSet(KEY_REPLIED, new HashSet<>()).contains(uid);
    }
}

// Stand-in for the Zhuge analytics SDK (zhugeio, not served): an analytics service, so nothing is
// sent anywhere. It records what it is given: the events (with their properties and, for
// startTrack/endTrack pairs, the duration), the identified user and the super properties, which
// every event carries; flush() hands the pending events to the recorded list of flushed ones.
package com.zhuge.analysis.stat;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps every event in memory and sends nothing, unlike the Zhuge analytics SDK, which uploads
 * tracked events to its servers; here flush only moves pending events into the flushed list, and
 * the Context arguments are ignored throughout.
 */
public class ZhugeSDK {

    private static final String TAG = "ZhugeSDK";
    private static final ZhugeSDK INSTANCE = new ZhugeSDK();

    /** One recorded event. */
    public static final class Event {
        public final String name;
        public final JSONObject properties;
        public final long time;

        Event(String name, JSONObject properties, long time) {
            this.name = name;
            this.properties = properties;
            this.time = time;
        }
    }

    private final List<Event> pending = new ArrayList<>();
    private final List<Event> flushed = new ArrayList<>();
    private final Map<String, Long> startedTracks = new HashMap<>();
    private JSONObject superProperties = new JSONObject();
    private String identity;
    private JSONObject identityProperties;
    private ZhugeParam param;
    private boolean debug;
    private boolean log;
    private int logLevel = Log.WARN;
    private boolean exceptionTrack;

    private ZhugeSDK() {
    }

    public static ZhugeSDK getInstance() {
        return INSTANCE;
    }

    public void openDebug() {
        debug = true;
    }

    public void openLog() {
        log = true;
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public void openExceptionTrack() {
        exceptionTrack = true;
    }

    /**
     * Only stores the param, so the app key and channel are not used to start any session, unlike
     * the real SDK's start-up.
     */
    public synchronized void initWithParam(Context context, ZhugeParam param) {
        this.param = param;
    }

    public synchronized void identify(Context context, String identity, JSONObject properties) {
        this.identity = identity;
        this.identityProperties = properties;
    }

    public synchronized void setSuperProperty(JSONObject properties) {
        this.superProperties = properties == null ? new JSONObject() : properties;
    }

    public synchronized void startTrack(String eventName) {
        startedTracks.put(eventName, SystemClock.elapsedRealtime());
    }

    /** Records the event with its duration ("$dru", ms) since startTrack; ignored without one. */
    public synchronized void endTrack(String eventName, JSONObject properties) {
        Long start = startedTracks.remove(eventName);
        if (start == null) {
            return;
        }
        JSONObject props = merge(properties);
        try {
            props.put("$dru", SystemClock.elapsedRealtime() - start);
        } catch (JSONException ignored) {
            // a long always fits
        }
        record(eventName, props);
    }

    public synchronized void track(Context context, String eventName, JSONObject properties) {
        record(eventName, merge(properties));
    }

    public synchronized void track(Context context, String eventName, HashMap<String, Object> properties) {
        record(eventName, merge(properties == null ? null : new JSONObject(properties)));
    }

    public synchronized void track(Context context, String eventName) {
        record(eventName, merge(null));
    }

    public synchronized void flush(Context context) {
        flushed.addAll(pending);
        pending.clear();
    }

    private JSONObject merge(JSONObject properties) {
        JSONObject result = new JSONObject();
        try {
            for (Iterator<String> it = superProperties.keys(); it.hasNext(); ) {
                String key = it.next();
                result.put(key, superProperties.opt(key));
            }
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    result.put(key, properties.opt(key));
                }
            }
        } catch (JSONException ignored) {
            // keys are non-null strings
        }
        return result;
    }

    private void record(String eventName, JSONObject properties) {
        pending.add(new Event(eventName, properties, System.currentTimeMillis()));
        if (log && logLevel <= Log.INFO) {
            Log.i(TAG, "track " + eventName + " " + properties);
        }
    }

    // ---- what was recorded ----

    public synchronized List<Event> getPendingEvents() {
        return Collections.unmodifiableList(new ArrayList<>(pending));
    }

    public synchronized List<Event> getFlushedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(flushed));
    }

    public synchronized String getIdentity() {
        return identity;
    }

    public synchronized JSONObject getIdentityProperties() {
        return identityProperties;
    }

    public synchronized ZhugeParam getParam() {
        return param;
    }
}

/*
 * Static wrapper around the ZhugeSDK singleton: init configures and starts it, and the other
 * methods send instant events, duration events and user identity. Map properties become
 * JSONObjects before they reach the SDK. For instant events, normalizePageLevel first rewrites the
 * page-level entry in the caller's map. Duration events are paired by name: startEvent opens one,
 * and endEvent or endEventWithProps closes it.
 */
package com.evlenor.guanjia.d.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.blankj.utilcode.util.Utils;
import com.zhuge.analysis.stat.ZhugeParam;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZhugeTracker {


    private static final String defaultEventName = "";

    private static final boolean trackingEnabled = true;

    private static final String defaultAppKey = "";

    private static final String defaultAppChannel = "";

    public static void init(Context context) {

        String LoggingTag = "";
        // Debug configs turn on SDK debug mode and INFO-level logging before initialization;
        // exception tracking below is turned on in every config.
        if (GlobalConfigs.getInstance().isDebug()) {
            LoggingTag = "";
            ZhugeSDK.getInstance().openDebug();
            ZhugeSDK.getInstance().openLog();
            ZhugeSDK.getInstance().setLogLevel(Log.INFO);

        }
        ZhugeSDK.getInstance().openExceptionTrack();





        ZhugeParam zhugeParam = new ZhugeParam.Builder()
                .appKey(LoggingTag)
                .appChannel(defaultAppChannel)
                .build();


        // Initializes with the Context passed in, while the tracking calls below use
        // Utils.getApp().
        ZhugeSDK.getInstance().initWithParam(context, zhugeParam);


    }

    /**
     * The event stays open until endEvent or endEventWithProps is called with the same name.
     */
    public static void startEvent(String eventName) {

        ZhugeSDK.getInstance().startTrack(eventName);

    }

    public static void endEvent(String eventName) {

        // Ends with an empty JSONObject rather than null properties.
        endTrack2(eventName, new JSONObject());

    }

    public static void endEventWithProps(String eventName, Map evenProperties) {

        // The map's entries are copied into a new JSONObject; unlike trackEventWithProps, no
        // page-level normalization happens here.
        JSONObject properties = new JSONObject(evenProperties);
        endTrack2(eventName, properties);


    }

    public static void endTrack2(String eventName, JSONObject properties) {
        ZhugeSDK.getInstance().endTrack(eventName, properties);

    }

    public static void trackEvent(String eventName) {


        // An empty but mutable HashMap, so normalizePageLevel returns early and the event has no
        // properties.
        trackEventWithProps(eventName, new HashMap<>());


    }

    /** = trackPageEvent. */
    public static void trackEvent(String pageName, int level, String action) {
        trackPageEvent(pageName, level, action);
    }

    /** A page's stay time: starts the page's duration event (= startEvent). */
    public static void startPageTrack(String pageName) {
        startEvent(pageName);
    }

    /** Ends the page's duration event (= endEvent). */
    public static void endPageTrack(String pageName) {
        endEvent(pageName);
    }

    public static void trackPageEvent(String pageName, int level, String action) {


        Map evenProperties = new HashMap<>();
        evenProperties.put("", pageName);
        // The level goes in as an int, and trackEventWithProps then rewrites levels 0 to 5 before
        // sending.
        evenProperties.put("页面所属层级", level);
        evenProperties.put("", action);

        trackEventWithProps("", evenProperties);

    }

    public static void trackEventWithProps(String eventName, Map evenProperties) {


        // Must run before the JSONObject is built, because the JSON copies the map's entries at
        // that point; it also changes the caller's map in place.
        normalizePageLevel(evenProperties);

        JSONObject properties = new JSONObject(evenProperties);

        // Sends with the application context from Utils.getApp(), not the Context given to init.
        ZhugeSDK.getInstance().track(Utils.getApp(), eventName, properties);

    }

    /**
     * 标准化页面层级
     *
     * @param properties
     */
    private static void normalizePageLevel(Map properties) {


        try {
            // Null or empty maps are left untouched.
            if (properties == null || properties.isEmpty()) {
                return;
            }
            Object value = properties.get("页面所属层级");

            if (value == null) {

                return;
            }

            // String.valueOf lets int and string levels match the same cases: Integer 3 and "3"
            // both become "3", while 6 or "03" match nothing and are sent unchanged.
            String normalizeValue = String.valueOf(value);

            if (TextUtils.isEmpty(normalizeValue)) {
                return;
            }

            if ("0".equals(normalizeValue)) {
                properties.put("页面所属层级", "");
            } else if ("1".equals(normalizeValue)) {
                properties.put("页面所属层级", "");
            } else if ("2".equals(normalizeValue)) {
                properties.put("页面所属层级", "");
            } else if ("3".equals(normalizeValue)) {
                properties.put("页面所属层级", "");
            } else if ("4".equals(normalizeValue)) {
                properties.put("页面所属层级", "");
            } else if ("5".equals(normalizeValue)) {
                properties.put("页面所属层级", "");
            }
        } catch (Exception e) {
            // A map that rejects put, such as an unmodifiable one, throws; the exception is
            // printed and the event is still sent with the original level.
            e.printStackTrace();
        }
    }

    public static void flushEvents() {

        // Passes the application context to the SDK's flush.
        ZhugeSDK.getInstance().flush(Utils.getApp());

    }


    /**
     * 标识用户
     *
     * @param userInfo
     * @param accessToken
     */
    public static void identifyUser(AccessTokenInfo userInfo, UserInfo accessToken) {


        // Identification is skipped if either argument is null; userInfo is the AccessTokenInfo
        // and accessToken the UserInfo.
        if (userInfo == null || accessToken == null) {
            return;
        }
        try {


            // Each value stays an empty string when its getter returns null.
            String account = "";
            String identityID = "";

            String username = "";
            String department = "";

            String companyCode = "";
            String companyID = "";

            if (userInfo.getName() != null) {
                account = userInfo.getName();
            }


            if (accessToken.getHousesDistrictName() != null) {
                department = accessToken.getHousesDistrictName();
            }


            if (accessToken.getName() != null) {
                username = accessToken.getName();
            }

            if (accessToken.getRegion() != null) {
                companyID = accessToken.getRegion();
            }

            companyCode = accessToken.isMale() ? "" : "";

            // The identify id is the account name from userInfo.getName().
            identityID = account;


            JSONObject properties = new JSONObject();
            properties.put("", account);
            properties.put("", username);
            properties.put("", companyCode);
            properties.put("", department);
            properties.put("", companyID);

            // Identify is sent first, then the super properties are set from the same defaulted
            // strings.
            ZhugeSDK.getInstance().identify(Utils.getApp(), identityID, properties);

            //设置zhugeio中的super属性
            JSONObject superProperties = new JSONObject();
            superProperties.put("", identityID);
            superProperties.put("", username);
            superProperties.put("", department);
            superProperties.put("", companyID);
            ZhugeSDK.getInstance().setSuperProperty(superProperties);

        } catch (Exception ex) {
            // JSONObject.put declares the checked JSONException, and this catch absorbs it along
            // with SDK failures.
            ex.printStackTrace();

        }

    }


}

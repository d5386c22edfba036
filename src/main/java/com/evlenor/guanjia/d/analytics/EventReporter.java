/*
 * Reports custom events through UmengHelper.onEvent, always with the application context from
 * Utils.getApp(); reportEvent reuses reportEventWithParams, while reportRawEvent passes its map
 * through unchanged.
 */
package com.evlenor.guanjia.d.analytics;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.evlenor.guanjia.share2.UmengHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报工具
 */
public class EventReporter {

    /**
     * 空实现
     */
    public static void initSdk(Application application,
                               String appId,
                               String appId2,
                               String channelName,
                               String version,
                               boolean isDebug) {

    }


    /**
     * 空实现
     */
    public static void init() {

    }

    /**
     * 设置公共参数（空实现）
     *
     * @param userParams
     */
    public static void setCommonParams(Map<String, String> userParams) {


    }

    /**
     * 设置用户的唯一标识（空实现）
     *
     * @param id
     */
    public static void setUserId(String id) {
    }

    /**
     * 自定义事件上报不携带参数
     *
     * @param eventId
     */
    public static void reportEvent(String eventId) {
        // Passing null sends the event with no parameter map.
        EventReporter.reportEventWithParams(eventId, null);
    }

    /**
     * @param eventId     自定义事件id
     * @param userParams  用户参数
     */
    public static void reportEventWithParams(String eventId, Map<String, String> userParams) {
        // A null or empty map stays null, so the event goes out without parameters; otherwise the
        // entries are copied into a new Map<String, Object>, because a Map<String, String> cannot
        // be passed where that type is needed.
        Map<String, Object> map = null;
        if (userParams != null && !userParams.isEmpty()) {
            map = new HashMap<>();
            map.putAll(userParams);
        }
        UmengHelper.onEvent(Utils.getApp(), eventId, map);

    }

    /**
     * 自定义事件上报，参数原样传递
     *
     * @param eventId     自定义事件id
     * @param pAndSParams 事件参数
     */
    public static void reportRawEvent(String eventId, Map<String, Object> pAndSParams) {
        // Unlike reportEventWithParams, an empty map is passed as it is rather than turned into
        // null, and values keep their own types.
        UmengHelper.onEvent(com.blankj.utilcode.util.Utils.getApp(), eventId, pAndSParams);
    }

}

package com.evlenor.guanjia.corelib.h5.message;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import org.json.JSONObject;

/**
 * Binds CacheEntry's type parameters to String and JSONObject and defines shared event name
 * constants.
 */
public class H5BridgeEvents extends CacheEntry<String, JSONObject> {

    /**
     * Each value is a case-sensitive string, so keep every value unique to stop two events
     * colliding.
     */
    public static final String UPDATE_TAGS = "updateTags";
    public static final String UPDATE_LARGE_PASS = "updateLargePass";
    public static final String ORDER_JUDGE_DONE = "orderJudgeDone";
    public static final String COMPLAINT_ORDER_UPDATE = "complaintOrderUpdate";
    public static final String BULLETIN_STATUS_UPDATE = "bulletinStatusUpdate";
    public static final String COMMON_TEMPLATE_ITEM_UPDATE = "commonTemplateItemUpdate";
    public static final String CHOOSE_HOUSE = "chooseHouse";
    public static final String UPDATE_HOME_TASK = "updateHomeTask";
    public static final String PATROL_TASK_SUBMIT = "patrolTaskSubmit";

    public H5BridgeEvents() {
    }

    /** The event's name (the page's "what"), held as the entry's data. */
    public String getEventName() {
        return getData();
    }

    /** The same name, as the receivers that call it an action read it. */
    public String getAction() {
        return getData();
    }

    /** The event's parameters (the page's "data" object), held as the entry's extra; may be null. */
    public JSONObject getParams() {
        return getExtra();
    }
}

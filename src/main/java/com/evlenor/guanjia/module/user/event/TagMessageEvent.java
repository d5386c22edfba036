/*
 * Event extending CacheEntry over String and String that carries a mutable tag and message
 * alongside its inherited state. It also declares three public int status codes numbered 1 to 3.
 * The tag and message are plain fields set and read only through their getters and setters.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class TagMessageEvent extends CacheEntry<String, String> {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    /**
     * Both tag and message stay null until their setters are called.
     */
    private String tag;
    private String message;

    public String getTag() {
        return tag;
    }

    public String getMessage() {
        return message;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

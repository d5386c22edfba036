package com.evlenor.guanjia.corelib.module.user.select;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * Cached select option; setKind accepts any int, not only the KIND_ constants.
 */
public class SelectItem extends CacheEntry<String, String> {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;

    private String title;
    private String value;
    // The request tag travels in CacheEntry's tag (getTag/setTag): CacheEntry's own int code
    // leaves no room for a String code here.

    /**
     * Defaults to 0, which matches no KIND_ constant until set.
     */
    private int kind;

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    public String getValue() {
        return value;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setValue(String value) {
        this.value = value;
    }


}

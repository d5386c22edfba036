package com.evlenor.guanjia.baselib.mvp.model;

import android.content.Context;

/**
 * Base of every model, presenter and repository that calls the backend.
 *
 * Holds the Context and the statistics page the requests are sent for: its name (sent, URL
 * encoded, in the statisticsPageName header), its level and an optional extra. Subclasses post
 * their results as CacheEntry events and are released with destroy().
 */
public class BaseModel implements Destroyable {

    protected Context context;
    private final String name;
    private final int type;
    private final String extra;

    public BaseModel(Context context) {
        this(context, null, 0, null);
    }

    public BaseModel(Context context, String name, int type) {
        this(context, name, type, null);
    }

    public BaseModel(Context context, String name, int type, String extra) {
        this.context = context;
        this.name = name;
        this.type = type;
        this.extra = extra;
    }

    public Context getContext() {
        return context;
    }

    /** The statistics page name. */
    public String getName() {
        return name;
    }

    public String getTag() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    /** The statistics page level. */
    public int getType() {
        return type;
    }

    public int getType3() {
        return type;
    }

    public int getPageLevel() {
        return type;
    }

    public int getLevel() {
        return type;
    }

    public int getStatisticsLevel() {
        return type;
    }

    /**
     * Called from the screen's onDestroy. The base holds nothing to release; subclasses that
     * register on the EventBus or keep other resources override it and call super.destroy().
     * The context is kept, because replies still in flight may read it.
     */
    @Override
    public void destroy() {
    }
}

package com.evlenor.guanjia.reactnative.view.smartrefresh;

/**
 * The events AppRefreshLayout sends to JS. Each one is exported as a direct event whose
 * registration name is its string form, so the JS component takes it as a prop of that name.
 */
public enum Events {
    REFRESH("onRefresh");

    private final String eventName;

    Events(final String name) {
        eventName = name;
    }

    @Override
    public String toString() {
        return eventName;
    }
}

package com.evlenor.guanjia.reactnative.view.htmlview;

/**
 * The events EVAHtmlView sends to JS. ON_CALLBACK carries the measured text height, so JS can size
 * the view.
 */
public enum Events {
    ON_CALLBACK("onCallback");

    private final String eventName;

    Events(final String name) {
        eventName = name;
    }

    @Override
    public String toString() {
        return eventName;
    }
}

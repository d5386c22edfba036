/*
 * Registers RNPullRefreshHeader with React Native as "PullRefreshHeader", so JS can place it
 * inside the refresh layout as its header.
 */
package com.evlenor.guanjia.reactnative.view.pullrefresh;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

public class RNPullRefreshHeaderManager extends ViewGroupManager<RNPullRefreshHeader> {

    @Override
    protected RNPullRefreshHeader createViewInstance(ThemedReactContext reactContext) {
        return new RNPullRefreshHeader(reactContext);
    }

    @Override
    public String getName() {
        // The refresh layout manager recognizes this view as a header by its type, not by this
        // name.
        return "PullRefreshHeader";
    }
}

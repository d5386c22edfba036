/*
 * Bridges a SmartRefreshLayout to React Native as PullRefreshLayout, with load-more switched off
 * so only pull-down refresh happens. JS drives it in two ways, the refreshing prop and the two
 * commands, and both end in autoRefresh or finishRefresh. A user's pull comes back to JS as the
 * onRefresh direct event, sent through the listener set in addEventEmitters.
 */
package com.evlenor.guanjia.reactnative.view.pullrefresh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.reactnative.view.smartrefresh.Events;
import com.evlenor.guanjia.reactnative.view.smartrefresh.SmartRefreshCommands;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Map;

/**
 * The pull-to-refresh container whose header JS draws itself: a PullRefreshHeader child
 * (RNPullRefreshHeader) becomes the refresh header, any other child the content. It shares the
 * refresh event and the finishRefresh/doRefresh commands with AppRefreshLayout.
 */
public class RNPullRefreshLayoutManager extends ViewGroupManager<SmartRefreshLayout> {

    /**
     * Name the JS side asks for when it looks up this native component; the two must match exactly
     * or the view is not found.
     */
    public static final String REACT_CLASS = "PullRefreshLayout";

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @NonNull
    @Override
    protected SmartRefreshLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(reactContext);
        // Load-more is off from creation, which is why the listener's onLoadMore below is left
        // empty.
        refreshLayout.setEnableLoadMore(false);
        return refreshLayout;
    }

    @Override
    protected void addEventEmitters(@NonNull final ThemedReactContext reactContext, @NonNull final SmartRefreshLayout refreshLayout) {
        super.addEventEmitters(reactContext, refreshLayout);
        // The emitter is fetched once per view here and captured by the listener, so every refresh
        // reuses it.
        final RCTEventEmitter eventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                if (eventEmitter != null) {
                    // The event is addressed by the layout's React tag (getId), so only this
                    // view's JS component receives onRefresh; it carries no payload.
                    eventEmitter.receiveEvent(refreshLayout.getId(), Events.REFRESH.toString(), null);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
            }
        });
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        // For REFRESH this yields onRefresh -> {registrationName: onRefresh}, so the JS prop name
        // is the event's string form; a new enum constant is exported without changing this
        // method.
        for (Events value : Events.values()) {
            builder.put(value.toString(), MapBuilder.of("registrationName", value.toString()));
        }
        return builder.build();
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        // Command ids come from SmartRefreshCommands, shared with the other refresh layout, and
        // must match the ids receiveCommand switches on.
        return SmartRefreshCommands.buildCommandsMap();
    }

    @ReactProp(name = "enableRefresh", defaultBoolean = true)
    public void setEnableRefresh(SmartRefreshLayout refresh, boolean enableRefresh) {
        refresh.setEnableRefresh(enableRefresh);
    }

    @ReactProp(name = "refreshing", defaultBoolean = false)
    public void setRefreshing(SmartRefreshLayout refresh, boolean refreshing) {
        // True starts a refresh from code and false ends one, so JS can keep this prop in step
        // with its own loading state.
        if (refreshing) {
            refresh.autoRefresh();
        } else {
            refresh.finishRefresh();
        }
    }

    @Override
    public void addView(SmartRefreshLayout parent, View child, int index) {
        // The index is ignored and super.addView is not called; an RNPullRefreshHeader becomes the
        // header and every other child is set as the content.
        if (child instanceof RNPullRefreshHeader) {
            parent.setRefreshHeader((RNPullRefreshHeader) child);
        } else {
            parent.setRefreshContent(child);
        }
    }

    @Override
    public void receiveCommand(@NonNull SmartRefreshLayout root, int commandId, @Nullable ReadableArray args) {
        // Any id not listed here is ignored, and args is never read, so both commands take no
        // arguments.
        switch (commandId) {
            case SmartRefreshCommands.FINISH_REFRESH_CODE:
                root.finishRefresh();
                break;
            case SmartRefreshCommands.DO_REFRESH_CODE:
                root.autoRefresh();
                break;
        }
    }
}

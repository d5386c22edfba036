/*
 * Exposes SmartRefreshLayout to React Native as "AppRefreshLayout", with load-more turned off. A
 * pull-to-refresh sends a REFRESH direct event to JS. JS can then end or start refreshing through
 * the refreshing prop or through the commands defined by SmartRefreshCommands. Children are routed
 * by type: a RefreshHeader becomes the header and anything else becomes the content.
 */
package com.evlenor.guanjia.reactnative.view.smartrefresh;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;
import java.util.Map;

public class RNSmartRefreshLayoutViewManager extends ViewGroupManager<SmartRefreshLayout> {

    public static final String REACT_CLASS = "AppRefreshLayout";

    /**
     * Shared by every layout this manager creates. It is fetched once, on the first
     * addEventEmitters call.
     */
    private RCTEventEmitter eventEmitter;

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Nullable
    @Override
    public Map<String, Integer> getCommandsMap() {
        return SmartRefreshCommands.buildCommandsMap();
    }

    @Override
    protected void addEventEmitters(@NonNull final ThemedReactContext reactContext, @NonNull final SmartRefreshLayout smartRefreshLayout) {
        super.addEventEmitters(reactContext, smartRefreshLayout);
        if (eventEmitter == null) {
            eventEmitter = reactContext.getJSModule(RCTEventEmitter.class);
        }

        // Each layout gets its own listener, which captures that layout to look up its current
        // React tag.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            private int getLayoutId() {
                return smartRefreshLayout.getId();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // REFRESH carries no payload. JS is expected to end the refresh through the prop
                // or the finishRefresh command.
                if (eventEmitter != null) {
                    eventEmitter.receiveEvent(getLayoutId(), Events.REFRESH.toString(), null);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });

    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {

        MapBuilder.Builder<String, Object> builder = MapBuilder.builder();
        for(Events value : Events.values()) {
            builder.put(value.toString(), MapBuilder.of("registrationName", value.toString()));
        }
        return builder.build();
    }

    /**
     * When the prop is removed it resets to true, re-enabling pull-to-refresh.
     */
    @ReactProp(name = "enableRefresh", defaultBoolean = true)
    public void setEnableRefresh(SmartRefreshLayout refresh, boolean enableRefresh) {
        refresh.setEnableRefresh(enableRefresh);
    }

    /**
     * true starts a refresh and false ends it. Removing the prop resets it to false, which calls
     * finishRefresh.
     */
    @ReactProp(name = "refreshing", defaultBoolean = false)
    public void setRefreshing(SmartRefreshLayout refresh, boolean refreshing) {
        if(refreshing) {
            refresh.autoRefresh();
        } else {
            refresh.finishRefresh();
        }
    }

    @Override
    public void addView(SmartRefreshLayout parent, View child, int index) {
        // The index is ignored. A header child is handed to setRefreshHeader, any other child to setRefreshContent.
        if (child instanceof RefreshHeader) {
            parent.setRefreshHeader((RefreshHeader) child);
        } else {
            parent.setRefreshContent(child);
        }
    }

    @Override
    public void addViews(SmartRefreshLayout parent, List<View> viewList) {
        // The base implementation passes each child to addView, so the header or content routing
        // applies here as well.
        super.addViews(parent, viewList);
    }

    @NonNull
    @Override
    protected SmartRefreshLayout createViewInstance(@NonNull ThemedReactContext reactContext) {
        SmartRefreshLayout refreshLayout = new SmartRefreshLayout(reactContext);
        // Load-more is off by default, which makes onLoadMore unreachable.
        refreshLayout.setEnableLoadMore(false);
        return refreshLayout;
    }

    @Override
    public void receiveCommand(@NonNull SmartRefreshLayout root, int commandId, @Nullable ReadableArray args) {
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

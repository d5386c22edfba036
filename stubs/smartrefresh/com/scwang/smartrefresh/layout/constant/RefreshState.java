// Stand-in for SmartRefreshLayout 1.x (not served): the states a refresh layout passes through.
package com.scwang.smartrefresh.layout.constant;

/**
 * This stub omits the library's two-level states, so isOpening and isFinishing cover only refresh
 * and load.
 */
public enum RefreshState {
    None(0, false),
    PullDownToRefresh(1, true), PullUpToLoad(2, true),
    PullDownCanceled(1, false), PullUpCanceled(2, false),
    ReleaseToRefresh(1, true), ReleaseToLoad(2, true),
    RefreshReleased(1, false), LoadReleased(2, false),
    Refreshing(1, false), Loading(2, false),
    RefreshFinish(1, false), LoadFinish(2, false);

    /** 1: header side, 2: footer side, 0: neither. */
    private final int role;
    public final boolean isDragging;

    RefreshState(int role, boolean dragging) {
        this.role = role;
        this.isDragging = dragging;
    }

    public boolean isHeader() {
        return role == 1;
    }

    public boolean isFooter() {
        return role == 2;
    }

    public boolean isOpening() {
        return this == Refreshing || this == Loading;
    }

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }
}

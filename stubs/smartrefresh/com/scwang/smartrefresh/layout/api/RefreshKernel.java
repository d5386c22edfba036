// Stand-in for SmartRefreshLayout 1.x (not served): what the layout lets a header or footer drive.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {

    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(@NonNull RefreshState state);

    /** Moves the content to the given offset (px, &gt;0 down, &lt;0 up) at once. */
    RefreshKernel moveSpinner(int spinner, boolean isDragging);

    /** Animates the content to the given offset. */
    RefreshKernel animSpinner(int endSpinner);

    RefreshKernel requestDrawBackgroundFor(@NonNull RefreshInternal internal, int backgroundColor);
}

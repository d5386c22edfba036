/*
 * Names the two commands that JS can send to the refresh layout and maps each name to the integer
 * code that the layout's receiveCommand switches on.
 */
package com.evlenor.guanjia.reactnative.view.smartrefresh;

import com.facebook.react.common.MapBuilder;

import java.util.Map;

public class SmartRefreshCommands {

    public static final String FINISH_REFRESH_COMMAND = "finishRefresh";
    public static final int FINISH_REFRESH_CODE = 1;

    public static final String DO_REFRESH_COMMAND = "doRefresh";
    public static final int DO_REFRESH_CODE = 2;

    /**
     * Supplies getCommandsMap, so JS resolves "finishRefresh" to 1 and "doRefresh" to 2.
     */
    public static Map<String, Integer> buildCommandsMap() {
        return MapBuilder.of(FINISH_REFRESH_COMMAND, FINISH_REFRESH_CODE,
                DO_REFRESH_COMMAND, DO_REFRESH_CODE);
    }
}

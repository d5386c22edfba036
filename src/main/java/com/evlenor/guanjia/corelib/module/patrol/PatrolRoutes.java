/*
 * Route path constants for the patrol module; PatrolMenuPanel opens eventAddDialogPath with an
 * action parameter for both its question and remark entries.
 */
package com.evlenor.guanjia.corelib.module.patrol;

public interface PatrolRoutes {
    String providerPath = "/patrol/provider";

    String mainPath = "/patrol/main";
    String detailPath = "/patrol/detail";
    String completePath = "/patrol/complete";
    String taskProxyPath = "/patrol/taskProxy";

    String eventDetailPath = "/patrol/eventDetail";
    String eventAddPath = "/patrol/eventAdd";
    String eventAddDialogPath = "/patrol/eventAddDialog";
}

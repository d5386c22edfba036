/*
 * Holds the router path constant for the handover result route.
 */
package com.evlenor.guanjia.route.handover;

public interface HandoverRoutes {

    String HANDOVER_RESULT_PATH = "/grid/handoverResult";
}

/*
 * Holds feedback route path strings; interface fields are implicitly public static final
 * constants.
 */
package com.evlenor.guanjia.corelib.module.feedback;

public interface FeedbackRoutes {
    String providerPath = "/feedback/provider";
    @Deprecated
    String mainPath = "/feedback/main";
    @Deprecated
    String detailPath = "/feedback/detail";
    String proxyPath = "/feedback/proxy";
}

package com.evlenor.guanjia.corelib.router;

/**
 * The older name of RouteNavigator: the same static navigate/open/build helpers.
 */
public class RouterUtils extends RouteNavigator {
}

/*
 * Holds the route path string for the pass creation page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface PassPaths {

    String addPath = "/pass/add";
}

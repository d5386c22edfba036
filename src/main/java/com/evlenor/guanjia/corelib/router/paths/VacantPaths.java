/*
 * Holds the route path string for the page that adds a vacancy.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface VacantPaths {

    //添加空置页面
    String addPath = "/vacant/add";
}

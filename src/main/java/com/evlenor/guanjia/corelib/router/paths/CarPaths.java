/*
 * Holds the route path string for the car module's main page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface CarPaths {
    //主页
    String mainPath = "/car/main";
}

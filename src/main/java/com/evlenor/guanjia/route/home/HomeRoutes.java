/*
 * Holds the router path constant for the home search route.
 */
package com.evlenor.guanjia.route.home;

public interface HomeRoutes {

    String SEARCH_PATH = "/home/search";
}

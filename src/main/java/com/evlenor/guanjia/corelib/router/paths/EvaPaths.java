/*
 * Holds two plain strings with no leading slash, unlike the other route paths.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface EvaPaths {

    String evaPath = "eva";

    String evaHostPath = "eva.example";
}

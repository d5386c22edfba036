/*
 * Holds the route path string for the vote project chooser page.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface VotePaths {

    //选择项目
    String chooseProjectPath = "/vote/chooseproject";
}

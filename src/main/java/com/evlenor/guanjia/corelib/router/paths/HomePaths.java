/*
 * Holds route path strings for the home module's entrance, item and reminder pages.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface HomePaths {

    //全部入口
    String allEntrancePath = "/home/allEntrance";

    String myItemPath = "/home/myitem";

    //我来催他
    String jobOrderRemindPath = "/home/joborderremind";
}

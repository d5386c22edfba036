/*
 * Holds route path strings for the shared photo, web page and web dialog screens.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface CommonPaths {

    String photoPath = "/common/photo";

    //通用页面
    String h5Path = "/common/h5";

    //通用弹窗页面
    String h5DialogPath = "/common/h5Dialog";
}

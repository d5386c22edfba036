/*
 * Holds route path strings for the memo add and memo detail pages.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface MemoPaths {

    //备忘录添加页
    String addPath = "/memo/add";

    //备忘录详情页
    String detailPath = "/memo/detail";
}

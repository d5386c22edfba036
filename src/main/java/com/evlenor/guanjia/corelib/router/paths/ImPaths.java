/*
 * Holds route path strings for the unreplied chat list and chat detail pages.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface ImPaths {

    //未回复列表
    String unreplyPath = "/im/unreply";

    //聊天详情
    String conversationPath = "/im/conversation";
}

/*
 * Holds the route path string for launching a WeChat mini program.
 */
package com.evlenor.guanjia.corelib.router.paths;

public interface WechatPaths {

    String launchMiniProgramPath = "/wechat/launchMiniProgram";
}

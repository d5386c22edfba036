// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. A message from this app: who sends it.
package com.tencent.wework.api.model;

public abstract class WWBaseMessage extends BaseMessage {
    public String appPkg;
    public String appName;
    public String appId;
    public String agentId;
}

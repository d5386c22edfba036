// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. The base of every message.
package com.tencent.wework.api.model;

public abstract class BaseMessage {
    public String transaction;

    public boolean checkArgs() {
        return true;
    }
}

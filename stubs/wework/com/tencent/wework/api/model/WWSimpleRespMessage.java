// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. WeWork's answer: a code and a message.
package com.tencent.wework.api.model;

public class WWSimpleRespMessage extends BaseMessage {
    public int errCode;
    public String errMsg;
}

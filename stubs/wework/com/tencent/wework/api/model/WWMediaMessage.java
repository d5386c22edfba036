// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. A message carrying media.
package com.tencent.wework.api.model;

public abstract class WWMediaMessage extends WWBaseMessage {
    public String title;
    public String description;
    public byte[] thumbData;
}

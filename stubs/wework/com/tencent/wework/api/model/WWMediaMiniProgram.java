// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. A mini program card.
package com.tencent.wework.api.model;

public class WWMediaMiniProgram extends WWMediaMessage {
    public String schema;
    public String username;
    public String path;
    public byte[] hdImageData;

    @Override
    public boolean checkArgs() {
        return username != null && !username.isEmpty();
    }
}

// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. An image file.
package com.tencent.wework.api.model;

public class WWMediaImage extends WWMediaMessage {
    public String fileName;
    public String filePath;

    @Override
    public boolean checkArgs() {
        return filePath != null && !filePath.isEmpty();
    }
}

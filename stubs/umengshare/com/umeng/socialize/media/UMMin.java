// Stand-in for Umeng U-Share (com.umeng.socialize, not served): sharing is another service and
// app (WeChat through Umeng), which the host has not got. A WeChat mini program to share.
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {
    private String path;
    private String userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}

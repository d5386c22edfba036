// Stand-in for Umeng U-Share (com.umeng.socialize, not served): sharing is another service and
// app (WeChat through Umeng), which the host has not got. A web page to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}

// Stand-in for Umeng U-Share (com.umeng.socialize, not served): sharing is another service and
// app (WeChat through Umeng), which the host has not got. The share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QQ,
    QZONE,
    SINA,
    SMS,
    EMAIL,
    MORE
}

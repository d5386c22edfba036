// Stand-in for the WeCom (WeWork) open SDK (com.tencent.wework.api, not served): sharing goes to
// another app, which the host has not got. The API answers as with no WeWork installed.
package com.tencent.wework.api;

import android.content.Intent;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    boolean registerApp(String schema);

    void unregisterApp();

    boolean isWWAppInstalled();

    boolean isWWAppSupportAPI();

    int getWWAppSupportAPI();

    boolean openWWApp();

    boolean sendMessage(BaseMessage message);

    boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler);

    boolean handleIntent(Intent intent, IWWAPIEventHandler handler);

    void detach();
}

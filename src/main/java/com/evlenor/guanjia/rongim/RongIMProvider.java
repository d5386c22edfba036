/*
 * Routed provider that exposes the IM module to other modules through IRongIMProvider. Each method
 * delegates either to the RongIMManager singleton or to RongIMIntentService's static members.
 * login passes its own context argument to RongIMManager, while the other manager calls use the
 * context field inherited from BaseProvider.
 */
package com.evlenor.guanjia.rongim;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.rongim.IRongIMProvider;

@Route(path = "/rongim/provider")
public class RongIMProvider extends BaseProvider implements IRongIMProvider {
    @Override
    public void login(boolean phoneticOrText, Context context, String psrongtoken, String psuseraccount, String psusername, String psuserportrait, String faceId, String openflag) {
        RongIMManager.getInstance(context).login(phoneticOrText, context, psrongtoken, psuseraccount, psusername, psuserportrait,
                faceId, openflag);
    }

    @Override
    public void startIntentService(Context context, String phoneticOrText, String psusername) {
        RongIMIntentService.start(context,phoneticOrText,psusername);
    }

    @Override
    public void setConnected (boolean isConnected){
        RongIMManager.getInstance(context).setConnected(isConnected);
    }

    @Override
    public boolean handlePush(Intent intent){
        return RongIMManager.getInstance(context).handlePush(intent);
    }

    @Override
    public void setConnecting(boolean isConnecting){
        // Writes the static flag that connectRongIm checks when param1 is not "1"; setting it
        // false lets the next start try to connect again.
        RongIMIntentService.connecting = isConnecting;
    }

    @Override
    public boolean isRongIMConnected() {
        return RongIMIntentService.isConnected();
    }

    @Override
    public void init(Application application, String appName, String appServer, String appPushMode, String appPushToken, String pushToken, String latLng) {
        RongIMManager.getInstance(context).init(application, appName, appServer,  appPushMode, appPushToken, pushToken, latLng);
    }


}

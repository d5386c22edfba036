package com.evlenor.guanjia.push;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;
import com.evlenor.guanjia.corelib.module.push.IPushProvider;

/**
 * Jpush相关服务实现
 */
@Route(path = "/push/provider")
public class JPushProvider extends BaseProvider implements IPushProvider {

    @Override
    public void uploadRegistrationId() {
        PushManager.getInstance().uploadRegistrationId();
    }

    /**
     * Authorization is granted before init, and init runs whatever the flag's value. The flag is
     * passed only to setDebugMode.
     */
    @Override
    public void setPushEnabled(boolean enabled) {
        JPushInterface.setDebugMode(enabled);
        JCollectionAuth.setAuth(context, true);
        JPushInterface.init(context);
    }
}

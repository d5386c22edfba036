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

    /**
     * Starts push once the privacy policy is accepted (debug logging off) and reports the
     * registration id for the signed-in user.
     */
    @Override
    public void refreshPush() {
        setPushEnabled(false);
        uploadRegistrationId();
    }

    /**
     * After a login the same device id is reported again, now for the new user.
     */
    @Override
    public void resetPush() {
        uploadRegistrationId();
    }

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

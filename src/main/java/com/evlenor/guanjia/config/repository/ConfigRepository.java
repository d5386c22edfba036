/*
 * Fetches the configuration and reports each stage as a ConfigEvent on the default EventBus
 * instead of returning a value. requestConfig first posts a loading event synchronously on the
 * caller's thread. It then subscribes to the Retrofit call on NetClient's scheduler.
 * ResultObserver's callbacks post either a failure event carrying a message or a success event
 * carrying the data, so listeners see loading before either outcome.
 */
package com.evlenor.guanjia.config.repository;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.config.api.ConfigService;
import com.evlenor.guanjia.config.event.ConfigEvent;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 获取公共配置
 */

public class ConfigRepository extends BaseModel {

    private ConfigService configApi;

    public ConfigRepository(Context context) {
        super(context);
        // The service proxy is built once per repository and reused by every requestConfig call.
        configApi = NetClient.getShortRetrofit().create(ConfigService.class);
    }

    public void requestConfig() {
        EventBus eventBus = EventBus.getDefault();
        // Each post uses a new event object, so a subscriber on another thread never sees one
        // event's fields changed by a later post.
        ConfigEvent event = new ConfigEvent();
        // loading
        event.setType(2147483646);
        eventBus.post(event);

        // The returned subscription is not kept, so a running request isn't cancelled from here.
        configApi.fetchConfig()
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe((new ResultObserver <ConfigEntity>() {
                    @Override
                    public void showMessage(String msg) {
                        ConfigEvent event = new ConfigEvent();
                        // failed
                        event.setType(2147483644);
                        // Which conditions route to showMessage, and what text arrives, is decided
                        // inside ResultObserver.
                        event.setMessage(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(ConfigEntity data) {
                        ConfigEvent event = new ConfigEvent();
                        // succeeded
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }
                }));
    }
}

/*
 * Builds the log upload request and fires it without acting on the reply.
 */
package com.evlenor.guanjia.log.request;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.log.api.LogService;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;

import java.util.HashMap;
import java.util.Map;

public class LogRequester extends BaseModel {

    private LogService api;

    public LogRequester(Context context) {
        super(context);
        // The service proxy comes from the short Retrofit client and is reused for every postLog
        // call.
        api = NetClient.getShortRetrofit().create(LogService.class);
    }

    /**
     * 上报日志
     *
     * @param opt     操作类型
     * @param creater 创建人
     * @param updater 更新人
     * @param extra   操作内容
     */
    public void postLog(String opt, String creater, String updater, String extra) {
        // The body always carries type "Android" plus the caller's opt, creator, updater and
        // extra; null values go into the HashMap as they are.
        Map params = new HashMap();
        params.put("type", "Android");
        params.put("opt", opt);
        params.put("creater", creater);
        params.put("updater", updater);
        params.put("extra", extra);
        // The request is subscribed on NetClient's Rx scheduler, and both observer callbacks are
        // empty, so neither message nor data reaches the caller.
        api.saveLog(params)
        .subscribeOn(NetClient.getRxScheduler())
        .subscribe(new ResultObserver<String>() {
            @Override
            public void showMessage(String message) {

            }

            @Override
            public void onDataReceived(String data) {

            }
        });
    }
}

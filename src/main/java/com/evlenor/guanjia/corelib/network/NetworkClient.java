package com.evlenor.guanjia.corelib.network;

import io.reactivex.Scheduler;

/**
 * NetClient under another version's names: getInstance().create(Api.class) builds an API on the
 * short-timeout Retrofit, getScheduler() is the scheduler requests run on.
 */
public class NetworkClient {

    private static final NetworkClient INSTANCE = new NetworkClient();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    public <T> T create(Class<T> service) {
        return NetClient.getShortRetrofit().create(service);
    }

    public static Scheduler getScheduler() {
        return NetClient.getRxScheduler();
    }
}

/*
 * Supplies React Native's networking module with one OkHttpClient per process. The first call
 * builds the client from OkHttpClientProvider's default builder and stores it in a static field,
 * and later calls return that same instance.
 */
package com.evlenor.guanjia.reactnative.network;

import com.blankj.utilcode.util.Utils;
import com.facebook.react.modules.network.OkHttpClientFactory;
import com.facebook.react.modules.network.OkHttpClientProvider;

import okhttp3.OkHttpClient;

public class SharedOkHttpClientFactory implements OkHttpClientFactory {

    private static final String TAG = "a";
    private static OkHttpClient sharedClient;

    @Override
    public OkHttpClient createNewNetworkModuleClient() {
        // The null check is repeated inside the lock, so only the first caller builds the client
        // and later calls skip locking.
        if (sharedClient == null) {
            synchronized (okhttp3.OkHttpClient.class) {
                if (sharedClient == null) {
                    OkHttpClient.Builder builder = OkHttpClientProvider.createClientBuilder(Utils.getApp());
                    sharedClient = builder.build();
                }
            }
        }
        return sharedClient;
    }
}

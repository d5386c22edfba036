/*
 * Sends a one-off arrears-list refresh through the Retrofit client from
 * NetClient.getShortRetrofit() and ignores the outcome, since both the data and message callbacks
 * are empty.
 */
package com.evlenor.guanjia.arrears.presenter;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.arrears.api.ArrearsApi;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;

public class ArrearsPresenter extends BaseModel {
    /**
     * The API proxy is created by the field initializer, which runs before the constructor body,
     * so each presenter builds its own proxy.
     */
    private ArrearsApi arrearsApi = NetClient.getShortRetrofit().create(ArrearsApi.class);

    public ArrearsPresenter(Context context) {
        super(context);
    }

    /**
     * The request is subscribed on NetClient's Rx scheduler and no observeOn is applied, so the
     * callbacks run on whichever thread the stream delivers on.
     */
    public void refreshArrears() {
        arrearsApi.refreshArrearsList()
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String result) {
                    }

                    @Override
                    public void showMessage(String msg) {

                    }
                });
    }
}

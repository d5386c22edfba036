/*
 * Handles a failed thumbnail load by hiding the loading dialog that WeworkShareTask showed; the
 * user sees no message.
 */
package com.evlenor.guanjia.reactnative.module;

import com.evlenor.guanjia.support.LoadingDialogUtils;

import io.reactivex.functions.Consumer;

class WeworkErrorConsumer implements Consumer<Throwable> {

    final WeworkShareTask shareTask;

    WeworkErrorConsumer(WeworkShareTask shareTask) {
        this.shareTask = shareTask;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        LoadingDialogUtils.hideTopLoading();
    }

}

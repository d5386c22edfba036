/*
 * Receives WeCom's reply to the mini-program share. Only a WWSimpleRespMessage with a non-empty
 * errMsg produces feedback: WeWorkShare.showResultToast gets the response, the stored context and
 * the GlobalConfigs debug flag. Other message types, and replies with an empty errMsg, are
 * ignored.
 */
package com.evlenor.guanjia.reactnative.module;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.share.WeWorkShare;
import com.tencent.wework.api.IWWAPIEventHandler;
import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWSimpleRespMessage;

class WeworkRespHandler implements IWWAPIEventHandler {

    final WeworkBitmapConsumer bitmapConsumer;
    final Context context;

    WeworkRespHandler(WeworkBitmapConsumer bitmapConsumer, Context context) {
        this.bitmapConsumer = bitmapConsumer;
        this.context = context;
    }

    @Override
    public void handleResp(BaseMessage baseMessage) {
        if (baseMessage instanceof WWSimpleRespMessage) {
            WWSimpleRespMessage resp = (WWSimpleRespMessage) baseMessage;
            // A null or empty errMsg ends handling without a toast.
            if (TextUtils.isEmpty(resp.errMsg)) {
                return;
            }
            boolean isDebug = GlobalConfigs.getInstance().isDebug();
            WeWorkShare.showResultToast(isDebug, context, resp);
        }
    }

}

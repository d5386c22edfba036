/*
 * Receives the downloaded thumbnail on the main thread and sends the WeCom mini-program share
 * using the fields captured in WeworkShareTask. Empty corp ID, agent ID and schema fall back to
 * GlobalConfigs. The agent ID and schema fall back to the mini-program values, not the app values
 * that ShareModule's other WeCom methods use.
 */
package com.evlenor.guanjia.reactnative.module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.share.WeWorkShare;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.support.LoadingDialogUtils;

import io.reactivex.functions.Consumer;

class WeworkBitmapConsumer implements Consumer<Bitmap> {

    final WeworkShareTask shareTask;

    WeworkBitmapConsumer(WeworkShareTask shareTask) {
        this.shareTask = shareTask;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        // The dialog is hidden before the activity check so it is dismissed even when the share is
        // abandoned.
        LoadingDialogUtils.hideTopLoading();
        Activity currentActivity = ActivityStackUtils.getTopBaseActivity();
        if (currentActivity == null) {
            return;
        }
        Context context = currentActivity.getApplicationContext();
        String corpId = !TextUtils.isEmpty(shareTask.corpId) ? shareTask.corpId : GlobalConfigs.getInstance().getCorpId();
        String agentId = !TextUtils.isEmpty(shareTask.agentId) ? shareTask.agentId : GlobalConfigs.getInstance().getMiniProgramAgentId();
        String appSchema = !TextUtils.isEmpty(shareTask.schema) ? shareTask.schema : GlobalConfigs.getInstance().getMiniProgramSchema();
        // The response handler keeps this application context for its result toast.
        WeWorkShare.shareMiniProgramToWeWork(context, corpId, agentId, appSchema, shareTask.title, shareTask.description, shareTask.webpageUrl, bitmap, shareTask.pagePath, new WeworkRespHandler(this, context));
    }

}

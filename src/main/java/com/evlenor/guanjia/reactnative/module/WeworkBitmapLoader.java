/*
 * Loads the mini-program thumbnail from shareTask.imageUrl and emits it as a Bitmap.
 * WeworkShareTask subscribes it on an IO thread, which the blocking Glide get() requires. Unlike
 * ShareModule's image shares, the bitmap is passed on in memory and no file is written, and a load
 * failure goes to onError.
 */
package com.evlenor.guanjia.reactnative.module;

import android.graphics.Bitmap;

import com.evlenor.guanjia.support.ActivityStackUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.bumptech.glide.Glide;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

class WeworkBitmapLoader implements FlowableOnSubscribe<Bitmap> {

    final WeworkShareTask shareTask;

    WeworkBitmapLoader( WeworkShareTask shareTask) {
        this.shareTask = shareTask;
    }

    @Override
    public void subscribe(FlowableEmitter<Bitmap> emitter) throws Exception {
        try {
            BaseActivity currentActivity = ActivityStackUtils.getTopBaseActivity();
            Bitmap bitmap = Glide.with(currentActivity).asBitmap().load(shareTask.imageUrl).submit().get();
            emitter.onNext(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }
        emitter.onComplete();
    }

}

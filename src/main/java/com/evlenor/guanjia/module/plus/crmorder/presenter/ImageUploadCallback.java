/*
 * Receives the image-compression result in the patrol submission chain. A failure posts type 3
 * with a fixed message on the shared PatrolEventState. A success requests the device location and
 * passes the compressed paths to a LocationUploadCallback. The package-visible fields are read
 * directly by LocationUploadCallback to reach the presenter, job params, state and bus.
 */
package com.evlenor.guanjia.module.plus.crmorder.presenter;

import android.app.Activity;

import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.module.plus.crmorder.event.PatrolEventState;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class ImageUploadCallback implements ImageCompressor.ListCallback {
    final CrmOrderSubmitPresenter presenter;
    final Activity activity;
    final Map params;
    final PatrolEventState eventState;
    final EventBus eventBus;

    ImageUploadCallback(CrmOrderSubmitPresenter presenter, Activity activity, Map params, PatrolEventState eventState, EventBus eventBus) {
        this.presenter = presenter;
        this.activity = activity;
        this.params = params;
        this.eventState = eventState;
        this.eventBus = eventBus;
    }

    @Override
    public void onFailure(Throwable t) {
        this.eventState.setType(3);
        this.eventState.setExtra("图片处理失败，请重新选择图片");
        this.eventBus.post(this.eventState);
    }

    @Override
    public void onSuccess(List<String> compressedPaths) {
        LocationUtils.requestLocation(this.activity, new LocationUploadCallback(this, compressedPaths));
    }
}

/*
 * Exposes the watermark camera through an ARouter route as an ICameraProvider. Each call goes
 * either to CameraMainActivity's launch methods or to the CameraManager singleton, which is built
 * from the provider's inherited context.
 */
package com.evlenor.guanjia.camera;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.camera.main.CameraMainActivity;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.camera.ICameraProvider;
import com.evlenor.guanjia.corelib.module.common.BaseProvider;

/**
 * 水印相机服务
 *
 */
@Route(path = "/water/mark/provider")
public class CameraProvider extends BaseProvider implements ICameraProvider {

    @Override
    public void startTakePhoto(BaseActivity activity, String imgPath, long projectId, long houseId,
                               String requestTag, BaseActivity.ResultCallback callback) {
        CameraMainActivity.launchWithRequestTag(activity, imgPath, projectId, houseId, requestTag, callback);
    }

    @Override
    public boolean hasCachedImage(String obsId) {
        return CameraManager.getInstance(context).isCached(obsId);
    }

    @Override
    public void clearImageCache() {
        // Starts CameraService with the cache-template action; no files are removed here.
        CameraManager.getInstance(context).startCacheService();
    }

    @Override
    public long getImageTimestamp(String obsId) {
        // Returns the timestamp CameraManager parses from the id.
        return CameraManager.getInstance(context).getCacheSize(obsId);
    }

    @Override
    public void startWaterMarkCamera(BaseActivity activity, String imgPath, long projectId, long houseId, int requestCode, boolean addLocation) {
        // Unlike startTakePhoto, this launch reports back through a request code instead of a tag
        // and callback, and takes a flag for adding location.
        CameraMainActivity.launchForResult(activity,imgPath,projectId,houseId,requestCode,addLocation);
    }
}

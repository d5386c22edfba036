/*
 * Handles the server's reply for a bundle with no fresh local copy. It saves the entity, builds
 * the bundle file through the manager, and posts success or failure under the loader's uuid.
 */
package com.evlenor.guanjia.reactnative.cache;

import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.reactnative.data.BundleEntity;

import java.io.File;

class BundleDownloadCallback extends ResultObserver<BundleEntity> {

    final BundleLoader loader;
    final String bundleName;

    BundleDownloadCallback(BundleLoader loader, String bundleName) {
        this.loader = loader;
        this.bundleName = bundleName;
    }

    @Override
    public void showMessage(String msg) {
        loader.manager.postErrorEvent(loader.uuid, this.bundleName, msg);
    }

    @Override
    public void onDataReceived(BundleEntity data) {
        //cache entity
        loader.manager.saveEntity(data);
        //cache bundle
        File localFile = loader.manager.cacheModuleBundle(data);

        // A null result and a missing file both post the same fixed failure message.
        if (localFile != null && localFile.exists()) {
            loader.manager.postSuccessEvent(loader.uuid, this.bundleName, localFile, data);
        } else {
            loader.manager.postErrorEvent(loader.uuid, this.bundleName, "页面资源文件加载失败");
        }
    }
}

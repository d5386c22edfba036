/*
 * Resolves a bundle name to a local file for loadBundle. A saved entity younger than 48 hours is
 * built or reused directly; otherwise the entity is requested from the server and
 * BundleDownloadCallback finishes the job.
 */
package com.evlenor.guanjia.reactnative.cache;

import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.reactnative.data.BundleEntity;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class BundleLoader implements Consumer<String> {

    final BundleCacheManager manager;
    final String uuid;

    BundleLoader(BundleCacheManager bundleManager, String uuid1) {
        manager = bundleManager;
        uuid = uuid1;
    }

    @Override
    public void accept(String bundleName) throws Exception {
        BundleEntity cachedEntity = manager.getCachedEntity(bundleName);

        File localFile = null;
        //cached and unexpired
        if (cachedEntity != null) {
            long localUpdateTime = cachedEntity.getLocalUpdateTime();
            long currentTime = System.currentTimeMillis();
            //48 hours
            boolean expired = (currentTime - localUpdateTime) > 172800000;
            if (!expired) {
                localFile = manager.cacheModuleBundle(cachedEntity);
            }
        }

        //call back if exists
        if (localFile != null && localFile.exists()) {
            // cachedEntity is non-null here, because a file is only obtained through it.
            manager.postSuccessEvent(uuid, bundleName, localFile, cachedEntity);
        } else {
            //Need to fetch the entity, then download and merge with the base
            Map<String, String> params = new HashMap<>();
            params.put("bundleName", bundleName);

            manager.bundleApi.queryResourcePackInfo(params)
                    .subscribeOn(NetClient.getRxScheduler())
                    .subscribe(new BundleDownloadCallback(this, bundleName));
        }
    }
}

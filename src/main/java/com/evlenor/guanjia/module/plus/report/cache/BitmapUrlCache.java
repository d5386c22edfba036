package com.evlenor.guanjia.module.plus.report.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.report.bean.BitmapUrlBean;

/**
 * @Description: UploadImageEvent
 */
public class BitmapUrlCache extends CacheEntry<BitmapUrlBean, String> {

    /** The uploaded image's URLs (the payload). */
    public BitmapUrlBean getBitmapUrl() {
        return getData();
    }
}

package com.evlenor.guanjia.module.plus.collection.commitorder.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * The pay page's QR code (Base64 PNG): 1 loading, 2 made, 3 failed.
 */
public class QrCodeEvent extends CacheEntry<String, String> {
    /** The QR code image as Base64 text. */
    public String getQrCode() {
        return getData();
    }
}

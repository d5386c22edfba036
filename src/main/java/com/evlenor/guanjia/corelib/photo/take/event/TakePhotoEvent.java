package com.evlenor.guanjia.corelib.photo.take.event;

import android.net.Uri;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

/**
 * The outcome of TakePhotoActivity, matched by requestTag. status 1 = photo taken or picked, 2 =
 * cropped, 3 = no picker could open, 4 = taken but the crop could not start (uri is the uncropped
 * photo); other values report a cancel or failure. uri is the image, when there is one.
 */
public class TakePhotoEvent extends CacheEntry<Uri, String> {

    private Uri uri;

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        setData(uri);
    }
}

/*
 * Picks which stored file path of a selected LocalMedia to use. getUploadPath prefers the
 * compressed file when the item was compressed, while getOriginalPath ignores compression. Both
 * fall back through the other stored paths and return null for a null item.
 */
package com.evlenor.guanjia.picture;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

public class MediaPathUtils {

    public static String getUploadPath(LocalMedia localMedia) {

        if (null == localMedia) {

            return null;
        }

        String compressPath = localMedia.getCompressPath();

        String androidQToPath = localMedia.getAndroidQToPath();

        String realPath = localMedia.getRealPath();

        // Example: a compressed item with an empty compressPath but a set androidQToPath returns
        // androidQToPath. realPath is the last resort.
        if (localMedia.isCompressed()) {

            if (!TextUtils.isEmpty(compressPath)) {

                return compressPath;

            } else if (!TextUtils.isEmpty(androidQToPath)) {

                return androidQToPath;

            } else {

                return realPath;
            }

        } else {

            // Uncompressed items never use compressPath. An empty realPath yields androidQToPath
            // even if that is empty too.
            if (!TextUtils.isEmpty(realPath)) {

                return realPath;

            } else {

                return androidQToPath;
            }
        }
    }

    /**
     * Uses the same order as the uncompressed branch of getUploadPath.
     */
    public static String getOriginalPath(LocalMedia localMedia) {

        if (null == localMedia) {

            return null;
        }

        String androidQToPath = localMedia.getAndroidQToPath();

        String realPath = localMedia.getRealPath();

        if (!TextUtils.isEmpty(realPath)) {

            return realPath;

        } else {

            return androidQToPath;
        }
    }
}

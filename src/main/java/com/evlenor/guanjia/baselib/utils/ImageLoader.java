/*
 * Starts a Glide load for a URL with no view target and reports the outcome through a two-method
 * callback. The callback hears either that the load failed or that the drawable is ready.
 */
package com.evlenor.guanjia.baselib.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class ImageLoader {


    public static void loadImage(Context context, String url, final ImageLoadCallback callback) {
        Glide.with(context).load(url).
                listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        callback.onLoadFailed();
                        // Returning false lets Glide carry on with its usual failure handling
                        // after the callback has run.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        callback.onResourceReady(resource);
                        // Returning false here too lets Glide go on to pass the resource to the
                        // request's target as usual.
                        return false;
                    }
                }).submit();

    }

    /**
     * Each request calls onLoadFailed or onResourceReady on this callback. The callback is called
     * without a null check, so the one passed in must not be null.
     */
    public interface ImageLoadCallback {
        void onLoadFailed();

        void onResourceReady(Drawable resource);
    }
}

/*
 * Connects Glide to the picture selector's ImageEngine interface, with one shared instance handed
 * out by getInstance. Folder covers and grid cells are decoded at a fixed 60 by 60 dp and
 * centre-cropped over a placeholder, and folder covers also get rounded corners. Plain previews
 * load straight into the ImageView with no size override. The preview overload that also takes a
 * SubsamplingScaleImageView decodes a Bitmap. It reports the start and end of loading through the
 * optional callback. It then shows the bitmap in whichever of its two views suits the image's
 * proportions.
 */
package com.evlenor.guanjia.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.evlenor.lib.core.R;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {

    /**
     * Private, so callers must go through getInstance.
     */
    private GlideImageEngine() {
    }

    /**
     * Created lazily by getInstance. The engine keeps no per-request state, so one instance serves
     * every caller.
     */
    private static GlideImageEngine instance;

    /**
     * Thumbnail edge in dp, converted to pixels with SizeUtils.dp2px before it reaches Glide.
     */
    private final int thumbWidth = 60;

    private final int thumbHeight = 60;

    public static GlideImageEngine getInstance() {

        // Checked once without the lock as the fast path and again inside it, so two threads that
        // both pass the first check still create only one engine.
        if (null == instance) {

            synchronized (GlideImageEngine.class) {

                if (null == instance) {

                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }

    /**
     * sizeMultiplier(0.5f) halves the override size before decoding. At a density of 3, the 60 dp
     * edge becomes 180 px and the bitmap is requested at 90 px.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

        // Folder covers are loaded at thumbWidth by thumbHeight (60 by 60, each passed through
        // SizeUtils.dp2px) with R.drawable.picture_image_placeholder as the placeholder.
        com.bumptech
                .glide
                .Glide.with(context)
                .asBitmap()
                .load(url)
                .override(SizeUtils.dp2px(thumbWidth), SizeUtils.dp2px(thumbHeight))
                .centerCrop().
                sizeMultiplier(0.5f)
                .apply(new RequestOptions().placeholder(R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {

                    // Instead of setting the bitmap directly, this wraps it in a rounded drawable.
                    @Override
                    protected void setResource(Bitmap resource) {

                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);

                        // The radius is in pixels, not dp, so the corners look smaller on denser
                        // screens.
                        circularBitmapDrawable.setCornerRadius(8);

                        imageView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

        // Unlike folder covers, grid cells skip sizeMultiplier and rounding and use a different
        // placeholder. At density 3 they decode at the full 180 by 180 px.
        com.bumptech
                .glide
                .Glide
                .with(context)
                .load(url)
                .override(SizeUtils.dp2px(thumbWidth), SizeUtils.dp2px(thumbHeight))
                .centerCrop()
                .apply(new RequestOptions().placeholder(R.drawable.core_default_img))
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {

        // With no override or transformation, Glide sizes the image to the ImageView's own
        // measured bounds.
        com.bumptech
                .glide
                .Glide
                .with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(@NonNull Context context,
                          @NonNull String url,
                          @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback completeCallback) {

        // asBitmap is needed because the long-image check reads pixel width and height, and the
        // subsampling view takes a Bitmap source.
        com.bumptech
                .glide
                .Glide
                .with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {

                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {

                        super.onLoadStarted(placeholder);

                        // The callback is optional, and every use of it is null-checked.
                        if (null != completeCallback) {

                            completeCallback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                        // A failed load must still hide the loading state that onLoadStarted
                        // showed.
                        super.onLoadFailed(errorDrawable);

                        if (null != completeCallback) {

                            completeCallback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Bitmap resource) {

                        // The loading state is hidden before the null check, so it ends even when
                        // no bitmap arrives.
                        if (null != completeCallback) {

                            completeCallback.onHideLoading();
                        }

                        // Glide also passes null when it clears the target. In that case only the
                        // callback fires and neither view changes.
                        if (null != resource) {

                            boolean isLongImg = MediaUtils
                                    .isLongImg(
                                            resource
                                                    .getWidth(),
                                            resource
                                                    .getHeight());

                            // Exactly one of the two views is left visible, chosen by
                            // MediaUtils.isLongImg from the decoded dimensions.
                            longImageView.setVisibility(isLongImg ? View.VISIBLE : View.GONE);

                            imageView.setVisibility(!isLongImg ? View.VISIBLE : View.GONE);

                            // Long images go to the subsampling view with quick-scale, zoom and
                            // pan enabled and a 100 ms double-tap zoom, starting from a fixed
                            // initial state.
                            if (isLongImg) {

                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(2);
                                longImageView.setDoubleTapZoomDpi(2);
                                longImageView
                                        .setImage(ImageSource
                                                        .bitmap(resource),
                                                new ImageViewState(
                                                        0,
                                                        new PointF(0, 0),
                                                        0));

                            } else {

                                // Other images are set directly on the plain ImageView.
                                imageView
                                        .setImageBitmap(resource);
                            }
                        }
                    }
                });
    }
}

// Stand-in for PhotoView (com.github.chrisbanes.photoview, not served): an ImageView that can be
// zoomed. Here it keeps the zoomable flag and a scale between the minimum and maximum; the pinch
// gestures themselves are a device's.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    private boolean zoomable = true;
    private float minimumScale = 1.0f;
    private float maximumScale = 3.0f;
    private float scale = 1.0f;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) {
            scale = minimumScale;
        }
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setScale(float scale) {
        if (zoomable) {
            this.scale = Math.max(minimumScale, Math.min(maximumScale, scale));
        }
    }

    public float getScale() {
        return scale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }
}

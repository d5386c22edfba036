// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; served, but its decoder is
// native code that this host cannot load): an ImageView that shows its drawable as a still image.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

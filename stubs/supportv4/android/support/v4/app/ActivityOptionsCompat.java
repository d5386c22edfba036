/*
 * Stand-in for the old support library's ActivityOptionsCompat (android.support.v4), the type of
 * ARouter 1.5.2's Postcard.withOptionsCompat: it carries the options Bundle it was made with.
 */
package android.support.v4.app;

import android.os.Bundle;

public class ActivityOptionsCompat {

    private final Bundle options;

    public ActivityOptionsCompat(Bundle options) {
        this.options = options;
    }

    public Bundle toBundle() {
        return options;
    }
}

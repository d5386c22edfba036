/*
 * Stand-in for the old support library's Fragment (android.support.v4), which ARouter 1.5.2 tests
 * a routed fragment against. The app's fragments are AndroidX ones, so no instance is ever of this
 * type; it exists so that ARouter's check can run.
 */
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }
}

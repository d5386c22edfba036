// Stand-in for SoLoader (com.facebook.soloader:soloader, served, but it unpacks and loads the
// native libraries of the APK, which the JVM host has none of). init only records that it ran.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {

    private static volatile boolean initialized;

    public static void init(Context context, boolean nativeExopackage) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** The libraries are native; none can be loaded here, so this reports false. */
    public static boolean loadLibrary(String shortName) {
        return false;
    }
}

/*
 * Builds the on-device folder layout for downloaded React Native bundles. It uses an app-specific
 * external "ReactNative" root, one folder per business name, and one subfolder per version that
 * holds "<bizName>.bundle" and "<bizName>.mark". Both file lookups go through getBundleDir, so
 * asking for either path also creates the version directory.
 */
package com.evlenor.guanjia.reactnative.bundle;

import android.content.Context;

import java.io.File;

public class BundleFiles {

    private static final String ROOT_DIR_NAME = "ReactNative";

    public static File getBundleDir(Context context, String bizName, String version) {
        File rootDir = getExternalRoot(context);
        File bizDir = new File(rootDir, bizName);
        // For example, bizName "home" and version "1.2" resolve to <root>/home/1.2.
        File bundleDir = new File(bizDir, version);
        if (!bundleDir.exists()) {
            bundleDir.mkdirs();
        }
        return bundleDir;
    }

    public static File getBundleFile(Context context, String bizName, String version) {
        File dir = getBundleDir(context, bizName, version);
        return new File(dir, bizName + ".bundle");
    }

    public static File getMarkFile(Context context, String bizName, String version) {
        File dir = getBundleDir(context, bizName, version);
        return new File(dir, bizName + ".mark");
    }

    public static File getExternalRoot(Context context) {
        return context.getExternalFilesDir(ROOT_DIR_NAME);
    }
}

/*
 * Defines one shared integer constant, assigned zero in a static initializer.
 */
package com.evlenor.guanjia.camera;

public class CameraConstants {
    public static final int CAMERA_DEFAULT_VALUE;

    static {
        CAMERA_DEFAULT_VALUE = 0;
    }
}

/*
 * Router path strings for the watermark camera's provider and for its camera screen.
 */
package com.evlenor.guanjia.corelib.module.camera;

/**
 * <p>
 * 描述:水印拍照编译期常量
 * </p>
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━<br>
 */

public interface WaterMarkPaths {

    String PROVIDER_PATH = "/water/mark/provider";
    String CAMERA_PATH   = "/water/mark/camera";
}

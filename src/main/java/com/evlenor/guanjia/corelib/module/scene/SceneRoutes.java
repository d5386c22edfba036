/*
 * ARouter path constants for the scene module: one provider path plus five page paths for image,
 * video and image-text dialog or full-screen display.
 */
package com.evlenor.guanjia.corelib.module.scene;

/**
 * 描述：场景弹框相关路径
 */
public interface SceneRoutes {
    String PROVIDER_PATH = "/scene/provider";
    String IMAGE_DIALOG_PATH = "/scene/image_dialog";
    String IMAGE_FULL_PATH = "/scene/image_full";
    String VIDEO_DIALOG_PATH = "/scene/video_dialog";
    String VIDEO_FULL_PATH = "/scene/video_full";
    String IMAGE_TEXT_DIALOG_PATH = "/scene/image_text_dialog";
}

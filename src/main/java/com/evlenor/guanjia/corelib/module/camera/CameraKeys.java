/*
 * String key names for the values the camera methods take: image path, scene, project and house
 * ids, request tag and force-return flag.
 */
package com.evlenor.guanjia.corelib.module.camera;

/**
 * <p>
 * 描述: 水印拍照编译期常量
 * </p>
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━<br>
 */

public interface CameraKeys {
    String IMG_PATH    = "img_path";
    String SCENE = "scene";
    String PROJECT_ID  = "projectId";
    String HOUSE_ID    = "houseId";
    String REQUEST_TAG = "requestTag";
    String FORCE_RETURN = "forceReturn";
}

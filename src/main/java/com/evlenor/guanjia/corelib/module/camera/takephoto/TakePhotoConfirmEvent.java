/*
 * Data holder for a confirmed watermark photo, stored as a String-keyed cache entry with the image
 * path, project id, house id and request tag; Lombok generates its accessors.
 */
package com.evlenor.guanjia.corelib.module.camera.takephoto;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

/**
 * <p>
 * 描述:水印拍照确认事件
 * </p>
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━<br>
 */
@Data
public class TakePhotoConfirmEvent extends CacheEntry<String,String> {

    private String imgPath;
    /**
     * 添加水印所用的项目id
     */
    private long projectId;
    /**
     * 添加水印的所用的房屋id
     */
    private long houseId;

    /**
     * 一些需要携带额外信息的标记
     */
    private String requestTag;

    @Override
    public String toString() {
        // Lists only the four fields declared here; fields inherited from CacheEntry are left out.
        return "TakePhotoConfrimEvent(imgPath=" + getImgPath() + ", projectId=" + getProjectId() + ", houseId="
                + getHouseId() + ", requestTag=" + getRequestTag() + ")";
    }
}

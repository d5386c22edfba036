/*
 * Fields for sharing a mini program: original id, title, description, path, image URL and preview
 * flag.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareMiniProgramToWechatData implements Serializable {
    /**
     * 配置分享小程序原始id
     */
    private String originalId;
    /**
     * 分享的标题
     */
    private String title;
    /**
     * 分享标题栏下面的描述内容
     */
    private String description;
    /**
     * 分享小程序的路径
     */
    private String path;
    /**
     * 分享的图片链接
     */
    private String imageUrl;
    /**
     * Lombok names this boolean's accessors isPreview() and setPreview().
     */
    private boolean isPreview;//是预览还是正式版
}

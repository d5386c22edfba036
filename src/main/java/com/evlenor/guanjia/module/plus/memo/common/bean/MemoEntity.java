/*
 * Serializable memo record with Lombok-generated accessors. It holds priority and trigger-type
 * codes as int constants, and image and thumbnail addresses as comma-joined strings. The two list
 * getters split those strings on first use and cache the result in separate list fields. Once a
 * list is built, later changes to images or thumbnails are not reflected in it.
 */
package com.evlenor.guanjia.module.plus.memo.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;

@Data
public class MemoEntity implements Serializable {
    public static final int PRIORITY_LEVEL_NORMAL  = 0; // 优先级-普通
    public static final int PRIORITY_LEVEL_MIDDLE  = 1; // 优先级-中等
    public static final int PRIORITY_LEVEL_HEIGH   = 2; // 优先级-高等

    /**
     * TYPE_NEVER is the only negative trigger type; the others run from 0 to 6.
     */
    public static final int TYPE_NEVER         = -1;
    public static final int TYPE_ONCE          = 0;    // 单次
    public static final int TYPE_PER_HALF_HOUR = 1;    // 每半小时
    public static final int TYPE_PER_HOUR      = 2;    // 每小时
    public static final int TYPE_PER_DAY       = 3;    // 每天
    public static final int TYPE_PER_WEEK      = 4;    // 每周
    public static final int TYPE_PER_MONTH     = 5;    // 每月
    public static final int TYPE_PER_YEAR      = 6;    // 每年

    private String       images;           // 以","为分割的图片地址
    /**
     * Cache for getImgUrlsList; the Lombok getImagesList returns this field directly, so it stays
     * null until getImgUrlsList has run.
     */
    private List<String> imagesList;       // 所有图片地址集合
    private String       thumbnails;       // 以","为分割的图片缩略地址=图片地址1,图片地址2
    private List<String> imagesThumbnailList;       // 所有图片缩略地址地址集合
    private String       update;           // 更新时间
    private String       trigger;          // 触发时间
    private int          delete;           // 删除标记
    private int          version;          // 版本号
    private long         house;            // 房屋ID
    private String       content;          // 内容
    private String       customerName;     // 客户姓名
    private String       updater;          // 更新者
    private long         schedule;
    private String       customerPhone;    // 客户电话
    private int          priorityLevel;    // 优先级
    private String       creater;          // 创建者
    private String       create;           // 创建时间
    private long         id;               // ID
    private int          triggerType;      // 触发时间类型
    private int          tenant;           // 租户ID
    private long         account;
    private int          customer;
    private String       address;          // 住址
    private String       custImage;
    private String       custIm;
    private int          custBindStatus;
    private String       expiredDate;           // 到期时间
    private String       triggered;

    /**
     * Builds the list lazily on first call: images "a.jpg,b.jpg," yields [a.jpg, b.jpg], since
     * split drops trailing empty pieces, and null images yields an empty list. The result is a
     * mutable ArrayList, so caller edits persist in the cache.
     */
    public List<String> getImgUrlsList() {
        if (imagesList == null) {
            imagesList = new ArrayList<>();
            if (images != null) {
                List<String> imagesTempList = Arrays.asList(images.split(","));
                ArrayList<String> list1 = new ArrayList<>(imagesTempList);
                imagesList.addAll(list1);
            }
        }
        return imagesList;
    }
    // 获取缩略图集合
    public List<String> getImgThumbnailUrlsList() {
        // Same lazy split-and-cache as getImgUrlsList but over thumbnails, so the two lists can
        // differ in length if the strings hold different counts.
        if (imagesThumbnailList == null) {
            imagesThumbnailList = new ArrayList<>();
            if (thumbnails != null) {
                List<String> imagesThumbnailTempList = Arrays.asList(thumbnails.split(","));
                ArrayList<String> list1 = new ArrayList<>(imagesThumbnailTempList);
                imagesThumbnailList.addAll(list1);
            }
        }
        return imagesThumbnailList;
    }
}

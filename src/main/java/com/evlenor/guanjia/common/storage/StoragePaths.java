package com.evlenor.guanjia.common.storage;

import android.os.Environment;

/**
 * 存储的常量路径定义
 */
public interface StoragePaths {
    //外部存储根目录路径 SDCARD/BgyDGJ/
    public String rootDir = Environment.getExternalStorageDirectory().getPath() + "/BgyDGJ/";

    //照片路径
    public String imagesDir = rootDir + "images/";

}

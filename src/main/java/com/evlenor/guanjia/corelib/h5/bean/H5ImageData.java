/*
 * Holds an image list and the index of the image currently selected in it.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class H5ImageData implements Serializable {
    /**
     * 当前选中图片下标
     */
    private int index;
    /**
     * 图片列表
     */
    private ArrayList<String> imageList;

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through here.
     */
    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

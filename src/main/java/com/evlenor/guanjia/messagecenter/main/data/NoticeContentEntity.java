/*
 * Holds one content item of a notice body; the adapter library reads its view type through
 * getItemType.
 */
package com.evlenor.guanjia.messagecenter.main.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

/**
 * 通知解析Content实体类
 *
 */
@Data
public class NoticeContentEntity implements MultiItemEntity, Serializable {

    private int contentType;
    private String contentText;
    private String refText;
    private String imageUrl;
    private String extValue;


    @Override
    public int getItemType() {
        // contentType is returned unchanged, with no range check, so each stored value directly
        // selects the view type.
        return contentType;
    }
}

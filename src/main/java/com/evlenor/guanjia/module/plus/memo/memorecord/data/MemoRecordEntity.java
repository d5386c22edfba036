/*
 * Serializable memo record bound by the record list adapter: text, house name, trigger time, image
 * and thumbnail URL lists, and an expiry flag.
 */
package com.evlenor.guanjia.module.plus.memo.memorecord.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MemoRecordEntity implements Serializable {

    private long id;

    private String updated;

    private String content;

    private String houseName;

    private List<String> images;

    private String title;

    private String triggered;

    private List<String> thumbnails;

    private String isExpired;
}

/*
 * Serializable tag record whose Lombok-generated accessors carry the id, text, default flag and
 * owning account.
 */
package com.evlenor.guanjia.module.plus.memo.tagedit.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class TagEntity implements Serializable {

    private long id;
    private String text;
    private boolean isDefault;
    private String account;
}

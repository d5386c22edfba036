/*
 * A serializable Lombok bean pairing a numeric notify type with its name.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class NotifyTypeEntity implements Serializable {

    private int type;
    private String name;
}

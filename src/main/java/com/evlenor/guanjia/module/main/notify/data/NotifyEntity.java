/*
 * Serializable notification record made of an id, a url and five ItemEntity parts; Lombok @Data
 * supplies its accessors and equality.
 */
package com.evlenor.guanjia.module.main.notify.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class NotifyEntity implements Serializable {
    private long id;
    private ItemEntity icon;
    private ItemEntity title;
    private ItemEntity content;
    private ItemEntity planType;
    private ItemEntity time;
    private String url;
}

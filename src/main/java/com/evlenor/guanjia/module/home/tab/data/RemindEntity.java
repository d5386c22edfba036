/*
 * Serializable Lombok data object for one reminder: type name, title, content, an action string
 * and a default-show flag.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class RemindEntity implements Serializable {

    private String typeName;
    private String content;
    private String action;
    private String title;
    private boolean isDefault; // 是否需要默认显示此提醒

}

/*
 * Describes one home-page main entry: CommonEntranceEntity's fields without iconResId, as a
 * Serializable Lombok bean.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class MainEntranceEntity implements Serializable {

    private long id;
    private String icon;
    private String path;
    private String name;
    private long menuCateId;
    private String menuCateName;
    private boolean isDefault;
    private boolean msgRemindStatus; // 是否有新消息待办

    public MainEntranceEntity() {
    }

}

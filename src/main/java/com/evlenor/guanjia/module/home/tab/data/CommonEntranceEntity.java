/*
 * Describes one home-page common-feature entry as a Serializable Lombok @Data bean.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommonEntranceEntity implements Serializable {

    private long id;
    private String icon;
    private int iconResId;
    private String path;
    private String name;
    private long menuCateId;
    private String menuCateName;
    private boolean isDefault;
    private boolean msgRemindStatus; // 是否有新消息待办

    public CommonEntranceEntity() {
    }

}

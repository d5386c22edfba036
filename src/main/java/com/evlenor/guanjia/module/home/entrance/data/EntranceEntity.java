/*
 * One menu entry inside a group. Its id is the only field saveMenus sends back to the server.
 */
package com.evlenor.guanjia.module.home.entrance.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class EntranceEntity implements Serializable {
    private long id;
    private String icon;
    private String name;
    private String path;
    private boolean isDrag; // 是否可以拖动
    private boolean msgRemindStatus; // 消息提醒状态

}

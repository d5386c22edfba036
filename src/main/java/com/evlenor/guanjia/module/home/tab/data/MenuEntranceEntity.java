/*
 * Serializable Lombok data object holding the home menu's two entry lists: focused menus and
 * common-service menus.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MenuEntranceEntity implements Serializable {

    private List<MainEntranceEntity> focusMenus; // 重点关注菜单列表
    private List<CommonEntranceEntity> otherMenus; // 常用服务菜单列表
}

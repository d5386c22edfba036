/*
 * Response payload of fetchAllMenus. It holds four single menu groups and a list of further
 * groups, all of the GroupEntity shape. Lombok @Data generates the accessors.
 */
package com.evlenor.guanjia.module.home.entrance.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AllEntranceEntity implements Serializable{
    private GroupEntity focusMenus; // 关注的应用
    private GroupEntity recentlyUsedMenus; // 最近使用
    private GroupEntity myMenus;  // 我的菜单
    private GroupEntity commonlyUsedMenus; // 常用菜单
    private List<GroupEntity> otherMenus; // 其他菜单
    private int maxNumber; // 最大应用个数
    private int minNumber; // 最小应用个数
}

/*
 * A named menu category and its entries, used both for the fixed groups and for the otherMenus
 * list.
 */
package com.evlenor.guanjia.module.home.entrance.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GroupEntity implements Serializable {
    private long menuCateId; // 分类id
    private String menuCateName; // 分类名称
    private List<EntranceEntity> menuDetails; // 菜单列表
}

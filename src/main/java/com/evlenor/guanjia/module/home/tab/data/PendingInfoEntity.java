/*
 * Serializable Lombok data object pairing the overall pending count with its per-category
 * breakdown.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PendingInfoEntity implements Serializable {

    private int total; // 总待办数
    private List<WorkCategoryEntity> categories; // 待办分类列表
}

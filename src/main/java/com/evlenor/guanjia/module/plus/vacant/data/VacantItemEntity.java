/*
 * One yes/no question row with a title, a key and an answer. The answer starts as VALUE_NO_SELECT,
 * so an instance made with the no-argument constructor counts as unanswered. Lombok generates the
 * accessors and both constructors.
 */
package com.evlenor.guanjia.module.plus.vacant.data;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class VacantItemEntity implements Serializable {
    public static final int VALUE_NO = 0; // 否
    public static final int VALUE_YES = 1; // 是
    public static final int VALUE_NO_SELECT = -1; // 未选择

    private String title; // 标题
    private String key;
    private int value = VALUE_NO_SELECT; // 值
}

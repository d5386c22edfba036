/*
 * A named sort option whose value is one of the SORT_ constants: 0 sorts by oldest last handling
 * time first, 1 by highest arrears first, 2 by building number ascending.
 */
package com.evlenor.guanjia.module.plus.callcost.common.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class SortEntity implements Serializable {
    /*** 按照最后治理时间 从远到近排序*/
    public static final int SORT_TIME_ASC = 0;
    /*** 按照欠缴金额 从高到低  排序
     * */
    public static final int SORT_AMOUNT_DESC = 1;
    /*** 按照楼号 的阿拉伯数字从小到大排序
     * */
    public static final int SORT_BUILDING = 2;

    private String name;
    private int value;
}

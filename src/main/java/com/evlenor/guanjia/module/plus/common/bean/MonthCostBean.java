/*
 * Monthly cost summary with Lombok-generated accessors, holding the sub-cost lines plus two flags
 * for list display state.
 */
package com.evlenor.guanjia.module.plus.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 月度费用
 *
 */
@Data
public class MonthCostBean implements Serializable {

    private double amount;
    private double billAmount; //总账单金额
    private List<SubCostBean> costs = new ArrayList<>();
    private String date;
    private String fullDate;

    /**
     * UI Tag
     */
    private boolean isChecked;
    /**
     * UI Tag
     */
    private boolean isExpanded;
}

package com.evlenor.guanjia.module.mine.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * description 满意度
 */
@Data
public class SatisfactionRateEntity implements Serializable {
    private String summaryDate; //  汇总日期
    private double currentReceivable; //  本期应收
    private double currentReceived; //  本期实收
    private double recoveredOfPreviousPeriodOfThisYear; //  本年累计以前月份欠费中的收回
    private double arrearsOfPreviousPeriodOfThisYear; //  本年累计以前月份欠费
    private int satisfiedCount; //  满意
    private int unsatisfiedCount; //  不满意
    private int allVisitedCount; //  回访总数
    /**
     * Star buckets run 0 to 5, one field per rating.
     */
    private int satisfiedCountZero; // 0 星
    private int satisfiedCountOne; // 1 星
    private int satisfiedCountTwo; // 2 星
    private int satisfiedCountThree; // 3 星
    private int satisfiedCountFour; // 4 星
    private int satisfiedCountFive; // 5 星
    private int allComment; //  点评总数
    private int favorableComment; //  其中好评总数

    /**
     * These rates are text here, unlike favorableRate and the double arrearsRate in
     * ArrearsRateEntity, so they need parsing first.
     */
    private String satisfactionRate; //  回访满意度
    private double favorableRate; //  好评率
    private String arrearsRate; //  欠费率
    private String recoveryRate; //  回收率
}

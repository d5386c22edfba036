/*
 * Serializable holder, with Lombok-generated accessors, for arrears totals and a list of
 * per-period rows.
 */
package com.evlenor.guanjia.module.mine.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * description 欠费情况
 */
@Data
public class ArrearsRateEntity implements Serializable {
    private double received; //  收缴金额
    private double arrearsRate; //  欠费率
    private double receivable; //  应收金额

    /**
     * Per-period rows reuse SatisfactionRateEntity, which also carries receivable and received
     * amounts.
     */
    private List<SatisfactionRateEntity> data;
}

/*
 * Serializable Lombok @Data holder for one cost item, pairing each amount with a separate name
 * field.
 */
package com.evlenor.guanjia.module.plus.common.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class SubCostBean implements Serializable{
    private String feesid;
    private double amount;
    private String billAmountName;
    /**
     * billAmount and paidAmount are Strings, while the debts, due, late-fee, prec and waiv amounts
     * are doubles, so the String ones must be parsed before any arithmetic.
     */
    private String billAmount;
    private String costName;
    private String debtsAmountName;
    private double debtsAmount;
    private String debtsAmountNo;
    private String feeDueYearMonth;
    private String invoiceNo;
    private String paidAmountName;
    private String paidAmount;
    private String pdfUrl;
    private String state;
    private String dueAmountName;
    private double dueAmount;
    private String lateFeeAmountName;
    private double lateFeeAmount;
    private String precAmountName;
    private double precAmount;
    private String waivAmountName;
    private double waivAmount;
}

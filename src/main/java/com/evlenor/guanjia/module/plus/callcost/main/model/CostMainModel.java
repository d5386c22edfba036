package com.evlenor.guanjia.module.plus.callcost.main.model;

import android.content.Context;

/**
 * 催费列表 (the older list): the same requests as the fee-reminder home, named as that screen
 * calls them. The money option's value is sent as the amount range.
 */
public class CostMainModel extends CostHomeModel {

    public CostMainModel(Context context) {
        super(context, "移动端-催费-催费列表", 2);
    }

    /** Loads what the filters need before the first page. */
    public void init() {
        getArrearsAmount();
    }

    public void requestSync(String tag) {
        getSynArrearsStatus(tag);
    }

    public void queryCostList(int pageNum, int pageSize, String keyword, boolean selectAll, int sort, int status,
                              String amountRange, String maxAmount, String minAmount) {
        getUrgingFeeInfo(pageNum, pageSize, keyword, selectAll, sort, status, null, amountRange, maxAmount,
                minAmount, null);
    }
}

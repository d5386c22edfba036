/*
 * Extends the shared paged result with an extend block of house counts: arrearsHouses for houses
 * in arrears and totalHouses for all houses. Its int fields stay 0 unless they are set.
 */
package com.evlenor.guanjia.module.plus.callcost.common.data;

import com.evlenor.guanjia.corelib.common.entity.PageEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CostPageEntity<T> extends PageEntity<T> implements Serializable {

    private ExtendEntity extend;

    @Data
    public static class ExtendEntity implements Serializable {

        /***
         * 逾期房屋数量
         */
        private int arrearsHouses;
        /***
         * 总房屋数量
         * */
        private int totalHouses;
    }
}

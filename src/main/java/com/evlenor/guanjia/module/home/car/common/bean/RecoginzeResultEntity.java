/*
 * Holds one plate recognition answer: a log id and a nested result with the plate number and
 * colour; Lombok @Data generates the accessors.
 */
package com.evlenor.guanjia.module.home.car.common.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 车牌识别结果（OCR 返回的 JSON）
 */
@Data
public class RecoginzeResultEntity implements Serializable {

    private long log_id;

    private WordsResult words_result;

    /**
     * Also Serializable, because serializing the outer entity writes this object too and would
     * otherwise throw NotSerializableException.
     */
    @Data
    public static class WordsResult implements Serializable {
        /**
         * 车牌号码
         */
        private String number;
        /**
         * 车牌颜色
         */
        private String color;
    }
}

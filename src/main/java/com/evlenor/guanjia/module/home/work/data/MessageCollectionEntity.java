package com.evlenor.guanjia.module.home.work.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 代收消息：工作项 content 字段的 JSON，支付记录在 data 中
 */
@Data
public class MessageCollectionEntity implements Serializable {

    private DataBean data;

    @Data
    public static class DataBean implements Serializable {
        /**
         * 代收记录 id，打开代收详情时传给 RN 页面
         */
        private String id;
        private String title;
        /**
         * 支付状态，见 PaymentStatusHelper
         */
        private int status;
        private String amount;
        private String paymentDate;
    }
}

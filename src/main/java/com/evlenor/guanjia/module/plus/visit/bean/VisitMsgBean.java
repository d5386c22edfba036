/*
 * Serializable message record whose data field nests a DataBean with visit details. Lombok's @Data
 * generates accessors, equals and hashCode for both classes.
 */
package com.evlenor.guanjia.module.plus.visit.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class VisitMsgBean implements Serializable {

    private String dateTime;
    private String type;
    private DataBean data;
    private String accountId;
    private String id;
    private String remark;
    private String title;
    private String status;

    @Data
    public static class DataBean implements Serializable {

        private long id;
        private String msg;
        private String houseName;
        private String visitTime;
        private String level;
        private String type;
        private int levelStatus;

        // levelStatus 为 1 时表示有等级
        public boolean hasLevel() {
            // Any other value gives false, including 0 when the field was never set.
            return levelStatus == 1;
        }
    }
}

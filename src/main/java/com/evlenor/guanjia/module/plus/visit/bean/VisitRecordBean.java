/*
 * Serializable record of one visit whose every field except the numeric id is a string, so times,
 * type and level are stored without parsing; @Data generates the accessors.
 */
package com.evlenor.guanjia.module.plus.visit.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 拜访记录
 */
@Data
public class VisitRecordBean implements Serializable {
      private long id;
      private String houseName;
      private String time;
      private String type;
      private String level;
      private String unsatisfactory;
      private String customerName;
      private String customerPhone;
      private String accountName;
      private String visitTime;
}

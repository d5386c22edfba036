/*
 * Serializable holder for a house entry's ids, display names, state and flags; Lombok's @Data
 * generates getters, setters, equals, hashCode and toString from all of these fields.
 */
package com.evlenor.guanjia.module.plus.visit.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 其他房屋
 */
@Data
public class VisitOtherHouseBean implements Serializable {
      private long id;
      private String name;
      private long housesDistrict;
      private String housesDistrictName;
      private long housesBuildingId;
      private String buildName;
      private long regionId;
      private String custID;
      /**
       * Declared as Object, so any value can be stored and callers must cast it to use it.
       */
      private Object roomModel;
      private String fullName;
      private int customerNum;//客户数量
      private boolean vacant;//是否空置
      private String stateName;
      private int roomState;
      private int taskVisit;//是否任务ID
      private boolean choose;//选中
      private boolean arrears;//是否欠费
}

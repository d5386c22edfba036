/*
 * Adds start and end times, kept as plain strings, to the inherited paging fields; Lombok
 * generates their accessors.
 */
package com.evlenor.guanjia.module.plus.visit.bean;

import com.evlenor.guanjia.corelib.common.entity.PageBean;

import java.io.Serializable;

import lombok.Data;

/**
 * 访问页面实体类
 */
@Data
public class VisitPageBean<K> extends PageBean<K> implements Serializable {
      private String startTime;//开始时间
      private String endTime;//结束时间
}

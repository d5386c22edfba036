/*
 * Lombok's @Data adds getters, setters, equals, hashCode and toString for these four fields.
 */
package com.evlenor.guanjia.module.home.work.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class CallCostEntity implements Serializable {

    private long accountId;
    private String data;
    private String remark;
    private String title;
}

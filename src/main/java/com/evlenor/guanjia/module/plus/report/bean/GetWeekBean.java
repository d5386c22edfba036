/*
 * Reply from saving a report: a numeric id and create/update strings.
 */
package com.evlenor.guanjia.module.plus.report.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class GetWeekBean implements Serializable {

    private long id;
    private String create;
    private String update;
}

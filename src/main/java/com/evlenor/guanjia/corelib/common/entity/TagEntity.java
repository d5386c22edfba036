/*
 * Holds one tag node as a Serializable bean; Lombok's @Data generates its getters, setters,
 * equals, hashCode and toString.
 */
package com.evlenor.guanjia.corelib.common.entity;

import java.io.Serializable;

import lombok.Data;

/**标签树形列表*/

@Data
public class TagEntity  implements Serializable {

    private int id;
    private String name;


    private String code;

    private String type;

    private int parent;

    private boolean ending;

    private int hierarchy;

    private int sort;

    private String  remark;

}

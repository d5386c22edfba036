/*
 * Holds the work-order type and status filter options that loadFilters receives from the server
 * and posts in an event.
 */
package com.evlenor.guanjia.module.home.mineitem.data;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QueryFilterEntity implements Serializable {

    /**
     * 工单类型
     */
    private List<TypeFilterEntity> orderTypeVoList;

    /**
     * 工单状态
     */
    private List<StatusFilterEntity> orderStatusVoList;

}

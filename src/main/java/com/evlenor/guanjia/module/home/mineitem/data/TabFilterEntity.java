/*
 * Bundles the type, status and sort choices applied together as one filter.
 */
package com.evlenor.guanjia.module.home.mineitem.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class TabFilterEntity implements Serializable {
    private TypeFilterEntity typeFilterEntity;
    private StatusFilterEntity statusFilterEntity;
    private SortFilterEntity sortFilterEntity;

    /**
     * This is the only constructor, so Lombok adds no other one, and the type and status choices
     * stay null until their setters run.
     */
    public TabFilterEntity(SortFilterEntity sort) {
        this.sortFilterEntity = sort;
    }
}

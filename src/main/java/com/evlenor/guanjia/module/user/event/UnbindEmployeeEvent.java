/*
 * CacheEntry event on Object and String whose requestTag field gets Lombok-generated accessors.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

@Data
public class UnbindEmployeeEvent extends CacheEntry<Object, String> {
    private String requestTag;
}

/*
 * A CacheEntry with an Object payload that also carries an idNum string.
 */
package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

import lombok.Data;

@Data
public class UpdateIDNumEvent extends CacheEntry<Object, String> {
    private String idNum;
}

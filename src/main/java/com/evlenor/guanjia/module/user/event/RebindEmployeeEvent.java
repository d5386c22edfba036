/*
 * Event extending CacheEntry over AccessTokenInfo and String. Lombok @Data generates no accessors
 * here because the class declares no fields.
 */
package com.evlenor.guanjia.module.user.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.module.user.entity.AccessTokenInfo;

import lombok.Data;

@Data
public class RebindEmployeeEvent extends CacheEntry<AccessTokenInfo, String> {
}

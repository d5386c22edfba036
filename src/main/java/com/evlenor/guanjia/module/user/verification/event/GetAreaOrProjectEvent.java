/*
 * A CacheEntry whose payload is a CompanyAreaProjectEntity list, with an extra keyword string
 * beside it.
 */
package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.CompanyAreaProjectEntity;

import java.util.List;

import lombok.Data;

@Data
public class GetAreaOrProjectEvent extends CacheEntry<List<CompanyAreaProjectEntity>, String> {
    private String keyword;
}

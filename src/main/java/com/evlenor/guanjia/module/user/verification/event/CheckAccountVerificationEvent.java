package com.evlenor.guanjia.module.user.verification.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.user.verification.data.AccountVerificationEntity;

import lombok.Data;

@Data
public class CheckAccountVerificationEvent extends CacheEntry<AccountVerificationEntity, String> {
    /**
     * The server's result code of a failed check. Named resultCode because CacheEntry already has
     * an int code.
     */
    private String resultCode;

}

/*
 * Produces random UUIDs as 32 hex characters by removing the four hyphens of UUID.randomUUID's
 * text form.
 */
package com.evlenor.guanjia.baselib.utils.uuid;

import java.util.UUID;

/**
 * UUID 生成工具
 */
public class UuidUtils {

    /**
     * 生成去掉“横线”的UUID
     *
     * @return 生成去掉“横线”的UUID
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** = generateUuid. */
    public static String generate() {
        return generateUuid();
    }
}

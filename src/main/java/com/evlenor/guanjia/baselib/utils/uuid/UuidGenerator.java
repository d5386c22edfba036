package com.evlenor.guanjia.baselib.utils.uuid;

/**
 * UuidUtils under its older name (generate() = generateUuid()).
 */
public class UuidGenerator extends UuidUtils {
}

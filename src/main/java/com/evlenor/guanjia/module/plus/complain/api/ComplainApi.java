package com.evlenor.guanjia.module.plus.complain.api;

/**
 * @Desc 投诉
 */
public interface ComplainApi {
}

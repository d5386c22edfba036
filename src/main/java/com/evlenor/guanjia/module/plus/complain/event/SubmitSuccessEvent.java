package com.evlenor.guanjia.module.plus.complain.event;

/**
 * @Desc 提交成功的事件
 */
public class SubmitSuccessEvent {
}

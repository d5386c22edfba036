package com.evlenor.guanjia.corelib.module.reactnative;

import java.io.Serializable;

import lombok.Data;

/**
 * ReactNative发送事件实例
 *
 */
@Data
public class ReactNativeEvent implements Serializable {
    /**事件名称 */
    private String eventName;
    /**参数，String类型 */
    private String params;
}

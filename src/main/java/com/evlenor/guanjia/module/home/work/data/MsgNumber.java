/*
 * Holds message counts for missed calls, error-or-empty calls and Rong system messages.
 */
package com.evlenor.guanjia.module.home.work.data;

import lombok.Data;

@Data
public class MsgNumber {
    private String missedCallNum;  //未接来电数量
    private String errorCallNum;    //错空号数量
    private String rongMsgNum;     // 融云系统消息数量
}

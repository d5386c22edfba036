/*
 * Ticket awaiting judgement; its taskStates text decides whether it counts as already judged.
 */
package com.evlenor.guanjia.module.home.work.data;

import android.text.TextUtils;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderJudgeEntity implements Serializable {
    //判定的状态
    public static final String ALREADY_JUDGE = "已判定";

    private String houseAdress;
    private String waitJudgeTime;
    private String content;
    private String ticketId;
    private String taskStates;
    private String command;

    /**
     * True only when taskStates exactly equals ALREADY_JUDGE; null, empty or any other text gives
     * false.
     */
    public boolean isAlreadyJudge() {
        return !TextUtils.isEmpty(taskStates) && ALREADY_JUDGE.equals(taskStates);
    }
}

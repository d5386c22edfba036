/*
 * Questionnaire record from the vote list request; Lombok generates its accessors, and isSelect
 * holds the row state that VoteShareAdapter reads and clears.
 */
package com.evlenor.guanjia.module.plus.questionnaire.bean;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 描述 问卷调查实体类
 *
 */
@Data
@NoArgsConstructor
public class VoteInfo implements Serializable {
    private long id;
    private String projectId;
    private boolean isSelect;
    private String title;
    private String content;
    private String url;
    private String briefIntroduction;
}

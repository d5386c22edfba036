/*
 * Holds one repair progress record, with commit time, committer, operation and detail all stored
 * as strings.
 */
package com.evlenor.guanjia.module.plus.crmorder.bean;

import java.io.Serializable;

public class RepairProgressBean implements Serializable {
    private String commitTime;
    private String commitor;
    private String operation;
    private String recordDetail;


    /**
     * Each getter turns null into an empty string so callers can display the value without a null
     * check; the setters store whatever they are given, null included.
     */
    public String getCommitTime() {
        return commitTime == null ? "" : commitTime;
    }

    public String getCommitor() {
        return commitor == null ? "" : commitor;
    }


    public String getOperation() {
        return operation == null ? "" : operation;
    }

    public String getRecordDetail() {
        return recordDetail == null ? "" : recordDetail;
    }

    public void setCommitTime(String commitTime) {
        this.commitTime = commitTime;
    }

    public void setCommitor(String commitor) {
        this.commitor = commitor;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }


    public void setRecordDetail(String recordDetail) {
        this.recordDetail = recordDetail;
    }

}

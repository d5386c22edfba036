/*
 * Report details from the fetch call: organ and comm identifiers with their names, the data period
 * as strings, a remark, and the attachment groups in filesInfo.
 */
package com.evlenor.guanjia.module.plus.report.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ReportData implements Serializable {
    private String id;
    private String organCode;
    private String organName;
    private String commId;
    private String commName;
    private String dataStartTime;
    private String dataEndTime;
    private String remark;

    private List<FilesInfo> filesInfo;
}

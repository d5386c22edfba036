/*
 * Describes one attachment group of a report: its type, type name, URLs, and a count held as a
 * string.
 */
package com.evlenor.guanjia.module.plus.report.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class FilesInfo implements Serializable {

    private String enclosureType;
    private String enclosureTypeName;
    private List<String> enclosureUrls;
    private String enclosureCount;
}

/*
 * Serializable Lombok holder of three strings, nested as the config in both share data classes.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class H5ShareWeworkConfig implements Serializable {

    private String corpId;
    private String agentId;
    private String schema;
}

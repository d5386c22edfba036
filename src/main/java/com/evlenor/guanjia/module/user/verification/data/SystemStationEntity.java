package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

/**
 * A dictionary item of the staff verification form (常用系统 / 岗位): ddText is shown, ddValue is
 * sent, isDefault marks the item preselected.
 */
@Data
public class SystemStationEntity implements Serializable {
    private String ddText;
    private String ddValue;
    private boolean isDefault;
}

/*
 * Serializable bean describing an organisation level and region, with its names, a type string and
 * a position flag.
 */
package com.evlenor.guanjia.module.user.verification.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class JcptBelongEntity implements Serializable {
    private String organLevel;
    private String organLevelName;
    private String type;
    private String regionCode;
    private String regionName;
    /**
     * Lombok generates isHavePosition and setHavePosition for this field.
     */
    private boolean havePosition;
}

/*
 * One guide page's drawable resource id, with Lombok-generated accessors.
 */
package com.evlenor.guanjia.module.newguide;

import java.io.Serializable;

import lombok.Data;

@Data
public class GuideEntity implements Serializable {
    private int imgResId;
}

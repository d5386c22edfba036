/*
 * Flat snapshot of one location fix, copied field by field from an AMap result and stored as JSON;
 * Lombok generates the accessors, and cacheTime records when the copy was cached rather than a
 * time from the fix.
 */
package com.evlenor.guanjia.corelib.location;

import java.io.Serializable;

import lombok.Data;

@Data
public class CacheLocationEntity implements Serializable {

    /** 定位结果来源 */
    private int locationType;
    private double latitude;
    private double longitude;
    private float accuracy;
    private String address;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String cityCode;
    private String adCode;
    private String aoiName;
    private String poiName;
    private String buildingId;
    private String floor;
    private int apsAccuracyStatus;
    private long cacheTime;

}

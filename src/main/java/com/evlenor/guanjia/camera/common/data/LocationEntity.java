/*
 * Serializable Lombok bean holding coordinates as doubles and address parts as strings.
 */
package com.evlenor.guanjia.camera.common.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class LocationEntity implements Serializable {

    private double longitude;
    private double latitude;
    private String province;
    private String cityCode;
    private String city;
    private String district;
    private String street;
    private String streetNum;
    private String poiName;
    private String address;

    /**
     * Both display address variants are stored as separate fields; nothing here derives them from
     * the parts above.
     */
    private String dipplayAddressWithoutPoiName;
    private String displayAddress;

}

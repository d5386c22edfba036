/*
 * Holds one car's brand, number and image URLs, with accessors generated by Lombok's @Data.
 */
package com.evlenor.guanjia.module.home.car.search.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CarEntity implements Serializable {

    private String carBrand;
    private String carNum;
    private List<String> carImgs;
}

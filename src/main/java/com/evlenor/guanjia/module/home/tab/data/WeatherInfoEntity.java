/*
 * Serializable Lombok data holder for weather text, city name, a temperature string and a long
 * save time.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;

import lombok.Data;

/**
 * @Describe 天气相关 .
 */

@Data
public class WeatherInfoEntity implements Serializable {
    private String weatherDesc;
    private String cityName;
    private String temperature;
    private String allWeatherDesc;
    private long savetime;
}

/*
 * CacheEntry for a PatrolEventEntity that also holds a created string plus latitude and longitude,
 * with accessors generated by Lombok @Data.
 */
package com.evlenor.guanjia.patrol.main.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import lombok.Data;

/**
 * 地图定位成功，定位点信息
 */
@Data
public class LocationCache extends CacheEntry<PatrolEventEntity, String> {

    private String created;
    private double latitude;
    private double longitude;

    /**
     * Because this method is written by hand, Lombok skips its own toString. It prints only these
     * three fields.
     */
    @Override
    public String toString() {
        return "DoSignEvent(created=" + getCreated() + ", latitude=" + getLatitude()
                + ", longitude=" + getLongitude() + ")";
    }
}

/*
 * Room entity for one recorded patrol location point, stored in table patrol_location_point. It
 * holds the owning user and patrol ids, a capture timestamp, coordinates and an address. Rows are
 * indexed by userId and by patrolId, and PatrolPresenter turns each point into one item of the
 * upload JSON. Equality and hashing cover every field, id included.
 */
package com.evlenor.guanjia.patrol.manager.databases.entities;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * <p>
 * 保存巡逻点
 * </p>
 */
@Entity(tableName = "patrol_location_point", indices = {
        @Index(value = {"userId"}),
        @Index(value = {"patrolId"})
})
public class PatrolLocationPointEntity implements Serializable {
    // Room assigns the id on insert when it is 0, because autoGenerate is set.
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long userId;
    private long patrolId;
    // Capture time as a long; the upload formats it with DateUtils.formatDateTime.
    private long timestamp;
    private double latitude;
    private double longitude;
    private String address;

    // A subclass that overrides this can refuse equality. Because equals also asks the other
    // object, equality stays symmetric.
    protected boolean canEqual(Object other) {
        return other instanceof PatrolLocationPointEntity;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PatrolLocationPointEntity)) {
            return false;
        } else {
            PatrolLocationPointEntity other = (PatrolLocationPointEntity) o;
            if (!other.canEqual(this)) {
                return false;
            } else if (this.getId() != other.getId()) {
                return false;
            } else if (this.getUserId() != other.getUserId()) {
                return false;
            } else if (this.getPatrolId() != other.getPatrolId()) {
                return false;
            } else if (this.getTimestamp() != other.getTimestamp()) {
                return false;
            } else if (Double.compare(this.getLatitude(), other.getLatitude()) != 0) {
                return false;
            } else if (Double.compare(this.getLongitude(), other.getLongitude()) != 0) {
                return false;
            } else {
                String this$address = this.getAddress();
                String other$address = other.getAddress();
                // A null address equals only another null address.
                if (this$address == null) {
                    return other$address == null;
                } else {
                    return this$address.equals(other$address);
                }
            }
        }
    }

    public String getAddress() {
        return this.address;
    }

    public long getId() {
        return this.id;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public long getPatrolId() {
        return this.patrolId;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getUserId() {
        return this.userId;
    }

    // Folds each field into a running result multiplied by 59, reducing each long to an int by
    // xoring its two halves; for id 1 the first step gives 59 + 1 = 60.
    public int hashCode() {
        long $id = this.getId();
        int result = 59 + (int) ($id ^ $id >>> 32);
        long $uerId = this.getUserId();
        result = result * 59 + (int) ($uerId ^ $uerId >>> 32);
        long $patrolId = this.getPatrolId();
        result = result * 59 + (int) ($patrolId ^ $patrolId >>> 32);
        long $timestamp = this.getTimestamp();
        result = result * 59 + (int) ($timestamp ^ $timestamp >>> 32);
        // The timestamp variable is reused here to hold the raw bits of latitude and then
        // longitude.
        $timestamp = Double.doubleToLongBits(this.getLatitude());
        result = result * 59 + (int) ($timestamp ^ $timestamp >>> 32);
        $timestamp = Double.doubleToLongBits(this.getLongitude());
        result = result * 59 + (int) ($timestamp ^ $timestamp >>> 32);
        String $address = this.getAddress();
        // A null address adds the fixed 43 instead of a string hash.
        result = result * 59 + ($address == null ? 43 : $address.hashCode());
        return result;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPatrolId(long patrolId) {
        this.patrolId = patrolId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String toString() {
        return "PatrolLocationPointEntity{id=" + this.id + ", userId=" + this.userId + ", patrolId=" + this.patrolId + ", timestamp=" + this.timestamp + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", address='" + this.address + "'}";
    }

}

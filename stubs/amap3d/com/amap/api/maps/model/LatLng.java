// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap; its map engine is native code that cannot load here):
// a geographic position in degrees.
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng implements Parcelable, Cloneable {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    /** @param isCheck true: latitude is clamped to [-90, 90] and longitude wrapped into [-180, 180) */
    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            if (-180.0 <= longitude && longitude < 180.0) {
                this.longitude = longitude;
            } else {
                this.longitude = ((longitude - 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
            }
            this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
        } else {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    @Override
    public LatLng clone() {
        return new LatLng(latitude, longitude, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.doubleToLongBits(latitude) == Double.doubleToLongBits(other.latitude)
                && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(other.longitude);
    }

    @Override
    public int hashCode() {
        long bits = Double.doubleToLongBits(latitude);
        int result = 31 + (int) (bits ^ (bits >>> 32));
        bits = Double.doubleToLongBits(longitude);
        return 31 * result + (int) (bits ^ (bits >>> 32));
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<LatLng> CREATOR = new Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(Parcel in) {
            double lat = in.readDouble();
            double lng = in.readDouble();
            return new LatLng(lat, lng, false);
        }

        @Override
        public LatLng[] newArray(int size) {
            return new LatLng[size];
        }
    };
}

// Stand-in for AMap's location SDK (com.amap.api:location, served but unable to work here; see the
// README): com.amap.api.location.AMapLocation, one fix (a Location with its address) or one error.
package com.amap.api.location;

import android.location.Location;

/**
 * Carries either one fix (the Location it extends, plus address fields) or one error (a nonzero
 * code with its info and detail). The client in this package fills the package-private fields, and
 * their text defaults are empty strings. toString prints only the error fields when the code is
 * not success.
 */
public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_NETWORK = 12;
    public static final int GPS_ACCURACY_UNKNOWN = -1;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    String locationDetail = "";
    int locationType;
    String country = "";
    String province = "";
    String city = "";
    String district = "";
    String cityCode = "";
    String adCode = "";
    String address = "";
    String street = "";
    String streetNum = "";
    String poiName = "";
    String aoiName = "";
    String buildingId = "";
    String floor = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return locationDetail;
    }

    public int getLocationType() {
        return locationType;
    }

    /** The device reports no satellite status here. */
    public int getGpsAccuracyStatus() {
        return GPS_ACCURACY_UNKNOWN;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloor() {
        return floor;
    }

    @Override
    public String toString() {
        if (errorCode != LOCATION_SUCCESS) {
            return "errorCode=" + errorCode + "#errorInfo=" + errorInfo + "#locationDetail=" + locationDetail;
        }
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#district=" + district + "#address=" + address + "#accuracy=" + getAccuracy()
                + "#locationType=" + locationType + "#provider=" + getProvider();
    }
}

// Stand-in for AMap's location SDK (com.amap.api:location, served but unable to work here; see the
// README): com.amap.api.location.AMapLocationListener, the callback that receives each fix or error.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}

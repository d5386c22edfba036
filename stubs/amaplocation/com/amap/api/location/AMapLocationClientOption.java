// Stand-in for AMap's location SDK (com.amap.api:location, served but unable to work here; see the
// README): com.amap.api.location.AMapLocationClientOption, the settings a client locates with.
package com.amap.api.location;

public class AMapLocationClientOption {

    /** Which of the device's providers a client reads: GPS and network, network only, GPS only. */
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private long httpTimeOut = 30000;

    public AMapLocationMode getLocationMode() {
        return locationMode;
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** Milliseconds between two fixes; at least one second. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000, interval);
        return this;
    }

    /** How long a client waits for the device's first fix before it reports a failure. */
    public long getHttpTimeOut() {
        return httpTimeOut;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }
}

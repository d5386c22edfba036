// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.location.LocationManager (RongCloud IMKit,
// not served): real-time location sharing. Joining needs a connected IM client: 0 joined, 1 no
// connection (network), as the kit answers.
package io.rong.imkit.plugin.location;

import io.rong.imlib.RongIMClient;

public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();
    private boolean sharing;

    public static LocationManager getInstance() {
        return INSTANCE;
    }

    public int joinLocationSharing() {
        if (RongIMClient.getInstance().getCurrentConnectionStatus()
                != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            return 1;
        }
        sharing = true;
        return 0;
    }

    public void quitLocationSharing() {
        sharing = false;
    }

    public boolean isSharing() {
        return sharing;
    }
}

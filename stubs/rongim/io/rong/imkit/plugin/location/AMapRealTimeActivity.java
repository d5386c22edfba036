// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.location.AMapRealTimeActivity (RongCloud
// IMKit's real-time location map, not served): a plain screen that shows the sharing state and
// leaves the sharing when closed.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class AMapRealTimeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(LocationManager.getInstance().isSharing() ? "共享实时位置中" : "");
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocationManager.getInstance().quitLocationSharing();
    }
}

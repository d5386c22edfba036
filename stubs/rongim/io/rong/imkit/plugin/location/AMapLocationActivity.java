// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.location.AMapLocationActivity (RongCloud
// IMKit's AMap location picker, not served; the AMap map itself needs native code): a plain
// screen that returns the location passed to it in its extras (latitude, longitude, place name),
// or cancels when none was given.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AMapLocationActivity extends Activity {
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_POI = "poi";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        Intent in = getIntent();
        String poi = in != null ? in.getStringExtra(EXTRA_POI) : null;
        view.setText(poi != null ? poi : "");
        setContentView(view);
        if (in != null && in.hasExtra(EXTRA_LAT) && in.hasExtra(EXTRA_LNG)) {
            Intent result = new Intent();
            result.putExtra(EXTRA_LAT, in.getDoubleExtra(EXTRA_LAT, 0));
            result.putExtra(EXTRA_LNG, in.getDoubleExtra(EXTRA_LNG, 0));
            result.putExtra(EXTRA_POI, poi);
            setResult(RESULT_OK, result);
            finish();
        }
    }
}

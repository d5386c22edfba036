// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.location.AMapLocationActivity (RongCloud
// IMKit's AMap location picker, not served): the map (the AMap stand-in's MapView) centred on the
// device's newest fix, which the location stand-in gives with its Geocoder address, and a send
// button that returns that place (latitude, longitude, place name). Started with a location
// message under EXTRA_LOCATION it shows that place on the map instead, as the kit's preview does.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import io.rong.message.LocationMessage;

/**
 * A place label sits over a map. Given a location message under EXTRA_LOCATION, it only marks that
 * place. Otherwise it adds a send button, disabled until the AMap client reports a successful fix,
 * which returns the fix's latitude and longitude with the label's text as place name. The label
 * takes the address, else the POI name, else the coordinates as text; a failed start shows an
 * error text.
 */
public class AMapLocationActivity extends Activity {
    public static final String EXTRA_LAT = "lat";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_POI = "poi";
    public static final String EXTRA_LOCATION = "location";

    private MapView map;
    private TextView place;
    private Button send;
    private AMapLocationClient client;
    private AMapLocation fix;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        place = new TextView(this);
        root.addView(place);
        map = new MapView(this);
        map.onCreate(savedInstanceState);
        root.addView(map, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        LocationMessage shown = getIntent().getParcelableExtra(EXTRA_LOCATION);
        if (shown != null) {
            show(shown.getLat(), shown.getLng(), shown.getPoi());
            return;
        }
        send = new Button(this);
        send.setText("发送");
        send.setEnabled(false);
        send.setOnClickListener(v -> {
            Intent result = new Intent();
            result.putExtra(EXTRA_LAT, fix.getLatitude());
            result.putExtra(EXTRA_LNG, fix.getLongitude());
            result.putExtra(EXTRA_POI, place.getText().toString());
            setResult(RESULT_OK, result);
            finish();
        });
        root.addView(send, 0);
        place.setText("正在定位…");
        try {
            // The chat opens only after the app's privacy policy was agreed.
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);
            client = new AMapLocationClient(this);
            client.setLocationOption(new AMapLocationClientOption());
            client.setLocationListener(location -> {
                if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    place.setText(location.getErrorInfo());
                    return;
                }
                fix = location;
                String name = !TextUtils.isEmpty(location.getAddress()) ? location.getAddress() : location.getPoiName();
                show(location.getLatitude(), location.getLongitude(),
                        !TextUtils.isEmpty(name) ? name : location.getLatitude() + "," + location.getLongitude());
                send.setEnabled(true);
            });
            client.startLocation();
        } catch (Exception e) {
            place.setText("定位失败");
        }
    }

    private void show(double lat, double lng, String name) {
        place.setText(name);
        LatLng at = new LatLng(lat, lng);
        map.getMap().clear();
        map.getMap().addMarker(new MarkerOptions().position(at).title(name));
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(at, 16f));
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (client != null) {
            client.onDestroy();
        }
        map.onDestroy();
        super.onDestroy();
    }
}

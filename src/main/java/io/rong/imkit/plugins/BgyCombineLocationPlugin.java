/*
 * Overrides the combined location plugin's click. It first checks the coarse, fine and
 * network-state location permissions, adding background location when
 * LibStorageUtils.isBuildAndTargetForQ is true. If any permission is missing, it asks for them
 * with request code 255; otherwise it shows a two-option popup. "Send location" logs an event and
 * starts AMapLocationActivity for a plugin result with request code 1. "Share real-time location"
 * logs an event and joins sharing via LocationManager. It opens AMapRealTimeActivity only when the
 * join returns 0, and shows a toast on 1 or 2.
 */
package io.rong.imkit.plugins;

import android.Manifest;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evlenor.guanjia.common.statistics.EventTracker2;

import io.rong.common.LibStorageUtils;
import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.CombineLocationPlugin;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.imkit.plugin.location.AMapRealTimeActivity;
import io.rong.imkit.plugin.location.LocationManager;
import io.rong.imkit.utilities.OptionsPopupDialog;
import io.rong.imkit.utilities.PermissionCheckUtil;

public class BgyCombineLocationPlugin extends CombineLocationPlugin {
    private void sendOrShareLocation(final Fragment currentFragment, final RongExtension extension) {
        // The array order fixes the `which` values checked below: index 0 sends a location, index
        // 1 starts live sharing.
        String[] items = {"发送位置", "共享实时位置"};
        OptionsPopupDialog.newInstance(currentFragment.getActivity(), items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                if (which == 0) {
                    EventTracker2.onEvent("消息-会话界面-位置-发送位置-点击");
                    Intent intent = new Intent(currentFragment.getActivity(), AMapLocationActivity.class);
                    // This plugin passes itself as the handler, so the result for request code 1
                    // is delivered back to it.
                    extension.startActivityForPluginResult(intent, 1, BgyCombineLocationPlugin.this);
                } else if (which == 1) {
                    EventTracker2.onEvent("消息-会话界面-位置-共享实时位置-点击");
                    // A return of 1 gives a network-error toast and 2 a join-failure toast; any
                    // value other than 0, 1 or 2 gives no feedback.
                    int flag = LocationManager.getInstance().joinLocationSharing();
                    if (flag == 0) {
                        Intent intent = new Intent(currentFragment.getActivity(), AMapRealTimeActivity.class);
                        // getActivity() returns null once the fragment is detached, so the
                        // activity is started only while attached.
                        if (currentFragment.getActivity() != null) {
                            currentFragment.getActivity().startActivity(intent);
                        }
                    } else if (flag == 1) {
                        Toast.makeText(currentFragment.getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    } else if (flag == 2) {
                        Toast.makeText(currentFragment.getActivity(), "加入共享实时位置异常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }).show();
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        String[] permissions;
        if (LibStorageUtils.isBuildAndTargetForQ(currentFragment.getContext())) {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_NETWORK_STATE};
        }
        if (PermissionCheckUtil.checkPermissions(currentFragment.getActivity(), permissions)) {
            sendOrShareLocation(currentFragment, extension);
        } else {
            // The popup is not shown here; the permission result for request code 255 is routed to
            // this plugin.
            extension.requestPermissionForPluginResult(permissions, 255, this);
        }
    }
}

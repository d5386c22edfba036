// Stand-in for RongCloud IMKit's io.rong.imkit.plugin.CombineLocationPlugin (RongCloud IMKit, not
// served): the location button; the picker activity returns latitude, longitude and place name,
// which are sent as a LocationMessage.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.location.AMapLocationActivity;
import io.rong.message.LocationMessage;

public class CombineLocationPlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFF2BB673);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.extension = extension;
        extension.startActivityForPluginResult(new Intent(currentFragment.getActivity(), AMapLocationActivity.class), 1, this);
    }

    /** The chat that the picked location is sent in (RongExtension sets it when it starts the picker). */
    public void setExtension(RongExtension extension) {
        this.extension = extension;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || extension == null) {
            return;
        }
        extension.sendContent(LocationMessage.obtain(
                data.getDoubleExtra(AMapLocationActivity.EXTRA_LAT, 0),
                data.getDoubleExtra(AMapLocationActivity.EXTRA_LNG, 0),
                data.getStringExtra(AMapLocationActivity.EXTRA_POI)));
    }
}

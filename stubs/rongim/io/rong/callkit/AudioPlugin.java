// Stand-in for io.rong.callkit.AudioPlugin (RongCloud CallKit's audio-call button, not served). Calls and recording need
// a device and RongCloud's media servers, which this host lacks: the button shows, and a tap
// only records that it was asked for (lastClickedAt).
package io.rong.callkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

public class AudioPlugin implements IPluginModule {
    private static volatile long lastClickedAt;

    public static long getLastClickedAt() {
        return lastClickedAt;
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return new ColorDrawable(0xFF8E8E93);
    }

    @Override
    public String obtainTitle(Context context) {
        return "语音通话";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        lastClickedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

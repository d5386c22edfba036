/*
 * Base for the scene guide screens: creating one enables the shared SceneManager, and destroying
 * it disables the manager again. Subclasses read launchTag from their intent and leave through
 * exit(), which also posts that tag on the default EventBus.
 */
package com.evlenor.guanjia.scene.view;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.scene.event.SceneTextEvent;
import com.evlenor.guanjia.scene.SceneManager;

import org.greenrobot.eventbus.EventBus;

public class SceneBaseActivity extends BaseActivity {
    public static final String KEY_LAUNCH_TAG = "launchTag";

    protected String launchTag;

    /**
     * Back presses are swallowed, so a subclass screen closes only by calling exit().
     */
    @Override
    public void onBackPressed() {
        // interceptor
    }


    /**
     * Disables the manager before finishing, drops the close animation, then posts the tag;
     * onDestroy disables it again later but posts nothing.
     */
    protected void exit(){
        SceneManager instance = SceneManager.getInstance(getApplicationContext());
        instance.setEnabled(false);
        finish();
        overridePendingTransition(0, 0);
        postLaunchTag();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SceneManager instance = SceneManager.getInstance(getApplicationContext());
        instance.setEnabled(true);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        SceneManager instance = SceneManager.getInstance(getApplicationContext());
        instance.setEnabled(false);
    }

    protected void postLaunchTag() {
        SceneTextEvent event = new SceneTextEvent();
        event.setData(launchTag);
        EventBus.getDefault().post(event);
    }
}

package com.evlenor.guanjia.p07;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.camera.CameraService;
import com.evlenor.guanjia.camera.main.CameraMainActivity;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.camera.CameraKeys;
import com.evlenor.guanjia.corelib.module.camera.ICameraProvider;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.route.ProviderRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class P07CameraTest {

    @Before
    public void setUp() {
        Host.server();
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    }

    /** A form screen of the app (any BaseActivity) that asks the camera for a photo. */
    static BaseActivity form() {
        ARouter.getInstance().build("/house/choose").navigation(RuntimeEnvironment.getApplication());
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseActivity a = Robolectric.buildActivity(PrecinctActivity.class, i).setup().get();
        Host.idle();
        return a;
    }

    @Test
    public void takeAWatermarkedPhotoThroughTheProvider() {
        BaseActivity form = form();
        Intent[] back = new Intent[1];
        ICameraProvider camera = ProviderRouter.getCameraProvider();
        camera.startTakePhoto(form, null, 3001, 40001, "form-photo", new BaseActivity.ResultCallback() {
            @Override
            public void onOk(int code, Intent data) {
                back[0] = data;
            }
        });
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(CameraMainActivity.class.getName(), started.getComponent().getClassName());
        CameraMainActivity shot = Robolectric.buildActivity(CameraMainActivity.class, started).setup().get();
        Host.idle();
        shot.findViewById(R.id.take_button).performClick();
        Host.idle();
        shot.findViewById(R.id.confirm_button).performClick();
        assertTrue(shot.isFinishing());
        Intent result = shadowOf(shot).getResultIntent();
        assertEquals("form-photo", result.getStringExtra(CameraKeys.REQUEST_TAG));
        String path = result.getStringExtra(CameraKeys.IMG_PATH);
        Bitmap photo = BitmapFactory.decodeFile(path);
        assertNotNull(path, photo);
        // The photo is one the camera module made, so other parts see it as cached.
        assertTrue(camera.hasCachedImage(path));
        assertTrue(camera.getImageTimestamp(path) > 0);
        // The form gets the photo back through its callback.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals(path, back[0].getStringExtra(CameraKeys.IMG_PATH));
    }

    @Test
    public void confirmBeforeTakingReturnsNothing() {
        BaseActivity form = form();
        ProviderRouter.getCameraProvider().startTakePhoto(form, null, 3001, 40001, "t", new BaseActivity.ResultCallback() {
            @Override
            public void onOk(int code, Intent data) {
            }
        });
        CameraMainActivity shot = Robolectric.buildActivity(CameraMainActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        shot.findViewById(R.id.confirm_button).performClick();
        assertFalse(shot.isFinishing());
    }

    @Test
    public void cacheQuestionsAndClearingAskTheCameraService() {
        ICameraProvider camera = ProviderRouter.getCameraProvider();
        assertFalse(camera.hasCachedImage("/sdcard/DCIM/IMG_1.jpg"));
        camera.clearImageCache();
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CameraService.class.getName(), service.getComponent().getClassName());
        assertEquals(CameraService.ACTION_CACHE_TEMPLATE, service.getAction());
    }
}

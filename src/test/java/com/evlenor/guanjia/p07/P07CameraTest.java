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

    @Test
    public void editTemplateChoosesAProjectBeforeAHouse() {
        // A template as the backend sends it: it has a house item.
        com.evlenor.guanjia.camera.common.data.MarkTemplateEntity template = new com.google.gson.Gson().fromJson(
                "{\"id\":1,\"name\":\"工程巡检\",\"hasHouseItem\":true}", com.evlenor.guanjia.camera.common.data.MarkTemplateEntity.class);
        com.evlenor.guanjia.camera.edit.TemplateEditActivity.launch(RuntimeEnvironment.getApplication(), template,
                null, null, null, null, null, false, true);
        Activity edit = Robolectric.buildActivity(com.evlenor.guanjia.camera.edit.TemplateEditActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Host.idle();
        edit.findViewById(R.id.house_item).performClick();
        assertEquals("请先选择小区", com.evlenor.guanjia.p05.P05PrecinctTest.toast());
        edit.findViewById(R.id.project_item).performClick();
        String listed = "";
        for (int i = 0; i < 4 && !listed.contains("翠湖花园"); i++) {
            Host.idle();
            android.app.Dialog projects = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            listed = projects == null ? "" : com.evlenor.guanjia.p05.P05PrecinctTest.shown(projects.getWindow().getDecorView());
        }
        assertTrue(listed, listed.contains("翠湖花园"));
    }

    @Test
    public void shareDialogHandsTheButtonsOn() {
        BaseActivity form = form();
        com.evlenor.guanjia.camera.share.ShareWechatDialog share = new com.evlenor.guanjia.camera.share.ShareWechatDialog(form);
        String[] picked = new String[1];
        share.setLeftClickListener(v -> picked[0] = "wework");
        share.setRightClickListener(v -> picked[0] = "wechat");
        share.layoutButtons(false, true);
        share.show();
        share.findViewById(R.id.wechat_button).performClick();
        assertEquals("wechat", picked[0]);
        share.findViewById(R.id.close_image).performClick();
        assertFalse(share.isShowing());
    }
}

/*
 * Robolectric tests of the app's watermark camera, from the form screen, the quick menu and the
 * main screen's list. Each test reaches CameraMainActivity through a route or the camera provider,
 * puts a JPEG in front of the lens through HostCamera.picture, and brings the preview up with
 * HostCamera.surfaceShown inside openCamera. It then checks the photo, the watermark text, the
 * result extras, sharing and place picking. setUp runs first in every test and empties the lens,
 * so the picture must be set before the take button is tapped. The helpers form, row and
 * openCamera are shared by the tests.
 */
package com.evlenor.guanjia.p07;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.camera.CameraService;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.evlenor.guanjia.camera.edit.TemplateEditActivity;
import com.evlenor.guanjia.camera.main.CameraMainActivity;
import com.evlenor.guanjia.camera.main.util.CameraFileUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.module.camera.CameraKeys;
import com.evlenor.guanjia.corelib.module.camera.ICameraProvider;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.main.MainActivity;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.p02.P02Host;
import com.evlenor.guanjia.p05.P05PrecinctTest;
import com.evlenor.guanjia.route.ProviderRouter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * HostCamera is applied to every test here, and two tests add PhoneGeocoder through their own
 * Config.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostCamera.class)
public class P07CameraTest {

    @Before
    public void setUp() {
        // The server comes up before the login below, which signs in with a phone number and a
        // password.
        Host.server();
        PrivacyManager.getInstance().setAccepted(true);
        Host.login("13800000001", "Gj123456");
        // The CAMERA permission is granted up front on the application's shadow, so the camera
        // screen can open the lens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        // Resets HostCamera.picture to null, so a test that never calls greenScene gets an empty
        // picture on the shutter.
        HostCamera.install();
    }

    /** A green scene in front of the lens, as the JPEG the camera hands over. */
    static void greenScene() {
        // A 480×640 portrait frame; the first test checks that the saved photo is still 640 high.
        Bitmap scene = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.GREEN);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // Quality 95 keeps a flat green close to pure green; the pixel check later still allows
        // for JPEG drift, with green above 200 and red below 60.
        scene.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
        // This is a static field, so it lasts until the next install(); HostCamera.takePicture
        // hands over a clone of it at each shutter.
        HostCamera.picture = jpeg.toByteArray();
    }

    /** A form screen of the app (any BaseActivity) that asks the camera for a photo. */
    static BaseActivity form() {
        // The route is opened from the application context, so the started intent is read from the
        // application's shadow, not from an activity.
        ARouter.getInstance().build("/house/choose").navigation(RuntimeEnvironment.getApplication());
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The screen is built as PrecinctActivity with whatever intent the route started; the
        // class is not checked here.
        BaseActivity a = Robolectric.buildActivity(PrecinctActivity.class, i).setup().get();
        // Pending work is run before the screen is handed back, so its content is loaded when a
        // test uses it.
        Host.idle();
        return a;
    }

    @Test
    public void takeAWatermarkedPhotoThroughTheProvider() {
        BaseActivity form = form();
        // A one-slot array lets the anonymous callback store the result intent, since a captured
        // local must be effectively final.
        Intent[] back = new Intent[1];
        ICameraProvider camera = ProviderRouter.getCameraProvider();
        // The project id 3001, house id 40001 and tag "form-photo" are passed here and read back
        // from the result extras below.
        camera.startTakePhoto(form, null, 3001, 40001, "form-photo", new BaseActivity.ResultCallback() {
            @Override
            public void onOk(int code, Intent data) {
                back[0] = data;
            }
        });
        // This intent is kept so that receiveResult can later hand the camera's result to the form
        // for this same request.
        Intent started = shadowOf(form).getNextStartedActivity();
        greenScene();
        CameraMainActivity shot = openCamera(started);
        // The watermark carries the time and the house the screen was opened for, with its project.
        String mark = P05PrecinctTest.shown(shot.findViewById(R.id.mark_layout));
        // (?s) lets .* run across line breaks; the check needs a time such as "|09:30|" standing
        // between two bars.
        assertTrue(mark, mark.matches("(?s).*\\|\\d\\d:\\d\\d\\|.*"));
        assertTrue(mark, mark.contains("翠湖花园"));
        shot.findViewById(R.id.take_button).performClick();
        // Pending work is run after the shutter, so the photo is ready before confirm is tapped.
        Host.idle();
        shot.findViewById(R.id.confirm_button).performClick();
        assertTrue(shot.isFinishing());
        Intent result = shadowOf(shot).getResultIntent();
        assertEquals("form-photo", result.getStringExtra(CameraKeys.REQUEST_TAG));
        String path = result.getStringExtra(CameraKeys.IMG_PATH);
        Bitmap photo = BitmapFactory.decodeFile(path);
        assertNotNull(path, photo);
        // The picture is the lens's: green where the watermark does not cover it.
        assertEquals(640, photo.getHeight());
        // (470, 5) is near the top-right corner, away from the watermark; the pixel's hex value
        // goes into the failure message.
        assertTrue(Integer.toHexString(photo.getPixel(470, 5)), Color.green(photo.getPixel(470, 5)) > 200 && Color.red(photo.getPixel(470, 5)) < 60);
        assertEquals(3001, result.getLongExtra(CameraKeys.PROJECT_ID, 0));
        assertEquals(40001, result.getLongExtra(CameraKeys.HOUSE_ID, 0));
        // The photo is one the camera module made, so other parts see it as cached.
        assertTrue(camera.hasCachedImage(path));
        assertTrue(camera.getImageTimestamp(path) > 0);
        // The form gets the photo back through its callback.
        shadowOf(form).receiveResult(started, Activity.RESULT_OK, result);
        assertEquals(path, back[0].getStringExtra(CameraKeys.IMG_PATH));
    }

    /** A camera that hands over no picture: the screen says so and stays ready to shoot. */
    @Test
    public void aShutterWithoutAPictureSaysSo() {
        // There is no greenScene here, so the lens still holds the null picture that install()
        // left, and the shutter hands over zero bytes.
        ARouter.getInstance().build("/water/mark/camera").navigation(RuntimeEnvironment.getApplication());
        CameraMainActivity camera = openCamera(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        camera.findViewById(R.id.take_button).performClick();
        Host.idle();
        assertEquals(camera.getString(R.string.p07_camera_no_picture), P05PrecinctTest.toast());
        // take_layout stays visible, which means the screen is still ready to shoot after the
        // empty picture.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.take_layout).getVisibility());
        camera.findViewById(R.id.confirm_button).performClick();
        // With no photo taken, confirm returns no result and leaves the screen open.
        assertFalse(camera.isFinishing());
    }

    @Test
    public void confirmBeforeTakingReturnsNothing() {
        BaseActivity form = form();
        ProviderRouter.getCameraProvider().startTakePhoto(form, null, 3001, 40001, "t", new BaseActivity.ResultCallback() {
            @Override
            public void onOk(int code, Intent data) {
            }
        });
        // The camera is built without openCamera, so no preview surface is created and no photo
        // exists when confirm is tapped.
        CameraMainActivity shot = Robolectric.buildActivity(CameraMainActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        shot.findViewById(R.id.confirm_button).performClick();
        assertFalse(shot.isFinishing());
    }

    @Test
    public void cacheQuestionsAndClearingAskTheCameraService() {
        ICameraProvider camera = ProviderRouter.getCameraProvider();
        // A path the camera module never wrote is not reported as cached.
        assertFalse(camera.hasCachedImage("/sdcard/DCIM/IMG_1.jpg"));
        camera.clearImageCache();
        // Clearing the cache shows up as a service start on the application, carrying the
        // cache-template action.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CameraService.class.getName(), service.getComponent().getClassName());
        assertEquals(CameraService.ACTION_CACHE_TEMPLATE, service.getAction());
    }

    /** The RecyclerView row under root that shows text, as a user taps it. */
    static View row(View root, String text) {
        com.evlenor.guanjia.p02.P02Util.texts(root);
        View v = com.evlenor.guanjia.p02.P02Util.withText(root, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static CameraMainActivity openCamera(Intent started) {
        // Fails early if the route or the provider started some other screen.
        assertEquals(CameraMainActivity.class.getName(), started.getComponent().getClassName());
        CameraMainActivity camera = Robolectric.buildActivity(CameraMainActivity.class, started).setup().get();
        // The first SurfaceView found depth-first in the decor view gets surfaceCreated from each
        // registered callback, as a shown window would give it.
        HostCamera.surfaceShown(camera.getWindow().getDecorView());
        // Pending work is run so the preview set up in surfaceCreated is in place before the test
        // shoots.
        Host.idle();
        return camera;
    }

    @Test
    public void quickMenuCameraEditsTheChosenTemplate() {
        BaseActivity form = form();
        ((View) form.findViewById(R.id.entranceIcon).getParent()).performClick();
        // The entrance's parent click opens the quick menu, and the row holding "水印相机" starts the
        // camera.
        row(form.getWindow().getDecorView(), "水印相机").performClick();
        CameraMainActivity camera = openCamera(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        camera.findViewById(R.id.mark_button).performClick();
        // The mark button opens the template list as the latest dialog.
        Dialog templates = ShadowDialog.getLatestDialog();
        row(templates.getWindow().getDecorView(), "入户维修").performClick();
        // mark_layout inside the template dialog starts the editor for the chosen template.
        templates.findViewById(R.id.mark_layout).performClick();
        Intent started = shadowOf(camera).getNextStartedActivity();
        assertEquals(TemplateEditActivity.class.getName(), started.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(TemplateEditActivity.class, started).setup().get();
        Host.idle();
        assertTrue(P05PrecinctTest.shown(edit), P05PrecinctTest.shown(edit).contains("入户维修"));
        // The template has a house item: a house is chosen within a project, so a project first.
        edit.findViewById(R.id.house_item).performClick();
        assertEquals("请先选择小区", P05PrecinctTest.toast());
        edit.findViewById(R.id.project_item).performClick();
        String listed = "";
        // Up to four idle rounds wait for the project list to load, and the loop stops early once
        // the project is shown.
        for (int i = 0; i < 4 && !listed.contains("翠湖花园"); i++) {
            Host.idle();
            listed = P05PrecinctTest.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        assertTrue(listed, listed.contains("翠湖花园"));
        // Project, building, then a house of its floors; the camera's watermark takes the house.
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "翠湖花园").performClick();
        Host.idle();
        edit.findViewById(R.id.house_item).performClick();
        Host.idle();
        // After the project comes the building row; its house grid opens as the next latest
        // dialog.
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3栋(6户)").performClick();
        Host.idle();
        View houses = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View cell = P05PrecinctTest.withText(houses, "102");
        while (!cell.hasOnClickListeners()) cell = (View) cell.getParent();
        cell.performClick();
        Host.idle();
        assertTrue(P05PrecinctTest.shown(edit), P05PrecinctTest.shown(edit).contains("102"));
        // Going back from the editor brings the edited template into the camera's watermark,
        // checked next.
        edit.findViewById(R.id.back_button).performClick();
        String mark = P05PrecinctTest.shown(camera.findViewById(R.id.mark_layout));
        assertTrue(mark, mark.contains("翠湖花园") && mark.contains("102"));
    }

    @Test
    public void shareATakenPhotoToWeChatOnceItIsInstalled() {
        ARouter.getInstance().build("/water/mark/camera").navigation(RuntimeEnvironment.getApplication());
        greenScene();
        CameraMainActivity camera = openCamera(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        camera.findViewById(R.id.take_button).performClick();
        Host.idle();
        camera.findViewById(R.id.share_button).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        // Neither app is installed yet, so each button only toasts, and the dialog stays open.
        share.findViewById(R.id.wework_button).performClick();
        assertEquals("请先安装企业微信", P05PrecinctTest.toast());
        share.findViewById(R.id.wechat_button).performClick();
        assertEquals("请先安装微信", P05PrecinctTest.toast());
        assertTrue(share.isShowing());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing the package on the shadow package manager makes the next tap share rather
        // than toast.
        shadowOf(camera.getPackageManager()).installPackage(wechat);
        // ShareAction keeps its list across the whole run, so the count before the tap locates the
        // new action at index shared.
        int shared = ShareAction.getSharedActions().size();
        share.findViewById(R.id.wechat_button).performClick();
        assertFalse(share.isShowing());
        List<ShareAction> actions = ShareAction.getSharedActions();
        assertEquals(shared + 1, actions.size());
        ShareAction action = actions.get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, action.getPlatform());
        File photo = ((UMImage) action.getMedia()).asFileImage();
        assertNotNull(BitmapFactory.decodeFile(photo.getPath()));
    }

    /** The watermark's 日期 row shows today; a watermark changed after the photo (换水印) is on the photo confirmed. */
    @Test
    public void theWatermarkIsDatedAndOneChangedAfterThePhotoIsOnIt() throws Exception {
        MainActivity main = P02Host.main();
        // Dialogs that the main screen shows on start are dismissed so that the taps below reach
        // the list.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        greenScene();
        Host.tap(row(main.getWindow().getDecorView(), "水印相机"));
        CameraMainActivity camera = openCamera(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        RecyclerView rows = camera.findViewById(R.id.mark_recycler_view);
        // Today's date is formatted as yyyy/MM/dd in the default locale, the form the 日期 row is
        // expected to show.
        String today = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date());
        String date = null;
        // The RecyclerView is laid out first so that its rows exist as children.
        P05PrecinctTest.layout(rows);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            // Each row's tag is its MarkTemplateItemEntity, which is how the 日期 row is found by
            // name.
            if ("日期".equals(((MarkTemplateItemEntity) r.getTag()).getName())) {
                date = ((TextView) r.findViewById(R.id.value)).getText().toString();
            }
        }
        assertEquals(today, date);
        Host.tap(camera.findViewById(R.id.take_button));
        // Collections.max on File compares path names, so this takes the photo file whose name
        // sorts last in the photo directory.
        File shot = Collections.max(Arrays.asList(CameraFileUtils.getPhotoDir(camera).listFiles()));
        // The file's bytes at shutter time, compared after confirm to show the new watermark was
        // drawn into the same file.
        byte[] drawn = Files.readAllBytes(shot.toPath());
        Host.tap(camera.findViewById(R.id.change_watermark_button));
        Dialog templates = ShadowDialog.getLatestDialog();
        Host.tap(row(templates.getWindow().getDecorView(), "入户维修"));
        templates.dismiss();
        Host.tap(camera.findViewById(R.id.confirm_button));
        String path = shadowOf(camera).getResultIntent().getStringExtra(CameraKeys.IMG_PATH);
        // Confirm returns the same file path rather than a new file.
        assertEquals(shot.getPath(), path);
        assertFalse(Arrays.equals(drawn, Files.readAllBytes(shot.toPath())));
    }

    /** The phone's geocoder: the places around 翠湖花园, nearest first (Robolectric's answers only on the instance a test holds). */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            List<Address> places = new ArrayList<>();
            // Each entry gives a feature name, a street number and a latitude offset in degrees;
            // at about 111 km per degree, 0.0004 is about 44 m, 0.0007 is about 78 m and 0.02 is
            // about 2.2 km, so only the first three fall within 150 m.
            String[][] known = {{"翠湖花园", "8号", "0"}, {"翠湖花园东门", "10号", "0.0004"}, {"翠湖幼儿园", "12号", "0.0007"}, {"福田体育公园", "1号", "0.02"}};
            for (String[] k : known) {
                Address a = new Address(Locale.CHINA);
                a.setFeatureName(k[0]);
                a.setAdminArea("广东省");
                a.setLocality("深圳市");
                a.setSubLocality("福田区");
                a.setThoroughfare("翠湖路");
                a.setSubThoroughfare(k[1]);
                a.setLatitude(lat + Double.parseDouble(k[2]));
                a.setLongitude(lng);
                places.add(a);
            }
            // The list is capped at max; for example, max 1 leaves only 翠湖花园.
            return places.subList(0, Math.min(max, places.size()));
        }

        @Implementation
        protected static boolean isPresent() {
            // Reports the geocoder as present so the app uses it.
            return true;
        }
    }

    /** 位置 lists the places near the phone's fix within 150 m, a keyword narrows them, and the one picked goes on the watermark. */
    @Test
    @Config(shadows = PhoneGeocoder.class)
    public void locationButtonListsNearbyPlacesAndThePickedOneGoesOnTheWatermark() {
        // The device reports a network fix at 22.54, 114.06, the point the geocoder places
        // everything around.
        Host.deviceFix(LocationManager.NETWORK_PROVIDER, 22.54, 114.06);
        MainActivity main = P02Host.main();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        Host.tap(row(main.getWindow().getDecorView(), "水印相机"));
        CameraMainActivity camera = openCamera(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The watermark opens with the nearest place, street and number joined to the name with a
        // dot.
        assertTrue(P05PrecinctTest.shown(camera.findViewById(R.id.mark_layout)).contains("翠湖路8号·翠湖花园"));

        Host.tap(camera.findViewById(R.id.location_button));
        Dialog places = ShadowDialog.getLatestDialog();
        String listed = P05PrecinctTest.shown(places.getWindow().getDecorView());
        // 福田体育公园, about 2.2 km away, is left out of the 150 m list.
        assertTrue(listed, listed.contains("翠湖花园东门") && listed.contains("翠湖幼儿园") && !listed.contains("福田体育公园"));
        // The list's refresh header closes a moment after the places came.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TextView search = places.findViewById(R.id.search_input);
        search.setText("东门");
        // The search action narrows the list to places matching the keyword.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.idle();
        listed = P05PrecinctTest.shown(places.getWindow().getDecorView());
        assertTrue(listed, listed.contains("翠湖花园东门") && !listed.contains("翠湖幼儿园"));
        // 清空, shown with its icon while the box holds a keyword, empties it and goes with it: all the places again.
        View clean = places.findViewById(R.id.search_clean);
        // The sibling at index 1 is the word shown beside the clear icon.
        View cleanWord = ((android.view.ViewGroup) clean.getParent()).getChildAt(1);
        assertTrue(cleanWord.isShown());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the header closes first
        Host.tap(clean);
        assertEquals("", search.getText().toString());
        assertFalse(cleanWord.isShown());
        listed = P05PrecinctTest.shown(places.getWindow().getDecorView());
        assertTrue(listed, listed.contains("翠湖花园东门") && listed.contains("翠湖幼儿园"));
        Host.tap(row(places.getWindow().getDecorView(), "翠湖花园东门"));
        // Confirming the picked place writes its full address into the watermark.
        Host.tap(places.findViewById(R.id.confirm_button));
        String mark = P05PrecinctTest.shown(camera.findViewById(R.id.mark_layout));
        // The full line reads admin area, locality, sub-locality, street and number, then a dot
        // and the feature name.
        assertTrue(mark, mark.contains("广东省深圳市福田区翠湖路10号·翠湖花园东门"));
    }

    /** A watermark switched off after a photo stays off on the retake when another place is picked. */
    @Test
    @Config(shadows = PhoneGeocoder.class)
    public void aWatermarkSwitchedOffStaysOffWhenThePlaceChanges() {
        Host.deviceFix(LocationManager.NETWORK_PROVIDER, 22.54, 114.06);
        MainActivity main = P02Host.main();
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        Host.tap(row(main.getWindow().getDecorView(), "水印相机"));
        CameraMainActivity camera = openCamera(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The picture is set after openCamera and before the shutter, which is when takePicture
        // reads it.
        greenScene();
        Host.tap(camera.findViewById(R.id.take_button));
        Host.tap(camera.findViewById(R.id.change_watermark_button));
        Dialog templates = ShadowDialog.getLatestDialog();
        // The switch turns on a finger's touch (it answers no click).
        View hide = templates.findViewById(R.id.template_switch);
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at (5, 5) make a touch, which the switch answers where it
        // answers no click.
        hide.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        hide.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        // The clock moves on so that any delayed handling of the switch runs before the dialog
        // closes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        templates.dismiss();
        assertFalse(camera.findViewById(R.id.mark_layout).isShown());
        // The retake must keep the hidden watermark hidden.
        Host.tap(camera.findViewById(R.id.retake_button));
        Host.idle();
        assertFalse(camera.findViewById(R.id.mark_layout).isShown());
        Host.tap(camera.findViewById(R.id.location_button));
        Dialog places = ShadowDialog.getLatestDialog();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Host.tap(row(places.getWindow().getDecorView(), "翠湖花园东门"));
        // Picking another place after the retake must not bring the watermark back.
        Host.tap(places.findViewById(R.id.confirm_button));
        assertFalse(camera.findViewById(R.id.mark_layout).isShown());
    }
}

/*
 * Drives plate recognition end to end under Robolectric. photograph() walks from the main screen
 * through the all-apps list and vehicle lookup to the recognise screen, answers its camera intent
 * by writing a drawn bitmap to the output URI, and returns whatever screen starts once recognition
 * answers. The tests then read the correction boxes and confirm, check the failure toast, or start
 * the correction directly without a number. freshFolders runs before each test and close after it,
 * so FileProvider paths and built screens never carry over.
 */
package com.evlenor.guanjia.p02;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.home.car.recognize.CarRecoginzeActivity;
import com.evlenor.guanjia.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P02 job 10, by a photo: the plate on it is read (by the OCR stand-in's tesseract), corrected and looked up. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P02PlateTest {

    /**
     * FileProvider keeps the roots it found (as a phone keeps its folders), but each test here has
     * its own folders: it finds them again.
     */
    @Before
    public void freshFolders() throws Exception {
        // sCache is a private static field, so it is read with get(null) after setAccessible;
        // clearing the map makes the next URI lookup rebuild roots from the current test's files.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void close() {
        P02Host.closeAll();
    }

    @Test
    public void aPhotoOfAPlateOpensTheCorrectionWithItAndFindsItsOwner() throws Exception {
        // The corrected number is split over several EditText boxes. Only shown boxes are joined,
        // so hidden spare boxes add nothing and the joined text must equal the photographed plate.
        Activity fix = photograph("粤A12345");
        StringBuilder number = new StringBuilder();
        ViewGroup boxes = fix.findViewById(R.id.num_edit_container);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            if (boxes.getChildAt(i) instanceof EditText && boxes.getChildAt(i).isShown()) {
                number.append(((EditText) boxes.getChildAt(i)).getText());
            }
        }
        assertEquals("粤A12345", number.toString());
        // Confirm starts the lookup screen; its texts must include the owner the server holds for
        // this plate.
        Host.tap(fix.findViewById(R.id.confirm));
        String shown = P02Util.texts(P02Host.started().getWindow().getDecorView());
        assertTrue(shown, shown.contains("王女士"));
    }

    @Test
    public void aPhotoWithNoPlateSaysRecognitionFailed() throws Exception {
        // With no plate drawn, no screen starts, so the wait loop in photograph stops on the toast
        // instead and returns null.
        assertNull(photograph(null));
        assertEquals(App.getApp().getString(R.string.home_car_recoginze_fail_tips), P02Util.toast());
    }

    @Test
    public void theCorrectionStartedWithoutANumberClosesWithoutACrash() {
        P02Host.loggedIn();
        // A null number must leave the built correction screen already finishing rather than
        // throwing while it is set up.
        CarRecoginzeActivity.start(App.getApp(), Uri.parse("file:///sdcard/plate.jpg"), null);
        assertTrue(P02Host.started().isFinishing());
    }

    /**
     * From the main screen: 全部, 车辆查询, 拍照识别; the camera app photographs a plate showing
     * plate (none: a bare wall) and returns. The screen opened once the OCR answered, or null.
     */
    private static Activity photograph(String plate) throws Exception {
        MainActivity main = P02Host.main();
        // Dialogs shown when the main screen loads are dismissed so the taps below reach the home
        // list.
        for (Dialog d : ShadowDialog.getShownDialogs()) d.dismiss();
        shadowOf(App.getApp()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Fragment tag "0" is the home tab; the first child of its list holds the 全部 row.
        androidx.recyclerview.widget.RecyclerView home = main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.recyclerView);
        Host.tap(row(home.getChildAt(0), "全部"));
        Activity all = P02Host.started();
        Host.tap(row(all.getWindow().getDecorView(), "车辆查询"));
        Activity input = P02Host.started();
        Host.tap(input.findViewById(R.id.recognize_container));
        Activity take = P02Host.started();
        Intent camera = shadowOf(take).getNextStartedActivity();
        // Up to 20 idle rounds are allowed for the camera intent, since it starts only after the
        // permission check answers.
        for (int i = 0; i < 20 && camera == null; i++) {
            Host.idle(); // the permission check answers on its own thread
            camera = shadowOf(take).getNextStartedActivity();
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The JPEG is written through the content resolver to the URI the screen handed the
        // camera, just as a camera app fills EXTRA_OUTPUT.
        try (OutputStream out = take.getContentResolver().openOutputStream(output)) {
            photo(plate).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Reset so the loop below reacts only to a toast raised by this recognition.
        ShadowToast.reset();
        shadowOf(take).receiveResult(camera, Activity.RESULT_OK, null);
        // Up to 60 idle rounds, stopping at the first toast or started screen; peek leaves the
        // intent queued so started() can still build it.
        for (int i = 0; i < 60 && ShadowToast.getLatestToast() == null && shadowOf(App.getApp()).peekNextStartedActivity() == null; i++) {
            Host.idle();
        }
        return shadowOf(App.getApp()).peekNextStartedActivity() == null ? null : P02Host.started();
    }

    /** A grey wall, with a blue plate showing the number in white in the middle. */
    private static Bitmap photo(String plate) {
        // On the 640x480 picture the plate rectangle spans x 120 to 520, centred at (120+520)/2 =
        // 320, where the centred text is drawn, with baseline 262 inside the rectangle's 190 to
        // 290.
        Bitmap b = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff9a9a9a);
        if (plate != null) {
            Canvas c = new Canvas(b);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(0xff1646b4);
            c.drawRect(120, 190, 520, 290, p);
            p.setColor(0xffffffff);
            p.setTextSize(64);
            p.setTextAlign(Paint.Align.CENTER);
            c.drawText(plate, 320, 262, p);
        }
        return b;
    }

    /** The row (of the nearest list) that shows text. */
    private static View row(View root, String text) {
        P02Util.texts(root);
        // The text's view is found, then the loop climbs to the ancestor whose parent is a
        // RecyclerView, which is the tappable row item.
        View v = P02Util.withText(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}

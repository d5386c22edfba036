/*
 * Tests the feedback features with a user logged in before each test. The screenshot test starts
 * the app's services, saves a PNG and inserts its row into a media store provider registered for
 * the test. It then expects one new entrance view over the shown screen, whose tap goes through
 * the feedback proxy, uploads the file and opens the browser on the feedback editor with the
 * file's URL. The form tests pick a type chip, enter a description and commit, then check the
 * toast and the stub server's stored feedbacks, and for a valid entry the records list and the
 * detail screen.
 */
package com.evlenor.guanjia.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.privacy.PrivacyManager;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.feedback.detail.FeedbackDetailActivity;
import com.evlenor.guanjia.feedback.main.FeedbackMainActivity;
import com.evlenor.guanjia.feedback.proxy.FeedbackProxyActivity;
import com.evlenor.guanjia.feedback.record.FeedbackRecordActivity;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.p01.Screens;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.settings.SettingsMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;

/** P11 jobs 4-5: screenshot to feedback, and the native feedback form, records and detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void login() {
        Host.login("13800000001", "Gj123456");
    }

    @Test
    public void screenshotEntranceUploadsTheShotAndOpensTheFeedbackEditor() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PhoneMediaStore is registered under the media authority, so the insert below reaches it
        // through the content resolver.
        Robolectric.setupContentProvider(PhoneMediaStore.class, "media");
        // What the splash screen does once the privacy policy is accepted: the app's services start.
        PrivacyManager.getInstance().setAccepted(true);
        App.getApp().startServices();
        SettingsMainActivity shown = Screens.route("/settings/main", SettingsMainActivity.class);
        ViewGroup content = shown.findViewById(android.R.id.content);
        // Children of the content view are counted first so exactly one added view can be
        // detected.
        int before = content.getChildCount();

        // The phone takes a screenshot: it saves the picture and adds it to its media store.
        File shot = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Pictures/Screenshots/Screenshot_20261215_093000.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, shot.getAbsolutePath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, shot.getName());
        // DATE_ADDED is stored in seconds, hence the division of the millisecond clock by 1000.
        row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        shown.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The idle lets the insert be handled before the content view is checked.
        Host.idle();

        assertEquals("one entrance", before + 1, content.getChildCount());
        // The entrance is taken as the last child, the view added after the count.
        View entrance = content.getChildAt(content.getChildCount() - 1);
        assertEquals(shown.getString(R.string.feedback_capture_entrance), ((TextView) entrance).getText().toString());
        Host.tap(entrance);
        Screens.open(FeedbackProxyActivity.class);
        Host.idle();
        // The browser's raw URI is decoded once, which leaves the file parameter still encoded
        // once, as the next check expects.
        String url = URLDecoder.decode(Screens.started(BrowserActivity.class).getStringExtra(ARouter.RAW_URI), "UTF-8");
        // Only the start of the file URL, built from an empty name, is matched, so the stored
        // file's name is not checked.
        assertTrue(url, url.contains("feedback.html#/edit?file=" + URLEncoder.encode(Host.server().fileUrl(""), "UTF-8")));
        assertTrue(Host.server().requests().toString(), Host.server().requests().contains("POST /api/feedback/fileUpload"));
    }

    @Test
    public void feedbackIsSubmittedListedAndShownInDetail() {
        FeedbackMainActivity form = Screens.route("/feedback/main", FeedbackMainActivity.class);
        RecyclerView types = form.findViewById(R.id.rv_type);
        // measure(0, 0) is an UNSPECIFIED spec of size 0, and the fixed layout then makes the
        // chips exist as child views; the list is laid out again after the click so the chips are
        // rebound in their chosen state.
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        types.getChildAt(0).performClick();
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        // The first chip, now chosen, must differ in fill colour from the second, unchosen one.
        assertNotEquals("the chosen type shows in another colour", chipColour(types.getChildAt(1)), chipColour(types.getChildAt(0)));
        ((EditText) form.findViewById(R.id.et_content)).setText("打卡页面一直转圈无法提交记录");
        Host.tap(form.findViewById(R.id.btn_commit));
        Host.idle();
        assertEquals("提交成功", Screens.toast());
        assertEquals(View.VISIBLE, form.findViewById(R.id.layout_result).getVisibility());
        com.google.gson.JsonArray all = Host.server().store().list("feedbacks");
        // The newest stored feedback is the last entry in the store's list.
        JsonObject saved = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("打卡页面一直转圈无法提交记录", saved.get("feedbackDetail").getAsString());

        Host.tap(form.findViewById(R.id.tv_finish_tips));
        FeedbackRecordActivity records = Screens.open(FeedbackRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_record);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("打卡页面一直转圈无法提交记录", ((TextView) row.findViewById(R.id.feedback_content)).getText().toString());
        row.performClick();
        FeedbackDetailActivity detail = Screens.open(FeedbackDetailActivity.class);
        // A newly submitted feedback shows the pending status in its detail.
        assertEquals("待处理", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    /** The fill colour a type chip shows in its current state. */
    private static int chipColour(View chip) {
        // getCurrent picks the drawable for the chip's present state; it is expected to be a
        // GradientDrawable, and its default colour is the fill.
        return ((android.graphics.drawable.GradientDrawable) chip.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void feedbackNeedsATypeAndTenCharacters() {
        FeedbackMainActivity form = Screens.route("/feedback/main", FeedbackMainActivity.class);
        Host.tap(form.findViewById(R.id.btn_commit));
        assertEquals("请选择你想反馈的问题类型", Screens.toast());
        RecyclerView types = form.findViewById(R.id.rv_type);
        types.measure(0, 0);
        types.layout(0, 0, 1000, 1000);
        types.getChildAt(0).performClick();
        // The store size is taken before the short attempt so the test can prove nothing was sent.
        int before = Host.server().store().list("feedbacks").size();
        ((EditText) form.findViewById(R.id.et_content)).setText("  太慢了  ");
        Host.tap(form.findViewById(R.id.btn_commit));
        Host.idle();
        assertEquals("请输入不少于10个字的描述", Screens.toast());
        assertEquals(before, Host.server().store().list("feedbacks").size());
    }
}

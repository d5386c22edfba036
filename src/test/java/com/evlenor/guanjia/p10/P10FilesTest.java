/*
 * Exercises file work under Robolectric: uploading a photo to the stub server, shrinking an
 * oversized JPEG, the photo route and share sheet, letting a page choose images through a proxy
 * activity, and taking a photo from the album or camera. The choose-images test forwards activity
 * results by hand, from the picker to the proxy and then from the proxy to the page, because the
 * shadows record started intents instead of running them. The two photo-taking tests register the
 * test object on the default EventBus in a try block and unregister it in finally, so onTaken
 * fills the taken list only while each of them runs.
 */
package com.evlenor.guanjia.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.fileupload.FileUploader;
import com.evlenor.guanjia.corelib.fileupload.UploadCallback;
import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.p08.Rn;
import com.evlenor.guanjia.share.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class P10FilesTest {

    /** Job 3: images are compressed and uploaded through the gateway; they land in the server and come back by URL. */
    @Test
    public void uploadedImagesLandInTheServer() throws Exception {
        Host.login("13800000001", "Gj123456");
        // got[0] takes the results, or the word none for a null result list, and got[1] takes a
        // failure message, so success, failure and no callback can be told apart.
        final Object[] got = new Object[2];
        UploadCallback cb = new UploadCallback() {
            @Override
            public void onPathsReady(List<String> paths) {
            }

            @Override
            public void onSuccess(List<ResultItemEntity> results) {
                got[0] = results == null ? "none" : results;
            }

            @Override
            public void onFailure(String errMsg) {
                got[1] = errMsg;
            }
        };
        // Photos.jpeg writes a small JPEG into the cache directory; only its path is passed to the
        // uploader.
        FileUploader.getInstance(App.getApp()).uploadFiles(Collections.singletonList(Photos.jpeg("meter.jpg").getPath()), cb);
        // At most ten idle passes are given for the compress-and-upload work to call back.
        for (int i = 0; i < 10 && got[0] == null && got[1] == null; i++) {
            Host.idle();
        }
        assertNull(got[1]);
        ResultItemEntity item = ((List<ResultItemEntity>) got[0]).get(0);
        assertTrue(item.isUploaded());
        // The last path segment of the returned URL is used as the key to read the stored bytes
        // back from the stub server.
        byte[] stored = Host.server().store().file(Uri.parse(item.getUrl()).getLastPathSegment());
        assertNotNull(stored);
        // A JPEG file begins with the byte 0xFF; masking with 0xFF turns the signed byte -1 into
        // 255 so it compares equal to the int 0xFF.
        assertEquals(0xFF, stored[0] & 0xFF);
        // nothing to upload counts as done, with no results
        got[0] = null;
        // Checked with no idle in between, so an empty list must call onSuccess with a null result
        // list at once; got[0] was cleared first so the earlier list cannot pass.
        FileUploader.getInstance(App.getApp()).uploadFiles(Collections.<String>emptyList(), cb);
        assertEquals("none", got[0]);
    }

    /** A photo over a caller's limit below 512 KiB is written out within that limit. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anOversizedPhotoIsShrunkToTheCallersLimit() throws Exception {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        // Random pixels from the fixed seed 3 leave the JPEG too noisy to compress well, so the
        // source lands above 100 KiB on every run.
        b.setPixels(new java.util.Random(3).ints(400 * 300).toArray(), 0, 400, 0, 0, 400, 300);
        File src = new File(App.getApp().getCacheDir(), "wall.jpg");
        try (FileOutputStream out = new FileOutputStream(src)) {
            b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        File des = new File(App.getApp().getCacheDir(), "wall-small.jpg");
        // Precondition: the source lies between the 100 KiB limit and ImageUtils.MAX_FILE_SIZE, so
        // only the caller's limit forces the shrink.
        assertTrue(src.length() > 100 * 1024 && src.length() < com.evlenor.guanjia.baselib.utils.ImageUtils.MAX_FILE_SIZE);
        // The limit is 100 * 1024 = 102400 bytes; the written file must be non-empty and no larger
        // than that.
        assertTrue(com.evlenor.guanjia.baselib.utils.ImageUtils.compressOversizedWithLimit(src, "jpg", des, 100 * 1024));
        assertTrue(des.length() > 0 && des.length() <= 100 * 1024);
    }

    /** Job 4: the photo route shows the chosen photo of the list. */
    @Test
    public void photoRouteShowsThePhotos() {
        // Index 1 of the two URLs is shown as 2/2, so the index counts from zero; the JSON array
        // is Uri-encoded to survive as one query value.
        Activity a = H5.route("/common/photo?index=1&urls=" + Uri.encode("[\"http://img.example/1.jpg\",\"http://img.example/2.jpg\"]"));
        assertTrue(a instanceof PhotoActivity);
        assertEquals("2/2", ((TextView) a.findViewById(R.id.tvImageCount)).getText().toString());
    }

    /** Job 5: the share sheet tells to install WeChat or WeWork instead of sharing when they are missing. */
    @Test
    public void shareSheetTellsToInstall() {
        Activity a = H5.route("/common/h5?url=http://h5.example/vote");
        ShareDialog dialog = new ShareDialog(a);
        dialog.show();
        Host.idle();
        final boolean[] shared = new boolean[1];
        // The listeners are set after show and flag any share; with the apps missing, the taps
        // must only toast and leave the flag false.
        dialog.setWeChatListener(v -> shared[0] = true);
        dialog.setWeWorkListener(v -> shared[0] = true);
        Host.tap(dialog.findViewById(R.id.share_wechat));
        assertEquals("请先安装微信", Rn.toast());
        Host.tap(dialog.findViewById(R.id.share_wework));
        assertEquals("请先安装企业微信", Rn.toast());
        assertFalse(shared[0]);
    }

    /**
     * Job 3: the page asks for images: the proxy opens the album, passes its answer back, and the page hears the
     * outcome; two photos are both uploaded and answered, on the main thread (OSS's own threads would race).
     */
    @Test
    @org.robolectric.annotation.Config(shadows = com.evlenor.guanjia.p08.ShadowInetAddresses.class)
    public void pageChoosesImagesThroughTheProxy() throws Exception {
        Activity page = H5.route("/common/h5?url=http://h5.example/repair");
        final String[] answer = new String[1];
        final Thread[] answeredOn = new Thread[1];
        wendu.dsbridge.CompletionHandler<String> handler = new wendu.dsbridge.CompletionHandler<String>() {
            @Override
            public void complete(String v) {
                answer[0] = v;
                answeredOn[0] = Thread.currentThread();
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(String v) {
            }
        };
        // An empty argument is answered at once with an errorMsg, before any activity is started.
        H5.web(page).call("chooseFiles", "", handler);
        Host.idle();
        assertEquals("init data is null", new org.json.JSONObject(answer[0]).getString("errorMsg"));
        // The ossConfig object points the upload at the stub server's endpoint, so the later
        // uploads land there.
        String request = "{\"acceptTypes\":[\"image\"],\"ossConfig\":{\"endPoint\":\"" + com.evlenor.guanjia.stubserver.P10UploadEndpoints.ossEndpoint()
                + "\",\"bucket\":\"guanjia-files\",\"directory\":\"h5\",\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\"}}";
        H5.web(page).call("chooseFiles", request, handler);
        Host.idle();
        // The proxy is the activity started from the page, and the picker intent is the one the
        // proxy itself starts next.
        android.content.Intent toProxy = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        Activity proxy = H5.started(toProxy);
        android.content.Intent album = org.robolectric.Shadows.shadowOf(proxy).getNextStartedActivity();
        assertNotNull("the proxy opened no picker", album);
        // A cancelled pick must finish the proxy, whose result code and intent are then handed to
        // the page as its own activity result.
        org.robolectric.Shadows.shadowOf(proxy).receiveResult(album, Activity.RESULT_CANCELED, null);
        assertTrue(proxy.isFinishing());
        org.robolectric.Shadows.shadowOf(page).receiveResult(toProxy, org.robolectric.Shadows.shadowOf(proxy).getResultCode(),
                org.robolectric.Shadows.shadowOf(proxy).getResultIntent());
        Host.idle();
        // A cancelled choice is answered to the page with code 0.
        assertEquals(0, new org.json.JSONObject(answer[0]).getInt("code"));

        // Cleared so the wait loop below stops only on the answer to this second request.
        answer[0] = null;
        H5.web(page).call("chooseFiles", request, handler);
        Host.idle();
        toProxy = org.robolectric.Shadows.shadowOf(page).getNextStartedActivity();
        proxy = H5.started(toProxy);
        album = org.robolectric.Shadows.shadowOf(proxy).getNextStartedActivity();
        // Photos.album builds the picker's result with one fresh JPEG per name, two here.
        org.robolectric.Shadows.shadowOf(proxy).receiveResult(album, Activity.RESULT_OK, Photos.album("a.jpg", "b.jpg"));
        org.robolectric.Shadows.shadowOf(page).receiveResult(toProxy, Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(proxy).getResultIntent());
        // Up to 20 idle passes are given for both uploads and the combined answer.
        for (int i = 0; i < 20 && answer[0] == null; i++) {
            Host.idle();
        }
        // The answer must come on the main looper's thread, not on a thread of the upload client.
        assertEquals(android.os.Looper.getMainLooper().getThread(), answeredOn[0]);
        org.json.JSONObject result = new org.json.JSONObject(answer[0]);
        assertEquals(answer[0], 1, result.getInt("code"));
        assertEquals(2, result.getJSONArray("infos").length());
        // errorCode holds one entry per chosen file, two here, each asserted to be 1.
        assertEquals("[1,1]", result.getJSONArray("errorCode").toString());
    }

    /**
     * JUnit makes a new test instance for each test method, so each test starts with an empty
     * list.
     */
    private final java.util.List<com.evlenor.guanjia.corelib.photo.take.event.TakePhotoEvent> taken = new java.util.ArrayList<>();

    /**
     * Called by EventBus only while this instance is registered; events are kept in arrival order,
     * so taken.get(0) is the first one.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onTaken(com.evlenor.guanjia.corelib.photo.take.event.TakePhotoEvent e) {
        taken.add(e);
    }

    /** Job 4: taking a photo from the album hands its address to the asker; a cancel says so. */
    @Test
    public void takePhotoFromAlbum() {
        org.robolectric.Shadows.shadowOf(App.getApp()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        try {
            // With mode 2 the activity is expected to start ACTION_PICK, and requestTag must come
            // back unchanged in the event.
            android.content.Intent start = new android.content.Intent(App.getApp(), com.evlenor.guanjia.corelib.photo.take.TakePhotoActivity.class)
                    .putExtra("mode", 2).putExtra("requestTag", "avatar");
            Activity take = H5.started(start);
            android.content.Intent pick = org.robolectric.Shadows.shadowOf(take).getNextStartedActivity();
            assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
            Uri chosen = Uri.parse("content://media/external/images/media/42");
            // The picked content URI is returned as the result data and must reach the event as it
            // is.
            org.robolectric.Shadows.shadowOf(take).receiveResult(pick, Activity.RESULT_OK, new android.content.Intent().setData(chosen));
            assertTrue(take.isFinishing());
            assertEquals(1, taken.get(0).getStatus());
            assertEquals("avatar", taken.get(0).getRequestTag());
            assertEquals(chosen, taken.get(0).getUri());

            take = H5.started(start);
            pick = org.robolectric.Shadows.shadowOf(take).getNextStartedActivity();
            org.robolectric.Shadows.shadowOf(take).receiveResult(pick, Activity.RESULT_CANCELED, null);
            // The cancel's event is the second one collected, with status 2 where a pick gave 1.
            assertEquals(2, taken.get(1).getStatus());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /** Job 4: a phone turned while the camera is open takes no second photo and hands on the first. */
    @Test
    public void takePhotoSurvivesTurning() {
        org.robolectric.Shadows.shadowOf(App.getApp()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        try {
            // With mode 1 the activity is expected to start the camera with ACTION_IMAGE_CAPTURE.
            android.content.Intent start = new android.content.Intent(App.getApp(), com.evlenor.guanjia.corelib.photo.take.TakePhotoActivity.class)
                    .putExtra("mode", 1).putExtra("requestTag", "avatar");
            org.robolectric.android.controller.ActivityController<com.evlenor.guanjia.corelib.photo.take.TakePhotoActivity> take =
                    org.robolectric.Robolectric.buildActivity(com.evlenor.guanjia.corelib.photo.take.TakePhotoActivity.class, start).setup();
            Host.idle();
            android.content.Intent camera = org.robolectric.Shadows.shadowOf(take.get()).getNextStartedActivity();
            assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
            // recreate simulates turning the phone while the camera is open; the recreated
            // activity must not start the camera again.
            take.recreate();
            Host.idle();
            assertNull(org.robolectric.Shadows.shadowOf(take.get()).getNextStartedActivity());
            // The camera result reaches the recreated instance with no data, so the photo's
            // address must come from the output URI given before the turn.
            org.robolectric.Shadows.shadowOf(take.get()).receiveResult(camera, Activity.RESULT_OK, null);
            assertEquals(1, taken.get(0).getStatus());
            Uri shot = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            // Only the last path segment is compared, so the file name must survive the
            // recreation.
            assertEquals(shot.getLastPathSegment(), taken.get(0).getUri().getLastPathSegment());
        } finally {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Exercises the native modules available to a React page by invoking them on the page's
 * ReactContext by module and method name, as the JS bridge does. Each test then checks the
 * module's effect on the session, clipboard, shadows, stub servers or the answer it gives. Every
 * test calls open() first, which fills the shared page and js fields. call() then idles after each
 * invocation, so posted work has finished before the assertions. Promise answers are caught by
 * Answer and callback answers by lambdas writing into one-element arrays.
 */
package com.evlenor.guanjia.p08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.umeng.socialize.ShareAction;
import com.zhuge.analysis.stat.ZhugeSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Job 4: the native modules of AppReactPackage, called on the page's React context as JS calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowInetAddresses.class)
public class P08ModulesTest {

    /**
     * Keeps the last resolved value, or the last rejection as code:message; for example,
     * reject("E", "bad") leaves error "E:bad".
     */
    static class Answer implements Promise {
        Object value;
        String error;

        @Override
        public void resolve(Object value) {
            this.value = value;
        }

        @Override
        public void reject(String code, String message) {
            error = code + ":" + message;
        }

        @Override
        public void reject(String code, Throwable throwable) {
            // The throwable's toString is appended, so the text includes its class name.
            error = code + ":" + throwable;
        }
    }

    private Activity page;
    private ReactContext js;

    /**
     * Must run before call(), because call() uses the js field set here.
     */
    private void open() {
        Host.server();
        page = Rn.open("com.evlenor.guanjia.mine.account").get();
        js = Rn.context(page);
    }

    /**
     * Idles after invoking, so answers and UI work posted to the main looper are delivered before
     * the caller asserts.
     */
    private Object call(String module, String method, Object... args) {
        Object r = js.invokeNativeMethod(module, method, args);
        Host.idle();
        return r;
    }

    @Test
    public void accountModuleGivesTokenAndUserAndEndsSessionOnExpiry() throws Exception {
        Host.login("13800000001", "Gj123456");
        open();
        Answer token = new Answer();
        call("AccountModule", "getAccessToken", token);
        assertEquals(SessionManager.getInstance().getAccessToken().getToken(), token.value);
        Answer user = new Answer();
        call("AccountModule", "getUserInfo", user);
        assertEquals("张管家", new JSONObject((String) user.value).getString("name"));
        Object[] saved = new Object[1];
        // Given text that is not JSON, saveLoginInfo must answer its callback with JSON whose code
        // is -1.
        call("AccountModule", "saveLoginInfo", "not json", (com.facebook.react.bridge.Callback) a -> saved[0] = a[0]);
        assertEquals(-1, new JSONObject((String) saved[0]).getInt("code"));
        // tokenExpire returns no answer, so its effect is checked through SessionManager.
        call("AccountModule", "tokenExpire");
        assertFalse(SessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void applicationAndDeviceModules() throws Exception {
        // ANDROID_ID is set before the page opens; the device module's machineCode must then start
        // with that value.
        android.provider.Settings.Secure.putString(App.getApp().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9f3c2a");
        open();
        Answer version = new Answer();
        call("ApplicationModule", "getAppVersionName", version);
        assertEquals(App.getApp().getPackageManager().getPackageInfo(App.getApp().getPackageName(), 0).versionName, version.value);
        // copyText writes to the system clipboard, which is read back through ClipboardManager.
        call("ApplicationModule", "copyText", "工单 1001");
        assertEquals("工单 1001", ((ClipboardManager) App.getApp().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        Answer device = new Answer();
        call("DeviceModule", "getDeviceInfos", device);
        ReadableMap info = (ReadableMap) device.value;
        assertEquals("ANDROID", info.getString("platform"));
        assertTrue(info.toString(), info.getString("machineCode").startsWith("9f3c2a"));
        assertTrue(info.toString(), info.getString("User-Agent").length() > 0);
    }

    @Test
    public void eventModuleGoesRoundToEveryPage() {
        open();
        call("EventModule", "sendGlobalEvent", "orderChanged", "{\"id\":7}");
        boolean emitted = false;
        for (ReactContext.JSCall c : js.getJSCalls()) {
            // Matches an "emit" JS call whose first two arguments are the event name and the
            // payload; |= keeps the flag true once any call matches.
            emitted |= c.method.equals("emit") && "orderChanged".equals(c.args.get(0)) && "{\"id\":7}".equals(c.args.get(1));
        }
        assertTrue(js.getJSCalls().toString(), emitted);
    }

    @Test
    public void pageModuleToastsAndClosesThePage() {
        open();
        call("PageModule", "toast", "已保存");
        assertEquals("已保存", Rn.toast());
        // closePage must finish the hosting activity, which isFinishing reports.
        call("PageModule", "closePage");
        assertTrue(page.isFinishing());
    }

    @Test
    public void nativeRouteOpensTheRoute() {
        open();
        // An H5 route must start BrowserActivity, with the url query value carried in the extras.
        call("NativeRoute", "routeURL", "eva://router.example/common/h5?url=https://h5.example/notice&title=公告");
        Intent next = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getExtras().toString(), next.getExtras().toString().contains("url=https://h5.example/notice"));
    }

    @Test
    public void shareModuleTellsToInstallTheApp() {
        open();
        // No package for the messaging apps is installed, so each share is expected to answer with
        // an install-first toast. shareTextToWework takes three more arguments, passed as null.
        call("AppShareModule", "shareTextToWechat", "hello");
        assertEquals("请先安装微信", Rn.toast());
        call("AppShareModule", "shareTextToWework", "hello", null, null, null);
        assertEquals("请先安装企业微信", Rn.toast());
    }

    /** A mini program shared in its preview version leaves the next one, not a preview, in the release version. */
    @Test
    public void miniProgramSharedAfterAPreviewOneIsTheReleaseVersion() {
        open();
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Installing a package under that name in the shadow package manager makes the app appear
        // present, so the shares below go ahead.
        shadowOf(page.getPackageManager()).installPackage(wechat);
        int shared = ShareAction.getSharedActions().size();
        // The last argument marks a preview: the first share is a preview and the second is not.
        // After both, two share actions are recorded and the global preview flag is off, so the
        // preview setting did not carry over.
        call("AppShareModule", "shareMiniProgramToWechat", "gh_1", "工单", "https://h5.example", "pages/home/main", "https://h5.example/a.png", true);
        call("AppShareModule", "shareMiniProgramToWechat", "gh_1", "工单", "https://h5.example", "pages/home/main", "https://h5.example/a.png", false);
        assertEquals(shared + 2, ShareAction.getSharedActions().size());
        assertFalse(com.umeng.socialize.Config.isMiniPreView());
    }

    @Test
    public void statisticsModuleTracksToZhuge() {
        open();
        call("StatisticsModule", "zhugeIOTraceEvent", "rn-click", JavaOnlyMap.from(Collections.singletonMap("page", "account")));
        boolean tracked = false;
        // Depending on timing, the event may still be pending or may already be flushed, so both
        // lists are searched.
        for (ZhugeSDK.Event e : ZhugeSDK.getInstance().getPendingEvents()) {
            tracked |= e.name.equals("rn-click") && "account".equals(e.properties.optString("page"));
        }
        for (ZhugeSDK.Event e : ZhugeSDK.getInstance().getFlushedEvents()) {
            tracked |= e.name.equals("rn-click") && "account".equals(e.properties.optString("page"));
        }
        assertTrue(tracked);
    }

    @Test
    public void speechRecognitionAnswersNoRecordingDevice() throws Exception {
        // Recording permission is granted so that the module goes past its permission check. The
        // expected answer is status 0 with the "no recording device" error, resolved after the
        // extra idle.
        shadowOf(App.getApp()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        open();
        Answer answer = new Answer();
        call("SpeechRecognitionModule", "speechRecognition", answer);
        Host.idle();
        assertNotNull(answer.value);
        ReadableMap m = (ReadableMap) answer.value;
        assertEquals(0, m.getInt("status"));
        assertEquals("no recording device", m.getString("error"));
    }

    @Test
    public void dateTimePickerAnswersTheChosenDate() {
        open();
        Object[] picked = new Object[1];
        // The double-brace form builds an anonymous HashMap subclass. Clicking the picker view
        // tagged "submit" without changing anything must answer selectDate unchanged, which lies
        // inside the min and max range.
        JavaOnlyMap options = JavaOnlyMap.from(new java.util.HashMap<String, Object>() {{
            put("selectMode", 3);
            put("selectDate", "2026-03-15");
            put("minDate", "2026-01-01");
            put("maxDate", "2026-12-31");
        }});
        call("EVADateTimePicker", "showDateTimePicker", options, (com.facebook.react.bridge.Callback) a -> picked[0] = a[0]);
        android.view.View submit = page.getWindow().getDecorView().findViewWithTag("submit");
        assertNotNull("no picker shown", submit);
        submit.performClick();
        assertEquals("2026-03-15", picked[0]);
    }

    /**
     * Job 2: files chosen for JS: the picker opens; a cancel answers JS, and a photo taken is uploaded to OSS and
     * answered by URL; two photos picked are both answered, on the main thread (OSS's own threads would race).
     */
    @Test
    public void chooseFilesModuleAnswersJs() throws Exception {
        open();
        Object[] answer = new Object[2];
        // Records the answer and the thread it ran on, so the last step can check that the answer
        // came on the main looper's thread.
        com.facebook.react.bridge.Callback cb = a -> {
            answer[0] = a[0];
            answer[1] = Thread.currentThread();
        };
        // The endpoint comes from P10UploadEndpoints, so uploads land where ossObject can read
        // them back. Directory "rn" becomes the prefix of each object key.
        String request = "{\"acceptTypes\":[\"camera/image\"],\"ossConfig\":{\"endPoint\":\""
                + com.evlenor.guanjia.stubserver.P10UploadEndpoints.ossEndpoint()
                + "\",\"bucket\":\"guanjia-files\",\"directory\":\"rn\",\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\"}}";
        call("ChooseFilesModule", "chooseFiles", request, cb);
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals("com.evlenor.guanjia.corelib.choosefiles.ChooseFileProxyActivity", picker.getComponent().getClassName());
        assertEquals("camera/image", picker.getStringExtra("KEY_ACCEPT_TYPE"));
        // A cancelled picker must still answer JS, with code 0.
        shadowOf(page).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(0, new JSONObject((String) answer[0]).getInt("code"));

        // Cleared so that the idle loop below waits for this round's answer and not the previous
        // one.
        answer[0] = null;
        call("ChooseFilesModule", "chooseFiles", request, cb);
        picker = shadowOf(page).getNextStartedActivity();
        java.io.File photo = com.evlenor.guanjia.p10.Photos.jpeg("door.jpg");
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("img_path", photo.getPath()));
        // The upload finishes asynchronously, so this idles at most twenty times until the
        // callback fires.
        for (int i = 0; i < 20 && answer[0] == null; i++) {
            Host.idle();
        }
        JSONObject result = new JSONObject((String) answer[0]);
        assertEquals(answer[0].toString(), 1, result.getInt("code"));
        JSONObject item = result.getJSONArray("infos").getJSONObject(0);
        // The key is directory, slash, digits, underscore, then the file name, as in
        // rn/123_door.jpg. The path is endpoint + "/guanjia-files/" + key, and the stored object
        // must be the same length as the photo.
        assertTrue(item.getString("objectKey"), item.getString("objectKey").matches("rn/\\d+_door\\.jpg"));
        assertEquals(com.evlenor.guanjia.stubserver.P10UploadEndpoints.ossEndpoint() + "/guanjia-files/" + item.getString("objectKey"), item.getString("path"));
        assertEquals(photo.length(), com.evlenor.guanjia.stubserver.P10UploadEndpoints.ossObject(item.getString("objectKey")).length);

        answer[0] = null;
        // Accept type "image" picks two album files. The answer must list both infos with
        // errorCode [1,1], one entry per file, and must arrive on the main thread.
        call("ChooseFilesModule", "chooseFiles", request.replace("camera/image", "image"), cb);
        picker = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, com.evlenor.guanjia.p10.Photos.album("a.jpg", "b.jpg"));
        for (int i = 0; i < 20 && answer[0] == null; i++) {
            Host.idle();
        }
        assertEquals(android.os.Looper.getMainLooper().getThread(), answer[1]);
        result = new JSONObject((String) answer[0]);
        assertEquals(2, result.getJSONArray("infos").length());
        assertEquals("[1,1]", result.getJSONArray("errorCode").toString());
    }
}

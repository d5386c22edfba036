/*
 * Drives the in-app browser screens through their routes under Robolectric and checks what a
 * loaded page can do through the JavaScript bridge of SystemWebView. Each test opens a route,
 * takes the bridged view of the resulting activity, and calls bridge methods with call as the page
 * script would. It then runs the main looper before checking the screen, the clipboard, started
 * intents or the handler calls the view sent back to the page. Answers that may arrive later are
 * gathered by the answer helper, which polls for a completion value, and tests that need a user
 * log in first.
 */
package com.evlenor.guanjia.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.h5.BrowserDialogActivity;
import com.evlenor.guanjia.corelib.h5.SystemWebView;
import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.app.App;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.p08.Rn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class P10BrowserTest {

    /**
     * The title parameter is percent-encoded and must show decoded in the title bar, while the url
     * parameter is expected to be loaded exactly as written.
     */
    private static final String PAGE = "/common/h5?title=%E5%85%AC%E5%91%8A&url=http://h5.example/notice";

    /**
     * Reads the text of the titleText view, so it serves any screen whose layout has that id; it
     * throws if the view is missing.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.titleText)).getText().toString();
    }

    /** Job 1: the route opens the page with its title and loads its address in the bridged WebView. */
    @Test
    public void h5RouteOpensThePage() {
        Activity a = H5.route(PAGE);
        assertTrue(a instanceof BrowserActivity);
        assertEquals("公告", title(a));
        // getLastLoadedUrl comes from the Robolectric shadow of the WebView, so this checks the
        // address handed to loadUrl, not that anything was fetched.
        assertEquals("http://h5.example/notice", shadowOf(H5.web(a)).getLastLoadedUrl());
    }

    @Test
    public void h5DialogRouteOpensThePage() {
        Activity a = H5.route("/common/h5Dialog?title=tips&url=http://h5.example/tips");
        assertTrue(a instanceof BrowserDialogActivity);
        assertEquals("http://h5.example/tips", shadowOf(H5.web(a)).getLastLoadedUrl());
    }

    /** Job 1: a turned phone keeps one page in the browser and in the dialog browser. */
    @Test
    public void turnedPageStaysOnePage() {
        assertEquals(1, pagesAfterTurning(BrowserActivity.class, PAGE));
        assertEquals(1, pagesAfterTurning(BrowserDialogActivity.class, "/common/h5Dialog?title=tips&url=http://h5.example/tips"));
    }

    /**
     * Opens the route through the router, takes the intent it started, and builds that screen
     * itself with a Robolectric controller so it can be recreated as a configuration change would.
     * After recreate the fragment manager holds the restored fragments; a screen that also added a
     * fresh BrowserFragment on recreation would count 2 here instead of 1.
     */
    private static int pagesAfterTurning(Class<? extends androidx.fragment.app.FragmentActivity> screen, String route) {
        com.evlenor.guanjia.corelib.router.RouteNavigator.navigateByUri("eva://router.example" + route);
        // getNextStartedActivity consumes the intent from the application shadow, so a later call
        // sees only activities started after it.
        Intent intent = shadowOf(App.getApp()).getNextStartedActivity();
        androidx.fragment.app.FragmentActivity turned = org.robolectric.Robolectric.buildActivity(screen, intent).setup().recreate().get();
        Host.idle();
        int pages = 0;
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.evlenor.guanjia.corelib.h5.BrowserFragment) pages++;
        }
        return pages;
    }

    /** Job 2: what the page reads from the app. */
    @Test
    public void bridgeGivesTokenAndDevice() throws Exception {
        Host.login("13800000001", "Gj123456");
        // The machine code is expected to begin with this ANDROID_ID value; only the prefix is
        // checked, so anything appended after it passes.
        android.provider.Settings.Secure.putString(App.getApp().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "77ab");
        SystemWebView web = H5.web(H5.route(PAGE));
        // The value returned from call with a null handler is compared with the token the session
        // holds after the login above.
        assertEquals(SessionManager.getInstance().getAccessToken().getToken(), web.call("getAccessToken", null, null));
        assertTrue(((String) web.call("getMachineCode", null, null)).startsWith("77ab"));
        JSONObject phone = new JSONObject((String) web.call("getPhoneInfos", null, null));
        // Only checks that the device info parses as a non-empty JSON object; the message prints
        // the object if it fails.
        assertTrue(phone.toString(), phone.length() > 0);
    }

    /** Job 2: what the page does to its screen: title, copy, toast, dial, close. */
    @Test
    public void bridgeDrivesThePage() {
        Activity a = H5.route(PAGE);
        SystemWebView web = H5.web(a);
        // Bridge methods that change the screen take effect on the main looper, so each one is
        // followed by an idle before its check.
        web.call("setPageTitle", "缴费详情", null);
        Host.idle();
        assertEquals("缴费详情", title(a));
        web.call("copyText", "A-1001", null);
        Host.idle();
        assertEquals("A-1001", ((ClipboardManager) App.getApp().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        web.call("toast", "已提交", null);
        Host.idle();
        assertEquals("已提交", Rn.toast());
        web.call("phoneCall", "13800000002", null);
        // The dial intent is read straight after the call, with no idle, so phoneCall is expected
        // to start it synchronously.
        Intent dial = shadowOf(App.getApp()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getDataString());
        web.call("closePage", null, null);
        Host.idle();
        // isFinishing is true once finish has been called, even before the activity is destroyed.
        assertTrue(a.isFinishing());
    }

    /** Job 2: the page's title-bar buttons, as text or as its icon, show and tap back into the page; a left button replaces back and close. */
    @Test
    public void pageTitleBarButtonsTapBackIntoThePage() throws Exception {
        Activity a = H5.route(PAGE);
        SystemWebView web = H5.web(a);
        // Each button is set as JSON with a text or an icon plus the action name a tap must call
        // back in the page.
        web.call("setMenuButton", "{\"text\":\"分享\",\"action\":\"onShare\"}", null);
        web.call("setLeftButton", "{\"text\":\"取消\",\"action\":\"onCancel\"}", null);
        Host.idle();
        assertEquals(android.view.View.GONE, a.findViewById(R.id.backIcon).getVisibility());
        Host.tap(a.findViewById(R.id.menuText));
        Host.tap(a.findViewById(R.id.cancelText));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A blank 48 by 48 PNG made with javax.imageio, stored on the stub server so the icon
        // button has a real image URL to load.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        String icon = Host.server().fileUrl(Host.server().store().saveFile("menu.png", png.toByteArray()));
        web.call("setMenuButton", "{\"icon\":\"" + icon + "\",\"action\":\"onMore\"}", null);
        Host.idle();
        // Two idle passes are given before the check; once an icon is set, the text menu button is
        // expected hidden and the icon view takes the tap.
        Host.idle();
        assertEquals(android.view.View.GONE, a.findViewById(R.id.menuText).getVisibility());
        Host.tap(a.findViewById(R.id.menuIcon));
        java.util.List<DWebView.HandlerCall> calls = web.getHandlerCalls();
        StringBuilder called = new StringBuilder();
        for (DWebView.HandlerCall c : calls) called.append(c.method).append(' ');
        // The joined names must contain the three actions in tap order with nothing between them,
        // so any other handler call made between the taps fails the test.
        assertTrue(called.toString(), called.toString().contains("onShare onCancel onMore"));
    }

    private static JSONObject location(SystemWebView web) throws Exception {
        return answer(web, "getLocation", null);
    }

    /** Calls the bridge method as the page does and waits for its answer, which may come from a worker thread. */
    private static JSONObject answer(SystemWebView web, String method, String arg) throws Exception {
        // A one-element array lets the anonymous handler pass its value back to this method.
        final String[] got = new String[1];
        web.call(method, arg, new wendu.dsbridge.CompletionHandler<String>() {
            @Override
            public void complete(String v) {
                got[0] = v;
            }

            @Override
            public void complete() {
            }

            @Override
            public void setProgressData(String v) {
            }
        });
        // Polls at most 50 times, idling the main looper and sleeping 100 ms between tries, so a
        // missing answer is waited on for about 5 seconds.
        for (int i = 0; i < 50 && got[0] == null; i++) {
            Host.idle();
            if (got[0] == null) {
                Thread.sleep(100);
            }
        }
        // If no answer came, String.valueOf gives the text null and the JSONObject constructor
        // throws a JSONException, which fails the test.
        return new JSONObject(String.valueOf(got[0]));
    }

    /** Job 2: the page's getLocation is answered with the device's fix; with location switched off, with AMap's error. */
    @Test
    public void bridgeLocationAnswersWithTheDeviceFix() throws Exception {
        shadowOf(App.getApp()).grantPermissions(com.evlenor.guanjia.corelib.location.LocationUtils.getPermissions());
        android.location.LocationManager lm = (android.location.LocationManager) App.getApp().getSystemService(Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(23.1291);
        here.setLongitude(113.2644);
        here.setAccuracy(5);
        here.setTime(System.currentTimeMillis());
        // The fix is injected through the LocationManager shadow before the page opens, and the
        // same latitude and longitude must come back within 1e-6.
        shadowOf(lm).simulateLocation(here);
        SystemWebView web = H5.web(H5.route(PAGE));
        JSONObject fix = location(web);
        assertEquals(0, fix.getInt("code"));
        assertEquals(23.1291, fix.getDouble("latitude"), 1e-6);
        assertEquals(113.2644, fix.getDouble("longitude"), 1e-6);
        // The same page is asked again after the GPS provider is switched off; the answer must
        // carry the asserted code and an error text containing the given message.
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false);
        JSONObject off = location(web);
        assertEquals(12, off.getInt("code"));
        assertTrue(off.toString(), off.getString("error").contains("定位服务没有开启"));
    }

    /** Job 2: an image the phone cannot read is answered as not saved, not with a file that is not there. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void bridgeSaveImageTellsWhenNothingWasSaved() throws Exception {
        // Runs under the NATIVE graphics mode set above, so the bytes in the data URL go through
        // real bitmap decoding before the answer is built.
        JSONObject answer = answer(H5.web(H5.route(PAGE)), "saveImgToAlbum", "{\"imgBase64\":\"data:image/png;base64,aGVsbG8=\"}");
        assertEquals(answer.toString(), -1, answer.getInt("code"));
    }

    /** Jobs 2 and 5: sharing from the page, with neither WeChat nor WeWork installed. */
    @Test
    public void bridgeShareTellsToInstallTheApp() {
        SystemWebView web = H5.web(H5.route(PAGE));
        // shareTextToWechat takes plain text while shareTextToWework takes a JSON object; with
        // neither app installed, each must end in the asserted toast.
        web.call("shareTextToWechat", "hello", null);
        Host.idle();
        assertEquals("请先安装微信", Rn.toast());
        web.call("shareTextToWework", "{\"text\":\"hello\"}", null);
        Host.idle();
        assertEquals("请先安装企业微信", Rn.toast());
    }

    /** Jobs 2 and 6: speech input answers the page's callback; here no microphone can record. */
    @Test
    public void bridgeSpeechAnswersThePage() throws Exception {
        shadowOf(App.getApp()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        SystemWebView web = H5.web(H5.route(PAGE));
        // The argument names the page handler to call back; the answer arrives as a handler call
        // rather than a return value, so the last recorded call is inspected.
        web.call("speechRecognition", "onSpeech", null);
        Host.idle();
        DWebView.HandlerCall last = web.getHandlerCalls().get(web.getHandlerCalls().size() - 1);
        assertEquals("onSpeech", last.method);
        // The first argument of that call is a JSON string carrying the status and error fields.
        JSONObject answer = new JSONObject((String) last.args[0]);
        assertEquals(0, answer.getInt("status"));
        assertEquals("no recording device", answer.getString("error"));
    }
}

/*
 * Robolectric tests for React Native pages opened through the app's route. They cover native views
 * that JS looks up by name, how the HTML text view sizes itself and handles empty text, bundle
 * caching and an unknown bundle, the bundle patcher's refusals, and back-press handling. Each page
 * comes from Rn.open, and the React instance manager and context are reached through Rn.root on
 * that page. Host.idle is called after actions whose effects are checked next.
 */
package com.evlenor.guanjia.p08;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.reactnative.bundle.BundlePatcher;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class P08ViewsAndRulesTest {

    /**
     * A fresh folder per test holds the base script, the patch zips, the unzip folder and the
     * output bundle.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Job 5: the native views JS asks for by name, with props set and events sent to JS. */
    @Test
    @SuppressWarnings("unchecked")
    public void nativeViewsForJs() {
        Activity page = Rn.open("com.evlenor.guanjia.mine.account").get();
        ReactInstanceManager manager = Rn.root(page).getReactInstanceManager();
        ReactContext js = manager.getCurrentReactContext();
        ThemedReactContext themed = new ThemedReactContext((ReactApplicationContext) js, page);

        ViewManager<SmartRefreshLayout, ?> refresh = manager.getViewManager("AppRefreshLayout");
        SmartRefreshLayout layout = refresh.createView(themed);
        // Id 42 is what the loop below expects as the first argument of receiveEvent, so the
        // refresh event is matched to this view.
        layout.setId(42);
        Rn.root(page).addView(layout);
        // Setting refreshing to true should send onRefresh to JS; the loop looks for a
        // receiveEvent call with arguments 42 and "onRefresh", and the assertion message lists
        // every recorded call if none matches.
        refresh.updateProperties(layout, Collections.<String, Object>singletonMap("refreshing", true));
        Host.idle();
        boolean told = false;
        for (ReactContext.JSCall c : js.getJSCalls()) {
            told |= c.method.equals("receiveEvent") && c.args.get(0).equals(42) && "onRefresh".equals(c.args.get(1));
        }
        assertTrue(js.getJSCalls().toString(), told);

        ViewManager<LinearLayout, ?> html = manager.getViewManager("EVAHtmlView");
        LinearLayout view = html.createView(themed);
        // The bold tags are dropped and only their text is kept, so the first child shows 物业费已缴.
        html.updateProperties(view, Collections.<String, Object>singletonMap("text", "<b>物业费</b>已缴"));
        assertEquals("物业费已缴", ((TextView) view.getChildAt(0)).getText().toString());

        for (String name : new String[]{"EVAProgress", "PullRefreshLayout", "PullRefreshHeader"}) {
            ViewManager<?, ?> m = manager.getViewManager(name);
            assertTrue(name, m != null && m.createView(themed) != null);
        }
    }

    /** JS removing the text of an HTML view empties it; a long text wraps at the view's width and gets its full height. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void htmlViewWithoutTextOrWithLongText() {
        Activity page = Rn.open("com.evlenor.guanjia.mine.account").get();
        ReactInstanceManager manager = Rn.root(page).getReactInstanceManager();
        ViewManager<LinearLayout, ?> html = manager.getViewManager("EVAHtmlView");
        LinearLayout view = html.createView(new ThemedReactContext((ReactApplicationContext) manager.getCurrentReactContext(), page));
        // A 300-pixel width gives the text something to wrap at; the native graphics mode on this
        // test measures text with real font metrics, so more lines mean a taller child.
        view.layout(0, 0, 300, 100);
        html.updateProperties(view, Collections.<String, Object>singletonMap("text", "物业费"));
        int oneLine = view.getChildAt(0).getLayoutParams().height;
        html.updateProperties(view, Collections.<String, Object>singletonMap("text", "<b>物业费</b>已缴，请于本月底前到物业服务中心领取发票，逾期不再补开。"));
        assertTrue(oneLine + " / " + view.getChildAt(0).getLayoutParams().height, view.getChildAt(0).getLayoutParams().height > oneLine);
        // A null text, as JS sends when the prop is removed, must leave an empty string rather
        // than keep the long text.
        html.updateProperties(view, Collections.<String, Object>singletonMap("text", null));
        assertEquals("", ((TextView) view.getChildAt(0)).getText().toString());
    }

    /** A bundle cached within two days is run again without asking the server. */
    @Test
    public void cachedBundleIsNotFetchedAgain() {
        // The first open loads the bundle and its page is closed, so the second open can only use
        // what the first left behind.
        Rn.open("com.evlenor.guanjia.patrolRecord").get().finish();
        // Only requests made after this count are checked; subList(before, size) is the window of
        // the second open.
        int before = Host.server().requests().size();
        Activity again = Rn.open("com.evlenor.guanjia.patrolRecord").get();
        assertEquals("PatrolRecord", Rn.root(again).getJSModuleName());
        int asked = 0;
        for (String r : Host.server().requests().subList(before, Host.server().requests().size())) {
            asked += r.endsWith("/queryResourcePackInfo") ? 1 : 0;
        }
        assertEquals(0, asked);
    }

    /** A bundle the server does not know: its message is shown and nothing runs. */
    @Test
    public void unknownBundleShowsTheServersMessage() {
        // No React root ever appears for this bundle, so Rn.open stops after its ten idle rounds
        // and root is null.
        Activity page = Rn.open("com.evlenor.guanjia.nothing").get();
        assertNull(Rn.root(page));
        assertEquals("资源包不存在", Rn.toast());
    }

    /** A patch that does not fit the base, or a zip whose entry points outside its folder, is refused. */
    @Test
    public void patcherRefusesBadPatches() throws Exception {
        File base = tmp.newFile("base.js");
        Files.write(base.toPath(), "var a = 1;\n".getBytes(StandardCharsets.UTF_8));
        File out = new File(tmp.getRoot(), "out.bundle");
        File unzip = tmp.newFolder("unzip");
        // Its context lines qwertyui and asdfghjk appear nowhere in "var a = 1;", so the patch
        // cannot be placed and no output may be written.
        String patch = "@@ -1,8 +1,12 @@\n qwertyui\n+zxcv\n asdfghjk\n";
        assertFalse(BundlePatcher.applyBundlePatch(base.getPath(), zip("patch.txt", patch), unzip.getPath(), out.getPath(), true));
        assertFalse(out.exists());
        // Unzipped into unzip, the entry ../evil.txt would land at the temp root; the check makes
        // sure nothing was written there.
        assertFalse(BundlePatcher.applyBundlePatch(base.getPath(), zip("../evil.txt", patch), unzip.getPath(), out.getPath(), true));
        assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        // The kept text " = 1" before the insertion and ";" plus %0A, the encoded newline, after
        // it place ";b=2" right after the 1, giving "var a = 1;b=2;\n".
        String fits = "@@ -5,4 +5,8 @@\n  = 1\n+;b=2\n ;%0A\n";
        assertTrue(BundlePatcher.applyBundlePatch(base.getPath(), zip("patch.txt", fits), unzip.getPath(), out.getPath(), true));
        assertEquals("var a = 1;b=2;\n", new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8));
    }

    /** Back goes to JS first; as no JS takes it, the page closes. */
    @Test
    public void backGoesToJsThenClosesThePage() {
        Activity page = Rn.open("com.evlenor.guanjia.mine.account").get();
        ReactContext js = Rn.context(page);
        page.onBackPressed();
        assertEquals("hardwareBackPress", js.getJSCalls().get(js.getJSCalls().size() - 1).args.get(0));
        assertTrue(page.isFinishing());
    }

    /**
     * Writes one entry with the given name and UTF-8 text into a new temp file; closing the stream
     * in try-with-resources finishes the archive before its path is returned.
     */
    private String zip(String entry, String text) throws Exception {
        File f = tmp.newFile();
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(f))) {
            z.putNextEntry(new ZipEntry(entry));
            z.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return f.getPath();
    }
}

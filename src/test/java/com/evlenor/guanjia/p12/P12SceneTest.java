/*
 * Checks guide scenes that the app fetches from the host server and opens over the main tab or the
 * patrol screen. Each shown scene is recorded in the store's "scenesSeen" under a key that ends in
 * the scene id. Tests add scenes to the store, open screens through P02Host and wait past the
 * scene check delay with afterSceneCheck. They then read the next started activity and the
 * server's requests. The loop test runs every scene screen kind against the home tab one at a
 * time, and @After closes all screens so none carries into the next test.
 */
package com.evlenor.guanjia.p12;

import android.app.Activity;
import android.view.View;

import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.p02.P02Host;
import com.evlenor.guanjia.p02.P02Util;
import com.evlenor.guanjia.patrol.main.PatrolActivity;
import com.evlenor.guanjia.scene.view.SceneDialogImageTextActivity;
import com.evlenor.guanjia.scene.view.SceneDialogVideoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** P12: guide scenes checked for a main tab or a screen (SceneProvider, SceneManager, SceneLoader) and the scene screens. */
@RunWith(RobolectricTestRunner.class)
public class P12SceneTest {

    /**
     * Router address of the main screen on its first tab; scenes whose action equals it are
     * checked on the home tab.
     */
    private static final String HOME_KEY = "eva://router.example/main/main?firsttab=0";

    /**
     * Closes every screen P02Host opened, so each test starts with no activity left over.
     */
    @After
    public void close() {
        P02Host.closeAll();
    }

    /** The tab checks its scene 200 ms after it is selected, a screen 500 ms after it is made. */
    private static void afterSceneCheck() {
        // 600 ms of main-looper time passes both the 200 ms tab delay and the 500 ms screen delay;
        // Host.idle then runs the server reply and the work it posts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Host.idle();
    }

    /**
     * Builds a scene from fixed JSON that Gson parses leniently, allowing its unquoted keys and
     * single quotes, with showScene 1 and showType 1. It sets the screen address the scene belongs
     * to as action and the router address to open as command, then stores the scene under
     * "scenes".
     */
    private static void addScene(String id, String action, String command) {
        // The id is spliced in unquoted, so "1991" becomes a JSON number.
        JsonObject scene = JsonParser.parseString("{id:" + id + ",knowledgeName:'新版首页',showScene:1,showType:1,content:'指引'}").getAsJsonObject();
        scene.addProperty("action", action);
        scene.addProperty("command", command);
        Host.server().store().add("scenes", scene);
    }

    @Test
    public void homeAndPatrolShowTheirGuideScenesOnce() {
        P02Host.loggedIn();
        Activity main = P02Host.build(com.evlenor.guanjia.module.main.MainActivity.class, new android.content.Intent(com.evlenor.guanjia.module.app.App.getApp(), com.evlenor.guanjia.module.main.MainActivity.class));
        afterSceneCheck();
        // After the check, the home scene's image-text screen is the next one started, and its
        // seen record exists on the server.
        SceneDialogImageTextActivity home = P02Host.started();
        assertEquals("新版首页使用指引", home.getIntent().getStringExtra("title"));
        assertNotNull(Host.server().store().find("scenesSeen", "key", "1001:1901"));
        Host.tap(home.findViewById(com.evlenor.guanjia.scene.R.id.close));
        assertTrue(home.isFinishing());

        // Finds the view showing the patrol label and climbs its parents until one is clickable,
        // since that ancestor takes the tap.
        View patrolEntry = P02Util.withText(main.getWindow().getDecorView(), "巡检");
        while (!patrolEntry.isClickable()) patrolEntry = (View) patrolEntry.getParent();
        Host.tap(patrolEntry);
        // The patrol screen starts first; after its own check the video tip opens and is recorded
        // under its key.
        PatrolActivity patrol = P02Host.started();
        afterSceneCheck();
        SceneDialogVideoActivity tip = P02Host.started();
        assertEquals("巡检小贴士", tip.getIntent().getStringExtra("title"));
        assertNotNull(Host.server().store().find("scenesSeen", "key", "1001:1902"));
        Host.tap(tip.findViewById(com.evlenor.guanjia.scene.R.id.know));
        patrol.finish();

        // once: neither shows again
        P02Host.closeAll();
        // Rebuilt from the same intents after closing everything, neither screen opens its scene
        // again, because both are recorded as seen.
        P02Host.build(main.getClass(), new android.content.Intent(main, main.getClass()));
        afterSceneCheck();
        assertNull(P02Host.nextScreen());
        P02Host.build(PatrolActivity.class, patrol.getIntent());
        afterSceneCheck();
        assertNull(P02Host.nextScreen());
    }

    @Test
    public void aSceneWithoutCommandNeverShows() {
        // Scene on the fourth tab with an empty command: the scene list is still fetched, but no
        // screen starts.
        addScene("1991", "eva://router.example/main/main?firsttab=3", "");
        P02Host.loggedIn();
        P02Host.open("eva://router.example/main/main?firsttab=3");
        afterSceneCheck();
        assertNull(P02Host.nextScreen());
        assertTrue(Host.server().requests().contains("GET /api/knowledge/getKnowledge"));
    }

    /**
     * Encodes a blank 40×60 RGB PNG, saves it in the server's file store under the given name and
     * returns its URL, so image scenes have real images to load.
     */
    private static String png(String name) throws Exception {
        BufferedImage image = new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return Host.server().fileUrl(Host.server().store().saveFile(name, out.toByteArray()));
    }

    /** Each scene screen opens from the home tab's check (image scenes once their images loaded) and closes only by its button. */
    @Test
    public void eachSceneScreenOpensFromTheCheckAndClosesOnlyByItsButton() throws Exception {
        // The seeded home scene 1901 is removed so it cannot open in place of the scene under
        // test.
        Host.server().store().remove("scenes", "id", "1901");
        String g1 = png("g1.png");
        String g2 = png("g2.png");
        // Both image URLs go into one JSON array, URI-encoded so the array fits in a single query
        // parameter.
        String images = android.net.Uri.encode("[\"" + g1 + "\",\"" + g2 + "\"]");
        String video = android.net.Uri.encode("https://h5.example/guide.mp4");
        // Each row pairs the route and query of one scene screen kind with the resource id name of
        // the button that closes it.
        String[][] screens = {
                {"image_dialog?imageUrls=" + images, "know"},
                {"image_text_dialog?title=指引&url=" + android.net.Uri.encode("https://h5.example/guide"), "close"},
                {"video_dialog?title=视频指引&desc=一分钟了解&videoUrl=" + video, "know"},
                {"image_full?imageUrls=" + images, "skip"},
                {"video_full?videoUrl=" + video, "skip"}};
        com.evlenor.guanjia.corelib.module.scene.ISceneProvider provider = com.evlenor.guanjia.route.ProviderRouter.getSceneProvider();
        // Scene ids run from 1990 to 1994, one per row, and each is removed at the end of its
        // round.
        int id = 1990;
        for (String[] screen : screens) {
            String sceneId = String.valueOf(id++);
            addScene(sceneId, HOME_KEY, "eva://router.example/scene/" + screen[0]);
            // Main is reopened each round, and the wait allows up to ten idles for this scene id
            // to appear in scenesSeen before the started screen is taken.
            P02Host.main();
            afterSceneCheck();
            for (int i = 0; i < 10 && !Host.server().store().list("scenesSeen").toString().contains(sceneId); i++) Host.idle();
            Activity a = P02Host.started();
            // Image kinds must have requested both PNG paths from the server by the time their
            // screen is up.
            if (screen[0].startsWith("image")) {
                List<String> asked = Host.server().requests();
                assertTrue(screen[0], asked.contains("GET " + android.net.Uri.parse(g1).getPath()) && asked.contains("GET " + android.net.Uri.parse(g2).getPath()));
            }
            assertTrue(screen[0], provider.isSceneVisible());
            // Back must not finish the screen; only the named button does, after which the
            // provider reports no scene visible.
            a.onBackPressed();
            assertTrue(screen[0], !a.isFinishing());
            // The button id is looked up by name in the screen's package, so each row's name must
            // match a resource id there.
            Host.tap(a.findViewById(a.getResources().getIdentifier(screen[1], "id", a.getPackageName())));
            assertTrue(screen[0], a.isFinishing());
            assertTrue(screen[0], !provider.isSceneVisible());
            P02Host.closeAll();
            Host.server().store().remove("scenes", "id", sceneId);
        }
    }
}

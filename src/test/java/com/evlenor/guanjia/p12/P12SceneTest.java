package com.evlenor.guanjia.p12;

import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.p02.P02Host;
import com.evlenor.guanjia.scene.view.SceneDialogImageTextActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** P12: guide scenes checked for a main tab (SceneProvider, SceneManager, SceneLoader) and the scene screens. */
@RunWith(RobolectricTestRunner.class)
public class P12SceneTest {

    private static final String HOME_KEY = "eva://router.example/main/main?firsttab=0";

    @After
    public void close() {
        P02Host.closeAll();
        // the backend stand-in lives as long as the test class loader: take back what was added
        for (String id : new String[]{"1990", "1991"}) {
            Host.server().store().remove("scenes", "id", id);
            Host.server().store().remove("scenesSeen", "key", "1001:" + id);
        }
    }

    /** The tab checks its scene 200 ms after it is selected. */
    private static void afterTabCheck() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Host.idle();
    }

    private static void addScene(String id, String action, String command) {
        JsonObject scene = JsonParser.parseString("{id:" + id + ",knowledgeName:'新版首页',showScene:1,showType:1,content:'指引'}").getAsJsonObject();
        scene.addProperty("action", action);
        scene.addProperty("command", command);
        Host.server().store().add("scenes", scene);
    }

    @Test
    public void homeTabShowsItsGuideSceneOnceAndMarksItSeen() {
        addScene("1990", HOME_KEY, "eva://router.example/scene/image_text_dialog?title=新版首页&url=https%3A%2F%2Fexample.com%2Fguide");
        P02Host.main();
        afterTabCheck();
        SceneDialogImageTextActivity scene = P02Host.started();
        assertEquals("新版首页", scene.getIntent().getStringExtra("title"));
        assertNotNull(Host.server().store().find("scenesSeen", "key", "1001:1990"));
    }

    @Test
    public void aSeenSceneIsNotShownAgainAndOneWithoutCommandNever() {
        addScene("1990", HOME_KEY, "eva://router.example/scene/image_text_dialog?title=新版首页");
        com.google.gson.JsonObject seen = new com.google.gson.JsonObject();
        seen.addProperty("key", "1001:1990");
        Host.server().store().add("scenesSeen", seen);
        P02Host.main();
        afterTabCheck();
        assertNull(P02Host.nextScreen());
        P02Host.closeAll();
        addScene("1991", "eva://router.example/main/main?firsttab=3", "");
        P02Host.open("eva://router.example/main/main?firsttab=3");
        afterTabCheck();
        assertNull(P02Host.nextScreen());
        assertTrue(Host.server().requests().contains("GET /api/knowledge/getKnowledge"));
    }

    @Test
    public void eachSceneScreenShowsFromItsRouteAndClosesOnlyByItsButton() {
        P02Host.loggedIn();
        String images = android.net.Uri.encode("[\"https://example.com/g1.png\",\"https://example.com/g2.png\"]");
        String video = android.net.Uri.encode("https://example.com/guide.mp4");
        String[][] screens = {
                {"image_dialog?imageUrls=" + images, "know"},
                {"image_text_dialog?title=指引&url=" + android.net.Uri.encode("https://example.com/guide"), "close"},
                {"video_dialog?title=视频指引&desc=一分钟了解&videoUrl=" + video, "know"},
                {"image_full?imageUrls=" + images, "skip"},
                {"video_full?videoUrl=" + video, "skip"}};
        com.evlenor.guanjia.corelib.module.scene.ISceneProvider provider = com.evlenor.guanjia.route.ProviderRouter.getSceneProvider();
        for (String[] screen : screens) {
            android.app.Activity a = P02Host.open("eva://router.example/scene/" + screen[0]);
            assertTrue(screen[0], provider.isSceneVisible());
            a.onBackPressed();
            assertTrue(screen[0], !a.isFinishing());
            int id = a.getResources().getIdentifier(screen[1], "id", a.getPackageName());
            a.findViewById(id).performClick();
            assertTrue(screen[0], a.isFinishing());
            assertTrue(screen[0], !provider.isSceneVisible());
        }
    }
}

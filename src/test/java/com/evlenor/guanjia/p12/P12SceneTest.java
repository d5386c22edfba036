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
        // the tab checks its scene 200 ms after it is selected
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Host.idle();
        SceneDialogImageTextActivity scene = P02Host.started();
        assertEquals("新版首页", scene.getIntent().getStringExtra("title"));
        assertNotNull(Host.server().store().find("scenesSeen", "key", "1001:1990"));
    }
}

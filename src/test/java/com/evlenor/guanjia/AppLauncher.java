package com.evlenor.guanjia;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evlenor.guanjia.host.Host;
import com.evlenor.guanjia.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * Not a test: starts the app under Robolectric as a phone would (the manifest's App, then the
 * launcher SplashActivity) with the backend stand-in up, prints what shows and saves a screenshot
 * to target/screenshot.png; then accepts the privacy policy as a user would and shows what follows
 * (the signature check's dialog, target/screenshot-accepted.png). Its name is outside Surefire's default includes; run it with
 * mvn -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Host.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Host.idle();
        System.out.println("== " + splash.getClass().getSimpleName());
        dump(splash.getWindow().getDecorView(), "");
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy == null || !privacy.isShowing()) {
            save(splash.getWindow().getDecorView(), "target/screenshot.png");
            return;
        }
        System.out.println("== dialog shown");
        dump(privacy.getWindow().getDecorView(), "");
        save(privacy.getWindow().getDecorView(), "target/screenshot.png");

        // Accept as a user would: tick the box, then confirm. The signature check follows.
        privacy.findViewById(com.evlenor.lib.core.R.id.privacy_check).performClick();
        privacy.findViewById(com.evlenor.lib.core.R.id.confirm).performClick();
        Host.idle();
        Dialog next = ShadowDialog.getLatestDialog();
        if (next != null && next != privacy && next.isShowing()) {
            System.out.println("== after accepting: dialog shown");
            dump(next.getWindow().getDecorView(), "");
            save(next.getWindow().getDecorView(), "target/screenshot-accepted.png");
        }
    }

    private static void save(View root, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file);
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}

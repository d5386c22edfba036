package com.evlenor.guanjia.p01;

import com.evlenor.guanjia.host.ShadowApp;
import com.evlenor.guanjia.module.app.App;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;

/**
 * (Parts P01/P11.) The shared ShadowApp drops the app's singletons at each start, but not these:
 * AccountVerificationManager registers on the event bus when it is made (a kept one would listen
 * on the last test's bus), and the feedback and log managers hold the last test's App. They are
 * dropped too, then ShadowApp starts the app as usual.
 */
@Implements(App.class)
public class FreshApp extends ShadowApp {

    private static final String[] SINGLETONS = {
            "com.evlenor.guanjia.module.user.verification.AccountVerificationManager",
            "com.evlenor.guanjia.feedback.FeedbackHelper",
            "com.evlenor.guanjia.log.LogManager",
    };

    @Implementation
    @Override
    protected void onCreate() {
        try {
            for (String name : SINGLETONS) {
                Class<?> c = Class.forName(name);
                Field f = c.getDeclaredField("instance");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

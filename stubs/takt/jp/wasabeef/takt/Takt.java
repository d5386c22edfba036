// Stand-in for takt (jp.wasabeef:takt, not served): the FPS meter is a developer overlay drawn in a
// system window on a device, so this plain stand-in keeps the settings it is given (seat, interval,
// colour, size, alpha, listener) and whether it is playing, and measures nothing. As the library
// does, stocking it follows the app's activities: it plays while one is started and stops when the
// app goes to the background.
package jp.wasabeef.takt;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class Takt {

    private static final Program PROGRAM = new Program();

    private Takt() {
    }

    public static Program stock(Application application) {
        if (PROGRAM.application != application) {
            PROGRAM.stage = PROGRAM.new Stage();
            application.registerActivityLifecycleCallbacks(PROGRAM.stage);
        }
        PROGRAM.application = application;
        return PROGRAM;
    }

    public static void play() {
        PROGRAM.play();
    }

    public static void finish() {
        PROGRAM.stop();
    }

    public static class Program {
        private Application application;
        private Seat seat = Seat.BOTTOM_RIGHT;
        private int interval = 250;
        private int color;
        private float size = 14f;
        private float alpha = 1f;
        private a audience;
        private boolean playing;
        private boolean showMeter = true;
        private Stage stage;

        public Program seat(Seat seat) {
            this.seat = seat;
            return this;
        }

        /** Reporting interval in ms. */
        public Program interval(int interval) {
            this.interval = interval;
            return this;
        }

        public Program color(int color) {
            this.color = color;
            return this;
        }

        public Program size(float size) {
            this.size = size;
            return this;
        }

        public Program alpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Program listener(a audience) {
            this.audience = audience;
            return this;
        }

        public Program hide() {
            showMeter = false;
            return this;
        }

        public Program show() {
            showMeter = true;
            return this;
        }

        public void play() {
            playing = true;
        }

        public void stop() {
            playing = false;
        }

        public boolean isPlaying() {
            return playing;
        }

        /** Counts the started activities: the first one started plays, the last one stopped stops. */
        private class Stage implements Application.ActivityLifecycleCallbacks {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                if (started++ == 0) {
                    play();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (started > 0 && --started == 0) {
                    stop();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        }

        public Seat getSeat() {
            return seat;
        }

        public a getAudience() {
            return audience;
        }
    }
}

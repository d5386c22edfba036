// Stand-in for takt (jp.wasabeef:takt, not served): the FPS meter is a developer overlay drawn in a
// system window on a device, so this plain stand-in keeps the settings it is given (seat, interval,
// colour, size, alpha, listener) and whether it is playing, and measures nothing.
package jp.wasabeef.takt;

import android.app.Application;

public class Takt {

    private static final Program PROGRAM = new Program();

    private Takt() {
    }

    public static Program stock(Application application) {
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

        public Seat getSeat() {
            return seat;
        }

        public a getAudience() {
            return audience;
        }
    }
}

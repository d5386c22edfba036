// Stand-in for GSYVideoPlayer (not served; it plays through native IJK/Exo players): keeps the
// player that is playing now; releaseAllVideos() stops it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static StandardGSYVideoPlayer sCurrent;

    private GSYVideoManager() {
    }

    public static synchronized void setCurrent(StandardGSYVideoPlayer player) {
        if (sCurrent != null && sCurrent != player) {
            sCurrent.release();
        }
        sCurrent = player;
    }

    public static synchronized StandardGSYVideoPlayer getCurrent() {
        return sCurrent;
    }

    /** Stops and releases the playing video, if any. */
    public static synchronized void releaseAllVideos() {
        if (sCurrent != null) {
            StandardGSYVideoPlayer player = sCurrent;
            sCurrent = null;
            player.release();
        }
    }

    public static synchronized void onPause() {
        if (sCurrent != null) {
            sCurrent.onVideoPause();
        }
    }

    public static synchronized void onResume() {
        if (sCurrent != null) {
            sCurrent.onVideoResume();
        }
    }
}

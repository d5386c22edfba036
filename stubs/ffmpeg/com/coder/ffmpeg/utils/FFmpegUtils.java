// Stand-in for FFmpegCommand (AnJoiner, not served; FFmpeg runs as native code that cannot load here):
// builds FFmpeg command lines (Kotlin object: FFmpegUtils.INSTANCE).
package com.coder.ffmpeg.utils;

public final class FFmpegUtils {

    public static final FFmpegUtils INSTANCE = new FFmpegUtils();

    private FFmpegUtils() {
    }

    /** Audio to AMR-NB, 8 kHz mono. */
    public String[] audio2Amr(String srcFile, String targetFile) {
        return new String[]{"ffmpeg", "-y", "-i", srcFile, "-ar", "8000", "-ac", "1", "-c:a", "libopencore_amrnb", targetFile};
    }
}

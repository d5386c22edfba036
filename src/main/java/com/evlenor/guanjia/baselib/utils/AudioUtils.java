package com.evlenor.guanjia.baselib.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {
    /**
     * 获取设备的媒体音量大小
     *
     * @param context 上下文
     *                例子：
     *                int streamVolume = AudioUtils.getMusicVolume(this);
     * @return 媒体音量
     */
    public static int getMusicVolume(Context context) {
        // Returns the current volume index of the music stream, not a percentage; it ranges from 0
        // to that stream's maximum index.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 获取设备铃声音量大小
     *
     * @param context 上下文
     *                例子：
     *                int streamVolume = AudioUtils.getRingVolume(this);
     * @return 铃声音量
     */
    public static int getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_RING);
    }

    /**
     * 情景模式（静音/震动/正常）
     *
     * @param context 上下文
     *                例子：
     *                int ringerMode = AudioUtils.getRingerMode2(this);
     * @return 情景模式
     */
    public static int getRingerMode2(Context context) {
        // Returns an AudioManager ringer mode constant (normal, vibrate or silent), not a volume
        // level.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getRingerMode();
    }


}

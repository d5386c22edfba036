/*
 * Runs cloud speech dictation through static methods and reports the text, errors and a volume
 * level capped at 1 through a RecognitionCallback, without showing any UI. startSpeechRecognition
 * gets the application context and asks for the record-audio permission. Once the permission is
 * granted, it creates a recognizer, sets its dictation parameters and starts listening.
 * stopSpeechRecognition and destroySpeechRecognition act on whichever recognizer the static field
 * holds, and all three methods share that field. IXunFeiMutiProcessUtils refers to this class
 * through its ClassId and MethodId values.
 */
package com.evlenor.guanjia.corelib.xunfei;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.blankj.utilcode.util.Utils;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.yanzhenjie.permission.AndPermission;

import xiaofei.library.hermes.annotation.ClassId;
import xiaofei.library.hermes.annotation.MethodId;

/**
 * 【描述】 讯飞语音识别多进程用
 */
@ClassId("XunFeiMutiProcessUtils")
public class XunFeiMutiProcessUtils {
    private final static String TAG = "XunFeiMutiProcessUtils";
    /**
     * Divisor that turns a volume reading into a fraction before the 1.5 gain is applied.
     */
    private static final int MAX_VOICE_VALUE = 30;

    /**
     * Assigned on each granted start and cleared only by destroySpeechRecognition, so a later
     * start replaces the reference held here.
     */
    private static SpeechRecognizer speechRecognizer;

    @MethodId("startSpeechRecognition")
    public static void startSpeechRecognition(RecognitionCallback callback) {
        // A null callback ends the call silently, because every outcome is reported through the
        // callback.
        if (callback == null) {
            return;
        }
        Context context =null;
        if(Utils.getApp()!=null){
            context = Utils.getApp().getApplicationContext();
        }
        // Without an application context, the error is reported at once and no permission request
        // is made.
        if (context == null) {
            callback.onError2("\u8bed\u97f3\u8bc6\u522b\u5f15\u64ce\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a-8888");
            return;
        }
        // context is assigned twice, so the lambdas below need this final copy.
        final Context contextFinal = context;
        // The permission result arrives asynchronously, so this method returns before recognition
        // starts, and every outcome comes later through the callback.
        AndPermission.with(context).runtime().permission(Manifest.permission.RECORD_AUDIO).onGranted(permissions -> {
            speechRecognizer = SpeechRecognizer.createRecognizer(contextFinal, errorCode -> {
                // Only a nonzero init code is reported as an error.
                if (errorCode != 0) {
                    Log.d(TAG, "\u521d\u59cb\u5316\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + errorCode);
                    callback.onError2("\u8bed\u97f3\u8bc6\u522b\u5f15\u64ce\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errorCode);
                }
            });
            // A null recognizer is reported below with a message that carries no code.
            if (speechRecognizer != null) {
                //设置听写参数
                //清空参数
                speechRecognizer.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
                speechRecognizer.setParameter(SpeechConstant.SUBJECT, null);
                //设置返回结果格式
                speechRecognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
                //设置引擎类型
                speechRecognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                //设置语言区域
                speechRecognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                //设置口音
                speechRecognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
                //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                speechRecognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
                //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                speechRecognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
                //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
                speechRecognizer.setParameter(SpeechConstant.ASR_PTT, "1");

                //获取 log 开关
                boolean isDebug= GlobalConfigs.getInstance().isDebug();

                //开始听写
                speechRecognizer.startListening(new RecognizerListener() {
                    // Holds the text of each partial result in this session. A new listener is
                    // made on every start, so sessions never share text.
                    private final StringBuilder resultBuilder = new StringBuilder();
                    @Override
                    public void onBeginOfSpeech() {
                        // isDebug was read once when listening began, so a later change to the
                        // debug setting does not affect this session.
                        if(isDebug){
                            Log.i(TAG, "onBeginOfSpeech");
                        }
                    }
                    @Override
                    public void onEndOfSpeech() {
                        if(isDebug){
                            Log.i(TAG, "onEndOfSpeech");
                        }
                    }
                    @Override
                    public void onResult(RecognizerResult
                                                 results, boolean isLast) {
                        if(isDebug){
                            Log.i(TAG, "onResult");
                        }
                        // Partial results are collected and the whole text is passed to onSuccess once isLast is set.
                        resultBuilder.append(RecognizerResultParser.parse(results.getResultString()));
                        if (isLast) {
                            callback.onSuccess(resultBuilder.toString());
                        }
                    }
                    @Override
                    public void onError(SpeechError error) {
                        if(isDebug){
                            Log.i(TAG, "onError");
                        }
                        // Errors are forwarded as the SDK's description text. The recognizer stays
                        // in the static field until destroySpeechRecognition clears it.
                        callback.onError2(error.getErrorDescription());
                    }
                    //音量值0~30
                    @Override
                    public void onVolumeChanged ( int volume, byte[] data){
                        if(isDebug){
                            Log.i(TAG, "onVolumeChanged" + " volume: " + volume);
                        }
                        // The reading is scaled by 1.5 and capped at 1, so 10 of 30 gives 0.5 and
                        // any reading from 20 up gives 1.
                        float value = Math.min((volume / (float) MAX_VOICE_VALUE) * 1.5F, 1F);
                        callback.onVolumeChanged2(value);
                    }
                    @Override
                    public void onEvent ( int eventType, int arg1, int arg2, Bundle obj){
                        if(isDebug){
                            Log.i(TAG, "onEvent");
                        }
                    }
                });
            } else {
                callback.onError2("\u8bed\u97f3\u8bc6\u522b\u5f15\u64ce\u521d\u59cb\u5316\u5931\u8d25");
            }
        }).onDenied(permissions -> {
            // When the record-audio permission is refused, an error is reported and no recognizer
            // is created.
            callback.onError2("\u83b7\u53d6\u5f55\u97f3\u6743\u9650\u88ab\u62d2");
        }).start();
    }

    @MethodId("stopSpeechRecognition")
    public static void stopSpeechRecognition() {
        // Does nothing before a granted start has created a recognizer, or after destroy.
        if (speechRecognizer != null) {
            speechRecognizer.stopListening();
        }
    }

    @MethodId("destroySpeechRecognition")
    public static void destroySpeechRecognition() {
        if (speechRecognizer != null) {
            // Clearing the field after destroy turns stop and destroy into no-ops until the next
            // start.
            speechRecognizer.destroy();
            speechRecognizer = null;
        }
    }

    /**
     * Receives the outcomes of a session: the joined text once the last result arrives, error
     * messages, and a volume fraction capped at 1 for each reading.
     */
    public interface RecognitionCallback {
        void onSuccess(String result);
        void onError2(String error);
        void onVolumeChanged2(float value);
    }
}

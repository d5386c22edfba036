/*
 * Runs a cloud speech dictation session for an activity, showing a SpeechRecognizerDialog whose
 * meter follows the microphone volume and whose finish button stops listening. The record-audio
 * permission is requested first. Once it is granted, a recognizer is created in a local variable,
 * the dialog is shown, the dictation parameters are set and listening starts. Partial results are
 * joined and passed to onSuccess with the last one, errors go to onError, and the dialog is
 * dismissed in both cases.
 */
package com.evlenor.guanjia.corelib.xunfei;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.evlenor.guanjia.config.GlobalConfigs;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.yanzhenjie.permission.AndPermission;

import xiaofei.library.hermes.annotation.ClassId;

/**
 * 【描述】 讯飞语音识别
 */
@ClassId("XunFeiUtils")
public class XunFeiUtils {
    private final static String TAG = "XunFeiUtils";
    /**
     * Divisor applied to volume readings before the 1.5 gain that drives the dialog's meter.
     */
    private static final int MAX_VOICE_VALUE = 30;

    public static void speechRecognition(Activity context, SpeechRecognitionListener callback) {
        // The activity is needed to build the dialog, so without one an error is reported at once.
        if (context == null) {
            callback.onError("\u8bed\u97f3\u8bc6\u522b\u5f15\u64ce\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a-9999");
            return;
        }
        // The permission request and the recognizer use the application context, while the dialog
        // below is built with the activity itself.
        Context activity = context.getApplicationContext();
        // The permission is granted or denied asynchronously, so the method returns before any
        // dialog appears.
        AndPermission.with(activity).runtime().permission(Manifest.permission.RECORD_AUDIO).onGranted(permissions -> {
            // The recognizer is a local variable captured by the lambdas below, so separate calls
            // do not share one.
            SpeechRecognizer sr = SpeechRecognizer.createRecognizer(activity, errorCode -> {
                if (errorCode != 0) {
                    Log.d(TAG, "\u521d\u59cb\u5316\u5931\u8d25,\u9519\u8bef\u7801\uff1a" + errorCode);
                    callback.onError("\u8bed\u97f3\u8bc6\u522b\u5f15\u64ce\u521d\u59cb\u5316\u5931\u8d25\uff0c\u9519\u8bef\u7801\uff1a" + errorCode);
                }
            });
            if (sr != null) {
                // The dialog is shown before listening starts, so it is already on screen when the
                // first volume reading arrives.
                SpeechRecognizerDialog dialog = new SpeechRecognizerDialog(context);
                // The finish button only calls stopListening. In this code, the dialog is
                // dismissed from onResult when isLast is set, or from onError.
                dialog.setCancelClickListener(v -> sr.stopListening());
                dialog.show();
                //设置听写参数
                //清空参数
                sr.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
                sr.setParameter(SpeechConstant.SUBJECT, null);
                //设置返回结果格式
                sr.setParameter(SpeechConstant.RESULT_TYPE, "json");
                //设置引擎类型
                sr.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
                //设置语言区域
                sr.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
                //设置口音
                sr.setParameter(SpeechConstant.ACCENT, "mandarin");
                //设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
                sr.setParameter(SpeechConstant.VAD_BOS, "4000");
                //设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
                sr.setParameter(SpeechConstant.VAD_EOS, "1000");
                //设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
                sr.setParameter(SpeechConstant.ASR_PTT, "1");

                //获取 log 开关
                boolean isDebug= GlobalConfigs.getInstance().isDebug();

                //开始听写
                sr.startListening(new RecognizerListener() {
                    // Collects the partial texts of this session. The listener is new on every
                    // call, so each session starts empty.
                    private final StringBuilder buffer = new StringBuilder();
                    @Override
                    public void onBeginOfSpeech() {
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
                        // Partial results are collected; the dialog closes only on the last one.
                        String result = RecognizerResultParser.parse(results.getResultString());
                        buffer.append(result);
                        // A partial result keeps the dialog open and reports nothing yet.
                        if (!isLast) {
                            return;
                        }
                        // The dialog is dismissed before the callback runs, so it is already gone
                        // when the caller handles the text.
                        dialog.dismiss();
                        callback.onSuccess(buffer.toString());
                    }
                    @Override
                    public void onError(SpeechError error) {
                        if(isDebug){
                            Log.i(TAG, "onError");
                        }
                        // Any recognition error closes the dialog and passes the SDK's description
                        // on.
                        dialog.dismiss();
                        callback.onError(error.getErrorDescription());
                    }
                    //音量值0~30
                    @Override
                    public void onVolumeChanged ( int volume, byte[] data){
                        if(isDebug){
                            Log.i(TAG, "onVolumeChanged" + " volume: " + volume);
                        }
                        // The reading is scaled by 1.5 and capped at 1, so 15 of 30 gives 0.75 and
                        // any reading of 20 or more gives 1.
                        float value = Math.min((volume / (float) MAX_VOICE_VALUE) * 1.5F, 1F);
                        dialog.setVolume(value);
                    }
                    @Override
                    public void onEvent ( int eventType, int arg1, int arg2, Bundle obj){
                        if(isDebug){
                            Log.i(TAG, "onEvent");
                        }
                    }
                });
            } else {
                // A null recognizer reports an error without a code; the dialog created above is
                // never shown.
                callback.onError("\u8bed\u97f3\u8bc6\u522b\u5f15\u64ce\u521d\u59cb\u5316\u5931\u8d25");
            }
        }).onDenied(permissions -> {
            // When the permission is denied, an error is reported and no dialog or recognizer is
            // created.
            callback.onError("\u83b7\u53d6\u5f55\u97f3\u6743\u9650\u88ab\u62d2");
        }).start();
    }

    /**
     * Receives the joined text or an error message. Volume readings never reach this listener,
     * because they go only to the dialog.
     */
    public interface SpeechRecognitionListener {
        void onSuccess(String result);

        void onError(String error);
    }
}

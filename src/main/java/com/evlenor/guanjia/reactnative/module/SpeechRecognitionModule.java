/*
 * Gives JavaScript voice input as a promise. speechRecognition shows a SpeechRecognizerDialog on
 * the top BaseActivity and starts recognition through the IXunFeiMutiProcessUtils instance that
 * Hermes.getUtilityClass returns. It resolves once the recognizer reports text or an error. The
 * dialog and the recognizer are linked both ways: cancelling the dialog stops recognition, a
 * recognition result dismisses the dialog and destroys the recognizer, and volume reports drive
 * the dialog's level display. Failures before recognition starts go through resolveError, which
 * produces the same status-0 map as a recognizer error.
 */
package com.evlenor.guanjia.reactnative.module;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.xunfei.IXunFeiMutiProcessUtils;
import com.evlenor.guanjia.corelib.xunfei.SpeechRecognizerDialog;
import com.evlenor.guanjia.corelib.xunfei.XunFeiMutiProcessUtils;
import com.evlenor.guanjia.support.ActivityStackUtils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import xiaofei.library.hermes.Hermes;

/**
 * 讯飞语音识别
 *
 */
public class SpeechRecognitionModule extends ReactContextBaseJavaModule {

    public SpeechRecognitionModule(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "SpeechRecognitionModule";
    }

    /**
     * Resolves with {status: 1, text} on success or {status: 0, error} on failure; it never
     * rejects. With no activity, no utility instance or a thrown exception, it resolves with
     * status 0 as well.
     */
    @ReactMethod
    public void speechRecognition(final Promise promise) {
        // All of this runs on the main thread because it creates and shows a dialog.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    final BaseActivity activity = ActivityStackUtils.getTopBaseActivity();
                    if (activity == null) {
                        resolveError(promise, "no activity");
                        return;
                    }
                    // A null result ends the call with status 0.
                    final IXunFeiMutiProcessUtils utils = Hermes.getUtilityClass(IXunFeiMutiProcessUtils.class);
                    if (utils == null) {
                        resolveError(promise, "speech recognition unavailable");
                        return;
                    }
                    // The dialog is shown before startSpeechRecognition is called, so it is
                    // already on screen when the first volume update arrives.
                    final SpeechRecognizerDialog speechDialog = new SpeechRecognizerDialog(activity);
                    // Cancel only stops recognition: it neither dismisses the dialog nor resolves
                    // the promise here, and leaves both to the recognizer's callbacks.
                    speechDialog.setCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (utils != null) {
                                utils.stopSpeechRecognition();
                            }
                        }
                    });
                    speechDialog.show();
                    utils.startSpeechRecognition(new XunFeiMutiProcessUtils.RecognitionCallback() {
                        @Override
                        public void onSuccess(String text) {
                            // Both outcomes dismiss the dialog and destroy the recognizer before
                            // resolving, so nothing from this call stays on screen once JavaScript
                            // has the result.
                            if (speechDialog != null) {
                                speechDialog.dismiss();
                            }
                            if (utils != null) {
                                utils.destroySpeechRecognition();
                            }
                            WritableMap result = Arguments.createMap();
                            result.putInt("status", 1);
                            result.putString("text", text);
                            promise.resolve(result);
                        }

                        @Override
                        public void onError2(String errorInfo) {
                            if (speechDialog != null) {
                                speechDialog.dismiss();
                            }
                            if (utils != null) {
                                utils.destroySpeechRecognition();
                            }
                            WritableMap result = Arguments.createMap();
                            result.putInt("status", 0);
                            result.putString("error", errorInfo);
                            promise.resolve(result);
                        }

                        @Override
                        public void onVolumeChanged2(float volumePercent) {
                            if (speechDialog != null) {
                                speechDialog.setVolume(volumePercent);
                            }
                        }

                    });
                } catch (Exception e) {
                    // Any exception thrown during setup, including one from the dialog or from
                    // starting the recognizer, becomes a status-0 result carrying the message;
                    // String.valueOf turns a null message into the text "null".
                    e.printStackTrace();
                    resolveError(promise, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /**
     * Builds the same {status: 0, error} map as onError2, so JavaScript handles setup failures and
     * recognizer errors the same way.
     */
    private static void resolveError(Promise promise, String errorInfo) {
        WritableMap result = Arguments.createMap();
        result.putInt("status", 0);
        result.putString("error", errorInfo);
        promise.resolve(result);
    }

}

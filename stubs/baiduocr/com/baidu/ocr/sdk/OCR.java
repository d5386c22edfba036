// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served; a cloud recognition service):
// recognition is done by Baidu's servers, which cannot be reached here, so every request answers
// through the listener's onError (on the main thread) with SERVICE_NOT_AVAILABLE, or with a missing
// image named as such. The requests made are kept (getRequests) for checks.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OCR {

    private static volatile OCR instance;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OcrRequestParams> requests = Collections.synchronizedList(new ArrayList<>());

    private OCR(Context context) {
        this.context = context;
    }

    public static OCR getInstance(Context context) {
        if (instance == null) {
            synchronized (OCR.class) {
                if (instance == null) {
                    instance = new OCR(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public void recognizeLicensePlate(OcrRequestParams params, final OnResultListener<OcrResponseResult> listener) {
        requests.add(params);
        final OCRError error;
        if (params == null || params.getImageFile() == null || !params.getImageFile().isFile()) {
            error = new OCRError(216200, "image file not found");
        } else {
            error = new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR service not available");
        }
        main.post(() -> {
            if (listener != null) {
                listener.onError(error);
            }
        });
    }

    public List<OcrRequestParams> getRequests() {
        return new ArrayList<>(requests);
    }

    public void release() {
    }
}

// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served; a cloud recognition service):
// told the recognition's result or error.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}

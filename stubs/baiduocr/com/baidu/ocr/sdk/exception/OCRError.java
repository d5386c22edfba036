// Stand-in for the Baidu OCR Android SDK (com.baidu.ocr.sdk, not served; a cloud recognition service):
// a failed recognition, with an error code.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    public static final int SERVICE_NOT_AVAILABLE = 283501;
    public static final int PLATE_NOT_FOUND = 282102;

    private final int errorCode;
    private long logId;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public OCRError(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getLogId() {
        return logId;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }
}

/*
 * Checked exception whose message FileUploader passes to UploadCallback.onFailure when compression
 * fails.
 */
package com.evlenor.guanjia.corelib.fileupload;

/**
 * 文件上传时候的异常
 */
public class FileUploadException extends Exception {

    public FileUploadException(String message) {
        super(message);
    }


}

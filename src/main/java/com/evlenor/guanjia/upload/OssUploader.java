/*
 * Uploads a local file, addressed by Uri, to an OSS bucket either in parts or as a single put, and
 * reports start, progress, success and failure through UploadCallback. Both public methods work in
 * the same order: build the request with a progress callback, build a fresh client via
 * createClient, fire onUploadStart, then start the async upload whose completion callback reports
 * the result. createClient signs through a remote signing URL when one is given, and otherwise
 * with a plain access key pair. The singleton holds only the application context; no client is
 * kept between uploads.
 */
package com.evlenor.guanjia.upload;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class OssUploader {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile OssUploader instance;
    /**
     * Application context from Utils.getApp(), taken at construction and passed to every OSSClient
     * built here.
     */
    private Context context = Utils.getApp();

    private OssUploader() {}

    /**
     * 创建单例
     */
    public static OssUploader getInstance() {
        // The first check skips the lock once the instance exists; the second, under the class
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (OssUploader.class) {
                if (instance == null) {
                    instance = new OssUploader();
                }
            }
        }
        return instance;
    }

    /**
     * 创建OSSClient
     *
     * @param endpoint        服务地址
     * @param signUrl         签名链接
     * @param accessKeyId     秘钥id
     * @param accessKeySecret 秘钥
     */
    private OSSClient createClient(final String endpoint, final String signUrl, final String accessKeyId, final String accessKeySecret) {
        OSSCredentialProvider credentialProvider;
        // A non-empty signUrl wins, and the key pair is then ignored while each request is signed
        // by the server. accessKeyId and accessKeySecret are used only when signUrl is null or
        // empty.
        if (!TextUtils.isEmpty(signUrl)) {
            credentialProvider = new OSSCustomSignerCredentialProvider() {

                @Override
                public String signContent(String content) {
                    // execute() is synchronous, so the thread the SDK signs on waits for the
                    // signing response.
                    try {
                        Map params = new HashMap();
                        // The string to sign goes to signUrl as the content field of a JSON map,
                        // and the data field of the reply is taken as the finished signature.
                        params.put("content", content);
                        Call<BaseBean<String>> request = NetClient.getShortRetrofit().create(FileApi.class).uploadToUrl(signUrl, params);
                        // A null response body makes body().getData() throw; that lands in the
                        // catch like a network error and ends in the exception below.
                        String signature = request.execute().body().getData();
                        if (!TextUtils.isEmpty(signature)) {
                            return signature;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When no signature is obtained the request is aborted with an error.
                    throw new IllegalStateException("Failed to sign content");
                }
            };
        } else {
            credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        }
        //通过client配置类设置网络参数
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds: 15 s to connect and 30 s per socket operation. At most 5
        // requests run at once, and a failed one is retried up to 3 times.
        conf.setConnectionTimeout(15000); //连接超时时间
        conf.setSocketTimeout(30000); //socket超时时间
        conf.setMaxConcurrentRequest(5); //最大并发请求数
        conf.setMaxErrorRetry(3); //失败后重试次数
        // A new client is built for each upload call, so its settings and credentials apply to
        // that upload only.
        OSSClient client = new OSSClient(context, endpoint, credentialProvider, conf);
        return client;
    }

    /**
     * 分段上传
     *
     * @param endpoint        服务地址
     * @param signUrl         签名链接
     * @param accessKeyId     秘钥id
     * @param accessKeySecret 秘钥
     * @param bucket          文件夹
     * @param objectKey       文件名
     * @param fileSize        文件大小
     * @param fileUri         文件地址
     * @param callback        回调
     */
    public void uploadMultipart(final String endpoint, final String signUrl, final String accessKeyId, final String accessKeySecret, final String bucket, final String objectKey, final long fileSize, final Uri fileUri, final UploadCallback callback) {
        // The request reads the file through its Uri; no part size is set here, so the SDK's
        // default applies.
        MultipartUploadRequest request = new MultipartUploadRequest(bucket, objectKey, fileUri);
        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>() {

            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                // currentSize and totalSize are byte counts passed on unchanged under objectKey;
                // for example, 524288 of 1048576 means half done.
                LogUtils.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                if (callback != null) {
                    callback.onUploadProgress(objectKey, currentSize, totalSize);
                }
            }
        });
        // The client is declared final so the success callback below can reuse it to build the
        // detail string.
        final OSSClient client = createClient(endpoint, signUrl, accessKeyId, accessKeySecret);
        if (callback != null) {
            // onUploadStart runs on the caller's thread before the async upload is started, so it
            // comes before any progress or result callback of this upload.
            callback.onUploadStart(objectKey);
        }
        client.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {

            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                LogUtils.d("UploadSuccess");
                LogUtils.d(result.getETag());
                LogUtils.d(result.getRequestId());
                if (callback != null) {
                    String url = BrowserView.buildUrl(endpoint, bucket, objectKey);
                    // detail is built from the same client, bucket and key plus the fileSize
                    // passed in by the caller, which is used nowhere else here.
                    String detail = BrowserView.buildDetail(client, bucket, objectKey, fileSize);
                    callback.onUploadResult(objectKey, url, detail);
                }
            }

            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                Exception exception = null;
                // exception stays null only if neither exception is passed, and in that case
                // onUploadFailure receives null.
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    exception = clientException;
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.d(serviceException.getErrorCode());
                    LogUtils.d(serviceException.getRequestId());
                    LogUtils.d(serviceException.getHostId());
                    LogUtils.d(serviceException.getRawMessage());
                    // When both exceptions are present the client one is kept, so a network error
                    // plus a service error reports the network error; the service details are
                    // still logged above.
                    exception = clientException != null ? clientException : serviceException;
                }
                if (callback != null) {
                    callback.onUploadFailure(objectKey, exception);
                }
            }
        });

    }

    /**
     * 单文件上传
     *
     * @param endpoint        服务地址
     * @param signUrl         签名链接
     * @param accessKeyId     秘钥id
     * @param accessKeySecret 秘钥
     * @param bucket          文件夹
     * @param objectKey       文件名
     * @param fileSize        文件大小
     * @param fileUri         文件地址
     * @param callback        回调
     */
    public void putObject(final String endpoint, final String signUrl, final String accessKeyId, final String accessKeySecret, final String bucket, final String objectKey, final long fileSize, final Uri fileUri, final UploadCallback callback) {
        // Same flow as uploadMultipart but as a single put request, with the same callback order
        // and the same choice of exception on failure.
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, fileUri);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("currentSize: " + currentSize + " totalSize: " + totalSize);
                if (callback != null) {
                    callback.onUploadProgress(objectKey, currentSize, totalSize);
                }
            }
        });
        final OSSClient client = createClient(endpoint, signUrl, accessKeyId, accessKeySecret);
        if (callback != null) {
            callback.onUploadStart(objectKey);
        }
        // The upload starts asynchronously and the returned task is not kept, so this method
        // returns at once and the upload cannot be cancelled through this class.
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.d("UploadSuccess");
                LogUtils.d(result.getETag());
                LogUtils.d(result.getRequestId());
                if (callback != null) {
                    String url = BrowserView.buildUrl(endpoint, bucket, objectKey);
                    String detail = BrowserView.buildDetail(client, bucket, objectKey, fileSize);
                    callback.onUploadResult(objectKey, url, detail);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // 请求异常
                Exception exception = null;
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                    exception = clientException;
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.d(serviceException.getErrorCode());
                    LogUtils.d(serviceException.getRequestId());
                    LogUtils.d(serviceException.getHostId());
                    LogUtils.d(serviceException.getRawMessage());
                    exception = clientException != null ? clientException : serviceException;
                }
                if (callback != null) {
                    callback.onUploadFailure(objectKey, exception);
                }
            }
        });
    }

}

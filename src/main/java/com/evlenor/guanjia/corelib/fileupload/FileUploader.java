/*
 * Compresses a list of local image files and uploads the compressed copies in one multipart
 * request, reporting progress and outcome to an UploadCallback. uploadFiles first hands the input
 * paths to onPathsReady. It then builds a Flowable that compresses into the app's external
 * Pictures directory and flat-maps the resulting paths into UploadRepository.uploadImages. The
 * chain runs on NetClient's scheduler and delivers results on the main thread through a
 * ResultObserver. The single shared instance keeps the context and repository created by the first
 * getInstance call.
 */
package com.evlenor.guanjia.corelib.fileupload;

import android.annotation.SuppressLint;
import android.content.Context;

import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;
import com.evlenor.guanjia.corelib.fileupload.repository.UploadRepository;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件上传
 */
public class FileUploader {

    /**
     * volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile FileUploader instance;

    private UploadRepository repository;

    private Context context;

    private FileUploader(Context context) {
        this.context = context;
        this.repository = new UploadRepository(context);
    }

    /**
     * The context only matters on the first call, which creates the instance; later calls return
     * that instance and ignore their argument.
     */
    public static FileUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (FileUploader.class) {
                if (instance == null) {
                    instance = new FileUploader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 文件上传
     */
    @SuppressLint("CheckResult")
    public void uploadFiles(final List<String> paths, final UploadCallback callback) {

        // onPathsReady fires before any check, so it also receives null or empty lists.
        if (callback != null) {
            callback.onPathsReady(paths);
        }

        // With nothing to upload, success is reported synchronously with null results and no
        // request is made.
        if (paths == null || paths.isEmpty()) {
            if (callback != null) {
                callback.onSuccess(null);
            }
            return;
        }

        Flowable.create(new FlowableOnSubscribe<List<String>>() {
            @Override
            public void subscribe(FlowableEmitter<List<String>> emitter) throws Exception {
                ArrayList<String> finalList = new ArrayList<>();
                if (paths == null || paths.size() <= 0) {
                    emitter.onNext(finalList);
                    emitter.onComplete();
                    return;
                }

                File cacheDirFile = context.getExternalFilesDir("Pictures");
                if (!cacheDirFile.exists()) {
                    cacheDirFile.mkdirs();
                }
                String pathName = cacheDirFile.getAbsolutePath();
                // Quality comes from CompressConfig; the absolute paths of the returned files
                // become the list sent to the upload step.
                List<File> files = com.evlenor.guanjia.baselib.utils.compress.ImageCompressor.compressImages(context, paths, pathName, CompressConfig.COMPRESS_QUALITY);

                if (files != null && !files.isEmpty()) {
                    for (File file : files) {
                        finalList.add(file.getAbsolutePath());
                    }
                    emitter.onNext(finalList);
                } else {
                    // A null or empty compression result becomes a FileUploadException, which
                    // onError below turns into callback.onFailure with this message.
                    emitter.onError(new FileUploadException("图片压缩失败"));
                }
                emitter.onComplete();
            }
        }, BackpressureStrategy.BUFFER)

        .flatMap(new Function<List<String>, Publisher<BaseBean<List<ResultItemEntity>>>>() {
            @Override
            public Publisher<BaseBean<List<ResultItemEntity>>> apply(List<String> paths) throws Exception {
                // apply runs on the thread that emits the compressed paths, which is NetClient's
                // scheduler; the multipart request itself is built in UploadRepository.
                return repository.uploadImages(paths);
            }
        }).subscribeOn(NetClient.getRxScheduler())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver<List<ResultItemEntity>>() {
            @Override
            public void showMessage(String msg) {
                if (callback != null) {
                    callback.onFailure(msg);
                }
            }

            @Override
            public void onDataReceived(List<ResultItemEntity> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only FileUploadException is mapped to a plain message here; every other error
                // goes to ResultObserver's own handling.
                if (e instanceof FileUploadException) {
                    showMessage(e.getMessage());
                } else {
                    super.onError(e);
                }
            }
        });


    }


}

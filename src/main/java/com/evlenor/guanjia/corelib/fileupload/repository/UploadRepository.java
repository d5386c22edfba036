/*
 * Builds a multipart form from local image paths and sends it through UploadApi.uploadBatch. The
 * returned Flowable is not subscribed here, so the caller chooses its threads.
 */
package com.evlenor.guanjia.corelib.fileupload.repository;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.fileupload.api.UploadApi;
import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.corelib.network.NetClient;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传
 */
public class UploadRepository extends BaseModel {


    /**
     * Created once per repository from NetClient's short Retrofit instance.
     */
    private UploadApi uploadApi = NetClient.getShortRetrofit().create(UploadApi.class);

    public UploadRepository(Context context) {
        super(context);
    }

    /**
     * 图片上传
     */
    public Flowable<BaseBean<List<ResultItemEntity>>> uploadImages(final List<String> imgPaths) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : imgPaths) {
            RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), new File(path));
            // The part's filename is the text after the last '/': "/x/Pictures/a.jpg" gives
            // "a.jpg", and a path with no '/' is used whole because lastIndexOf returns -1.
            builder.addFormDataPart("file", path.substring(path.lastIndexOf('/') + 1), imageBody);
        }
        MultipartBody requestBody = builder.build();
        return uploadApi.uploadBatch(requestBody);
    }

}

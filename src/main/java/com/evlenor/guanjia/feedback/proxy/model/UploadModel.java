/*
 * Uploads one image file as a multipart form and reports the outcome only through UploadEvent
 * posts on the default EventBus, returning nothing. It posts the in-progress code synchronously
 * before building the request, then subscribes on NetClient's scheduler. The observer then posts
 * either a failure event with the message as extra or a success event with the first returned
 * entity.
 */
package com.evlenor.guanjia.feedback.proxy.model;

import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.feedback.proxy.api.UploadService;
import com.evlenor.guanjia.feedback.proxy.event.UploadEvent;
import com.evlenor.guanjia.feedback.proxy.bean.UploadEntity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class UploadModel extends BaseModel {

    /**
     * One Retrofit service instance per model, built from the short Retrofit client.
     */
    private UploadService apiService = NetClient.getShortRetrofit().create(UploadService.class);

    public UploadModel(Context context) {
        super(context);
    }

    public void uploadImage(String image) {
        final EventBus eventBus = EventBus.getDefault();
        UploadEvent event = new UploadEvent();
        // 上传中
        event.setType4(2147483646);
        eventBus.post(event);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), new File(image));
        // The part is named "file", and its filename is the text after the last slash:
        // "/a/b/pic.jpg" gives "pic.jpg", and a path with no slash gives index -1 + 1 = 0, so the
        // whole string.
        builder.addFormDataPart("file", image.substring(image.lastIndexOf("/") + 1), requestBody);
        MultipartBody multipartBody = builder.build();
        apiService.upload(multipartBody).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<UploadEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        UploadEvent event = new UploadEvent();
                        // 上传失败
                        event.setType4(2147483644);
                        event.setExtra(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(List<UploadEntity> data) {
                        UploadEvent event = new UploadEvent();
                        // 上传成功
                        event.setType4(2147483645);
                        // A null or empty list yields null data, which the activity treats as
                        // success without a URL value.
                        event.setData((data != null && !data.isEmpty()) ? data.get(0) : null);
                        eventBus.post(event);
                    }
                });
    }

}

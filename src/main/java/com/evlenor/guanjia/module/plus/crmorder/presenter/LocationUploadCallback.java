/*
 * Turns a location fix and the compressed image paths into a multipart patrol request and passes
 * it to the presenter's submitPatrolEvent. A location failure posts type 3 with the location
 * message on the state held by ImageUploadCallback.
 */
package com.evlenor.guanjia.module.plus.crmorder.presenter;

import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class LocationUploadCallback implements LocationUtils.LocationCallback {
    final ImageUploadCallback imageUploadCallback;
    final List<String> imagePaths;

    LocationUploadCallback(ImageUploadCallback imageUploadCallback, List<String> imagePaths) {
        this.imageUploadCallback = imageUploadCallback;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onLocationFailed(int code, String msg) {
        this.imageUploadCallback.eventState.setType(3);
        this.imageUploadCallback.eventState.setExtra(msg);
        this.imageUploadCallback.eventBus.post(this.imageUploadCallback.eventState);
    }

    @Override
    public void onLocationSuccess(AMapLocation location) {
        // The formatted time is put into the json and also passed as cacheFilePaths, so the
        // success state returns it as its tag.
        String create = DateUtils.formatDateTime(System.currentTimeMillis());
        List<Map<String, Object>> contentList = new ArrayList();
        Map<String, Object> content = new HashMap();
        content.put("type", "position_type_insert");
        content.put("area", LocationUtils.getDetailAddress(location));
        content.put("latitude", Double.valueOf(location.getLatitude()));
        content.put("longitude", Double.valueOf(location.getLongitude()));
        content.put("create", create);
        content.put("frontName", "file");
        content.put("job", this.imageUploadCallback.params);
        contentList.add(content);
        // The json field is a one-element list whose entry nests the whole job params under "job".
        // Its frontName "file" matches the name of the image parts added below.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("json", new Gson().toJson(contentList, List.class));
        for (String path : this.imagePaths) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));
            builder.addFormDataPart("file", path.substring(path.lastIndexOf('/') + 1), body);
        }
        // latitude and longitude are passed alongside the body, which already holds them in its
        // json entry.
        this.imageUploadCallback.presenter.submitPatrolEvent(builder.build(), location.getLatitude(), location.getLongitude(), create);
    }
}

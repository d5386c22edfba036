/*
 * Backs the feedback form: it loads the question types and submits a feedback entry, reporting
 * both through the default EventBus with start, success and failure type codes. Submitting can run
 * in two stages: FileUploader uploads the images first, their result URLs are collected, and
 * commit then sends the form with device and app details. Without images the upload is skipped and
 * commit gets an empty list. Both upload and submit failures go through postCommitFailure, so
 * subscribers handle either kind of failure through the same event.
 */
package com.evlenor.guanjia.feedback.main.model;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;


import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.fileupload.FileUploader;
import com.evlenor.guanjia.corelib.fileupload.UploadCallback;
import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;

import com.evlenor.guanjia.feedback.common.api.FeedbackApi;
import com.evlenor.guanjia.feedback.main.bean.FeedbackTypeEntity;
import com.evlenor.guanjia.feedback.main.event.CommitFeedbackEvent;
import com.evlenor.guanjia.feedback.main.event.GetFeedbackTypeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//事件状态: 2147483646 请求开始, 2147483645 成功, 2147483644 失败
public class FeedbackMainModel extends BaseModel {
    private FeedbackApi api;

    public FeedbackMainModel(Context context) {
        super(context);
        // The API proxy comes from the short Retrofit client and is shared by all three requests.
        api = NetClient.getShortRetrofit().create(FeedbackApi.class);
    }

    /**
     * 获取反馈问题类型
     */
    public void loadFeedbackTypes() {
        final EventBus eventBus = EventBus.getDefault();
        GetFeedbackTypeEvent event = new GetFeedbackTypeEvent();
        event.setType(2147483646);
        eventBus.post(event);
        // The observer turns the outcome into a failure event, with the message in extra, or a
        // success event, with the list in data.
        api.getFeedbackTypes().subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<FeedbackTypeEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        GetFeedbackTypeEvent event = new GetFeedbackTypeEvent();
                        event.setType(2147483644);
                        event.setExtra(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onDataReceived(List<FeedbackTypeEntity> data) {
                        GetFeedbackTypeEvent event = new GetFeedbackTypeEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 提交反馈: the images are uploaded first, then the form is sent with their URLs.
     */
    public void submitFeedback(final long questionType, final String content, List<String> imgPaths) {
        final EventBus eventBus = EventBus.getDefault();
        // The start event goes out before any upload or request, including when there are no
        // images.
        CommitFeedbackEvent event = new CommitFeedbackEvent();
        event.setType(2147483646);
        eventBus.post(event);
        // Both null and empty lists skip the upload; commit gets a new empty list, so the imgPaths
        // field is never null.
        if (imgPaths == null || imgPaths.isEmpty()) {
            commit(questionType, content, new ArrayList<String>());
            return;
        }
        FileUploader.getInstance(context).uploadFiles(imgPaths, new UploadCallback() {
            // This callback is left empty; only onSuccess and onFailure move the flow on.
            @Override
            public void onPathsReady(List<String> paths) {
            }

            @Override
            public void onSuccess(List<ResultItemEntity> results) {
                // URLs are collected in the order of results, for example two upload results give
                // a list of two URLs; a null results list gives an empty list, and the form is
                // still sent.
                List<String> urls = new ArrayList<>();
                if (results != null) {
                    for (ResultItemEntity item : results) {
                        urls.add(item.getUrl());
                    }
                }
                commit(questionType, content, urls);
            }

            @Override
            public void onFailure(String errMsg) {
                // An upload failure ends the submit here; commit is not called.
                postCommitFailure(errMsg);
            }
        });
    }

    private void commit(long questionType, String content, List<String> imgUrls) {
        final EventBus eventBus = EventBus.getDefault();
        // The keys are the request's field names; the values mix a long, a String, a List and
        // device strings.
        Map<String, Object> params = new HashMap<>();
        params.put("feedbackType", questionType);
        params.put("feedbackDetail", content);
        params.put("imgPaths", imgUrls);
        params.put("platform", "android");
        // Brand and model come from android.os.Build, and the version name comes from AppUtils.
        params.put("deviceBrand", Build.BRAND);
        params.put("deviceModel", Build.MODEL);
        params.put("appVersion", AppUtils.getAppVersionName());
        api.submitFeedback(params).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        // A server-side failure posts the same failure event as an upload failure.
                        postCommitFailure(message);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        // Success carries the server's result object in data.
                        CommitFeedbackEvent event = new CommitFeedbackEvent();
                        event.setType(2147483645);
                        event.setData(data);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * Shared failure path: it posts type 2147483644 with the message in extra.
     */
    private void postCommitFailure(String message) {
        CommitFeedbackEvent event = new CommitFeedbackEvent();
        event.setType(2147483644);
        event.setExtra(message);
        EventBus.getDefault().post(event);
    }
}

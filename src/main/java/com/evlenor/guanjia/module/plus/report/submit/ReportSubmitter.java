/*
 * Sends report data to ReportService and turns each request's progress into EventBus posts instead
 * of return values, so callers learn outcomes only by subscribing to BitmapUrlCache,
 * ReportDataCache or GetWeekCache events. Each of the seven methods that calls reportApi posts a
 * loading event before it subscribes, then one more event from the ResultObserver's message or
 * data callback, carrying the message as extra or the bean as data. submitWithImages compresses
 * images first and then hands a built multipart body to submitWeekReport, so its outcome arrives
 * as GetWeekCache events, including a STATE_ERROR post of its own when compression fails.
 */
package com.evlenor.guanjia.module.plus.report.submit;

import android.content.Context;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.report.api.ReportService;
import com.evlenor.guanjia.module.plus.report.bean.BitmapUrlBean;
import com.evlenor.guanjia.module.plus.report.bean.GetWeekBean;
import com.evlenor.guanjia.module.plus.report.bean.ReportData;
import com.evlenor.guanjia.module.plus.report.cache.BitmapUrlCache;
import com.evlenor.guanjia.module.plus.report.cache.GetWeekCache;
import com.evlenor.guanjia.module.plus.report.cache.ReportDataCache;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc: 数据上报 Model
 */
public class ReportSubmitter extends BaseModel {
    /**
     * Retrofit proxy for ReportService, created once in the constructor from
     * NetClient.getShortRetrofit and shared by every request method of this instance.
     */
    private ReportService reportApi;

    public ReportSubmitter(Context context) {
        super(context);
        reportApi = NetClient.getShortRetrofit().create(ReportService.class);
    }

    /**
     * Uploads one image and posts at most two BitmapUrlCache events, each its own. The first post uses
     * 2147483646. The second uses either 2147483644 with the message as extra, or the bean with
     * type 1. The five uploadImageType methods differ only in this success type, so subscribers
     * tell the uploads apart by it. A success here never carries 2147483645.
     */
    public void uploadImageType1(String image) {
        // Posts go to the process-wide default bus, so every registered BitmapUrlCache subscriber
        // receives them, not only the code that started this upload.
        final EventBus eventBus = EventBus.getDefault();
        final BitmapUrlCache cache = new BitmapUrlCache();
        cache.setType(2147483646);
        //加载
        eventBus.post(cache);
        // The request body is a one-entry map whose key image holds the argument unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        // The loading post above happens synchronously before this subscription; subscribeOn moves
        // the request onto NetClient's scheduler, and with no observeOn here the callbacks below
        // post from whatever thread delivers them.
        reportApi.saveSignaturePicture(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BitmapUrlBean>() {
                    @Override
                    public void showMessage(String s) {
                        // Builds a fresh cache rather than reusing the loading one, so the loading
                        // event object subscribers already received is left unchanged.
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setType(2147483644);
                        cache.setExtra(s);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(BitmapUrlBean bitmapUrlBean) {
                        // Also a fresh object; the response bean becomes the payload that
                        // getBitmapUrl returns.
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setData(bitmapUrlBean);
                        cache.setType(1);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * A subscriber matching type 2 receives only results of this method's uploads, though its
     * loading and error posts look the same as those of the other four.
     */
    public void uploadImageType2(String image) {
        final EventBus eventBus = EventBus.getDefault();
        final BitmapUrlCache cache = new BitmapUrlCache();
        cache.setType(2147483646);
        //加载
        eventBus.post(cache);
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        reportApi.saveSignaturePicture(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BitmapUrlBean>() {
                    @Override
                    public void showMessage(String s) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setType(2147483644);
                        cache.setExtra(s);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(BitmapUrlBean bitmapUrlBean) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setData(bitmapUrlBean);
                        cache.setType(2);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * Identical to the other uploads except that success is posted with type 3; callers pick the
     * method by which success type their subscriber matches.
     */
    public void uploadImageType3(String image) {
        final EventBus eventBus = EventBus.getDefault();
        final BitmapUrlCache cache = new BitmapUrlCache();
        cache.setType(2147483646);
        //加载
        eventBus.post(cache);
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        reportApi.saveSignaturePicture(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BitmapUrlBean>() {
                    @Override
                    public void showMessage(String s) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setType(2147483644);
                        cache.setExtra(s);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(BitmapUrlBean bitmapUrlBean) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setData(bitmapUrlBean);
                        cache.setType(3);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * Success is posted with type 4; the loading and error posts share their values with the other
     * four upload methods, so they cannot be told apart by type.
     */
    public void uploadImageType4(String image) {
        final EventBus eventBus = EventBus.getDefault();
        final BitmapUrlCache cache = new BitmapUrlCache();
        cache.setType(2147483646);
        //加载
        eventBus.post(cache);
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        reportApi.saveSignaturePicture(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BitmapUrlBean>() {
                    @Override
                    public void showMessage(String s) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setType(2147483644);
                        cache.setExtra(s);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(BitmapUrlBean bitmapUrlBean) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setData(bitmapUrlBean);
                        cache.setType(4);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * Success is posted with type 5, the last of the five upload variants, each with its own
     * success type.
     */
    public void uploadImageType5(String image) {
        final EventBus eventBus = EventBus.getDefault();
        final BitmapUrlCache cache = new BitmapUrlCache();
        cache.setType(2147483646);
        //加载
        eventBus.post(cache);
        Map<String, Object> map = new HashMap<>();
        map.put("image", image);
        reportApi.saveSignaturePicture(map)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<BitmapUrlBean>() {
                    @Override
                    public void showMessage(String s) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setType(2147483644);
                        cache.setExtra(s);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(BitmapUrlBean bitmapUrlBean) {
                        BitmapUrlCache cache = new BitmapUrlCache();
                        cache.setData(bitmapUrlBean);
                        cache.setType(5);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * Sends a prebuilt multipart body to fetchReportData and reports through ReportDataCache
     * events; unlike the image uploads, success is posted with 2147483645.
     */
    public void submitReport(MultipartBody body) {
        final EventBus eventBus = EventBus.getDefault();
        final ReportDataCache cache = new ReportDataCache();
        cache.setType(2147483646);
        //加载
        eventBus.post(cache);

        reportApi.fetchReportData(body)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<ReportData>() {
                    @Override
                    public void showMessage(String s) {
                        ReportDataCache cache = new ReportDataCache();
                        cache.setType(2147483644);
                        cache.setExtra(s);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(ReportData jobBean) {
                        // Success mutates and re-posts the same ReportDataCache instance that
                        // carried the loading post, while the error path above builds a new one; a
                        // subscriber that kept the loading event sees its type and data change.
                        cache.setData(jobBean);
                        cache.setType(2147483645);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * Same request pattern for saveDataVisualization, but the states are GetWeekCache's named
     * constants: STATE_LOADING first, then STATE_ERROR with the message or STATE_SUCCESS with the
     * bean.
     */
    public void submitWeekReport(MultipartBody body) {
        final EventBus eventBus = EventBus.getDefault();
        final GetWeekCache cache = new GetWeekCache();
        cache.setType(GetWeekCache.STATE_LOADING);
        //加载
        eventBus.post(cache);

        reportApi.saveDataVisualization(body)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<GetWeekBean>() {
                    @Override
                    public void showMessage(String s) {
                        // Both callbacks reuse the one cache object created above, so the loading
                        // event instance is changed in place before being posted again; the error
                        // path sets only type and extra and leaves data unset.
                        cache.setType(GetWeekCache.STATE_ERROR);
                        cache.setExtra(s);
                        eventBus.post(cache);
                    }

                    @Override
                    public void onDataReceived(GetWeekBean jobBean) {
                        cache.setType(GetWeekCache.STATE_SUCCESS);
                        cache.setData(jobBean);
                        eventBus.post(cache);
                    }
                });
    }

    /**
     * Compresses the given images, then sends params as a JSON form field plus one file part per
     * compressed image through submitWeekReport; a compression failure never reaches the network.
     */
    public void submitWithImages(Context context, final Map<String, Object> params, List<String> images) {
        ImageCompressor.compressImages(images, new ImageCompressor.ListCallback() {
            @Override
            public void onSuccess(List<String> imagePaths) {
                // FORM type makes the body multipart/form-data, which the named form parts below
                // rely on.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                // All params go into a single form field named json, serialized by Gson as a Map;
                // for example a map with key a and value 1 becomes the text {"a":1}.
                builder.addFormDataPart("json", new Gson().toJson(params, Map.class));
                for (String path : imagePaths) {
                    RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), new File(path));
                    // Every part shares the field name file; its filename is the text after the
                    // last slash, e.g. /x/y/p.jpg gives p.jpg, and a path with no slash gives
                    // lastIndexOf -1 plus 1 = 0, the whole path.
                    builder.addFormDataPart("file", path.substring(path.lastIndexOf('/') + 1), requestFile);
                }
                MultipartBody body = builder.build();
                // From here the outcome is reported only as GetWeekCache events posted by
                // submitWeekReport, starting with STATE_LOADING.
                submitWeekReport(body);
            }

            @Override
            public void onFailure(Throwable e) {
                // Compression failure posts a new GetWeekCache with STATE_ERROR and a localized
                // message from the passed context, with no STATE_LOADING post before it, since
                // submitWeekReport was never reached.
                EventBus eventBus = EventBus.getDefault();
                GetWeekCache data = new GetWeekCache();
                data.setType(GetWeekCache.STATE_ERROR);
                data.setExtra(context.getString(R.string.plus_visit_image_failed));
                eventBus.post(data);
            }
        });
    }


}

/*
 * Declares the Retrofit endpoints for weekly reports. Fetching details and saving a report each
 * post a multipart body, and uploading a picture posts a map. Each reply arrives as a Flowable of
 * BaseBean.
 */
package com.evlenor.guanjia.module.plus.report.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.report.bean.BitmapUrlBean;
import com.evlenor.guanjia.module.plus.report.bean.GetWeekBean;
import com.evlenor.guanjia.module.plus.report.bean.ReportData;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths have no leading slash, so Retrofit resolves them relative to the base URL.
 */
public interface ReportService {

    /**
     * 周报详情
     */
    @POST("visualization/getDataVisualFileInfo")
    Flowable<BaseBean<ReportData>> fetchReportData(@Body MultipartBody body);

    /**
     * 新建周报
     */
    @POST("visualization/saveDataVisualiation")
    Flowable<BaseBean<GetWeekBean>> saveDataVisualization(@Body MultipartBody body);

    /**
     * 上传图片
     */
    @POST("voteResult/saveSignaturePicture")
    Flowable<BaseBean<BitmapUrlBean>> saveSignaturePicture(@Body Map body);
}

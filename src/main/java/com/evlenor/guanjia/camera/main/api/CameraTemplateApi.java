/*
 * Declares the Retrofit endpoints the camera screen uses to load mark templates and to submit a
 * marked photo. Each call returns a Flowable of BaseBean and sends the caller's page name and
 * level as the statisticsPageName and statisticsPageLevel headers.
 */
package com.evlenor.guanjia.camera.main.api;

import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.main.data.TemplateCommandEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CameraTemplateApi {

    @GET("photo/getTemplateList")
    Flowable<BaseBean<List<MarkTemplateEntity>>> fetchTemplateList(@Header("statisticsPageName") String name, @Header("statisticsPageLevel") int type);

    /**
     * Looks up a single template by scene, template id and project id, all sent as query
     * parameters.
     */
    @GET("photo/getHistoryTemplate")
    Flowable<BaseBean<MarkTemplateEntity>> fetchHistoryTemplate(@Query("applicationScene") String applicationScene,
                                                         @Query("id") long templateId, @Query("projectId") long projectId,
                                                         @Header("statisticsPageName") String name,
                                                         @Header("statisticsPageLevel") int type);
    /**
     * Posts a multipart form built by CameraMarkPresenter.submitMark and gets a command entity
     * back.
     */
    @POST("photo/getCommandNew")
    Flowable<BaseBean<TemplateCommandEntity>> fetchCommand(@Body MultipartBody body, @Header("statisticsPageName") String name,
                                                    @Header("statisticsPageLevel") int type);
}

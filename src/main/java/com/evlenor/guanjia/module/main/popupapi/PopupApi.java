/*
 * Retrofit interface for popup messages. One POST returns a page of PopupEntity items from a fixed
 * path. One GET fetches any given URL and returns an untyped body.
 */
package com.evlenor.guanjia.module.main.popupapi;

import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.main.popup.data.PopupEntity;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PopupApi {

    /**
     * The caller's map is the POST body; the items arrive as a PageEntity inside BaseBean.
     */
    @POST("mc/msg/popupList")
    Flowable<BaseBean<PageEntity<PopupEntity>>> getPopupList(@Body Map map);

    @GET
    Flowable<BaseBean<Object>> getPageByUrl(@Url String url);
}

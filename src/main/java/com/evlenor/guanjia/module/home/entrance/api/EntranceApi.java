/*
 * Retrofit interface for the entrance menus: a GET that returns every menu group wrapped in a
 * BaseBean, and a POST whose JSON body is a list of menu ids.
 */
package com.evlenor.guanjia.module.home.entrance.api;

import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.home.entrance.data.AllEntranceEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EntranceApi {


    @GET("menu/getMenuByGroup")
    Flowable<BaseBean<AllEntranceEntity>> fetchAllMenus();

    // 保存我的菜单
    @POST("menu/myMenuSave")
    Flowable<BaseBean<Object>> saveMyMenus(@Body List<Long> set);
}

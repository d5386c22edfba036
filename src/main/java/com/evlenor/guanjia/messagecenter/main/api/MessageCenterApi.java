package com.evlenor.guanjia.messagecenter.main.api;

import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.messagecenter.main.data.AnnouncementEntity;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;
import com.evlenor.guanjia.messagecenter.main.data.NoticeEntity;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Message centre endpoints: notices, announcements (bulletins), unread counts and marking read.
 */
public interface MessageCenterApi {

    @GET("mc/msg/noticeList")
    Flowable<BaseBean<PageEntity<NoticeEntity>>> getNotices(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                           @Header("statisticsPageName") String statisticsPageName,
                                                           @Header("statisticsPageLevel") int statisticsPageLevel);

    @GET("mc/msg/bulletinList")
    Flowable<BaseBean<PageEntity<AnnouncementEntity>>> getAnnouncements(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                       @Header("statisticsPageName") String statisticsPageName,
                                                                       @Header("statisticsPageLevel") int statisticsPageLevel);

    @GET("mc/msg/unReadCount")
    Flowable<BaseBean<MessageUnReadEntity>> getUnReadCount(@Header("statisticsPageName") String statisticsPageName,
                                                           @Header("statisticsPageLevel") int statisticsPageLevel);

    /**
     * type 1 notice, 2 announcement.
     */
    @POST("mc/msg/markRead")
    Flowable<BaseBean<Object>> markRead(@Query("id") long id, @Query("type") int type,
                                        @Header("statisticsPageName") String statisticsPageName,
                                        @Header("statisticsPageLevel") int statisticsPageLevel);
}

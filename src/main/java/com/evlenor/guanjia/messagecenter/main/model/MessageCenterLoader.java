package com.evlenor.guanjia.messagecenter.main.model;

import com.evlenor.guanjia.baselib.utils.UrlUtils;
import android.content.Context;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.common.entity.PageEntity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.messagecenter.main.api.MessageCenterApi;
import com.evlenor.guanjia.messagecenter.main.data.AnnouncementEntity;
import com.evlenor.guanjia.messagecenter.main.data.MessageUnReadEntity;
import com.evlenor.guanjia.messagecenter.main.data.NoticeEntity;
import com.evlenor.guanjia.messagecenter.main.event.AnnouncementListEvent;
import com.evlenor.guanjia.messagecenter.main.event.MarkMessageReadEvent;
import com.evlenor.guanjia.messagecenter.main.event.MessageUnReadEvent;
import com.evlenor.guanjia.messagecenter.main.event.NoticeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The message centre's data: unread counts (reload), notice and announcement pages, and marking
 * one read. Every call posts its event as start (MAX_VALUE-1), success with data (-2) or failure
 * with the message (-3); page events carry the page they answer.
 */
public class MessageCenterLoader extends BaseModel {
    public static final int TYPE_NOTICE = 1;
    public static final int TYPE_ANNOUNCEMENT = 2;

    private final MessageCenterApi api = NetClient.getShortRetrofit().create(MessageCenterApi.class);

    public MessageCenterLoader(Context context) {
        super(context);
    }

    public MessageCenterLoader(Context context, String name, int level) {
        super(context, name, level);
    }

    private static <T> void post(CacheEntry<T, String> event, int type, T data, String message) {
        event.setType(type);
        event.setData(data);
        event.setExtra(message);
        EventBus.getDefault().post(event);
    }

    /**
     * Reloads the unread counts (MessageUnReadEvent).
     */
    public void reload() {
        post(new MessageUnReadEvent(), CacheEntry.TYPE_START, null, null);
        api.getUnReadCount(UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<MessageUnReadEntity>() {
                    @Override
                    public void showMessage(String message) {
                        post(new MessageUnReadEvent(), CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(MessageUnReadEntity data) {
                        post(new MessageUnReadEvent(), CacheEntry.TYPE_SUCCESS, data, null);
                    }
                });
    }

    public void loadNotices(final int pageNo, int pageSize) {
        NoticeEvent start = new NoticeEvent();
        start.setPageNo(pageNo);
        post(start, CacheEntry.TYPE_START, null, null);
        api.getNotices(pageNo, pageSize, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageEntity<NoticeEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        NoticeEvent event = new NoticeEvent();
                        event.setPageNo(pageNo);
                        post(event, CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(PageEntity<NoticeEntity> data) {
                        NoticeEvent event = new NoticeEvent();
                        event.setPageNo(pageNo);
                        post(event, CacheEntry.TYPE_SUCCESS, data != null ? data : new PageEntity<NoticeEntity>(), null);
                    }
                });
    }

    public void loadAnnouncements(final int pageNo, int pageSize) {
        AnnouncementListEvent start = new AnnouncementListEvent();
        start.setPage(pageNo);
        post(start, CacheEntry.TYPE_START, null, null);
        api.getAnnouncements(pageNo, pageSize, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<PageEntity<AnnouncementEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        AnnouncementListEvent event = new AnnouncementListEvent();
                        event.setPage(pageNo);
                        post(event, CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(PageEntity<AnnouncementEntity> data) {
                        AnnouncementListEvent event = new AnnouncementListEvent();
                        event.setPage(pageNo);
                        post(event, CacheEntry.TYPE_SUCCESS, data != null ? data : new PageEntity<AnnouncementEntity>(), null);
                    }
                });
    }

    /**
     * Marks one notice (TYPE_NOTICE) or announcement (TYPE_ANNOUNCEMENT) read; the screens reload
     * the counts on success.
     */
    public void markRead(final long id, final int messageType) {
        MarkMessageReadEvent start = new MarkMessageReadEvent();
        start.setMessageType(messageType);
        post(start, CacheEntry.TYPE_START, id, null);
        api.markRead(id, messageType, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        MarkMessageReadEvent event = new MarkMessageReadEvent();
                        event.setMessageType(messageType);
                        post(event, CacheEntry.TYPE_FAILURE, id, message);
                    }

                    @Override
                    public void onDataReceived(Object o) {
                        MarkMessageReadEvent event = new MarkMessageReadEvent();
                        event.setMessageType(messageType);
                        post(event, CacheEntry.TYPE_SUCCESS, id, null);
                    }
                });
    }
}

/*
 * Wraps the chat endpoints of ChatApi for one screen, tagging every request with that screen's
 * statistics name and level from BaseModel. Three of the calls are queries that post a start event
 * at once, then a success or failure event when the answer arrives. The state report posts
 * nothing, and its outcome is ignored. Subscribers tell the queries apart by event class, and
 * account lookups also by target id.
 */
package com.evlenor.guanjia.rongim.conversation.statistics;

import com.evlenor.guanjia.baselib.utils.UrlUtils;
import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.rongim.conversation.api.ChatApi;
import com.evlenor.guanjia.rongim.conversation.bean.EncryptChatFunctionBean;
import com.evlenor.guanjia.rongim.conversation.event.AccountImUserEvent;
import com.evlenor.guanjia.rongim.conversation.event.EncryptChatFunctionEvent;
import com.evlenor.guanjia.rongim.conversation.event.UserPhoneEvent;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The chat screen's backend calls: reports when a chat is open (state 1) or left (0), and asks for
 * the chat's encryption and input functions, the target's phone and the target's customer
 * accounts. The queries post their events as start (MAX_VALUE-1), success (-2) and failure (-3).
 */
public class ChatStatistics extends BaseModel {
    /**
     * One service proxy per instance, created from NetClient's getShortRetrofit client when the
     * model is built.
     */
    private final ChatApi api = NetClient.getShortRetrofit().create(ChatApi.class);

    /**
     * The name and level become the statisticsPageName and statisticsPageLevel headers of every
     * request made here.
     */
    public ChatStatistics(Context context, String name, int level) {
        super(context, name, level);
    }

    /**
     * The type parameter ties each event to its data, so UserPhoneEvent takes only a String and
     * AccountImUserEvent only a customer list; every call passes a new event, so a posted one is
     * never changed later.
     */
    private static <T> void post(CacheEntry<T, String> event, int type, T data, String message) {
        event.setType(type);
        event.setData(data);
        event.setExtra(message);
        EventBus.getDefault().post(event);
    }

    /**
     * Nothing is sent for an empty target; a failed report is only dropped.
     */
    public void reportChatState(String targetId, int state) {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        // The page name is URL-encoded before it becomes a header value, since header values can't
        // carry arbitrary characters; the level is sent as it is.
        api.reportChatState(targetId, state, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                    }

                    @Override
                    public void onDataReceived(Object o) {
                    }
                });
    }

    public void queryEncryptChatFunction(String targetId) {
        // The start event is posted before the request is made, so a subscriber can show loading
        // before any answer comes.
        post(new EncryptChatFunctionEvent(), CacheEntry.TYPE_START, null, null);
        api.getEncryptChatFunction(targetId, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<EncryptChatFunctionBean>() {
                    @Override
                    public void showMessage(String message) {
                        post(new EncryptChatFunctionEvent(), CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(EncryptChatFunctionBean data) {
                        post(new EncryptChatFunctionEvent(), CacheEntry.TYPE_SUCCESS, data, null);
                    }
                });
    }

    public void queryUserPhone(String targetId) {
        post(new UserPhoneEvent(), CacheEntry.TYPE_START, null, null);
        api.getUserPhone(targetId, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void showMessage(String message) {
                        post(new UserPhoneEvent(), CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(String phone) {
                        post(new UserPhoneEvent(), CacheEntry.TYPE_SUCCESS, phone, null);
                    }
                });
    }

    public void queryAccountImUser(final String targetId) {
        // targetId is final so the callbacks can copy it onto their own events, and all three
        // events carry it: a late answer for chat A that arrives after the user opened chat B
        // still says A and can be dropped.
        AccountImUserEvent start = new AccountImUserEvent();
        start.setTargetId(targetId);
        post(start, CacheEntry.TYPE_START, null, null);
        api.getAccountImUser(targetId, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<CustomerEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        AccountImUserEvent event = new AccountImUserEvent();
                        event.setTargetId(targetId);
                        post(event, CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(List<CustomerEntity> data) {
                        AccountImUserEvent event = new AccountImUserEvent();
                        event.setTargetId(targetId);
                        post(event, CacheEntry.TYPE_SUCCESS, data, null);
                    }
                });
    }
}

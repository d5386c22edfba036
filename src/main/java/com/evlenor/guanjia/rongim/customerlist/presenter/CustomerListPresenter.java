/*
 * Runs the IM tab's customer requests through ImAccountService: the registered list, the
 * unregistered list with its invite contents, and an SMS invite to one phone. Each method posts a
 * start event on the caller's thread and starts the request on NetClient's scheduler. It later
 * posts one success or failure event of the same class, which is how the fragment gets the result.
 */
package com.evlenor.guanjia.rongim.customerlist.presenter;

import com.evlenor.guanjia.baselib.utils.UrlUtils;
import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.rongim.customerlist.api.ImAccountService;
import com.evlenor.guanjia.rongim.customerlist.bean.CustomerEntity;
import com.evlenor.guanjia.rongim.customerlist.bean.UnRyUserDataEntity;
import com.evlenor.guanjia.rongim.customerlist.event.RyUserListEvent;
import com.evlenor.guanjia.rongim.customerlist.event.SendSmsInviteEvent;
import com.evlenor.guanjia.rongim.customerlist.event.UnRyUserListEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Loads the IM tab's customer lists and sends SMS invites. Each call posts its event three ways:
 * MAX_VALUE-1 on start, -2 with data on success, -3 with the message on failure.
 */
public class CustomerListPresenter extends BaseModel {
    /**
     * Created once per presenter and shared by all three requests.
     */
    private final ImAccountService api = NetClient.getShortRetrofit().create(ImAccountService.class);

    /**
     * Without a name and level, the statistics headers carry whatever BaseModel's getName and
     * getType give for this constructor.
     */
    public CustomerListPresenter(Context context) {
        super(context);
    }

    public CustomerListPresenter(Context context, String name, int level) {
        super(context, name, level);
    }

    /**
     * Generic over the event's data type, so each event class gets matching data; data is null on
     * start and failure, and the message is null on start and success.
     */
    private static <T> void post(CacheEntry<T, String> event, int type, T data, String message) {
        event.setType(type);
        event.setData(data);
        event.setExtra(message);
        EventBus.getDefault().post(event);
    }

    public void loadRyUsers() {
        post(new RyUserListEvent(), CacheEntry.TYPE_START, null, null);
        // The page name goes through UrlUtils.encodeUrl before it is used as a header, while the
        // level is passed as an int.
        api.getRyUserList(UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<CustomerEntity>>() {
                    @Override
                    public void showMessage(String message) {
                        post(new RyUserListEvent(), CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(List<CustomerEntity> data) {
                        post(new RyUserListEvent(), CacheEntry.TYPE_SUCCESS, data, null);
                    }
                });
    }

    public void loadUnRyUsers() {
        post(new UnRyUserListEvent(), CacheEntry.TYPE_START, null, null);
        api.getUnRyUserList(UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<UnRyUserDataEntity>() {
                    @Override
                    public void showMessage(String message) {
                        post(new UnRyUserListEvent(), CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(UnRyUserDataEntity data) {
                        // The fragment reads the lists straight away, so an empty answer becomes
                        // an empty entity.
                        post(new UnRyUserListEvent(), CacheEntry.TYPE_SUCCESS,
                                data != null ? data : new UnRyUserDataEntity(), null);
                    }
                });
    }

    /**
     * An empty phone number fails at once, without a request.
     */
    public void sendSmsInvite(String phone) {
        // Start is posted before the phone check, so an empty number still gives two events:
        // start, then failure with the fixed message.
        post(new SendSmsInviteEvent(), CacheEntry.TYPE_START, null, null);
        if (TextUtils.isEmpty(phone)) {
            post(new SendSmsInviteEvent(), CacheEntry.TYPE_FAILURE, null, "手机号为空");
            return;
        }
        // The phone goes as a query parameter; the reply object is passed on as the success
        // event's data without being read here.
        api.sendSmsInvite(phone, UrlUtils.encodeUrl(getName()), getType()).subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<Object>() {
                    @Override
                    public void showMessage(String message) {
                        post(new SendSmsInviteEvent(), CacheEntry.TYPE_FAILURE, null, message);
                    }

                    @Override
                    public void onDataReceived(Object data) {
                        post(new SendSmsInviteEvent(), CacheEntry.TYPE_SUCCESS, data, null);
                    }
                });
    }
}

package com.evlenor.guanjia.business.plus.callcost.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evlenor.guanjia.business.plus.callcost.common.event.CostSmsSendEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.PushCallCostEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.SmsTemplateEvent;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.callcost.common.api.CostApi;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostCustomer;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.evlenor.guanjia.module.plus.callcost.door.CostDoorActivity;
import com.evlenor.guanjia.module.plus.callcost.handle.data.SmsTemplateEntity;
import com.evlenor.guanjia.module.plus.callcost.handle.view.CostSmsConfirmDialog;
import com.evlenor.guanjia.share.UmengShare;
import com.evlenor.guanjia.share.WeWorkShare;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 催费: the reminder channels for bills (WeWork, WeChat, SMS, phone, door visit, batch SMS).
 *
 * Every reminder that is sent is recorded through callCost/push, and the result goes out as a
 * PushCallCostEvent tagged with the caller's uuid or TAG (1 sending, 2 sent, 3 failed). SMS
 * texts come from callCost/smsTemplate as SmsTemplateEvents. WeChat and WeWork are other apps:
 * the text is handed to them and the reminder is recorded as sent. A phone reminder dials the
 * number and marks calling; the bill screen records it when the app comes back to the foreground.
 * No reminder changes what is owed.
 */
public class CallCostManager {

    public static final String CHANNEL_WEWORK = "WEWORK";
    public static final String CHANNEL_WECHAT = "WECHAT";
    public static final String CHANNEL_SMS = "SMS";
    public static final String CHANNEL_PHONE = "PHONE";
    public static final String CHANNEL_DOOR = "DOOR";

    private static final int STATE_START = 2147483646;
    private static final int STATE_SUCCESS = 2147483645;
    private static final int STATE_FAILURE = 2147483644;

    private static volatile CallCostManager instance;

    /** A phone reminder was dialled and the user has not come back yet. */
    private volatile boolean calling;

    private CostApi api;

    private CallCostManager() {
    }

    public static CallCostManager getInstance() {
        if (instance == null) {
            synchronized (CallCostManager.class) {
                if (instance == null) {
                    instance = new CallCostManager();
                }
            }
        }
        return instance;
    }

    private CostApi api() {
        if (api == null) {
            api = NetClient.getShortRetrofit().create(CostApi.class);
        }
        return api;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    // region single bill

    /**
     * Hands the reminder text to WeWork and records the reminder.
     */
    public void remindByWeWork(BaseActivity activity, CostEntity entity) {
        WeWorkShare.shareTextToWeWork(activity.getApplicationContext(),
                "YOUR_WEWORK_APP_ID", "YOUR_WEWORK_AGENT_ID", "YOUR_WEWORK_SCHEMA", buildRemindText(entity));
        startCall(CHANNEL_WEWORK, null, Collections.singletonList(entity));
    }

    /**
     * Hands the reminder text to WeChat and records the reminder.
     */
    public void remindByWeChat(BaseActivity activity, CostEntity entity) {
        UmengShare.shareText(activity, buildRemindText(entity), SHARE_MEDIA.WEIXIN);
        startCall(CHANNEL_WECHAT, null, Collections.singletonList(entity));
    }

    /**
     * Asks for the bill's SMS text. The screen with this uuid gets it as a SmsTemplateEvent, lets
     * the user edit it and sends it with sendSms.
     */
    public void remindBySms(String uuid, CostEntity entity) {
        loadSmsTemplate(uuid, entity == null ? null : entity.getHouse());
    }

    /**
     * Dials the paying customer (or the bill's phone) and marks calling. The bill screen records
     * the call with startCall when the app comes back.
     */
    public void remindByPhone(BaseActivity activity, CostEntity entity) {
        String phone = getPhone(entity);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("没有可拨打的电话");
            return;
        }
        calling = true;
        PhoneUtils.dial(phone);
    }

    /**
     * Opens the door-visit form; a confirmed visit is recorded with its time.
     *
     * @param price the bill's total, shown on the form
     */
    public void remindByVisit(BaseActivity activity, CostEntity entity, String price) {
        CostDoorActivity.start(activity, entity, price, new BaseActivity.ResultCallback() {
            @Override
            public void onOk(int resultCode, Intent data) {
                String visitTime = data == null ? null : data.getStringExtra(CostDoorActivity.doorDateKey);
                push(null, CHANNEL_DOOR, Collections.singletonList(entity), null, visitTime);
            }
        });
    }

    /**
     * Sends one reminder SMS for a house. Replies as CostSmsSendEvent with the uuid.
     */
    public void sendSms(final String uuid, String houseId, String content) {
        final CostSmsSendEvent event = new CostSmsSendEvent();
        event.setUuid(uuid);
        event.setType(STATE_START);
        EventBus.getDefault().post(event);
        api().sendSms(houseId, content)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String s) {
                        CostSmsSendEvent result = new CostSmsSendEvent();
                        result.setUuid(uuid);
                        result.setType(STATE_SUCCESS);
                        result.setData(s);
                        EventBus.getDefault().post(result);
                    }

                    @Override
                    public void showMessage(String message) {
                        CostSmsSendEvent result = new CostSmsSendEvent();
                        result.setUuid(uuid);
                        result.setType(STATE_FAILURE);
                        result.setMessage(message);
                        EventBus.getDefault().post(result);
                    }
                });
    }

    /**
     * Records reminders of the given bills through a channel. Replies as PushCallCostEvent
     * without a tag.
     */
    public void startCall(String channel, String content, List<CostEntity> list) {
        push(null, channel, list, content, null);
    }

    // endregion

    // region batch

    /**
     * Asks for the batch SMS text. The screen with this uuid gets it as a SmsTemplateEvent and
     * sends it with sendBatchSms.
     */
    public void startBatchCost(String uuid) {
        loadSmsTemplate(uuid, null);
    }

    /**
     * Sends the batch SMS text to the checked bills. With confirm, the text is shown first and
     * sent only on the user's confirmation. Replies as PushCallCostEvent tagged tag.
     */
    public void sendBatchSms(final String tag, Activity activity, final List<CostEntity> list, final String smsText,
                             boolean confirm) {
        if (!confirm) {
            push(tag, CHANNEL_SMS, list, smsText, null);
            return;
        }
        final CostSmsConfirmDialog dialog = new CostSmsConfirmDialog(activity);
        dialog.setMessage(smsText);
        dialog.setConfirmListener(v -> {
            dialog.dismiss();
            push(tag, CHANNEL_SMS, list, smsText, null);
        });
        dialog.setCancelListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Batch SMS reminder from the older list: fetches the batch text (or uses the given one),
     * shows it for confirmation and sends it. cancelEvent and confirmEvent name the analytics
     * events of the two buttons.
     */
    public void sendBatchCall(final String tag, final Activity activity, final List<CostEntity> list,
                              String smsText, String title, String cancelEvent, String confirmEvent) {
        if (!TextUtils.isEmpty(smsText)) {
            sendBatchSms(tag, activity, list, smsText, true);
            return;
        }
        api().getSmsTemplate(null)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<SmsTemplateEntity>() {
                    @Override
                    public void onDataReceived(SmsTemplateEntity entity) {
                        final String text = entity == null ? null : entity.getSmsText();
                        activity.runOnUiThread(() -> {
                            if (TextUtils.isEmpty(text)) {
                                EventBus.getDefault().post(newPushEvent(tag, 3, "没有可用的短信模板"));
                                return;
                            }
                            sendBatchSms(tag, activity, list, text, true);
                        });
                    }

                    @Override
                    public void showMessage(String message) {
                        EventBus.getDefault().post(newPushEvent(tag, 3, message));
                    }
                });
    }

    // endregion

    private void loadSmsTemplate(final String uuid, String houseId) {
        final SmsTemplateEvent event = new SmsTemplateEvent();
        event.setUuid(uuid);
        event.setType(STATE_START);
        EventBus.getDefault().post(event);
        api().getSmsTemplate(houseId)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<SmsTemplateEntity>() {
                    @Override
                    public void onDataReceived(SmsTemplateEntity entity) {
                        SmsTemplateEvent result = new SmsTemplateEvent();
                        result.setUuid(uuid);
                        result.setType(STATE_SUCCESS);
                        result.setData(entity);
                        EventBus.getDefault().post(result);
                    }

                    @Override
                    public void showMessage(String message) {
                        SmsTemplateEvent result = new SmsTemplateEvent();
                        result.setUuid(uuid);
                        result.setType(STATE_FAILURE);
                        result.setMessage(message);
                        EventBus.getDefault().post(result);
                    }
                });
    }

    private void push(final String tag, String channel, List<CostEntity> list, String content, String visitTime) {
        List<String> ids = new ArrayList<>();
        if (list != null) {
            for (CostEntity entity : list) {
                if (entity != null && !TextUtils.isEmpty(entity.getHouse())) {
                    ids.add(entity.getHouse());
                }
            }
        }
        if (ids.isEmpty()) {
            EventBus.getDefault().post(newPushEvent(tag, 3, "请选择催费账单"));
            return;
        }
        EventBus.getDefault().post(newPushEvent(tag, 1, null));
        api().pushCallCost(channel, TextUtils.join(",", ids), content, visitTime)
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<String>() {
                    @Override
                    public void onDataReceived(String s) {
                        PushCallCostEvent result = newPushEvent(tag, 2, null);
                        result.setData(s);
                        EventBus.getDefault().post(result);
                    }

                    @Override
                    public void showMessage(String message) {
                        EventBus.getDefault().post(newPushEvent(tag, 3, message));
                    }
                });
    }

    private static PushCallCostEvent newPushEvent(String tag, int state, String message) {
        PushCallCostEvent event = new PushCallCostEvent();
        event.setUuid(tag);
        event.setType(state);
        event.setMessage(message);
        return event;
    }

    private static String getPhone(CostEntity entity) {
        if (entity == null) {
            return null;
        }
        CostCustomer customer = entity.getSelectedCustomer();
        if (customer != null && !TextUtils.isEmpty(customer.getPhone())) {
            return customer.getPhone();
        }
        return entity.getMobilePhone();
    }

    /** 催费文案: house, customer and amount owed. */
    private static String buildRemindText(CostEntity entity) {
        if (entity == null) {
            return "";
        }
        CostCustomer customer = entity.getSelectedCustomer();
        String name = customer != null && !TextUtils.isEmpty(customer.getName()) ? customer.getName() : entity.getCustName();
        StringBuilder sb = new StringBuilder();
        sb.append("尊敬的");
        sb.append(TextUtils.isEmpty(name) ? "业主" : name);
        sb.append("，您的房屋");
        if (!TextUtils.isEmpty(entity.getAddress())) {
            sb.append(entity.getAddress());
        }
        sb.append("尚有物业费");
        sb.append(String.format(java.util.Locale.CHINA, "%.2f", entity.getAmount()));
        sb.append("元未缴，请及时缴纳。");
        return sb.toString();
    }
}

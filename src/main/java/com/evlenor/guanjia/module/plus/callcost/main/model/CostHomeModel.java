/*
 * Backs the fee-reminder home screen. Most request methods pair a fresh main.event object with a
 * CostApi or ArrearsApi call and hand both to EventRequest.send. getSynArrearsStatus instead posts
 * to the EventBus itself, so that it can copy the syncing and completed flags onto its event.
 * Every CostApi call carries the URL-encoded page name and the page level. Private
 * SharedPreferences hold the tips' shown-day and never-again marks and the pending-update mark; no
 * code here sets the never-again flag back to false.
 */
package com.evlenor.guanjia.module.plus.callcost.main.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.evlenor.guanjia.arrears.api.ArrearsApi;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.module.plus.callcost.common.api.CostApi;
import com.evlenor.guanjia.module.plus.callcost.main.data.ArrearsSyncStatusEntity;
import com.evlenor.guanjia.module.plus.callcost.main.event.ArrearsAmountEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.CloseCostAutoStatusEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetBlockSmsSwitchEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostAutoStatusEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostAutoTipsEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostDashBoardEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetCostTagDescEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetSynArrearsStatusEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetTagsEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.GetUrgingFeeInfoEvent;
import com.evlenor.guanjia.module.plus.callcost.main.event.UpdateArrearsEvent;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 新催费首页: filters, dashboard, automatic-reminder state and tips, the bill list and the arrears
 * sync. Results go out as the main.event classes with the MAX_VALUE codes.
 *
 * Local marks (SharedPreferences "plus_call_cost"): whether an arrears update started by the user
 * is pending (its end is announced once), and when the automatic-reminder tips were last shown or
 * turned off for good (they show at most once a day).
 */
public class CostHomeModel extends BaseModel {

    /**
     * One private preferences file holds all three keys.
     */
    private static final String PREFS = "plus_call_cost";
    private static final String KEY_UPDATE_ARREARS = "update_arrears_mark";
    /**
     * Holds the yyyy-MM-dd text of the day the tips were last shown; it is compared as a string
     * with today().
     */
    private static final String KEY_TIPS_SHOWN_DAY = "auto_tips_shown_day";
    private static final String KEY_TIPS_NO_LONGER = "auto_tips_no_longer_remind";

    /**
     * Protected, so subclasses can reach the same proxy.
     */
    protected final CostApi costApi;
    private final ArrearsApi arrearsApi;

    public CostHomeModel(Context context, String name, int level) {
        super(context, name, level);
        costApi = NetClient.getShortRetrofit().create(CostApi.class);
        arrearsApi = NetClient.getShortRetrofit().create(ArrearsApi.class);
    }

    /**
     * Encoded again on each call; every statistics header here uses it.
     */
    protected String pageName() {
        return UrlUtils.encodeUrl(getName());
    }

    // region filters

    public void getArrearsAmount() {
        EventRequest.send(new ArrearsAmountEvent(), costApi.getArrearsAmount(pageName(), getPageLevel()));
    }

    public void getTags() {
        EventRequest.send(new GetTagsEvent(), costApi.getTags(pageName(), getPageLevel()));
    }

    public void getCostTagDesc() {
        EventRequest.send(new GetCostTagDescEvent(), costApi.getTagDesc(pageName(), getPageLevel()));
    }

    public void getBlockSmsSwitch() {
        EventRequest.send(new GetBlockSmsSwitchEvent(), costApi.getBlockSmsSwitch(pageName(), getPageLevel()));
    }

    // endregion

    // region automatic reminders

    public void getCostAutoStatus() {
        EventRequest.send(new GetCostAutoStatusEvent(), costApi.getAutoStatus(pageName(), getPageLevel()));
    }

    public void closeCostAutoStatus(int jobStatus) {
        EventRequest.send(new CloseCostAutoStatusEvent(), costApi.closeAutoStatus(jobStatus, pageName(), getPageLevel()));
    }

    /** The tips are asked for unless turned off for good or already shown today. */
    public boolean shouldCheckAutoTips() {
        SharedPreferences sp = prefs();
        // The never-again flag wins over the day check: once it is set, the tips are never asked
        // for again.
        if (sp.getBoolean(KEY_TIPS_NO_LONGER, false)) {
            return false;
        }
        // A missing entry reads as null, which never equals today's string, so on first use this
        // returns true. A day stored on any earlier date also differs, so the check turns true
        // again each new day.
        return !today().equals(sp.getString(KEY_TIPS_SHOWN_DAY, null));
    }

    public void getCostAutoTips() {
        EventRequest.send(new GetCostAutoTipsEvent(), costApi.getAutoTips(pageName(), getPageLevel()));
    }

    public void markAutoTipsShown() {
        // Unless callers record the day here after showing the tips, shouldCheckAutoTips keeps
        // returning true all day.
        prefs().edit().putString(KEY_TIPS_SHOWN_DAY, today()).apply();
    }

    public void setAutoTipsNoLongerRemind() {
        // apply writes to disk asynchronously, but later reads of these preferences see the change
        // at once.
        prefs().edit().putBoolean(KEY_TIPS_NO_LONGER, true).apply();
    }

    // endregion

    public void getCostDashBoard() {
        EventRequest.send(new GetCostDashBoardEvent(), costApi.getDashBoard(pageName(), getPageLevel()));
    }

    /**
     * One page of bills. from names the action that asked (for statistics only).
     */
    public void getUrgingFeeInfo(int pageNum, int pageSize, String keyword, boolean selectAll, int sort, int status,
                                 String tagCode, String money, String maxAmount, String minAmount, String from) {
        GetUrgingFeeInfoEvent event = new GetUrgingFeeInfoEvent();
        event.setPageNum(pageNum);
        event.setSelectAll(selectAll);
        // The key carries from, so the subscriber can tell which action asked for this page.
        event.setKey(from);
        EventRequest.send(event, costApi.getUrgingFeeInfo(pageNum, pageSize, keyword, selectAll, sort, status,
                tagCode, money, maxAmount, minAmount, pageName(), getPageLevel()));
    }

    // region arrears sync

    /**
     * Asks whether the arrears data is syncing or synced; tag tells which check asked.
     */
    public void getSynArrearsStatus(String tag) {
        // One event object is reused for the start, success and failure posts, so the tag stays on
        // every post. A subscriber that keeps the start event will see it change later.
        final GetSynArrearsStatusEvent event = new GetSynArrearsStatusEvent();
        event.setTag(tag);
        final EventBus bus = EventBus.getDefault();
        event.setType(EventRequest.START);
        bus.post(event);
        costApi.getSyncStatus(pageName(), getPageLevel())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<ArrearsSyncStatusEntity>() {
                    @Override
                    public void onDataReceived(ArrearsSyncStatusEntity data) {
                        event.setData(data);
                        // Null data leaves both flags false instead of throwing.
                        event.setSyncing(data != null && data.isSyncing());
                        event.setCompleted(data != null && data.isCompleted());
                        // The type is set last, after the data and flags, so the event is complete
                        // when it is posted.
                        event.setType(EventRequest.SUCCESS);
                        bus.post(event);
                    }

                    @Override
                    public void showMessage(String message) {
                        // The data and flags are left untouched, so they stay false as they were
                        // on the start post.
                        event.setMessage(message);
                        event.setType(EventRequest.FAILURE);
                        bus.post(event);
                    }
                });
    }

    /**
     * Starts a full arrears sync for the screen with this uuid. from names the action.
     */
    public void updateArrears(String uuid, String from) {
        UpdateArrearsEvent event = new UpdateArrearsEvent();
        event.setUuid(uuid);
        event.setKey(from);
        // The uuid lets the screen that started the sync recognise its own result.
        EventRequest.send(event, arrearsApi.refreshArrearsList());
    }

    /**
     * Takes a Context argument instead of the model's own; the lookup still goes through the
     * application context.
     */
    public boolean getUpdateArrearsMark(Context context) {
        return prefs(context).getBoolean(KEY_UPDATE_ARREARS, false);
    }

    public void setUpdateArrearsMark(Context context, boolean mark) {
        prefs(context).edit().putBoolean(KEY_UPDATE_ARREARS, mark).apply();
    }

    // endregion

    private SharedPreferences prefs() {
        return prefs(context);
    }

    private static SharedPreferences prefs(Context context) {
        // Uses the application context so the preferences are not tied to one screen. MODE_PRIVATE
        // keeps the file to this app.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        // Builds a new formatter on each call, since SimpleDateFormat is not thread-safe. The date
        // uses the device's default time zone, so the tips' day turns over at local midnight.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}

/*
 * Shows one room's bill for chasing payment: customer details, month-by-month costs with their
 * total, and the last chasing record. From this screen the user can phone the tenant, open the
 * record history, or start a chasing call or SMS. The room comes either as a CostEntity extra or
 * as a house id that CostAddModel resolves first, and both paths meet in loadCostData. Results
 * come back as EventBus events on the main thread, each guarded by isDestroy. A generated uuid
 * tags SMS requests so that events for other screens are ignored, and a successful call or SMS
 * posts CallCostSuccessEvent, which closes this screen.
 */
package com.evlenor.guanjia.module.plus.callcost.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.CommonUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.business.plus.callcost.common.CallCostManager;
import com.evlenor.guanjia.business.plus.callcost.common.OperationFormatter;
import com.evlenor.guanjia.business.plus.callcost.common.event.CallCostSuccessEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.CostSmsSendEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.PushCallCostEvent;
import com.evlenor.guanjia.business.plus.callcost.common.event.SmsTemplateEvent;
import com.evlenor.guanjia.cache.text.TextDiskCache;
import com.evlenor.guanjia.common.statistics.EventTracker;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.databinding.PlusCostAddActivityBinding;
import com.evlenor.guanjia.module.plus.callcost.add.dialog.CallCostDialog;
import com.evlenor.guanjia.module.plus.callcost.add.event.HouseCostEvent;
import com.evlenor.guanjia.module.plus.callcost.add.event.HouseFeeEvent;
import com.evlenor.guanjia.module.plus.callcost.add.event.HouseInfoEvent;
import com.evlenor.guanjia.module.plus.callcost.add.model.CostAddModel;
import com.evlenor.guanjia.module.plus.callcost.add.view.CostSmsEditDialog;
import com.evlenor.guanjia.module.plus.callcost.common.data.CostEntity;
import com.evlenor.guanjia.module.plus.callcost.handle.data.SmsTemplateEntity;
import com.evlenor.guanjia.module.plus.collection.main.view.MonthCostAdapter;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.common.bean.MonthCostBean;
import com.evlenor.guanjia.module.plus.common.bean.RoomCostBean;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.PhoneUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cost/bill")
public class CostAddActivity extends BaseActivity {

    /**
     * Extra keys read by loadIntentExtras; start writes only the entity key, so launches through
     * it leave houseId at 0.
     */
    private static final String KEY_COST_ENTITY = "costEntity";
    private static final String KEY_HOUSEID = "houseId";
    private static final String TAG = "CostAddActivity";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the screen open from a Context that is not an Activity, such as
     * the application context.
     */
    public static void start(Context context, CostEntity data){
        Intent intent = new Intent(context, CostAddActivity.class);
        intent.putExtra(KEY_COST_ENTITY, data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private PlusCostAddActivityBinding binding;

    private CostAddModel model;
    private String uuid;

    private CostEntity costEntity;
    private long houseId;

    /**
     * Backing list shared with the adapter; the cost handler clears and refills it in place so the
     * adapter keeps the same reference, and it is the only input to updateTotalAmount.
     */
    private List<MonthCostBean> monthCostBeans = new ArrayList<>();
    private MonthCostAdapter adapter ;
    /**
     * Room name handed to the chasing dialog; set by the house-info event, with the address used
     * instead when the user taps before that result arrives.
     */
    private String roomNameForSms;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.plus_cost_add_activity);
        // Made once per instance; SMS template and send events whose uuid differs are dropped, so
        // results for another open bill screen are not shown here.
        uuid = UuidUtils.generate();
        loadIntentExtras();
        model = new CostAddModel(getApplicationContext(), getStatisticsName() ,getStatisticsLevel());
        // An entity wins over a house id; with neither, the screen shows a toast and closes, and
        // nothing else in onCreate runs on that branch.
        if(costEntity== null && houseId <=0){
            ToastUtils.showShort("房屋信息为空");
            finish();
        }else if (costEntity != null){
            loadCostData();
        }else{
            // 通过houseId加载数据
            model.loadHouseById(houseId);
        }
    }

    @Override
    protected void onDestroy() {
        // The calling flag lives in a shared singleton, so it is reset here; otherwise a later
        // instance of this screen could treat its next foreground event as the end of a call and
        // dial again.
        super.onDestroy();
        // 清除拨打中状态
        CallCostManager.getInstance().setCalling(false);
    }

    /**
     * Needs a non-null costEntity, which both callers check first; it also creates the adapter, so
     * it must run before any cost result is delivered.
     */
    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(this::onBackClick);
        binding.toolbar.titleText.setText("账单详情");

        binding.roomText.setText(CommonUtils.nullToEmpty(costEntity.getAddress()));
        binding.customerText.setText(CommonUtils.nullToEmpty(costEntity.getCustName()));
        binding.phoneText.setText(CommonUtils.nullToEmpty(costEntity.getMobilePhone()));
        binding.phoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = costEntity.getMobilePhone();
                // A missing number makes the tap do nothing instead of opening the dialer empty.
                if(TextUtils.isEmpty(phone)){
                    return;
                }
                PhoneUtils.dial(phone);
            }
        });

        binding.costRecordContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.logEvent("工作台-催费-房间账单详情-房间催费记录按钮点击");
                EventTracker.trackEvent("EVA_RoomExpeditingHistoryClick");
                // The history page URL is built from the entity's house value.
                BrowserActivity.start(CostAddActivity.this, "催费记录", ApiConfig.ApiUrlBuilder.buildHouseUrl(costEntity.getHouse()));
            }
        });

        adapter = new MonthCostAdapter(monthCostBeans, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The empty layout shows while no month rows are loaded.
        adapter.setEmptyView(R.layout.empty_collection_new, binding.recyclerView);

        //催费按钮
        binding.btnCallCost.setOnClickListener(this::onExpediteClick);

        // 催费记录
        String operationText = OperationFormatter.format(costEntity.getOperation());
        String lastCallCostTime = costEntity.getLastCallDate();
        // Nulls become empty strings and the parts are joined with a space, so with both parts
        // missing the result is a lone space, which the check below treats as no record and shows
        // 无; with only the date missing and operation text X, it shows " X" as is.
        String lastCallCostContent = CommonUtils.nullToEmpty(lastCallCostTime) + " " + CommonUtils.nullToEmpty(operationText);
        if (!TextUtils.isEmpty(lastCallCostContent) && !" ".equals(lastCallCostContent)) {
            binding.lastCallCostText.setText(lastCallCostContent);
        } else {
            binding.lastCallCostText.setText("无");
        }
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) return;
        Bundle bundle = intent.getExtras();
        costEntity = (CostEntity) bundle.getSerializable(KEY_COST_ENTITY);
        // getLong returns 0 when houseId is absent, which onCreate treats as missing.
        houseId = bundle.getLong(KEY_HOUSEID, 0);
    }


    private void loadCostData() {
        // initView runs before the requests so the adapter and views exist when their result
        // events arrive.
        initView();
        model.loadHouseData(CommonUtils.nullToEmpty(costEntity.getRegion()),
                CommonUtils.nullToEmpty(costEntity.getHouse()),
                CommonUtils.nullToEmpty(costEntity.getCustomer()));
        // The house value must be a numeric string here, since Long.parseLong throws on an empty
        // or non-numeric value.
        model.loadHouseCosts(Long.parseLong(CommonUtils.nullToEmpty(costEntity.getHouse())));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }


    private void onExpediteClick(View view) {
        EventTracker2.logEvent("工作台-催费-房间账单详情-催费按钮点击");
        EventTracker.trackEvent("EVA_RoomBillExpeditingClick");

        if (TextUtils.isEmpty(roomNameForSms)) {
            //房屋名称未取到时使用地址
            roomNameForSms = costEntity.getAddress();
        }
        // The dialog gets the total exactly as displayed, so it reflects the last
        // updateTotalAmount run, or the layout's initial text before costs load.
        CallCostDialog callCostDialog = new CallCostDialog(this, uuid,
                costEntity,
                roomNameForSms,
                binding.totalMoneyText.getText().toString());
        callCostDialog.show();
    }


    private void showSmsEditDialog(SmsTemplateEntity entity) {
        if (entity == null) return;
        CostSmsEditDialog dialog = new CostSmsEditDialog(this);
        dialog.setContent(entity.getSmsText());
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String smsContent = dialog.getContent();
                if (smsContent != null) {
                    smsContent = smsContent.trim();
                }
                // Content is trimmed before this check, so whitespace-only input counts as empty
                // and keeps the dialog open with a toast instead of sending.
                if (TextUtils.isEmpty(smsContent)) {
                    ToastUtils.showShort("请输入短信内容");
                    return;
                }
                // The send carries this screen's uuid so the resulting CostSmsSendEvent passes the
                // uuid filter in handleCostSendSmsEditEvent.
                CallCostManager.getInstance().sendSms(uuid, costEntity.getHouse(), smsContent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 监听 电话事件返回到前台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAppBackToForegroudEvent(TextDiskCache event) {
        if (isDestroy()) return;
        // The flag is cleared before startCall so each return to the foreground hands off at most
        // one pending call, passed with the "WEWORK" argument and this room as a single-item list.
        if (CallCostManager.getInstance().isCalling()) {
            //正在拨打电话中
            CallCostManager.getInstance().setCalling(false);
            CallCostManager.getInstance().startCall("WEWORK", null, Collections.singletonList(costEntity));
        }

    }

    // 刷新合计金额
    public BigDecimal updateTotalAmount() {
        BigDecimal totalAmount = new BigDecimal(0);
        for (MonthCostBean costBean : monthCostBeans) {
            // Each amount string is added as a BigDecimal, which avoids binary floating error;
            // amounts "100.5" and "20" sum to 120.5.
            totalAmount = totalAmount.add(new BigDecimal(costBean.getAmount()));
        }
        // Two decimals with half-down rounding: 120.5 becomes 120.50, 12.345 becomes 12.34 and
        // 12.346 becomes 12.35.
        totalAmount = totalAmount.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        binding.totalMoneyText.setText(totalAmount.toPlainString());
        // The chasing button is enabled only for a positive total, so an empty list or all-zero
        // amounts (0.00) keep it disabled.
        if (totalAmount.compareTo(BigDecimal.ZERO) > 0) {
            binding.btnCallCost.setEnabled(true);
        } else {
            binding.btnCallCost.setEnabled(false);
        }
        return totalAmount ;
    }



    /**
     * 获取房屋费用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHouseCostEvent(HouseCostEvent event) {
        if (isDestroy()) return;
        // Status 1 shows the loading dialog, 3 hides it and shows the message, 2 replaces the
        // month list; other values are ignored.
        switch (event.getStatus()) {
            case 1: {
                showLoadingDialog();
                break;
            }
            case 3: {
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            }
            case 2: {
                RoomCostBean bean = event.getData();
                if (bean != null) {
                    // The list is refilled in place and the total recomputed right after, so the
                    // shown sum and button state match the rows; a null payload leaves the old
                    // rows but still hides the dialog.
                    monthCostBeans.clear();
                    monthCostBeans.addAll(CommonUtils.toMonthCostList(bean.getData()));
                    adapter.notifyDataSetChanged();

                    updateTotalAmount();
                }
                hideLoadingDialog();
                break;
            }
        }
    }



    /**
     * 获取房屋费用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHouseFeeEvent(HouseFeeEvent event) {
        if (isDestroy()) return;

        // Same three-way pattern with this event's own status values; only the branch carrying
        // data continues the flow that loadHouseById started in onCreate.
        switch (event.getStatus()) {
            case 2147483646: {
                showLoadingDialog();
                break;
            }
            case 2147483644: {
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            }
            case 2147483645: {
                hideLoadingDialog();
                // The event's entity replaces the field and loadCostData then runs the same path
                // as an entity from the intent; a null entity closes the screen and break skips
                // that load.
                costEntity = event.getData();
                if(costEntity == null){
                    ToastUtils.showShort("房屋信息为空");
                    finish();
                    break;
                }
                loadCostData();
                break;
            }
        }
    }

    /**
     * 获取房屋名称，短信催费会用到
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetHouseInfoEvent(HouseInfoEvent event) {
        if (isDestroy()) return;

        // Only status 2 is acted on; other statuses or a missing house object leave roomNameForSms
        // unchanged, so onExpediteClick falls back to the address.
        if (event.getStatus() == 2) {
            HouseInfoBean bean = event.getData();
            if (bean != null && bean.getHouse() != null) {
                //获取房屋综合信息成功
                roomNameForSms = bean.getHouse().getName();
            }
        }
    }

    /**
     * 短信催费，获取短信模板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetSmsTemplateEvent(SmsTemplateEvent event) {
        if (isDestroy()) return;

        String tUuid = event.getUuid();
        // A null uuid here would let every event through.
        if (uuid != null && !uuid.equals(tUuid)) {
            //当前不是同一个uuid数据直接忽略
            return;
        }
        switch (event.getStatus()) {
            case 2147483646: {
                showLoadingDialog();
                break;
            }
            case 2147483645: {
                SmsTemplateEntity entity = event.getData();
                // A null template only hides the loading dialog; no edit dialog opens.
                if (entity != null) {
                    //获取短信模板成功
                    showSmsEditDialog(entity);
                }
                hideLoadingDialog();
                break;
            }
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
        }
    }

    /**
     * 短信催费，发送短信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCostSendSmsEditEvent(CostSmsSendEvent event) {
        if (isDestroy()) return;

        String tUuid = event.getUuid();
        if (uuid != null && !uuid.equals(tUuid)) {
            //当前不是同一个uuid数据直接忽略
            return;
        }
        switch (event.getStatus()) {
            case 2147483646: {
                showLoadingDialog();
                break;
            }
            case 2147483645: {
                ToastUtils.showShort("短信催费发起成功");
                hideLoadingDialog();
                CallCostSuccessEvent sendEvent = new CallCostSuccessEvent();
                // This post also reaches handleEventCallCostSuccess in this activity, which closes
                // it after the toast.
                org.greenrobot.eventbus.EventBus.getDefault().post(sendEvent);
                break;
            }
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
        }
    }

    /**
     * 催费事件 返回结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePushCallCostInfoEvent(PushCallCostEvent event) {
        if (isDestroy()) return;

        // Uses statuses 1, 2 and 3 like the cost event; the status 2 branch posts the same success
        // event and so also closes this screen.
        switch (event.getStatus()) {
            case 1: {
                showLoadingDialog();
                break;
            }

            case 2: {
                ToastUtils.showShort("催费成功");
                hideLoadingDialog();

                CallCostSuccessEvent sendEvent = new CallCostSuccessEvent();
                org.greenrobot.eventbus.EventBus.getDefault().post(sendEvent);
                break;
            }
            case 3: {
                ToastUtils.showShort("催费失败：" + event.getMessage());
                hideLoadingDialog();
                break;
            }
        }
    }

    /**
     * 收到 批量催费成功的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventCallCostSuccess(CallCostSuccessEvent event) {
        // Any CallCostSuccessEvent closes the screen, whether this activity posted it or it came
        // from elsewhere.
        if (isDestroy()) return;

       //返回上一页
        finish();
    }

    @Override
    public String getStatisticsName() {
        // Passed to CostAddModel in onCreate together with the level below.
        return "移动端-催费-新催费首页-账单详情";
    }

    @Override
    public int getStatisticsLevel() {
        return 3;
    }
}

/*
 * Lets the user pick a room, shows that room's billing periods with checkboxes and an optional
 * prepayment choice, and hands the selection on to CollectionCommitOrderActivity. Picking a room
 * starts two model queries. Their results come back as events, HouseCostEvent and PrepayDataEvent,
 * handled on the main thread; these fill roomCostBean, monthCostBeans and prestoredEntity. The
 * click handlers read those three fields. calculateTotalAmount recomputes the total from the
 * ticked periods and gates the main button, and refreshSelectionState chooses which button row is
 * visible. A payment-complete event closes the screen.
 */
package com.evlenor.guanjia.module.plus.collection.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.common.track.EventTracker;
import com.evlenor.guanjia.common.track.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.databinding.PlusCollectionAddActivityBinding;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.plus.collection.commitorder.CollectionCommitOrderActivity;
import com.evlenor.guanjia.module.plus.collection.main.event.HouseCostEvent;
import com.evlenor.guanjia.module.plus.collection.main.event.PrepayDataEvent;
import com.evlenor.guanjia.module.plus.collection.main.model.CollectionModel;
import com.evlenor.guanjia.module.plus.collection.main.view.MonthCostAdapter;
import com.evlenor.guanjia.module.plus.collection.main.view.PrestoredAdapter;
import com.evlenor.guanjia.module.plus.collection.records.CollectionRecordActivity;
import com.evlenor.guanjia.module.plus.common.bean.MonthCostBean;
import com.evlenor.guanjia.module.plus.common.bean.RoomCostBean;
import com.evlenor.guanjia.module.plus.common.bean.SubCostBean;
import com.evlenor.guanjia.module.plus.prestored.add.bean.PrestoredBalanceEntity;
import com.evlenor.guanjia.module.plus.prestored.add.bean.PrestoredEntity;
import com.evlenor.guanjia.payment.wxpay.event.PayCompleteEvent;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新建代收
 */
@Route(path = "/collection/main")
public class CollectionAddActivity extends BaseActivity {
    private PlusCollectionAddActivityBinding binding;
    private CollectionModel model;//代收数据查询model
    /**
     * Room and cost data from the last successful query. It is null until costs arrive and is set
     * back to null whenever a new room is picked, so handlers treat null as "no room chosen".
     */
    private RoomCostBean roomCostBean;

    /**
     * Prepayment data for the current room. Its balance list decides whether the prepay checkbox
     * is enabled and whether footer presses get through.
     */
    private PrestoredEntity prestoredEntity;
    /**
     * The adapter below holds this same list instance, so the list is only cleared and refilled in
     * place, each time followed by notifyDataSetChanged.
     */
    private List<MonthCostBean> monthCostBeans = new ArrayList<>();
    /**
     * Must stay after monthCostBeans, because field initializers run in textual order and the list
     * has to exist when the adapter is built.
     */
    private MonthCostAdapter adapter = new MonthCostAdapter(monthCostBeans, true);
    private PrestoredAdapter prestoredAdapter;

    /**
     * 初始化层级名称
     */
    @Override
    public String getStatisticsName() {
        // Also passed to the model and put into the step-tracking map in onCreate.
        return "移动端-缴费首页";
    }

    /**
     * 初始化层级等级
     */
    @Override

    public int getStatisticsLevel() {
        return 2;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, CollectionAddActivity.class);
        // NEW_TASK lets callers start this screen from a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.plus_collection_add_activity);

        // Runs after the binding is inflated, because every listener here is attached to binding
        // views. The model is created afterwards, but it is only used from tap callbacks, by which
        // time it exists.
        initView();

        model = new CollectionModel(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        //工作台-缴费-任务步骤提交
        Map map = new HashMap();
        map.put("任务名称", "缴费");
        String statisticsName = getStatisticsName();
        int statisticsLevel = getStatisticsLevel();
        map.put("当前页面名称", statisticsName);
        map.put("页面所属层级", statisticsLevel);

        EventTracker2.trackStep("任务步骤一(开始)提交", map);
    }

    @Override
    protected void onResume() {
        super.onResume();

        //埋点 新建-进入代收页面
        EventTracker2.trackPageEnter("新建-进入代收页面");
    }

    @Override
    protected void onStop() {
        super.onStop();

        //埋点 新建-进入代收页面
        EventTracker2.trackPageExit("新建-进入代收页面");
    }

    private void initView() {
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.titleText.setText("代收");
        binding.toolbar.menuText.setText(R.string.common_record);
        binding.toolbar.menuText.setVisibility(View.VISIBLE);
        binding.toolbar.menuText.setOnClickListener(v -> onRecordClick(v));

        //房间信息
        binding.categoryLayout.setEnabled(true);
        binding.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //工作台-缴费-选择房间点击
                EventTracker2.trackClick("工作台-缴费-选择房间点击");

                // The callback runs when the picker returns OK. The old room is cleared first so
                // its periods and total are not shown while the new queries are pending. Both
                // queries answer through the event handlers below, not through return values.
                PrecinctActivity.startForResultWithMode5(CollectionAddActivity.this, new ResultCallback() {
                    @Override
                    public void onOk(int resultCode, Intent data) {
                        resetRoomInfo();
                        // Expects the picker to return a HouseEntity under KEY_HOUSE_ITEM.
                        HouseEntity houseEntity = (HouseEntity) data.getSerializableExtra("KEY_HOUSE_ITEM");
                        model.queryRoomInfo(houseEntity.getId(), houseEntity.getCustID());
                        model.queryPrestored(houseEntity.getHousesDistrict(), houseEntity.getId());
                    }
                });
            }
        });
        binding.removeIcon.setVisibility(View.VISIBLE);

        //内容
        binding.contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //点击备注填写输入框
                    EventTracker2.trackClick("工作台-缴费-填写备注");
                }

                // Returning false leaves the touch to the EditText, so tracking does not block
                // focus or typing.
                return false;
            }
        });
        binding.contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the length against a limit of 150. For example, 12 characters show
                // "12/150" in grey and 151 show "151/150" in red. Longer input is only flagged
                // here, not blocked.
                binding.resetText.setText(binding.contentEdit.getText().length() + "/150");

                if (binding.contentEdit.getText().length() <= 150) {
                    binding.resetText.setTextColor(Color.parseColor("#cccccc"));
                } else {
                    binding.resetText.setTextColor(Color.parseColor("#ff4141"));
                }
            }
        });

        //月份列表
        adapter.setCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Object tag = buttonView.getTag();
                // Each checkbox carries its MonthCostBean as its view tag. The bean is updated
                // first so that the total and the button rows are computed from the new tick.
                if (tag != null && tag instanceof MonthCostBean) {
                    ((MonthCostBean) tag).setChecked(isChecked);
                    calculateTotalAmount();
                    refreshSelectionState();
                }
            }
        });
        // The list does not scroll by itself, so it scrolls together with the page around it.
        binding.tagList.setNestedScrollingEnabled(false);
        binding.tagList.setLayoutManager(new LinearLayoutManager(this));
        binding.tagList.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_collection_new, binding.tagList);

        //尾部
        binding.footerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Consuming ACTION_DOWN by returning true also stops the click listener below
                    // from firing. Footer taps therefore toggle the balance list only when a room
                    // is loaded and it has prepay balances.
                    if (roomCostBean == null) {
                        ToastUtils.showShort("请先选择房间");
                        return true;
                    }
                    List<PrestoredBalanceEntity> balance = prestoredEntity != null ? prestoredEntity.getBalance() : null;
                    if (balance == null || balance.isEmpty()) {
                        ToastUtils.showShort("该房间的ERP客户标准未设置或未生效");
                        return true;
                    }
                }
                return false;
            }
        });
        // Stays disabled until prepay data with a non-empty balance arrives.
        binding.agreeCheck.setEnabled(false);
        binding.agreeCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking expands the balance list and unticking leaves it as it is. In both cases
                // the visible button row is recomputed.
                if (isChecked) {
                    //工作台-缴费-勾选预存点击
                    EventTracker2.trackClick("工作台-缴费-勾选预存");

                    expandSubList();
                }

                refreshSelectionState();
            }
        });

        //显示子列表
        prestoredAdapter = new PrestoredAdapter(getApplicationContext(), R.layout.item_rv_cost_presotred_sub, null);

        binding.imageList.setLayoutManager(new LinearLayoutManager(this));
        binding.imageList.setAdapter(prestoredAdapter);
        binding.imageList.setVisibility(View.GONE);
        binding.footerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visibility alone records whether the list is open, because expandSubList and
                // collapseSubList keep the arrow icon in step with it.
                if (binding.imageList.getVisibility() == View.GONE) {
                    expandSubList();
                } else {
                    collapseSubList();
                }
            }
        });

        //主按钮
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //工作台-缴费-确定按钮点击
                EventTracker2.trackClick("工作台-缴费-确定按钮点击");

                if (roomCostBean != null) {
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("EVA_roomname_var", roomCostBean.getAddress());
                    map2.put("EVA_project_var", roomCostBean.getProjectName());
                    EventTracker.trackEvent("EVA_Fee_ConfirmClick", map2);
                }

                // Collects the fee ids of every cost item in every ticked period, in list order.
                ArrayList<String> feesIds = new ArrayList<>();
                for (MonthCostBean monthCostBean : monthCostBeans) {
                    if (monthCostBean.isChecked()) {
                        for (SubCostBean subCostBean : monthCostBean.getCosts()) {
                            feesIds.add(subCostBean.getFeesid());
                        }
                    }
                }

                // Joins the dates of the ticked periods with commas; for example, three ticked
                // periods give "d1,d2,d3". isEmpty checks the builder's current length to decide
                // whether a separator is needed.
                StringBuilder dateArray = new StringBuilder();
                for (MonthCostBean monthCostBean : monthCostBeans) {
                    if (monthCostBean.isChecked()) {
                        if (TextUtils.isEmpty(dateArray)) {
                            dateArray.append(monthCostBean.getDate());
                        } else {
                            dateArray.append(",");
                            dateArray.append(monthCostBean.getDate());
                        }
                    }
                }

                boolean isChecked = binding.agreeCheck.isChecked();
                // The total is computed again from the current ticks, which also refreshes the
                // displayed total. The prepay choice is passed as 1 or 0.
                CollectionCommitOrderActivity.start(CollectionAddActivity.this, roomCostBean, calculateTotalAmount(), feesIds, binding.contentEdit.getText().toString(), dateArray.toString(), isChecked ? 1 : 0);

            }
        });
        //副按钮
        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //工作台-缴费-生成预存账单按钮点击
                EventTracker2.trackClick("工作台-缴费-生成预存账单按钮点击");
                if (roomCostBean != null) {
                    HashMap<String, String> map2 = new HashMap<>();
                    map2.put("EVA_roomname_var", roomCostBean.getAddress());
                    map2.put("EVA_project_var", roomCostBean.getProjectName());
                    EventTracker.trackEvent("EVA_Fee_ConfirmClick", map2);
                }

                boolean isChecked = binding.agreeCheck.isChecked();
                // Passes null fee ids and null dates, so the order carries only the room, the
                // current total, the remark and the prepay flag. refreshSelectionState shows this
                // row only when prepay is ticked and no period is ticked, in which case the total
                // is 0.00.
                CollectionCommitOrderActivity.start(CollectionAddActivity.this, roomCostBean, calculateTotalAmount(), null, binding.contentEdit.getText().toString(), null, isChecked ? 1 : 0);

            }
        });
    }


    /**
     * With prepay unticked, the header row always shows. With prepay ticked, the time row replaces
     * the header row only while no period is ticked. For example, prepay ticked with two periods
     * ticked shows the header row; unticking both switches to the time row.
     */
    private void refreshSelectionState() {
        if (!binding.agreeCheck.isChecked()) {
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.timeLayout.setVisibility(View.GONE);
            return;
        }
        //未选中任何一个帐期或全不选
        boolean isNoCheckedAny = true;
        if (monthCostBeans != null) {
            for (MonthCostBean monthCostBean : monthCostBeans) {
                if (monthCostBean.isChecked()) {
                    isNoCheckedAny = false;
                    break;
                }
            }
        }
        if (isNoCheckedAny) {
            binding.headerLayout.setVisibility(View.GONE);
            binding.timeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.timeLayout.setVisibility(View.GONE);
        }
    }

    private void onRecordClick(View view) {
        //工作台-缴费-代收记录点击
        EventTracker2.trackClick("工作台-缴费-代收记录点击");

        CollectionRecordActivity.start(CollectionAddActivity.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetPrepayDataEvent(PrepayDataEvent event) {
        // Runs on the main thread so views can be changed, and is ignored once the activity is
        // destroyed.
        if (isDestroy()) return;

        switch (event.getCode()) {
            // This code only shows the event's message, while the next one carries the prepay
            // entity.
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                break;
            case 2147483645:
                prestoredEntity = event.getEntity();
                List<PrestoredBalanceEntity> balance = prestoredEntity != null ? prestoredEntity.getBalance() : null;

                prestoredAdapter.setNewData(balance);

                // Prepay is unticked for each new room so a tick from the previous room does not
                // carry over. If the box was ticked, unticking fires its listener, which refreshes
                // the button rows. The box is enabled only when balances exist, and the list
                // starts collapsed.
                binding.agreeCheck.setChecked(false);
                if (balance == null || balance.isEmpty()) {
                    //禁用预存配置
                    binding.agreeCheck.setEnabled(false);
                } else {
                    binding.agreeCheck.setEnabled(true);
                }

                collapseSubList();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleQueryHouseCostEvent(HouseCostEvent event) {
        if (isDestroy()) return;

        switch (event.getCode()) {
            // Code 1 shows the loading dialog, code 3 hides it and shows the message, and code 2
            // fills in the room before hiding it.
            case 1:
                showLoadingDialog();
                break;
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
            case 2:
                showRoomCost(event.getRoomCostBean());
                hideLoadingDialog();
                break;
        }
    }

    /**
     * Blanks the address, name and phone texts, shows a total of 0.00, and disables the main
     * button until a positive total is computed. prestoredEntity is not touched here; it is
     * replaced when the next prepay data arrives.
     */
    public void resetRoomInfo() {
        roomCostBean = null;
        monthCostBeans.clear();
        binding.tagList.getAdapter().notifyDataSetChanged();
        binding.saveText.setText("");
        binding.submitText.setText("");
        binding.cancelText.setText("");
        binding.deleteText.setText("0.00");
        binding.titleText.setEnabled(false);
    }

    public void collapseSubList() {
        binding.imageList.setVisibility(View.GONE);
        // The arrow points down while the balance list is hidden.
        binding.addIcon.setImageResource(R.mipmap.img_arrow_down_gray);
    }

    public void expandSubList() {
        binding.imageList.setVisibility(View.VISIBLE);
        // The arrow points up while the balance list is shown.
        binding.addIcon.setImageResource(R.mipmap.btn_arrow_up_gray);
    }

    /**
     * Sums the amounts of the ticked periods, rounds to two places with half-down rounding, shows
     * the result and enables the main button only when a room is loaded and the total is above
     * zero. For example, ticked amounts of 0.125 and 1 sum to 1.125, which is shown as 1.12.
     * Because of these view updates, every call, even one made only to read the total, also
     * refreshes the display.
     */
    public BigDecimal calculateTotalAmount() {
        BigDecimal amount = new BigDecimal(0);
        for (MonthCostBean monthCostBean : monthCostBeans) {
            if (monthCostBean.isChecked()) {
                amount = amount.add(new BigDecimal(monthCostBean.getAmount()));
            }
        }
        amount = amount.setScale(2, BigDecimal.ROUND_HALF_DOWN);
        binding.deleteText.setText(amount.toPlainString());
        if (roomCostBean == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            binding.titleText.setEnabled(false);
        } else {
            binding.titleText.setEnabled(true);
        }
        return amount;
    }

    public void showRoomCost(RoomCostBean roomCostBean) {
        this.roomCostBean = roomCostBean;
        binding.saveText.setText(roomCostBean.getAddress());
        binding.submitText.setText(roomCostBean.getCustName());
        binding.cancelText.setText(roomCostBean.getMobilePhone());

        monthCostBeans.clear();
        // A null data list leaves the period list empty, so the total becomes 0.00.
        if (roomCostBean.getData() != null) {
            monthCostBeans.addAll(roomCostBean.getData());
        }
        for (MonthCostBean monthCostBean : monthCostBeans) {
            // Every period is ticked on load, so the first total is the full amount due.
            monthCostBean.setChecked(true);
        }
        binding.tagList.getAdapter().notifyDataSetChanged();

        BigDecimal amount = calculateTotalAmount();
        HashMap<String, String> map2 = new HashMap<>();
        map2.put("EVA_roomname_var", roomCostBean.getAddress());
        // Any total other than exactly zero is reported as in arrears.
        map2.put("EVA_arrearsstatus_var", amount.compareTo(BigDecimal.ZERO) == 0 ? "无欠费" : "欠费");
        map2.put("EVA_arrearsamount_var", amount.toPlainString());
        EventTracker.trackEvent("EVA_Fee_ChooseRoom", map2);
    }

    /**
     * Has no main-thread mode, so it runs on the thread that posts the event, and it closes this
     * screen after a payment completes.
     */
    @Subscribe
    public void wxPayCompleteEvent(PayCompleteEvent event) {
        finish();
    }
}

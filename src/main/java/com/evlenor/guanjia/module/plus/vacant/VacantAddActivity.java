/*
 * Screen for filling in a vacant-house inspection: the user picks a house, answers eleven yes/no
 * check items and optionally links orders, then submits. The house comes from PrecinctActivity or
 * the intent's houseId, and VacantPresenter loads its details, which return as VacantHouseEvent
 * posts that set houseInfoBean, houseEntity and the footer title. Orders created from
 * VacantRelationPopup come back as CrmOrderAddSuccessEvent, are kept only when their page name
 * equals this page's uuid, and are redrawn as tappable rows. submit needs a loaded house and every
 * item answered, and its result arrives as VacantSaveEvent, where success closes the page.
 */
package com.evlenor.guanjia.module.plus.vacant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.h5.BrowserActivity;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.databinding.PlusVacantAddActivityBinding;
import com.evlenor.guanjia.databinding.PlusVacantAddRelationOrderItemBinding;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.plus.common.bean.HouseBean;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddSuccessEvent;
import com.evlenor.guanjia.module.plus.vacant.data.VacantItemEntity;
import com.evlenor.guanjia.module.plus.vacant.event.VacantHouseEvent;
import com.evlenor.guanjia.module.plus.vacant.event.VacantSaveEvent;
import com.evlenor.guanjia.module.plus.vacant.model.VacantPresenter;
import com.evlenor.guanjia.module.plus.vacant.view.VacantItemAdapter;
import com.evlenor.guanjia.module.plus.vacant.view.VacantRelationPopup;
import com.evlenor.guanjia.module.plus.visit.bean.VisitRelationOrderBean;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc: 空置房填写巡查记录页
 */
@Route(path = "/vacant/add")
public class VacantAddActivity extends BaseActivity {
    /**
     * Extra key shared by start and readHouseIdFromIntent; its value is a long house id.
     */
    private static final String KEY_HOUSEID = "houseId";

    /**
     * Launches this page for a given house id; FLAG_ACTIVITY_NEW_TASK lets callers start it from a
     * context that is not an Activity, such as the application context.
     */
    public static void start(Context context, long houseId) {
        Intent intent = new Intent(context, VacantAddActivity.class);
        intent.putExtra(KEY_HOUSEID, houseId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private PlusVacantAddActivityBinding binding;
    private VacantItemAdapter itemAdapter;
    /**
     * The eleven check items built in initVacantItems; the adapter shows them in this order, the
     * radio listener writes answers back into these same objects, and submit reads them.
     */
    private List<VacantItemEntity> vacantItemEntities;
    /**
     * Created in initView and shared by every relation-order row that renderRelationOrders
     * inflates; it reads the clicked row's tag.
     */
    private View.OnClickListener relationOrderItemClickListener;
    //页面编号
    private String uuid;
    //接收其他页面传递的房屋id
    private long houseId;
    //控制器
    private VacantPresenter model;
    //最近选择的房屋
    private HouseEntity lastChooseHouseEntity;
    //当前房屋
    private HouseEntity houseEntity;
    //房屋信息
    private HouseInfoBean houseInfoBean;
    /**
     * Linked orders from CrmOrderAddSuccessEvent; null until the first one arrives, cleared in
     * place when a house loads, and turned into crmOrderId on submit.
     */
    private List<VisitRelationOrderBean> orderBeans;


    @Override
    public String getStatisticsName() {
        return "移动端-填写巡查记录";
    }

    @Override
    public int getStatisticsLevel() {
        return 3;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView attaches listeners to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.plus_vacant_add_activity);
        uuid = UuidUtils.generateUuid();
        //读取房屋id
        readHouseIdFromIntent();
        //初始化空置房填写项
        initVacantItems();

        // initView builds its adapter from vacantItemEntities, so initVacantItems must run first.
        initView();
        // The listeners set in initView read model only when clicked, after this line has run; the
        // presenter receives this page's statistics name and level.
        model = new VacantPresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        // A missing extra leaves houseId at 0, so no initial load happens and the user must pick a
        // house; a positive id loads its details, delivered later to handleGetRoomInfoEvent.
        if (houseId > 0) {
            model.loadHouseInfo(houseId);
        }
    }

    //初始化空置房填写项,默认-1
    private void initVacantItems() {
        // Every item starts at -1, which submit treats as unanswered; the order here is the
        // display order and the order in which submit finds the first unanswered item.
        vacantItemEntities = new ArrayList<>();
        // The first argument is the shown title and the second becomes the parameter name under
        // which submit sends the answer.
        VacantItemEntity item1 = new VacantItemEntity(getString(R.string.plus_vacant_item_door_window), getString(R.string.plus_vacant_item_door_window_key), -1);
        vacantItemEntities.add(item1);

        VacantItemEntity item2 = new VacantItemEntity(getString(R.string.plus_vacant_item_ground), getString(R.string.plus_vacant_item_ground_key), -1);
        vacantItemEntities.add(item2);

        VacantItemEntity item3 = new VacantItemEntity(getString(R.string.plus_vacant_item_balcony), getString(R.string.plus_vacant_item_balcony_key), -1);
        vacantItemEntities.add(item3);

        VacantItemEntity item4 = new VacantItemEntity(getString(R.string.plus_vacant_item_toilet), getString(R.string.plus_vacant_item_toilet_key), -1);
        vacantItemEntities.add(item4);

        VacantItemEntity item5 = new VacantItemEntity(getString(R.string.plus_vacant_item_kitchen), getString(R.string.plus_vacant_item_kitchen_key), -1);
        vacantItemEntities.add(item5);

        VacantItemEntity item6 = new VacantItemEntity(getString(R.string.plus_vacant_item_electric), getString(R.string.plus_vacant_item_electric_key), -1);
        vacantItemEntities.add(item6);

        VacantItemEntity item7 = new VacantItemEntity(getString(R.string.plus_vacant_item_water), getString(R.string.plus_vacant_item_water_key), -1);
        vacantItemEntities.add(item7);

        VacantItemEntity item8 = new VacantItemEntity(getString(R.string.plus_vacant_item_green), getString(R.string.plus_vacant_item_green_key), -1);
        vacantItemEntities.add(item8);

        VacantItemEntity item9 = new VacantItemEntity(getString(R.string.plus_vacant_item_air_circulation), getString(R.string.plus_vacant_item_air_circulation_key), -1);
        vacantItemEntities.add(item9);

        VacantItemEntity item10 = new VacantItemEntity(getString(R.string.plus_vacant_item_metope), getString(R.string.plus_vacant_item_metope_key), -1);
        vacantItemEntities.add(item10);

        VacantItemEntity item11 = new VacantItemEntity(getString(R.string.plus_vacant_item_other), getString(R.string.plus_vacant_item_other_key), -1);
        vacantItemEntities.add(item11);
    }

    //读取房屋id
    private void readHouseIdFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Defaults to 0 when the extra is absent, which onCreate treats as no house.
        houseId = intent.getLongExtra(KEY_HOUSEID, 0);
    }

    private void initView() {
        binding.toolbar.titleText.setText(R.string.plus_vacant_add_title);
        // Toolbar back goes through onBackPressed, so it shows the same leave confirmation.
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Tapping the house area opens PrecinctActivity to pick a house; the picked entity comes
        // back in the KEY_HOUSE_ITEM extra.
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrecinctActivity.startForResultWithMode9(VacantAddActivity.this, new ResultCallback() {
                    @Override
                    public void onOk(int requestCode, Intent data) {
                        // lastChooseHouseEntity is updated even when no reload follows, and
                        // handleGetRoomInfoEvent later reuses it when its id matches the loaded
                        // house.
                        lastChooseHouseEntity = (HouseEntity) data.getSerializableExtra("KEY_HOUSE_ITEM");
                        //如果跟上个房屋id不一样，才重新加载房屋信息
                        if (lastChooseHouseEntity != null && (houseEntity == null || houseEntity != null && lastChooseHouseEntity.getId() != houseEntity.getId())) {
                            // Example: with current house id 12, picking 12 sends no request,
                            // while picking 15 loads 15 and its reply replaces houseInfoBean and
                            // clears linked orders.
                            model.loadHouseInfo(lastChooseHouseEntity.getId());
                        }
                    }
                });
            }
        });

        // The adapter gets the same list instance, so answers written through the radio listener
        // land in vacantItemEntities.
        itemAdapter = new VacantItemAdapter(getApplicationContext(), R.layout.vacant_add_list_item, vacantItemEntities);
        // Scrolling is disabled on both axes, so the RecyclerView itself never scrolls.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // Answers are read back through the RadioGroup's tag; a group without a VacantItemEntity
        // tag is ignored.
        itemAdapter.setCheckedListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Object tag = group.getTag();
                if (tag == null || !(tag instanceof VacantItemEntity)) {
                    return;
                }
                VacantItemEntity item = (VacantItemEntity) tag;
                // yesRadio stores 1 and any other id stores 0, including -1, which RadioGroup
                // reports when its check is cleared, so an answered item never returns to -1.
                if (checkedId == R.id.yesRadio) {
                    item.setValue(1);
                } else {
                    item.setValue(0);
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(itemAdapter);

        //增加工单
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Orders can only be linked after a house has loaded, since houseInfoBean and
                // houseEntity are set together in handleGetRoomInfoEvent and the popup is given
                // houseEntity.
                if (houseInfoBean == null) {
                    ToastUtils.showShort(getResources().getString(R.string.plus_vacant_please_select_room));
                    return;
                }
                VacantRelationPopup popup = new VacantRelationPopup(VacantAddActivity.this);
                // The uuid lets orders created from this popup be matched to this page in
                // handleEventCrmOrderAddSuccess.
                popup.setPageName(uuid);
                popup.setHouse(houseEntity);
                UserInfo userInfo = SessionManager.getInstance().getUserInfo();
                // When SessionManager has no user info, both name and phone fall back to empty
                // strings.
                String userName = userInfo != null ? userInfo.getName() : "";
                String userPhone = userInfo != null ? userInfo.getPhone() : "";
                popup.setUserName(userName);
                popup.setUserPhone(userPhone);
                // Shown anchored to iconImage with a 21dp offset converted to pixels.
                popup.showAnchored(binding.iconImage, SizeUtils.dp2px(21.0F));
            }
        });

        //通过点击事件来处理
        relationOrderItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Rows carry their VisitRelationOrderBean as tag, set in renderRelationOrders; any
                // other view is ignored.
                Object tag = v.getTag();
                if (tag == null || !(tag instanceof VisitRelationOrderBean)) {
                    return;
                }
                String jobOrderForeignId;
                String jobUrl = "";
                VisitRelationOrderBean item = (VisitRelationOrderBean) tag;
                jobOrderForeignId = item.getJobOrderForeignId();
                //根据不同的工单类型获取对应的工单详情url
                if (item.getType().equals("TYPE_REPORT")) {
                    jobUrl = ApiConfig.PageUrls.getAccidentDisposeDetailUrl(jobOrderForeignId);
                } else if (item.getType().equals("TYPE_REPAIR")) {
                    jobUrl = ApiConfig.PageUrls.getRepairDetailUrl(jobOrderForeignId);
                }

                BrowserActivity.startWithOptions(VacantAddActivity.this, "", jobUrl, true, true);
            }
        };

        //提交
        binding.valueText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                // Accepted clicks go to submit; repeats that ThrottledClickListener rejects show a
                // toast and do not submit.
                submit();
            }

            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });
    }

    //提交表单，构建请求参数
    private void submit() {
        // Requires a loaded house; its bean supplies the four fixed ids below.
        if (houseInfoBean == null || houseInfoBean.getHouse() == null) {
            ToastUtils.showShort(getResources().getString(R.string.plus_vacant_please_select_room));
            return;
        }
        HouseBean house = houseInfoBean.getHouse();
        //参数固定
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", house.getId());
        params.put("buildingId", house.getBuildingId());
        params.put("commId", house.getHousesDistrict());
        params.put("organCode", house.getOrganCode());

        //增加列表参数
        for (VacantItemEntity item : vacantItemEntities) {
            // Validation stops at the first unanswered item in list order and nothing is sent;
            // e.g. if only the third item is -1 the toast names that item's title.
            if (item.getValue() == -1) {
                ToastUtils.showShort("请选择" + item.getTitle());
                return;
            }
            // Each answer, 1 or 0, is stored under the item's resource key.
            params.put(item.getKey(), item.getValue());
        }

        // crmOrderId is added only when at least one order is linked; with none the key is absent
        // rather than an empty list.
        List<Long> relationIdList = null;
        if (orderBeans != null && !orderBeans.isEmpty()) {
            relationIdList = new ArrayList<>();
            for (VisitRelationOrderBean bean : orderBeans) {
                relationIdList.add(bean.getJobOrderId());
            }
        }
        if (relationIdList != null && !relationIdList.isEmpty()) {
            params.put("crmOrderId", relationIdList);
        }
        // The result comes back as VacantSaveEvent to handleAddVacantVisitEvent, which also shows
        // the loading dialog.
        model.submitVisitDetail(params);
    }

    //加载房屋信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRoomInfoEvent(VacantHouseEvent event) {
        // Events with any other type are ignored.
        int type = event.getType();
        switch (type) {
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483645: {
                // This local shadows the field, hence this. when storing it.
                HouseInfoBean houseInfoBean = event.getData();
                if (houseInfoBean != null && houseInfoBean.getHouse() != null) {
                    this.houseInfoBean = houseInfoBean;
                    HouseBean house = houseInfoBean.getHouse();
                    //最近选择的房屋与返回的房屋不一致时，用返回数据重建
                    this.houseEntity = this.lastChooseHouseEntity;
                    // Example: picked house 15 with a reply for 15 keeps the picked entity; an
                    // initial load from the intent, with nothing picked, or a reply for another id
                    // builds the entity from the bean.
                    if (lastChooseHouseEntity == null || lastChooseHouseEntity.getId() != house.getId()) {
                        this.houseEntity = toHouseEntity(house);
                    }
                    // The footer shows the full name plus the state in parentheses when present,
                    // e.g. full name B-101 and state Idle give B-101(Idle).
                    String title = house.getFullName();
                    String subTitle = house.getStateName();
                    if (!TextUtils.isEmpty(subTitle)) {
                        title = title + "(" + subTitle + ")";
                    }
                    binding.footerText.setText(title);

                    //清除关联工单
                    clearRelationOrders();
                } else {
                    // On empty data the fields keep their previous house, if any.
                    ToastUtils.showShort(getResources().getString(R.string.plus_visit_get_room_failed));
                }
                // The loading dialog is hidden on both outcomes.
                hideLoadingDialog();
                break;
            }
            case 2147483644: {
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                break;
            }
        }
    }

    /**
     * Empties the list in place and removes its rows, so orders never carry over to a newly loaded
     * house.
     */
    private void clearRelationOrders() {
        if (orderBeans != null) {
            orderBeans.clear();
        }
        binding.contentLayout.removeAllViews();
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Copies twelve fields so a house known only from the server reply can be passed to the popup
     * like one picked in PrecinctActivity.
     */
    private HouseEntity toHouseEntity(HouseBean houseBean) {
        HouseEntity houseEntity = new HouseEntity();
        houseEntity.setId(houseBean.getId());
        houseEntity.setName(houseBean.getName());
        houseEntity.setFullName(houseBean.getFullName());
        houseEntity.setBuildingId(houseBean.getBuildingId());
        houseEntity.setBuildName(houseBean.getBuildName());
        houseEntity.setHousesDistrict(houseBean.getHousesDistrict());
        houseEntity.setHousesDistrictName(houseBean.getHousesDistrictName());
        houseEntity.setOrganCode(houseBean.getOrganCode());
        houseEntity.setCustName(houseBean.getCustName());
        houseEntity.setCustID(houseBean.getCustID());
        houseEntity.setMobilePhone(houseBean.getMobilePhone());
        houseEntity.setStateName(houseBean.getStateName());
        return houseEntity;
    }

    //提交巡查数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddVacantVisitEvent(VacantSaveEvent event) {
        int type = event.getType();
        switch (type) {
            case 2147483644:
                // Failures are sent to analytics with the server message as reason before being
                // shown.
                HashMap<String, String> map = new HashMap<>();
                map.put("EVA_failreason_var", event.getExtra());
                EventReporter.reportEventWithParams("EVA_Vacancy_SubmitVacancyError", map);
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                break;
            case 2147483645:
                ToastUtils.showShort("提交成功");
                hideLoadingDialog();
                // finish is called directly, so a successful submit closes the page without the
                // back confirmation.
                finish();
                break;
            case 2147483646:
                showLoadingDialog();
                break;
        }
    }

    /**
     * Does not call super, so back always asks first; only OK finishes the page, Cancel just
     * dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setContentText(getString(R.string.plus_vacant_back_tips));
        dialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOk(CommonDialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onCancel(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventCrmOrderAddSuccess(CrmOrderAddSuccessEvent event) {
        // Nothing is done once isDestroy reports true.
        if (isDestroy()) {
            return;
        }
        String pageName = event.getPageName();
        //非本页面发起的工单创建事件，忽略
        if (TextUtils.isEmpty(pageName) || !uuid.equals(pageName)) {
            return;
        }
        // Created lazily, so orderBeans stays null until this page's first order.
        if (orderBeans == null) {
            orderBeans = new ArrayList<>();
        }
        VisitRelationOrderBean order = new VisitRelationOrderBean();
        //构建关联工单
        order.setRangeEntity(event.getRangeEntity());
        order.setType(event.getType());
        order.setTypeEntity(event.getTypeEntity());
        order.setArea(event.getArea());
        order.setHouseInfoBean(event.getHouseInfoBean());
        order.setJobMsgBean(event.getJobMsgBean());
        orderBeans.add(order);

        // The whole list is redrawn after each addition.
        renderRelationOrders();
    }

    private void renderRelationOrders() {
        // Starts from an empty, hidden container so repeated calls never duplicate rows, and it
        // stays hidden when there are no orders.
        binding.contentLayout.removeAllViews();
        binding.contentLayout.setVisibility(View.GONE);
        if (orderBeans == null || orderBeans.isEmpty()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        for (VisitRelationOrderBean orderBean : orderBeans) {
            // Inflated without attaching and added explicitly below; each root carries its bean as
            // tag for relationOrderItemClickListener.
            PlusVacantAddRelationOrderItemBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.plus_vacant_add_relation_order_item, binding.contentLayout, false);
            itemBinding.getRoot().setTag(orderBean);
            itemBinding.getRoot().setOnClickListener(relationOrderItemClickListener);
            itemBinding.text.setText(orderBean.getDisplayText());
            binding.contentLayout.addView(itemBinding.getRoot());
        }
        binding.contentLayout.setVisibility(View.VISIBLE);
    }


}

/*
 * Shows a form that slides up from the bottom for creating a work order of one of four kinds:
 * report, repair, consult or praise. The form collects range, category, house or area, contact,
 * content and photos, then submits them through CrmOrderSubmitPresenter. onCreate reads the launch
 * extras first, then builds the range and category lists, creates the presenter, wires the views
 * and requests any initial house or area. That order matters, because initView and loadInitialData
 * both read the lists and currentRange. Load and submit progress arrives as EventBus events on the
 * main thread, filtered by the order type or by this screen's uuid. A successful submit posts a
 * success event and closes the screen.
 */
package com.evlenor.guanjia.module.plus.crmorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.TextViewUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.common.analytics.StatisticsTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.module.camera.takephoto.TakePhotoConfirmEvent;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.xunfei.XunFeiUtils;
import com.evlenor.guanjia.databinding.PlusCrmOrderAddDialogActivityBinding;
import com.evlenor.guanjia.module.customer.datas.customer.Customer;
import com.evlenor.guanjia.module.customer.search.CustomerSearchActivity;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.plus.common.bean.HouseBean;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.adapter.RangeAdapter;
import com.evlenor.guanjia.module.plus.crmorder.adapter.TypeAdapter;
import com.evlenor.guanjia.module.plus.crmorder.bean.RangeEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.TypeEntity;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddSuccessEvent;
import com.evlenor.guanjia.module.plus.crmorder.event.HouseInfoState;
import com.evlenor.guanjia.module.plus.crmorder.event.HousesDistrictState;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgTaggedState;
import com.evlenor.guanjia.module.plus.crmorder.event.PatrolEventState;
import com.evlenor.guanjia.module.plus.crmorder.presenter.CrmOrderSubmitPresenter;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.patrol.eventadd.event.PatrolEventAddResultEvent;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.wanglu.lib.BasePopup;
import com.wanglu.lib.WPopParams;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增工单弹窗-Activity
 *
 */
@Route(path = "/joborder/addDialog")
public class CrmOrderAddDialogActivity extends BaseActivity {

    /**
     * Values of the type extra. Any other value leaves both selection lists empty and hidden, and
     * getTypeLabel and getStatisticsName return an empty string for it.
     */
    public static final String TYPE_REPORT = "TYPE_REPORT"; // 报事
    public static final String TYPE_REPAIR = "TYPE_REPAIR"; // 报修
    public static final String TYPE_CONSULT = "TYPE_CONSULT"; // 咨询
    public static final String TYPE_PRAISE = "TYPE_PRAISE"; // 表扬

    /**
     * Values of the range extra. readIntentExtras falls back to RANGE_HOUSE, so a report or repair
     * opens on the room range unless RANGE_PUBLIC is passed.
     */
    public static final String RANGE_PUBLIC = "RANGE_PUBLIC"; // 公共区
    public static final String RANGE_HOUSE = "RANGE_HOUSE"; // 房屋

    /**
     * Who raised the order. roomOrderSource keeps its launch value (default 2) and is sent for
     * every order. publicOrderSource is set only by the three source buttons and stays -1 until
     * one is tapped, which both submit methods reject for the public range.
     */
    public static final int ORDER_SOURCE_IS_EMPLOYEE = 0;
    public static final int ORDER_SOURCE_NO_CUSTOMER = 1;
    public static final int ORDER_SOURCE_IS_CUSTOMER = 2;

    /**
     * Extra keys read by readIntentExtras. The start methods set only some of them; keys they
     * leave out fall back to the defaults chosen in readIntentExtras.
     */
    public static final String ORDER_TYPE = "type";
    public static final String IS_PATROL = "isPatrol";
    public static final String ORDER_RANGE = "range";
    public static final String PROJECT_ID = "projectId";
    public static final String HOUSE_ID = "houseId";
    public static final String HOUSE_ENTITY = "houseEntity";
    public static final String IMAGE_PATH = "imgPath";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String ROOMORDERSOURCE = "roomOrderSource";
    public static final String NOTIFY_TAG = "notifyTag";
    /**
     * Second-level entry code. The screen only forwards it to buildSubmitParams, and -1 means none
     * was given.
     */
    public static final String CHANNEL_SOURCE_SECOND = "channelSourceSecond";
    public static final int CHANNEL_SOURCE_PATROL = 1;//巡检
    public static final int CHANNEL_SOURCE_VISIT = 2;//到访拜访
    public static final int CHANNEL_SOURCE_CAMERA = 3; //拍照上传

    public static final int CHANNEL_SOURCE_IM = 4; //IM 聊天消息

    public static final int CHANNEL_SOURCE_VACANT = 5; //空置房

    public static final int CHANNEL_SOURCE_WECHAT = 6; //微信
    private final String LATITUDE = "latitude";
    private final String LONGITUDE = "longitude";
    // region 类变量、构造
    private static final String TAG = CrmOrderAddDialogActivity.class.getSimpleName();
    private String type; // 工单类型：报事/报修/咨询/表扬
    private boolean isPatrol; //巡更发起报事
    private String range; // 范围：房屋/公共区
    private long projectId; // 项目id
    private long houseId;// 房屋id
    private HouseEntity houseEntity;// 房屋
    private String imgPath; // 图片
    private String name; // 联系人姓名
    private String phone; // 联系人电话

    /**
     * Its calls return nothing used here. Loading and submit progress is handled by the EventBus
     * subscribers near the end of this class.
     */
    private CrmOrderSubmitPresenter crmOrderModel;// Model实例

    /**
     * Generated once in onCreate before initView, so updateImageAdapterConfig can set it as the
     * image adapter's biz id. Submit and photo events carrying a different tag are ignored.
     */
    private String uuid = "";// 本次提交的uuid，用于标记
    private int roomOrderSource = ORDER_SOURCE_IS_CUSTOMER; // 来源
    /**
     * Read from the launch extras and forwarded unchanged to buildSubmitParams.
     */
    private int channelSourceSecond = -1; //入口（二级）
    /**
     * Stays -1 until a source button is tapped. updatePublicContactViews and the public contact
     * click handler treat -1 like the owner source for field locking, but submit refuses it.
     */
    private int publicOrderSource = -1; //公有
    /**
     * Copied into the CrmOrderAddSuccessEvent posted after a successful normal submit, so the
     * caller can recognise its own order.
     */
    private String notifyTag; // 提交成功后随事件回传的标记

    /**
     * Public-range target. Whichever of these happens last sets it: the area picker, the user
     * session (only when still null), a loaded house, or a HousesDistrictState success.
     */
    private HousesDistrict area;// 区域
    /**
     * Last successfully loaded house. Room-range, consult and praise submits require it, and its
     * customers feed the contact picker.
     */
    private HouseInfoBean houseInfoBean;// 房屋实体
    private List<RangeEntity> rangeEntities;// “报事范围”列表数据
    private List<TypeEntity> typeEntities;// “报事类型”列表数据

    /**
     * Selected range entry. It stays null for consult and praise, which have no range list, so the
     * shared conditions below treat those two types like the room range.
     */
    private RangeEntity currentRange;
    /**
     * Sent unchanged on every submit; no code on this screen changes it.
     */
    private int priority = 1;// 紧急程度

    // view
    private PlusCrmOrderAddDialogActivityBinding binding;
    private RangeAdapter rangeAdapter;
    private TypeAdapter typeAdapter;
    private CrmImageAddAdapter crmImageAddAdapter;
    /**
     * Selected report category. Only report orders require it, and its type string is sent as
     * classify.
     */
    private TypeEntity currentType;
    /**
     * Customer last picked from a list or search, or built from the session user. Its id is sent
     * only while both contact fields still equal its name and phone.
     */
    private Customer selectedCustomer;

    /**
     * Lets the launch name and phone beat the house's first customer on the first house load only.
     * After that, every house load picks the first customer again.
     */
    private boolean hasInit = false;
    // 上次填入的房内联系人和房内联系人电话，用于切换公区和房屋时回显
    private String lastRoomContact;

    private String lastRoomPhone;

    /**
     * Fields saved for the public range when leaving it. When both are empty, choosing the
     * employee or non-owner source fills the fields from the session user instead.
     */
    private String lastProjectContact;

    private String lastProjectPhone;
    /**
     * Tip popup created by showTipPopup. dismissPopup and onDestroy close it when it exists.
     */
    private BasePopup basePopup  ;

    /**
     * Set to true on the first showTipPopup call and never cleared, so the tip is shown at most
     * once per screen.
     */
    private boolean isVisibility = false;

    /**
     * @param context Context
     * @param type    类型：报事，报修，咨询，表扬
     * @Description 按类型进入
     */
    public static void startForType(Context context, String type, boolean isPatrol) {
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an activity start this screen.
        Intent intent = new Intent(context, CrmOrderAddDialogActivity.class);
        intent.putExtra(ORDER_TYPE, type);
        intent.putExtra(IS_PATROL, isPatrol);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * @param context Context
     * @param type    类型：报事，报修，咨询，表扬
     * @param entity  房屋
     * @param name    联系人姓名
     * @param phone   联系人电话
     * @param roomOrderSource   房内工单来源
     * @param channelSourceSecond 二级入口，没有的话传 -1
     * @Description 携带房屋与联系人进入
     */
    public static void startWithDetails(Context context, String type, HouseEntity entity, String name, String phone,
                                        int roomOrderSource,int channelSourceSecond,String notifyTag) {
        Intent intent = new Intent(context, CrmOrderAddDialogActivity.class);
        intent.putExtra(ORDER_TYPE, type);
        // Fixed to false, so orders started this way go through submitOrder rather than the patrol
        // submit.
        intent.putExtra(IS_PATROL, false);
        intent.putExtra(HOUSE_ENTITY, entity);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        intent.putExtra(ROOMORDERSOURCE, roomOrderSource);
        intent.putExtra(CHANNEL_SOURCE_SECOND, channelSourceSecond);
        intent.putExtra(NOTIFY_TAG,notifyTag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithHouse(Context context, String type, HouseEntity entity, String name, String phone,
                                      int channelSourceSecond,String notifyTag) {
        // Same as startWithDetails, with roomOrderSource fixed to ORDER_SOURCE_IS_CUSTOMER (2).
        startWithDetails(context, type, entity, name, phone, ORDER_SOURCE_IS_CUSTOMER, channelSourceSecond, notifyTag);
    }


    @Override
    public String getStatisticsName() {
        // Called for tracking and passed to the presenter in onCreate, so it must work right after
        // readIntentExtras. A missing or unknown type yields an empty name.
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        if (type.equals(TYPE_REPORT)) {
            return "首页-报事列表-新建报事单";
        } else if (type.equals(TYPE_REPAIR)) {
            return "首页-报修列表-新建报修单";
        } else if (type.equals(TYPE_CONSULT)) {
            return "新建咨询单";
        } else if (type.equals(TYPE_PRAISE)) {
            return "新建表扬单";
        }

        return "";
    }

    @Override
    public int getStatisticsLevel() {
        // Fixed tracking level, sent with the statistics name in every tracking call and to the
        // presenter.
        return 3;
    }

    // endregion

    // region 方法-生命周期

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, because every later step reads views through binding.
        binding = DataBindingUtil.setContentView(this, R.layout.plus_crm_order_add_dialog_activity);
        overridePendingTransition(R.anim.core_activity_bottom_in, 0);

        // Must precede initView, whose updateImageAdapterConfig call hands this value to the image
        // adapter.
        uuid = UuidUtils.generateUuid(); // 生成uuid
        readIntentExtras(); // 读取启动参数
        // Both lists must exist before initView hands them to the adapters and before
        // loadInitialData indexes the range list.
        initRangeEntities(); // 初始化“报事范围”数据
        initTypeEntities();// 初始化“报事类型”数据
        // Created after readIntentExtras so getStatisticsName sees the type, and before
        // loadInitialData, which calls it.
        crmOrderModel = new CrmOrderSubmitPresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel(), getTrackSource()); // 实例化提交model
        initView();// 初始化view
        loadInitialData(); // 初始化数据

    }

    /**
     * @param chapterEt
     * @Description 输入框内容是否可滑动
     */
    private boolean isTextScrollable(EditText chapterEt) {
        //当前滚动距离
        int scrollY = chapterEt.getScrollY();
        //文字高度
        Layout layout = chapterEt.getLayout();
        // The laid-out text height minus the visible content height gives how far the text can
        // scroll. Example: 600 px of text in a 400 px box with 40 px compound padding gives
        // contentHeight 360 and offset 240.
        int height = layout.getHeight();
        int padding = chapterEt.getCompoundPaddingTop() + chapterEt.getCompoundPaddingBottom();
        int contentHeight = chapterEt.getHeight() - padding;
        int offset = height - contentHeight;
        // Zero offset means the text exactly fills the box, so there is nothing to scroll.
        if (offset == 0) {
            return false;
        }

        // True when already scrolled down or not yet at the bottom. With offset 240 and scrollY 0,
        // 0 < 239 holds. Shorter text makes the offset negative, so with scrollY 0 both tests fail
        // and it returns false.
        return scrollY > 0 || scrollY < offset - 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Closes the tip popup with the screen so its window does not outlive the activity.
        if (basePopup != null) {
            basePopup.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly: it logs the tap, then only the dialog's OK calls
        // finish. The toolbar's cancel text routes here too.
        StatisticsTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "返回");

        // 弹窗确认返回
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setContentText(getString(R.string.plus_crmorder_add_dialog_tips));
        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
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
        commonDialog.show();
    }

    // endregion

    // region 方法-页面初始化

    /**
     * 读取启动参数
     */
    private void readIntentExtras() {
        // Fills every launch field, using defaults for any missing extra: type TYPE_REPORT, range
        // RANGE_HOUSE, ids 0, name and phone null, roomOrderSource ORDER_SOURCE_IS_CUSTOMER,
        // channelSourceSecond -1.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        type = bundle.getString(ORDER_TYPE, TYPE_REPORT);
        isPatrol = bundle.getBoolean(IS_PATROL, false);
        range = bundle.getString(ORDER_RANGE, RANGE_HOUSE);
        projectId = bundle.getLong(PROJECT_ID, 0);
        houseId = bundle.getLong(HOUSE_ID, 0);
        houseEntity = (HouseEntity) bundle.getSerializable(HOUSE_ENTITY);
        // A bare house id is wrapped in a new HouseEntity holding only that id, so loadInitialData
        // still takes its house branch.
        if (houseEntity == null && houseId > 0) {
            houseEntity = new HouseEntity();
            houseEntity.setId(houseId);
        }
        imgPath = bundle.getString(IMAGE_PATH);
        name = bundle.getString(NAME, null);
        phone = bundle.getString(PHONE, null);
        roomOrderSource = bundle.getInt(ROOMORDERSOURCE, ORDER_SOURCE_IS_CUSTOMER);
        notifyTag = bundle.getString(NOTIFY_TAG, null);
        channelSourceSecond = bundle.getInt(CHANNEL_SOURCE_SECOND,-1);
    }


    /**
     * 初始化“报事范围”数据
     */
    private void initRangeEntities() {
        // Only report and repair get entries: room (type 0) first, preselected as currentRange,
        // then public (type 1). Any other type leaves the list empty and currentRange null.
        rangeEntities = new ArrayList<>();

        if (type.equals(TYPE_REPORT)) {
            RangeEntity rangeEntity = new RangeEntity();
            rangeEntity.setType(0);
            rangeEntity.setNameResId(R.string.plus_crmorder_add_room_report);
            rangeEntity.setSelect(true);
            currentRange = rangeEntity;
            rangeEntities.add(rangeEntity);

            RangeEntity rangeEntityPublic = new RangeEntity();
            rangeEntityPublic.setType(1);
            rangeEntityPublic.setNameResId(R.string.plus_crmorder_add_public_report);
            rangeEntities.add(rangeEntityPublic);
        } else if (type.equals(TYPE_REPAIR)) {
            RangeEntity rangeEntity = new RangeEntity();
            rangeEntity.setType(0);
            rangeEntity.setNameResId(R.string.plus_crmorder_add_room_repair);
            rangeEntity.setSelect(true);
            currentRange = rangeEntity;
            rangeEntities.add(rangeEntity);

            RangeEntity rangeEntityPublic = new RangeEntity();
            rangeEntityPublic.setType(1);
            rangeEntityPublic.setNameResId(R.string.plus_crmorder_add_public_repair);
            rangeEntities.add(rangeEntityPublic);
        }
    }

    /**
     * 初始化“报事类型”数据
     */
    private void initTypeEntities() {
        // Only report orders get the four categories. None is preselected, so submit asks for a
        // tap first.
        typeEntities = new ArrayList<>();

        if (type.equals(TYPE_REPORT)) {

            TypeEntity typeEntity1 = new TypeEntity();
            // These type strings are sent as the order's classify and compared in the click
            // handler to detect a repeat tap.
            typeEntity1.setType("job_classify_clean");
            typeEntity1.setName(getString(R.string.plus_crmorder_add_environmental_cleaning));
            typeEntity1.setIconResId(R.drawable.plus_crmorder_add_item_clean);
            typeEntities.add(typeEntity1);

            TypeEntity typeEntity2 = new TypeEntity();
            typeEntity2.setType("job_classify_green");
            typeEntity2.setName(getString(R.string.plus_crmorder_add_greening_management));
            typeEntity2.setIconResId(R.drawable.plus_crmorder_add_item_green);
            typeEntities.add(typeEntity2);

            TypeEntity typeEntity3 = new TypeEntity();
            typeEntity3.setType("job_classify_security");
            typeEntity3.setName(getString(R.string.plus_crmorder_add_safety_management));
            typeEntity3.setIconResId(R.drawable.plus_crmorder_add_item_security);
            typeEntities.add(typeEntity3);

            TypeEntity typeEntity4 = new TypeEntity();
            typeEntity4.setType("job_classify_service");
            typeEntity4.setName(getString(R.string.plus_crmorder_add_customer_service));
            typeEntity4.setIconResId(R.drawable.plus_crmorder_add_item_service);
            typeEntities.add(typeEntity4);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {

        // The title follows getTypeLabel, so it is empty for a missing or unknown type.
        binding.toolbar.titleText.setText(getTypeLabel());
        // The back icon is hidden and the cancel text shown instead; both ways out go through
        // onBackPressed's confirmation.
        binding.toolbar.backIcon.setVisibility(View.GONE);
        binding.toolbar.cancelText.setVisibility(View.VISIBLE);
        binding.toolbar.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 初始化-范围Adapter
        rangeAdapter = new RangeAdapter(getApplicationContext(), R.layout.plus_crm_order_add_range_item, rangeEntities);

        // 范围Adapter：单条点击
        rangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the clicked view's tag, not from position. A view without
                // a RangeEntity tag is ignored.
                Object obj = view.getTag();
                if (obj == null || !(obj instanceof RangeEntity)) {
                    return;
                }

                RangeEntity rangeEntity = (RangeEntity) obj;
                selectRange(rangeEntity);
            }
        });

        // 范围Adapter：Layout
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rangeRecyclerView.setLayoutManager(layoutManager);
        // 11 dp gaps between the grid cells in both directions.
        binding.rangeRecyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(11.0F), SizeUtils.dp2px(11.0F)));
        binding.rangeRecyclerView.setAdapter(rangeAdapter);

        // 显示隐藏“报事范围”列表
        if (type != null && (type.equals(TYPE_REPORT) || type.equals(TYPE_REPAIR))) {
            binding.rangeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rangeLayout.setVisibility(View.GONE);
        }

        // 类型Adapter
        typeAdapter = new TypeAdapter(getApplicationContext(), R.layout.plus_crm_order_add_type_item, typeEntities);

        // 类型Adapter：单条点击
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object obj = view.getTag();
                if (obj == null || !(obj instanceof TypeEntity)) {
                    return;
                }

                TypeEntity typeEntity = (TypeEntity) obj;

                // A repeat tap on the selected category returns at once. Otherwise the old choice
                // is cleared before the new one is marked, so at most one item shows as selected.
                if (currentType != null) {
                    if (currentType.getType().equals(typeEntity.getType())) {
                        return;
                    }

                    currentType.setSelect(false);
                }
                currentType = typeEntity;
                currentType.setSelect(true);
                // Redraws every item so both the cleared and the new selection change on screen.
                typeAdapter.notifyDataSetChanged();
            }
        });

        // 类型Adapter：Layout
        GridLayoutManager layoutManagerType = new GridLayoutManager(getApplicationContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.typeRecyclerView.setLayoutManager(layoutManagerType);
        binding.typeRecyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(11.0F), SizeUtils.dp2px(11.0F)));
        binding.typeRecyclerView.setAdapter(typeAdapter);

        // 显示隐藏“报事类型”列表
        if (type != null && type.equals(TYPE_REPORT)) {
            binding.typeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.typeLayout.setVisibility(View.GONE);
        }
        // 切换房屋
        binding.roomLayout.setOnClickListener(CrmOrderAddDialogActivity.this::chooseHouse);
        // 点击切换区域
        binding.projectLayout.setOnClickListener(CrmOrderAddDialogActivity.this::chooseArea);

        // 显示隐藏“房屋”或“区域”
        updateHouseAreaVisibility();
        // 设置联系人/联系人电话
        updateContactViews();
        // 处理用户点击“是否业主报事”：选员工
        binding.isEmployeeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three source buttons are mutually exclusive: each sets only its own marker,
                // stores its code in publicOrderSource, then switches the contact fields between
                // typed and picked modes.
                binding.isEmployeeSelect.setSelected(true);
                binding.isCustomerSelect.setSelected(false);
                binding.noCustomerSelect.setSelected(false);
                publicOrderSource = ORDER_SOURCE_IS_EMPLOYEE;
                updatePublicContactViews();
            }
        });

        // 处理用户点击“是否业主报事”：选业主
        binding.isCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.isEmployeeSelect.setSelected(false);
                binding.isCustomerSelect.setSelected(true);
                binding.noCustomerSelect.setSelected(false);
                publicOrderSource = ORDER_SOURCE_IS_CUSTOMER;
                updatePublicContactViews();

            }
        });
        // 处理用户点击“是否业主报事”：非业主
        binding.noCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.isEmployeeSelect.setSelected(false);
                binding.isCustomerSelect.setSelected(false);
                binding.noCustomerSelect.setSelected(true);
                publicOrderSource = ORDER_SOURCE_NO_CUSTOMER;
                updatePublicContactViews();
            }
        });

        // 公区范围下显示，房屋范围下隐藏
        updatePublicSectionVisibility();

        // 内容输入框可滚动时，禁止父布局拦截触摸事件
        binding.contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only while the text can scroll, the parent is asked not to intercept, so a drag
                // inside the box scrolls the text instead of the page. On ACTION_UP interception
                // is allowed again.
                if (view.getId() == R.id.content_edit) {
                    boolean isScrollable = isTextScrollable(binding.contentEdit);
                    if (isScrollable) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves normal touch handling of the edit box (cursor, keyboard)
                // in place.
                return false;
            }
        });
        // 点击语音转文字
        binding.voiceIcon.setOnClickListener(CrmOrderAddDialogActivity.this::startSpeechInput);

        // 图片Adapter
        crmImageAddAdapter = new CrmImageAddAdapter(this, 8, false);
        // The listener does nothing; the images are read from the adapter only at submit time.
        crmImageAddAdapter.setChangeListener(new CrmImageAddAdapter.OnImagesChangeListener() {
            @Override
            public void onChange(List<String> images) {
            }
        });

        // Four images per row.
        binding.imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        binding.imageRecyclerView.setAdapter(crmImageAddAdapter);
        // 更新图片上传控件配置
        updateImageAdapterConfig();

        // 提交按钮
        binding.commitButton.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickAccepted() {
                    StatisticsTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "提交");

                    if (isPatrol) {
                        submitPatrolOrder();
                    } else {
                        submitOrder();
                    }
                }

                @Override
                public void onRepeatedClick() {
                    ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
                }
            }
        );
    }



    /**
     * @Description 关闭提示弹窗
     */
    private void onTipCloseClicked(View view) {
        // Scrolling is turned back on before the popup closes, undoing what showTipPopup turned
        // off.
        setScrollEnabled(true);
        basePopup.dismiss();
    }

    /**
     * @Description 显示提示弹窗
     */
    private void showTipPopup() {
        // The flag is never reset, so later calls return at once even after the tip was closed.
        if (isVisibility) {
            return;
        }
        isVisibility = true;
        // The page stops scrolling while the tip is shown, so the tip stays beside its anchor.
        setScrollEnabled(false);
        basePopup = new BasePopup(new WPopParams(R.layout.guanjia_tip, this, false, 0.4F, true, -1, -2));
        basePopup.findViewById(R.id.btn_close_new).setOnClickListener(this::onTipCloseClicked);
        // Makes the popup unfocusable and stops outside taps from closing it, so it can only be
        // closed through its own button or dismissPopup.
        disablePopupFocus(basePopup);
        // The tip is anchored to the house value view.
        basePopup.showAtDirectionByView(binding.roomValue, -4);
    }

    /**
     * @param rangeEntity 范围
     * @Description 处理点击“报事范围”项
     */
    private void selectRange(RangeEntity rangeEntity) {
        // A null entry is ignored.
        if (rangeEntity == null) {
            return;
        }

        if (currentRange != null) {
            // Tapping the range already selected changes nothing, so the contact fields are left
            // as they are.
            if (currentRange.getType() == rangeEntity.getType()) {
                return;
            }

            currentRange.setSelect(false);

            // The fields are saved under the range being left, so the update methods can restore
            // them later. Example: typing a name under room, then tapping public, stores it in
            // lastRoomContact; tapping room again writes it back.
            if (currentRange.isRoomRange()) {
                lastRoomContact = TextViewUtils.getTextViewString(binding.contactEdit);
                lastRoomPhone = TextViewUtils.getTextViewString(binding.phoneEdit);
            } else {
                lastProjectContact = TextViewUtils.getTextViewString(binding.contactEdit);
                lastProjectPhone = TextViewUtils.getTextViewString(binding.phoneEdit);
            }
        }
        currentRange = rangeEntity;
        currentRange.setSelect(true);
        // Redraws both range items so the old and new selection both update.
        rangeAdapter.notifyDataSetChanged();

        // 显示隐藏“房屋”或“区域”
        updateHouseAreaVisibility();

        // 刷新联系人/联系人电话
        updateContactViews();

        // 公区范围下显示，房屋范围下隐藏
        updatePublicSectionVisibility();

        // Any tip popup closes on a range change, which also turns scrolling back on.
        dismissPopup();

        // 更新图片上传按钮相关参数
        updateImageAdapterConfig();
    }

    /**
     * Runs dismiss on every call when a popup exists, even if it is already hidden, and always
     * turns scrolling back on.
     */
    public void dismissPopup() {
        if (basePopup != null) {
            basePopup.dismiss();
            setScrollEnabled(true);
        }
    }

    private void chooseArea(View view) {
        //进入页面
        ChoiceAreaActivity.start(
                CrmOrderAddDialogActivity.this,
                new ResultCallback() {
                    @Override
                    public void onOk(int resultCode, Intent intent) {
                        // The picked area replaces any area from the session or from a loaded
                        // house, and its id goes to the image adapter through setStartTimestamp.
                        area = (HousesDistrict) intent.getSerializableExtra("area");
                        binding.projectValue.setText(area.getName());
                        crmImageAddAdapter.setStartTimestamp(area.getId());
                    }
                });
    }

    /**
     * @param view view
     * @Description 切换房屋
     */
    private void chooseHouse(View view) {
        PrecinctActivity.startForResultWithMode0(
                CrmOrderAddDialogActivity.this,
                new ResultCallback() {
                    @Override
                    public void onOk(int resultCode, Intent intent) {
                        // 刷新房屋信息
                        HouseEntity houseEntity = (HouseEntity) intent.getSerializableExtra("KEY_HOUSE_ITEM");
                        // The picked house is not applied here. It is loaded again with the
                        // current type as tag, and the HouseInfoState handler fills the house,
                        // area and contact when the load succeeds.
                        crmOrderModel.loadHouseInfo(houseEntity.getId(), houseEntity.getFullName(), type);
                    }
                });
    }

    /**
     * @param view view
     * @Description 开始语音转文字
     */
    private void startSpeechInput(View view) {
        XunFeiUtils.speechRecognition(CrmOrderAddDialogActivity.this, new XunFeiUtils.SpeechRecognitionListener() {
            @Override
            public void onSuccess(String result) {
                // The recognised text is appended to what is already typed, and the cursor moves
                // to the end. Example: existing "leak" plus result " in kitchen" gives "leak in
                // kitchen".
                binding.contentEdit.setText(binding.contentEdit.getText().toString() + result);
                binding.contentEdit.setSelection(binding.contentEdit.getText().length());
            }

            @Override
            public void onError(String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 禁用Popup窗获取焦点
     *
     */
    private void disablePopupFocus(BasePopup popup) {
        try {
            // Reads BasePopup's private field "mPopup" by reflection. If the field is missing or
            // is not a PopupWindow, the exception is printed and the popup keeps its default
            // behaviour.
            Field popupField = popup.getClass().getDeclaredField("mPopup");
            popupField.setAccessible(true);

            PopupWindow popupWindow = (PopupWindow) popupField.get(popup);
            popupWindow.setFocusable(false);  // 禁止获取焦点
            popupWindow.setOutsideTouchable(false);  // 禁止点击外部关闭
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 设置页面是否可滚动
     */
    private void setScrollEnabled(boolean enabled) {
        // The scroll view in the binding exposes setScrollable; the tip popup uses it to lock the
        // page while shown.
        binding.scrollView.setScrollable(enabled);
    }

    /**
     * 根据报事类型和范围，更新图片上传控件相关配置
     */
    private void updateImageAdapterConfig() {
        // Examples: a repair on the public range gets PUBLIC_DISTRICT_REPAIR with the picker
        // shown. Consult gets NOTHING with the picker hidden. An unknown type gets a null path and
        // a hidden picker.
        if (!TextUtils.isEmpty(type) && crmImageAddAdapter != null) {
            String pictureSavePath = null;
            boolean showPicker = true;

            if (type.equals(TYPE_REPORT)) {
                if (currentRange != null && currentRange.isRoomRange()) {
                    pictureSavePath = "HOUSE_REPORT";
                } else {
                    pictureSavePath = "PUBLIC_DISTRICT_REPORT";
                }
            } else if (type.equals(TYPE_REPAIR)) {
                if (currentRange != null && currentRange.isRoomRange()) {
                    pictureSavePath = "HOUSE_REPAIR";
                } else {
                    pictureSavePath = "PUBLIC_DISTRICT_REPAIR";
                }
            } else {
                if (type.equals(TYPE_CONSULT) || type.equals(TYPE_PRAISE)) {
                    pictureSavePath = "NOTHING";
                }
                showPicker = false;
            }

            crmImageAddAdapter.setShowPicker(showPicker);
            crmImageAddAdapter.setSavePath(pictureSavePath);
            // The uuid goes to the adapter as biz id, so images from this screen carry the same
            // value as its submit.
            crmImageAddAdapter.setBizId(uuid);
        }
    }

    /**
     * @Description 设置选择客户
     */
    private void setSelectedCustomer(Customer customer) {
        // Null clears both fields. A customer overwrites whatever the user typed, and a later
        // submit sends its id only while the fields still match it.
        this.selectedCustomer = customer;

        String name = customer != null ? customer.getName() : null;
        String phone = customer != null ? customer.getPhone() : null;
        binding.contactEdit.setText(name);
        binding.phoneEdit.setText(phone);
    }

    // endregion

    // region 方法-页面设置状态

    /**
     * @Description 显示隐藏“房屋”或“区域”
     */
    private void updateHouseAreaVisibility() {
        // The room range, consult and praise show the house row; everything else shows the area
        // row. The same test decides the contact mode here and the target ids in both submit
        // methods.
        if ((currentRange != null && currentRange.isRoomRange()) || type.equals(TYPE_CONSULT) || type.equals(TYPE_PRAISE)) {
            binding.roomLayout.setVisibility(View.VISIBLE);
            binding.projectLayout.setVisibility(View.GONE);
        } else {
            binding.roomLayout.setVisibility(View.GONE);
            binding.projectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @Description 根据范围设置联系人/联系人电话
     */
    private void updateContactViews() {
        // House mode: both fields are locked against typing, restored from the saved room values
        // (null the first time, which clears them), and a tap picks from the loaded house's
        // customers.
        if ((currentRange != null && currentRange.isRoomRange()) || type.equals(TYPE_CONSULT) || type.equals(TYPE_PRAISE)) {
            binding.contactEdit.setHint("请选择联系人");
            binding.phoneEdit.setHint("请选择联系人");
            binding.contactEdit.setFocusableInTouchMode(false);
            binding.phoneEdit.setFocusableInTouchMode(false);
            binding.contactEdit.setFocusable(false);
            binding.phoneEdit.setFocusable(false);
            binding.contactEdit.setText(lastRoomContact);
            binding.phoneEdit.setText(lastRoomPhone);
            View.OnClickListener onClickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // No list can be offered before a house has loaded, so a tip asks for a house
                    // first.
                    if (houseInfoBean == null) {
                        ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_room_tips));
                        return;
                    }

                    List<Customer> customers = houseInfoBean.getCustomers();
                    if (customers != null && !customers.isEmpty()) {
                        // Each customer is listed by its display name. Picking one closes the
                        // dialog and fills both fields through setSelectedCustomer.
                        new ListDialog<Customer>(CrmOrderAddDialogActivity.this)
                                .setMessage(getString(R.string.plus_crmorder_add_select_contact))
                                .setItems(customers)
                                .setTextConverter(Customer::getDisplayName)
                                .setItemClickListener(this::selectCustomer)
                                .show();
                    } else {
                        ToastUtils.showShort(getString(R.string.plus_crmorder_add_no_alternative_customers));
                    }
                }

                private void selectCustomer(ListDialog dialog, int position, String text, Customer customer) {
                    dialog.dismiss();

                    setSelectedCustomer(customer);
                }
            };

            // 点击更换联系人和联系人电话（房屋下）
            binding.contactEdit.setOnClickListener(onClickListener);
            binding.phoneEdit.setOnClickListener(onClickListener);
            binding.contactIcon.setOnClickListener(onClickListener);
        } else {
            UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // The session's area is used only when no area is set yet, so a picked or loaded area
            // is never overwritten here.
            if (area == null) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getHousesDistrictId())) {
                    // 自动填入区域信息
                    area = new HousesDistrict(Long.parseLong(NullSafeUtils.emptyIfNull(userInfo.getHousesDistrictId())), userInfo.getHousesDistrictName(), userInfo.getHousesDistrictName());
                }
            }

            String areaName = area != null ? area.getName() : null;

            // 显示区域信息
            binding.projectValue.setText(areaName);

            // Applies the field mode for the current source. With publicOrderSource still -1, the
            // fields are locked and cleared.
            updatePublicContactViews();

            // 点击更换联系人和联系人电话（公区下）
            View.OnClickListener chooseDef = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no source chosen, a tap asks for one. Employee and non-owner sources
                    // return, because those fields are typed directly. Only the owner source opens
                    // customer search, and its result fills both fields.
                    if (publicOrderSource == ORDER_SOURCE_IS_EMPLOYEE || publicOrderSource == ORDER_SOURCE_IS_CUSTOMER || publicOrderSource == ORDER_SOURCE_NO_CUSTOMER) {
                        if (publicOrderSource != ORDER_SOURCE_IS_EMPLOYEE && publicOrderSource != ORDER_SOURCE_NO_CUSTOMER) {
                            CustomerSearchActivity.start(CrmOrderAddDialogActivity.this, getString(R.string.plus_crmorder_add_select_contact), new ResultCallback() {
                                @Override
                                public void onOk(int resultCode, Intent intent) {
                                    Customer customer = (Customer) intent.getSerializableExtra("KEY_CUSTOMER");
                                    // 显示新的联系人信息
                                    setSelectedCustomer(customer);
                                }
                            });
                        } else {
                            return;
                        }
                    } else {
                        ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_work_source_tips));
                    }
                }
            };

            binding.contactEdit.setOnClickListener(chooseDef);
            binding.phoneEdit.setOnClickListener(chooseDef);
            binding.contactIcon.setOnClickListener(chooseDef);
        }
    }



    /**
     * @Description 根据公区工单来源设置联系人输入方式
     */
    private void updatePublicContactViews() {

        // Employee and non-owner sources make the fields editable and prefill them with the saved
        // public values if either exists. Otherwise they use the session user's name and phone.
        if (publicOrderSource == ORDER_SOURCE_IS_EMPLOYEE || publicOrderSource == ORDER_SOURCE_NO_CUSTOMER) {
            binding.contactEdit.setHint("请输入联系人");
            binding.phoneEdit.setHint("请输入联系人");
            binding.contactEdit.setFocusableInTouchMode(true);
            binding.phoneEdit.setFocusableInTouchMode(true);
            binding.contactEdit.setFocusable(true);
            binding.phoneEdit.setFocusable(true);
            UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            if (TextUtils.isEmpty(lastProjectContact) && TextUtils.isEmpty(lastProjectPhone)) {
                if (userInfo != null) {
                    if (!TextUtils.isEmpty(userInfo.getId())) {
                        // The session user is wrapped as a Customer and stored as
                        // selectedCustomer, so submit sends that id while the fields stay
                        // unchanged. Nothing is filled when the session has no user id.
                        setSelectedCustomer(new Customer(Long.parseLong(NullSafeUtils.emptyIfNull(userInfo.getId())),userInfo.getShowName(),userInfo.getPhone()));
                    }
                }
            } else {
                binding.contactEdit.setText(lastProjectContact);
                binding.phoneEdit.setText(lastProjectPhone);
            }
        } else {
            binding.contactEdit.setHint("请选择联系人");
            binding.phoneEdit.setHint("请选择联系人");
            binding.contactEdit.setFocusableInTouchMode(false);
            binding.phoneEdit.setFocusableInTouchMode(false);
            binding.contactEdit.setFocusable(false);
            binding.phoneEdit.setFocusable(false);
            // The owner source and -1 lock the fields and clear them, so a customer must be
            // searched. Text typed before a source switch is not saved; only range switches save
            // it.
            binding.contactEdit.setText(null);
            binding.phoneEdit.setText(null);
        }
    }

    /**
     * @Description 公区范围下显示，房屋范围下隐藏
     */
    private void updatePublicSectionVisibility() {
        // Only the public range shows the source buttons; a null currentRange hides them.
        if (currentRange != null && !currentRange.isRoomRange()) {
            binding.sourceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.sourceLayout.setVisibility(View.GONE);
        }
    }

    // endregion

    // region 方法-加载资源/请求服务端

    /**
     * @Description 加载初始数据
     */
    private void loadInitialData() {

        // Consult and praise have empty range lists and skip this block; their currentRange stays
        // null.
        if (!TextUtils.isEmpty(range) && !rangeEntities.isEmpty()) {
            RangeEntity rangeEntity = null;
            if (range.equals(RANGE_HOUSE)) {
                // Index 0 is the room entry and index 1 the public entry, in the order
                // initRangeEntities adds them. Any other range value passes null, which
                // selectRange ignores. Consult and praise have no entries and skip this.
                rangeEntity = rangeEntities.get(0);
            } else if (range.equals(RANGE_PUBLIC)) {
                rangeEntity = rangeEntities.get(1);
            }
            selectRange(rangeEntity);
        }

        // A launch house takes precedence over a project id. Both load in the background and fill
        // the form through the event handlers.
        if (houseEntity != null) {
            // 加载房屋
            crmOrderModel.loadHouseInfo(houseEntity.getId(), houseEntity.getFullName(), type);
        } else if (projectId > 0) {
            // 加载区域
            crmOrderModel.loadHousesDistrict(projectId);
        }

        // The launch image is added as a visible item and is also placed in the adapter's selected
        // media list.
        if (!TextUtils.isEmpty(imgPath)) {
            this.crmImageAddAdapter.addImage(imgPath);

            // 指定照片
            List<LocalMedia> selectedMedia = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgPath);
            localMedia.setRealPath(imgPath);
            selectedMedia.add(localMedia);
            crmImageAddAdapter.setSelectedMedia(selectedMedia);
        }
    }

    private void updateImageOrContent(boolean isImage, String data) {
        if (isImage) {
            if (crmImageAddAdapter != null) {
                List<String> pics = new ArrayList<>();
                pics.add(data);
                // Inserts at one before the current size. Example: with 3 items the new path goes
                // to index 2, ahead of the last item.
                crmImageAddAdapter.addData(crmImageAddAdapter.getData().size() - 1, pics);
            }
        } else {
            binding.contentEdit.setText(data);
        }
    }

    /**
     * 加载房屋信息成功
     *
     * @param houseInfoBean 房屋信息
     * @param houseName     事件中带回的房屋名称，为空时使用房屋全称
     */
    private void loadHouseInfoSuccess(HouseInfoBean houseInfoBean, String houseName) {
        // 保存
        this.houseInfoBean = houseInfoBean;

        // 更新房屋信息
        HouseBean houseBean = houseInfoBean.getHouse();
        // The name carried by the event wins. When it is empty, as on loads from the photo event,
        // the house's full name is shown.
        String houseInfo = !TextUtils.isEmpty(houseName) ? houseName : houseBean.getFullName();
        binding.roomValue.setText(houseInfo);

        // 更新联系人/联系人电话（房屋下）
        if (!hasInit && (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone))) {
            hasInit = true;

            binding.contactEdit.setText(name);
            binding.phoneEdit.setText(phone);
        } else {
            List<Customer> customers = NullSafeUtils.nonNullList(houseInfoBean.getCustomers());
            if (customers.size() != 0) {
                setSelectedCustomer(customers.get(0));
            } else {
                setSelectedCustomer(null);
            }
        }

        // 更新区域信息
        area = new HousesDistrict(houseBean.getHousesDistrict(), houseBean.getHousesDistrictName(), null);
        binding.projectValue.setText(area.getName());
        // The area id goes to setStartTimestamp and the house id to setEndTimestamp.
        crmImageAddAdapter.setStartTimestamp(area.getId());
        crmImageAddAdapter.setEndTimestamp(houseBean.getId());
    }

    // endregion

    // region 方法-提交服务端

    /**
     * 提交新建工单
     */
    public void submitOrder() {
        // 检查提交参数
        if (currentRange == null && !type.equals(TYPE_CONSULT) && !type.equals(TYPE_PRAISE)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_range_tips));
            return;
        }

        if (type != null && type.equals(TYPE_REPORT) && currentType == null) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_type_tips));
            return;
        }

        if ((currentRange != null && currentRange.isRoomRange()) || TYPE_CONSULT.equals(type) || TYPE_PRAISE.equals(type)) {
            if (houseInfoBean == null || houseInfoBean.getHouse() == null) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_house_tips));
                return;
            }
        } else {
            if (area == null) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_community_tips));
                return;
            }
        }

        String contact = TextViewUtils.getTextViewString(binding.contactEdit);

        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_no_empty_tips));
            return;
        }

        String phone = TextViewUtils.getTextViewString(binding.phoneEdit);

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_type_no_tips));
            return;
        }

        // A phone that is present but fails RegexUtils.isMobileExact gets its own format toast.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_form_error_tips));
            return;
        }

        // Only the public range needs a source; the empty branch accepts any of the three codes.
        if (currentRange != null && !currentRange.isRoomRange()) {
            if (publicOrderSource == ORDER_SOURCE_IS_EMPLOYEE || publicOrderSource == ORDER_SOURCE_IS_CUSTOMER || publicOrderSource == ORDER_SOURCE_NO_CUSTOMER) {

            } else {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_work_source_tips));
                return;
            }
        }

        String content = binding.contentEdit.getText().toString();
        // Content made only of spaces passes, since TextUtils.isEmpty checks only for null or zero
        // length.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_please_input_content_tips));
            return;
        }

        // 工单分类
        String classify = TYPE_REPORT.equals(type) ? currentType.getType() : "";


        String houseOrAreaId;
        String projectOrAreaId;

        // 根据类型决定传房屋ID还是区域ID

        if ((currentRange != null && currentRange.isRoomRange()) || TYPE_CONSULT.equals(type) || TYPE_PRAISE.equals(type)) {
            projectOrAreaId = String.valueOf(houseInfoBean.getHouse().getHousesDistrict());
            houseOrAreaId = String.valueOf(houseInfoBean.getHouse().getId());
        } else {
            projectOrAreaId = String.valueOf(area.getId());
            houseOrAreaId = "";
        }

        long customerId = 0;
        // Ids 0 and -1 are both treated as no customer and sent as 0. As in the patrol path, the
        // id is sent only while both fields still equal the selected customer's name and phone.
        if (selectedCustomer != null && contact.equals(selectedCustomer.getName()) && phone.equals(selectedCustomer.getPhone())) {
            if (selectedCustomer.getId() != 0 && selectedCustomer.getId() != -1)
                customerId = selectedCustomer.getId();
        }

        // The same uuid tags both the params and the upload, so the JobMsgTaggedState handler only
        // reacts to events for this submit.
        Map<String, Object> params = crmOrderModel.buildSubmitParams(uuid, type, currentRange, classify,
                projectOrAreaId, houseOrAreaId,
                publicOrderSource, roomOrderSource, customerId, contact, phone, priority, content, channelSourceSecond);

        // 发请求
        crmOrderModel.uploadImagesAndSubmit(uuid, params, crmImageAddAdapter.getImages());
    }

    /**
     * 提交新建工单 -- 巡检上报
     */
    public void submitPatrolOrder() {
        // 检查提交参数
        if (currentRange == null && !type.equals(TYPE_CONSULT) && !type.equals(TYPE_PRAISE)) {
            // Same checks and order as submitOrder. Only the empty-content toast differs.
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_range_tips));
            return;
        }

        if (type != null && type.equals(TYPE_REPORT) && currentType == null) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_type_tips));
            return;
        }

        if ((currentRange != null && currentRange.isRoomRange()) || TYPE_CONSULT.equals(type) || TYPE_PRAISE.equals(type)) {
            if (houseInfoBean == null || houseInfoBean.getHouse() == null) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_house_tips));
                return;
            }
        } else {
            if (area == null) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_community_tips));
                return;
            }
        }

        String contact = TextViewUtils.getTextViewString(binding.contactEdit);
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_no_empty_tips));
            return;
        }

        String phone = TextViewUtils.getTextViewString(binding.phoneEdit);
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_type_no_tips));
            return;
        }

        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_form_error_tips));
            return;
        }

        if (currentRange != null && !currentRange.isRoomRange()) {
            if (publicOrderSource == ORDER_SOURCE_IS_EMPLOYEE || publicOrderSource == ORDER_SOURCE_IS_CUSTOMER || publicOrderSource == ORDER_SOURCE_NO_CUSTOMER) {

            } else {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_work_source_tips));
                return;
            }
        }
        String content = binding.contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_please_input_report_tips));
            return;
        }

        // 工单分类
        String classify = TYPE_REPORT.equals(type) ? currentType.getType() : "";

        String houseOrAreaId;
        String projectOrAreaId;

        // 根据类型决定传房屋ID还是区域ID
        if ((currentRange != null && currentRange.isRoomRange()) || TYPE_CONSULT.equals(type) || TYPE_PRAISE.equals(type)) {
            projectOrAreaId = String.valueOf(houseInfoBean.getHouse().getHousesDistrict());
            houseOrAreaId = String.valueOf(houseInfoBean.getHouse().getId());
        } else {
            projectOrAreaId = String.valueOf(area.getId());
            houseOrAreaId = "";
        }

        long contactId = 0;
        // Unlike submitOrder, the matched customer's id is sent as it is, including 0 or -1.
        if (selectedCustomer != null && contact.equals(selectedCustomer.getName()) && phone.equals(selectedCustomer.getPhone())) {
            contactId = selectedCustomer.getId();
        }

        Map<String, Object> params = crmOrderModel.buildSubmitParams(uuid, type, currentRange, classify,
                projectOrAreaId, houseOrAreaId,
                publicOrderSource, roomOrderSource, contactId, contact, phone, priority, content, channelSourceSecond);

        // Passes the activity along with the params and images. Progress for this path is handled
        // by handleUploadPatrolCrmOrderEvent.
        crmOrderModel.submitWithLocation(this, params, crmImageAddAdapter.getImages());

    }

    // endregion

    // region 方法-事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCrmOrderRoomInfoEvent(HouseInfoState event) {
        // Events reaching a destroyed screen are dropped before they touch any view.
        if (isDestroy()) {
            return;
        }

        // 过滤
        String tag = event.getTag();
        // Only events whose tag equals the current type are used; that is the tag given to every
        // loadHouseInfo call on this screen.
        if (!type.equals(tag)) {
            return;
        }

        // 1：开始，2：成功，3：失败
        switch (event.getState()) {
            case 1:
                showLoadingDialog();
                break;

            case 2:
                HouseInfoBean houseInfoBean = event.getData();
                // A success without a house shows a failure toast and leaves the form as it was.
                if (houseInfoBean != null && houseInfoBean.getHouse() != null) {
                    // The event's message is passed as the house name. When it is empty,
                    // loadHouseInfoSuccess shows the full name.
                    loadHouseInfoSuccess(houseInfoBean, event.getMessage());
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.plus_crmorder_get_room_failed));
                }
                hideLoadingDialog();
                break;

            case 3:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;

            // Any other state just hides the loading dialog.
            default:
                hideLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUploadPatrolCrmOrderEvent(PatrolEventState event) {

        // 1：开始，2：成功，3：失败
        switch (event.getState()) {
            // Reacts to every PatrolEventState it receives; it checks neither tag nor destroyed
            // state.
            case 1:
                showLoadingDialog();
                break;

            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.plus_crmorder_submit_success));

                // Success posts an empty CrmOrderAddSuccessEvent and a PatrolEventAddResultEvent
                // holding the response data, then closes.
                EventBus.getDefault().post(new CrmOrderAddSuccessEvent());
                EventBus.getDefault().post(new PatrolEventAddResultEvent(event.getData()));
                finish();
                break;

            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;

            default:
                hideLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetProjectEvent(HousesDistrictState event) {
        // Dropped after destruction, like the other handlers.
        if (isDestroy()) {
            return;
        }

        // 2147483646：开始，2147483645：成功，2147483644：失败
        switch (event.getState()) {
            case 2147483646: {
                showLoadingDialog();
                break;
            }

            case 2147483645: {
                hideLoadingDialog();
                // Success replaces any area and passes its id to setStartTimestamp, as chooseArea
                // does.
                area = event.getData();
                binding.projectValue.setText(area.getName());
                crmImageAddAdapter.setStartTimestamp(area.getId());
                break;
            }

            case 2147483644: {
                hideLoadingDialog();
                break;
            }

            // Unknown states do nothing here, unlike the other handlers, which hide the loading
            // dialog.
            default: {
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubmitCrmOrderEvent(JobMsgTaggedState event) {
        if (isDestroy()) {
            return;
        }

        // 过滤
        String tag = event.getTag();
        // Only events tagged with this screen's uuid are used; a null tag is ignored.
        if (tag == null || !tag.equals(uuid)) {
            return;
        }

        // 1：开始，2：成功，3：失败
        switch (event.getState()) {
            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;

            case 1:
                showLoadingDialog();
                break;

            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.plus_crmorder_submit_success));

                // The success event carries the range, the type, the category (reports only), the
                // area, the house, the response data and the launch notifyTag.
                CrmOrderAddSuccessEvent crmOrderAddSuccessEvent = new CrmOrderAddSuccessEvent();
                crmOrderAddSuccessEvent.setRangeEntity(currentRange);
                crmOrderAddSuccessEvent.setType(type);

                if (TYPE_REPORT.equals(type)) {
                    crmOrderAddSuccessEvent.setTypeEntity(currentType);
                }

                crmOrderAddSuccessEvent.setArea(area);
                crmOrderAddSuccessEvent.setHouseInfoBean(houseInfoBean);
                crmOrderAddSuccessEvent.setJobMsgBean(event.getData());
                crmOrderAddSuccessEvent.setNotifyTag(notifyTag);
                EventBus.getDefault().post(crmOrderAddSuccessEvent);
                // Closes only after posting, so subscribers receive the event while this screen
                // still exists.
                finish();
                break;

            default:
                hideLoadingDialog();
                break;
        }
    }

    /**
     * 处理“拍照上传成功”事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTakePhotoConfrimEvent(TakePhotoConfirmEvent event) {
        if (isDestroy() || event == null) {
            return;
        }

        // 过滤
        String tag = event.getRequestTag();
        // Only photo events tagged with this screen's uuid are used.
        if (tag == null || !tag.equals(uuid)) {
            return;
        }

        if (type.equals(TYPE_REPORT) && type.equals(TYPE_REPAIR)) {
            return;
        }

        // Consult and praise, with no range, ignore photo events.
        if (currentRange == null) {
            return;
        }

        long projectId = event.getProjectId();
        long houseId = event.getHouseId();

        // A house id takes precedence over a project id. A load is skipped when that house or area
        // is already shown. Example: houseId 88 with house 88 loaded returns; houseId 0 and
        // projectId 5 with area 5 shown also returns.
        if (houseId > 0) {
            if (houseInfoBean != null && houseInfoBean.getHouse() != null && houseInfoBean.getHouse().getId() == houseId) {
                return;
            }
            // A null name makes loadHouseInfoSuccess show the house's full name.
            crmOrderModel.loadHouseInfo(houseId, null, type);
        } else if (projectId > 0) {
            if (area != null && area.getId() == projectId) {
                return;
            }
            crmOrderModel.loadHousesDistrict(projectId);
        }

    }
    // endregion

    private String getTypeLabel() {
        // Title text for the toolbar; a missing or unknown type gives an empty title.
        if (TextUtils.isEmpty(type))
            return "";
        else if (type.equals(TYPE_REPORT))
            return "报事";
        else if (type.equals(TYPE_REPAIR))
            return "报修";
        else if (type.equals(TYPE_CONSULT))
            return "咨询";
        else if (type.equals(TYPE_PRAISE))
            return "表扬";

        return "";
    }
}

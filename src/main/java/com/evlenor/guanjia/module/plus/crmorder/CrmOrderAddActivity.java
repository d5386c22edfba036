/*
 * Builds and submits a new order form whose layout depends on an order type read from the launch
 * intent. Report and repair offer a room or public range, report also offers a category grid, and
 * consult and praise always use the room layout. onCreate reads the extras, builds the range and
 * category lists, wires the views in initView, and then applyInitialData preselects a range,
 * starts loading the house or project and drops in any text or image that was passed in. Range
 * changes go through selectRange, which saves the contact typed under the old range and reruns the
 * visibility, contact and image-scene updates. The commit button validates the fields and hands a
 * parameter map and the images to CrmOrderSubmitPresenter; loading states, house and project data
 * and submit results arrive in the @Subscribe handlers on the main thread, some of which filter by
 * type or by the per-screen uuid.
 */
package com.evlenor.guanjia.module.plus.crmorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import io.rong.imkit.utils.GJKeyConstant;
import com.evlenor.guanjia.baselib.utils.TextViewUtils;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.module.camera.takephoto.TakePhotoConfirmEvent;
import com.evlenor.guanjia.corelib.xunfei.XunFeiUtils;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.databinding.PlusCrmOrderAddActivityBinding;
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

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen reachable through the ARouter path or the static start helpers. Its state lives in fields
 * that the click listeners, the range logic and the event handlers all share, so any handler may
 * overwrite what another one filled in.
 */
@Route(path = "/joborder/add")
public class CrmOrderAddActivity extends BaseActivity {

    /**
     * Accepted values of the ORDER_RANGE extra. applyInitialData maps RANGE_HOUSE to the first
     * range entry and RANGE_PUBLIC to the second; any other string selects nothing.
     */
    public static final String RANGE_HOUSE = "RANGE_HOUSE";
    public static final String RANGE_PUBLIC = "RANGE_PUBLIC";

    /**
     * Accepted values of the ORDER_TYPE extra. The type decides which range and category entries
     * exist, the toolbar label, the tracking name, the image scene and which form sections are
     * visible.
     */
    public static final String TYPE_CONSULT = "TYPE_CONSULT";
    public static final String TYPE_PRAISE = "TYPE_PRAISE";
    public static final String TYPE_REPORT = "TYPE_REPORT";
    public static final String TYPE_REPAIR = "TYPE_REPAIR";

    public static final int CHANNEL_SOURCE_PATROL = 1;
    public static final int CHANNEL_SOURCE_VISIT = 2;
    public static final int CHANNEL_SOURCE_CAMERA = 3;
    public static final int CHANNEL_SOURCE_IM = 4;
    public static final int CHANNEL_SOURCE_VACANT = 5;
    public static final int CHANNEL_SOURCE_WECHAT = 6;

    /**
     * Extra key for the secondary channel value. It is read into channelSourceSecond (default -1)
     * and passed unchanged into both submit parameter maps.
     */
    public static final String CHANNEL_SOURCE_SECOND = "channelSourceSecond";

    private static final String TAG = CrmOrderAddActivity.class.getSimpleName();
    /**
     * Intent extra keys read back by readIntentExtras; startByType and startWithHouse write a
     * subset of them.
     */
    public static final String HOUSE_ENTITY = "houseEntity";
    public static final String HOUSE_ID = "houseId";
    public static final String IS_PATROL = "isPatrol";
    public static final String ORDER_TYPE = "type";
    public static final String ORDER_RANGE = "range";
    public static final String IMAGE_PATH = "imgPath";
    public static final String PROJECT_ID = "projectId";
    public static final String NAME = "name";
    public static final String PHONE = "phone";
    public static final String ROOMORDERSOURCE = "roomOrderSource";
    public static final String NOTIFY_TAG = "notifyTag";
    /**
     * 房间工单来源-员工之间
     */
    public static final int ORDER_SOURCE_IS_EMPLOYEE = 0;
    /**
     * 房间工单来源-无客户房间
     */
    public static final int ORDER_SOURCE_NO_CUSTOMER = 1;
    /**
     * 房间工单来源-有客户房间
     */
    public static final int ORDER_SOURCE_IS_CUSTOMER = 2;
    private final String LATITUDE = "latitude";
    private final String LONGITUDE = "longitude";
    private PlusCrmOrderAddActivityBinding binding;
    /**
     * Set from ORDER_TYPE with TYPE_REPORT as the default, so it is non-null once the extras
     * bundle exists. Many methods call type.equals without a null check for that reason.
     */
    private String type;
    /**
     * Contact name and phone passed in by the launcher. The house-info handler writes them into
     * the fields once, guarded by hasInit, on the first successful house load.
     */
    private String name;
    private String phone;
    /**
     * Currently selected range. It stays null for consult and praise, because initRangeEntities
     * adds no entries for those types; that is why the room-or-type checks also test the type
     * directly.
     */
    private RangeEntity currentRange;
    /**
     * Selected category. It is set only by taps on the category grid and is required before
     * submitting a report.
     */
    private TypeEntity currentType;
    private List<RangeEntity> rangeEntities;
    private List<TypeEntity> typeEntities;
    private RangeAdapter rangeAdapter;
    private TypeAdapter typeAdapter;
    private CrmImageAddAdapter crmImageAddAdapter;
    private HouseEntity houseEntity;
    private Customer selectedCustomer;
    /**
     * Project (district) used as the order location for the public range. It can be set by the
     * area picker, from the session user's district, from the loaded house's district or by a
     * project load event.
     */
    private HousesDistrict area;
    /**
     * Generated once in onCreate. It serves as the image adapter's biz id, as the key passed when
     * uploading images, and as the tag the submit and photo-confirm handlers compare events
     * against.
     */
    private String uuid = "";
    /**
     * Always 1 here; it is sent as the priority parameter.
     */
    private int priority = 1;
    /**
     * Room order source. It defaults to 2, the value of ORDER_SOURCE_IS_CUSTOMER, unless the
     * launcher supplies ROOMORDERSOURCE.
     */
    private int roomOrderSource = 2;
    private boolean isPatrol;
    private CrmOrderSubmitPresenter crmOrderModel;
    /**
     * Set only by a successful house-info event. Room-range submits and the customer picker refuse
     * to continue while it or its house is null.
     */
    private HouseInfoBean houseInfoBean;
    private String imgPath;
    private long projectId;
    private long houseId;
    private String range;
    private String notifyTag;
    /**
     * Contact and phone remembered per range kind. selectRange saves the fields under the range
     * being left, and updateContactFields or updatePublicContactFields restore them when that kind
     * is selected again.
     */
    private String lastRoomContact;
    private String lastRoomPhone;
    private String lastProjectContact;
    private String lastProjectPhone;
    /**
     * Work source for public-range orders; -1 means nothing is picked yet. Only the three
     * ORDER_SOURCE_* values pass the submit check.
     */
    private int publicOrderSource = -1;
    /**
     * Becomes true after the launcher's name and phone have been applied once. Later house loads
     * then prefill from the house's first customer instead.
     */
    private boolean hasInit = false;
    private int channelSourceSecond = -1;
    /**
     * Guard for showTipPopup. It is set to true and never cleared in this class, so the tip popup
     * is built at most once per activity instance.
     */
    private boolean isVisibility = false;
    private BasePopup basePopup;

    /**
     * Reports whether the text overflows the visible area. scrollRange is the layout height minus
     * the view height less its vertical compound padding. For example, a 600px layout in a 400px
     * view with 20px top and bottom padding gives 600 − 360 = 240, and scrollY 0 passes 0 < 239,
     * so the result is true. Text shorter than the view gives a negative range and returns false.
     * getLayout() is only non-null after layout, and this method is only called from the touch
     * listener.
     */
    private boolean isEditTextScrollable(EditText editText) {
        final int scrollY = editText.getScrollY();
        final int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollRange - 1);
    }

    /**
     * 切换上报范围，切换前保存当前范围下输入的联系人和电话
     */
    private void selectRange(RangeEntity rangeEntity) {
        // applyInitialData can pass null when the range extra matches neither constant; the
        // current selection is then left as it is.
        if (rangeEntity == null) {
            return;
        }
        if (currentRange == null) {
            currentRange = rangeEntity;
        } else {
            // Ranges are compared by their int type, which initRangeEntities sets to 0 and 1.
            // Tapping the range that is already selected exits early, so it does not re-save or
            // reload the contact fields.
            if (currentRange.getType() == rangeEntity.getType()) {
                return;
            } else {
                currentRange.setSelect(false);
                // The typed contact must be saved under the old range before updateContactFields
                // below overwrites the fields with the values saved for the new range.
                if (currentRange.isRoomRange()) {
                    lastRoomContact = TextViewUtils.getTextViewString(binding.contactEdit);
                    lastRoomPhone = TextViewUtils.getTextViewString(binding.phoneEdit);
                } else {
                    lastProjectContact = TextViewUtils.getTextViewString(binding.contactEdit);
                    lastProjectPhone = TextViewUtils.getTextViewString(binding.phoneEdit);
                }
                currentRange = rangeEntity;
            }
        }
        currentRange.setSelect(true);
        rangeAdapter.notifyDataSetChanged();

        // The button, contact, source-row and image-scene updates all read currentRange, so they
        // must run after it is reassigned.
        updateButtonVisibility();
        updateContactFields();
        updateNonRoomVisibility();

        dismissPopup();

        updateImageAdapter();
    }

    /**
     * Runs after initView because it needs rangeAdapter and crmImageAddAdapter, and it needs the
     * presenter built earlier in onCreate. range defaults to RANGE_HOUSE, and index 0 is already
     * selected, so selectRange returns early in that case; only RANGE_PUBLIC actually switches the
     * range.
     */
    private void applyInitialData() {
        if (!TextUtils.isEmpty(range) && !rangeEntities.isEmpty()) {
            RangeEntity rangeEntity = null;
            if (range.equals(RANGE_HOUSE)) {
                // The indices follow the order initRangeEntities adds entries: 0 is the room
                // range, 1 the public range. Consult and praise have no entries and skip this.
                rangeEntity = rangeEntities.get(0);
            } else if (range.equals(RANGE_PUBLIC)) {
                rangeEntity = rangeEntities.get(1);
            }
            selectRange(rangeEntity);
        }
        // A house takes precedence over a project id. Passing type matters because the house-info
        // handler drops events whose tag differs from type. A project id of 0 or less loads
        // nothing, and area is then filled in later or taken from the session.
        if (houseEntity != null) {
            crmOrderModel.loadHouseInfo(houseEntity.getId(), houseEntity.getFullName(), type);
        } else if (projectId > 0) {
            crmOrderModel.loadHousesDistrict(projectId);
        }

        // A passed image path is added to the grid and also recorded as a one-item selected-media
        // list, using the same string for path and realPath.
        if (!TextUtils.isEmpty(imgPath)) {
            crmImageAddAdapter.addImage(imgPath);

            List<LocalMedia> localMediaList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(imgPath);
            localMedia.setRealPath(imgPath);
            localMediaList.add(localMedia);
            crmImageAddAdapter.setSelectedMedia(localMediaList);
        }
        // A report/repair from a chat message (ReportAndRepairHandler) brings its text or picture.
        String gjContent = getIntent().getStringExtra(GJKeyConstant.KEY_GJ_CONTENT_STR);
        // KEY_GJ_IS_IMAGE decides whether the content string is inserted as an image or written
        // into the description field.
        if (!TextUtils.isEmpty(gjContent)) {
            setContentOrAddImage(getIntent().getBooleanExtra(GJKeyConstant.KEY_GJ_IS_IMAGE, false), gjContent);
        }
    }

    /**
     * Toolbar title for the four known types; an unknown or empty type gives an empty title.
     */
    private String getTypeLabel() {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        if (type.equals(TYPE_REPORT)) {
            return "报事";
        } else if (type.equals(TYPE_REPAIR)) {
            return "报修";
        } else if (type.equals(TYPE_CONSULT)) {
            return "咨询";
        } else if (type.equals(TYPE_PRAISE)) {
            return "表扬";
        }
        return "";
    }

    /**
     * Fills the launch fields, falling back to the defaults given here when an extra is missing.
     * It expects the intent to carry an extras bundle; both static start helpers always add at
     * least ORDER_TYPE.
     */
    private void readIntentExtras() {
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
        Serializable entity = bundle.getSerializable(HOUSE_ENTITY);
        if (entity != null) {
            houseEntity = (HouseEntity) entity;
        }
        // A launch that has only HOUSE_ID still gets a HouseEntity carrying that id, so
        // applyInitialData can load the house info for it.
        if (houseEntity == null && houseId > 0) {
            houseEntity = new HouseEntity();
            houseEntity.setId(houseId);
        }
        imgPath = bundle.getString(IMAGE_PATH);
        name = bundle.getString(NAME, null);
        phone = bundle.getString(PHONE, null);
        roomOrderSource = bundle.getInt(ROOMORDERSOURCE, 2);
        notifyTag = bundle.getString(NOTIFY_TAG, null);
        channelSourceSecond = bundle.getInt(CHANNEL_SOURCE_SECOND, -1);
    }

    /**
     * Report and repair each get two entries: type 0, preselected and stored as currentRange, then
     * type 1. applyInitialData depends on that order. Any other type gets an empty list, which
     * leaves currentRange null and the range grid empty.
     */
    private void initRangeEntities() {
        rangeEntities = new ArrayList<>();
        if (type.equals(TYPE_REPORT)) {
            RangeEntity rangeEntity = new RangeEntity();
            rangeEntity.setType(0);
            rangeEntity.setNameResId(R.string.plus_crmorder_add_room_report);
            rangeEntity.setSelect(true);
            currentRange = rangeEntity;
            rangeEntities.add(rangeEntity);

            rangeEntity = new RangeEntity();
            rangeEntity.setType(1);
            rangeEntity.setNameResId(R.string.plus_crmorder_add_public_report);
            rangeEntities.add(rangeEntity);
        } else if (type.equals(TYPE_REPAIR)) {
            RangeEntity rangeEntity = new RangeEntity();
            rangeEntity.setType(0);
            rangeEntity.setNameResId(R.string.plus_crmorder_add_room_repair);
            rangeEntity.setSelect(true);
            currentRange = rangeEntity;
            rangeEntities.add(rangeEntity);

            rangeEntity = new RangeEntity();
            rangeEntity.setType(1);
            rangeEntity.setNameResId(R.string.plus_crmorder_add_public_repair);
            rangeEntities.add(rangeEntity);
        }
    }

    /**
     * The image branch inserts the path at index size − 1, ahead of the adapter's current last
     * element; with three elements it lands at index 2. The adapter therefore needs at least one
     * element. The text branch replaces the description, whereas voice input appends to it.
     */
    private void setContentOrAddImage(boolean isSetImage, String text) {
        if (isSetImage) {
            if (crmImageAddAdapter != null) {
                List<String> list = new ArrayList<>();
                list.add(text);
                crmImageAddAdapter.addData(crmImageAddAdapter.getData().size() - 1, list);
            }
        } else {
            binding.contentEdit.setText(text);
        }
    }

    /**
     * Only reports get categories. Each entry's type string becomes orderType on submit. Nothing
     * is preselected, so the user must tap one before a report can be submitted.
     */
    private void initTypeEntities() {
        typeEntities = new ArrayList<>();
        if (type.equals(TYPE_REPORT)) {
            TypeEntity typeEntity = new TypeEntity();
            typeEntity.setType("job_classify_clean");
            typeEntity.setName(getString(R.string.plus_crmorder_add_environmental_cleaning));
            typeEntity.setIconResId(R.drawable.plus_crmorder_add_item_clean);
            typeEntities.add(typeEntity);

            typeEntity = new TypeEntity();
            typeEntity.setType("job_classify_green");
            typeEntity.setName(getString(R.string.plus_crmorder_add_greening_management));
            typeEntity.setIconResId(R.drawable.plus_crmorder_add_item_green);
            typeEntities.add(typeEntity);

            typeEntity = new TypeEntity();
            typeEntity.setType("job_classify_security");
            typeEntity.setName(getString(R.string.plus_crmorder_add_safety_management));
            typeEntity.setIconResId(R.drawable.plus_crmorder_add_item_security);
            typeEntities.add(typeEntity);

            typeEntity = new TypeEntity();
            typeEntity.setType("job_classify_service");
            typeEntity.setName(getString(R.string.plus_crmorder_add_customer_service));
            typeEntity.setIconResId(R.drawable.plus_crmorder_add_item_service);
            typeEntities.add(typeEntity);
        }
    }

    private void setScrollEnabled(boolean enabled) {
        binding.scrollView.setScrollable(enabled);
    }

    /**
     * Only the picked house's id and name are used. houseInfoBean, the room label and the contact
     * fields are updated later, by the house-info handler, once that load reports back.
     */
    private void onSelectHouseClick(View view) {
        PrecinctActivity.startForResultWithMode0(this, new ResultCallback() {
            @Override
            public void onOk(int requestCode, Intent intent) {
                HouseEntity houseEntity = (HouseEntity) intent.getSerializableExtra("KEY_HOUSE_ITEM");
                crmOrderModel.loadHouseInfo(houseEntity.getId(), houseEntity.getFullName(), type);
            }
        });
    }

    /**
     * The picked area is applied immediately, and its id is passed to the image adapter through
     * setStartTimestamp, as the house and project handlers also do.
     */
    private void onSelectAreaClick(View view) {
        ChoiceAreaActivity.start(this, new ResultCallback() {
            @Override
            public void onOk(int requestCode, Intent intent) {
                area = (HousesDistrict) intent.getSerializableExtra("area");
                binding.projectValue.setText(area.getName());
                crmImageAddAdapter.setStartTimestamp(area.getId());
            }
        });
    }

    /**
     * A recognised phrase is appended to the existing description and the cursor is moved to the
     * end; errors only show a toast.
     */
    private void onVoiceInputClick(View view) {
        XunFeiUtils.speechRecognition(this, new XunFeiUtils.SpeechRecognitionListener() {
            @Override
            public void onError(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onSuccess(String message) {
                binding.contentEdit.setText(binding.contentEdit.getText().toString() + message);
                binding.contentEdit.setSelection(binding.contentEdit.getText().length());
            }
        });
    }

    /**
     * Scrolling is turned back on before dismissing, undoing the lock that showTipPopup applied.
     */
    private void onPopupCloseClick(View view) {
        setScrollEnabled(true);
        basePopup.dismiss();
    }

    /**
     * Maps the type and range to the image scene. For example, repair with a public range gives
     * PUBLIC_DISTRICT_REPAIR with the picker shown. A report with no range falls to the public
     * scene. Consult and praise get NOTHING and no picker, and an unknown type gets a null scene
     * and no picker. The biz id is refreshed every time so that uploads stay tied to this screen's
     * uuid.
     */
    private void updateImageAdapter() {
        if (TextUtils.isEmpty(type) || crmImageAddAdapter == null) {
            return;
        }
        String scene = null;
        boolean showPicker;
        if (type.equals(TYPE_REPORT)) {
            showPicker = true;
            if (currentRange != null && currentRange.isRoomRange()) {
                scene = "HOUSE_REPORT";
            } else {
                scene = "PUBLIC_DISTRICT_REPORT";
            }
        } else if (type.equals(TYPE_REPAIR)) {
            showPicker = true;
            if (currentRange != null && currentRange.isRoomRange()) {
                scene = "HOUSE_REPAIR";
            } else {
                scene = "PUBLIC_DISTRICT_REPAIR";
            }
        } else if (type.equals(TYPE_CONSULT) || type.equals(TYPE_PRAISE)) {
            scene = "NOTHING";
            showPicker = false;
        } else {
            showPicker = false;
        }
        crmImageAddAdapter.setShowPicker(showPicker);
        crmImageAddAdapter.setScene(scene);
        crmImageAddAdapter.setBizId(uuid);
    }

    /**
     * Reads the popup's private "mPopup" field by reflection and makes that PopupWindow
     * non-focusable and not outside-touchable, so it does not take input focus from the activity
     * window. If the field is missing or cannot be read, the exception is printed and the popup
     * keeps its default behaviour.
     */
    private void disablePopupFocus(BasePopup basePopup) {
        try {
            Field declaredField = basePopup.getClass().getDeclaredField("mPopup"); //NoSuchFieldException
            declaredField.setAccessible(true);
            PopupWindow popupWindow = (PopupWindow) declaredField.get(basePopup); //IllegalAccessException
            popupWindow.setFocusable(false);
            popupWindow.setOutsideTouchable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置选中的客户信息，可以为null
     */
    private void setSelectedCustomer(Customer customer) {
        // The stored customer is compared against the field text at submit time to decide whether
        // its id is sent as contactId. Passing null clears both fields.
        selectedCustomer = customer;
        String name = customer != null ? customer.getName() : null;
        String phone = customer != null ? selectedCustomer.getPhone() : null;
        binding.contactEdit.setText(name);
        binding.phoneEdit.setText(phone);
    }

    /**
     * Locks the outer scroll view while the tip is shown and anchors the tip to the room label.
     * The lock is released by the close button or by dismissPopup.
     */
    private void showTipPopup() {
        if (isVisibility) {
            return;
        }
        isVisibility = true;
        setScrollEnabled(false);
        WPopParams wPopParams = new WPopParams(
                R.layout.guanjia_tip,
                this,
                false,
                0.4f,
                true,
                -1, -2);
        basePopup = new BasePopup(wPopParams);
        basePopup.findViewById(R.id.btn_close_new).setOnClickListener(v -> onPopupCloseClick(v));
        disablePopupFocus(basePopup);
        basePopup.showAtDirectionByView(binding.roomValue, -4);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-Activity Context. No range
     * is passed, so the screen opens on the default RANGE_HOUSE.
     */
    public static void startByType(Context activity, String type, boolean isPatrol) {
        Intent intent = new Intent(activity, CrmOrderAddActivity.class);
        intent.putExtra(ORDER_TYPE, type);
        intent.putExtra(IS_PATROL, isPatrol);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Launches a non-patrol order that is bound to a house. The name and phone are applied once as
     * the contact when the house loads, and the other values are passed straight through to the
     * submit parameters.
     */
    public static void startWithHouse(Context activity, String type, HouseEntity houseEntity, String name, String phone, int roomOrderSource, int channelSourceSecond2, String notifyTag) {
        Intent intent = new Intent(activity, CrmOrderAddActivity.class);
        intent.putExtra(ORDER_TYPE, type);
        intent.putExtra(IS_PATROL, false);
        intent.putExtra(HOUSE_ENTITY, houseEntity);
        intent.putExtra(CrmOrderAddActivity.NAME, name);
        intent.putExtra(CrmOrderAddActivity.PHONE, phone);
        intent.putExtra(CrmOrderAddActivity.ROOMORDERSOURCE, roomOrderSource);
        intent.putExtra(CrmOrderAddActivity.CHANNEL_SOURCE_SECOND, channelSourceSecond2);
        intent.putExtra(CrmOrderAddActivity.NOTIFY_TAG, notifyTag);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Same as startWithHouse, with roomOrderSource fixed to ORDER_SOURCE_IS_CUSTOMER.
     */
    public static void startWithHouseSource(Context activity, String type, HouseEntity houseEntity, String name, String phone, int channelSourceSecond, String notifyTag) {
        startWithHouse(activity, type, houseEntity, name, phone, ORDER_SOURCE_IS_CUSTOMER, channelSourceSecond, notifyTag);
    }

    /**
     * A room range (or consult and praise) makes the contact fields read-only, restores the saved
     * room contact and opens a picker over the loaded house's customers. A public range restores
     * the public contact and, depending on the chosen source, either allows typing or opens
     * customer search. Both branches replace the listeners on the same three views, so whichever
     * branch ran last decides what a tap does.
     */
    private void updateContactFields() {
        if ((currentRange != null && currentRange.isRoomRange()) || type.equals(TYPE_CONSULT) || type.equals(TYPE_PRAISE)) {//房间范围，需要选择客户信息，添加联系人
            binding.contactEdit.setHint("请选择联系人");
            binding.phoneEdit.setHint("请选择联系人");

            binding.contactEdit.setFocusableInTouchMode(false);
            binding.phoneEdit.setFocusableInTouchMode(false);
            binding.contactEdit.setFocusable(false);
            binding.phoneEdit.setFocusable(false);
            // On the first call both saved values are still null, so the fields are cleared until
            // a house load or a customer pick fills them.
            binding.contactEdit.setText(lastRoomContact);
            binding.phoneEdit.setText(lastRoomPhone);

            final View.OnClickListener clickListener = new View.OnClickListener() {

                private void onCustomerSelected(ListDialog dialog, int position, String name, Customer entity) {
                    dialog.dismiss();
                    setSelectedCustomer(entity);
                }

                @Override
                public void onClick(View v) {
                    // The picker lists only customers of the currently loaded house, so a room has
                    // to be loaded first.
                    if (houseInfoBean == null) {
                        ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_room_tips));
                        return;
                    }
                    List<Customer> customers = houseInfoBean.getCustomers();

                    if (customers == null || customers.isEmpty())//没有客户可供选择
                    {
                        ToastUtils.showShort(getString(R.string.plus_crmorder_add_no_alternative_customers));
                        return;
                    }

                    ListDialog<Customer> dialog = new ListDialog<>(CrmOrderAddActivity.this);
                    dialog.setMessage(getString(R.string.plus_crmorder_add_select_contact))
                            .setItems(customers).setTextConverter(Customer::getDisplayName)
                            .setItemClickListener((dialog1, position, name, entity) -> onCustomerSelected(dialog1, position, name, entity)).show();
                }
            };
            binding.contactEdit.setOnClickListener(clickListener);
            binding.phoneEdit.setOnClickListener(clickListener);
            binding.contactIcon.setOnClickListener(clickListener);
        } else {//公共范围
            UserInfo userInfo = SessionManager.getInstance().getUserInfo();
            // When no area is known yet, the session user's district is used. Its id string must
            // be numeric, because Long.parseLong throws otherwise.
            if (area == null && userInfo != null && !TextUtils.isEmpty(userInfo.getHousesDistrictId())) {
                this.area = new HousesDistrict(Long.parseLong(NullSafeUtils.emptyIfNull(userInfo.getHousesDistrictId())), userInfo.getHousesDistrictName(),
                        userInfo.getHousesDistrictName()
                );
            }
            String projectName = area != null ? area.getName() : null;
            binding.projectValue.setText(projectName);

            updatePublicContactFields();

            final View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing useful until a work source has been chosen.
                    if (publicOrderSource != ORDER_SOURCE_IS_EMPLOYEE
                            && publicOrderSource != ORDER_SOURCE_IS_CUSTOMER
                            && publicOrderSource != ORDER_SOURCE_NO_CUSTOMER
                    ) {
                        ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_work_source_tips));
                        return;
                    }
                    //员工之间，无客户不需要选择联系人
                    if (publicOrderSource == ORDER_SOURCE_IS_EMPLOYEE || publicOrderSource == ORDER_SOURCE_NO_CUSTOMER)
                        return;

                    // Only the customer source opens search. The result goes through
                    // setSelectedCustomer, so its id can become contactId on submit.
                    CustomerSearchActivity.start(CrmOrderAddActivity.this, getString(R.string.plus_crmorder_add_select_contact), new ResultCallback() {

                        @Override
                        public void onOk(int requestCode, Intent data) {
                            Customer customer = (Customer) data.getSerializableExtra("KEY_CUSTOMER");
                            setSelectedCustomer(customer);
                        }
                    });
                }
            };

            binding.contactEdit.setOnClickListener(onClickListener);
            binding.phoneEdit.setOnClickListener(onClickListener);
            binding.contactIcon.setOnClickListener(onClickListener);
        }
    }

    /**
     * 公共范围：员工之间、无客户时可手动输入联系人
     * 其他情况只能选择联系人
     */
    private void updatePublicContactFields() {
        // When no public contact has been saved yet, the current user is set as the selected
        // customer. Their name and phone fill the fields and their id is used as contactId, as
        // long as the fields stay unchanged.
        if (publicOrderSource == ORDER_SOURCE_IS_EMPLOYEE || publicOrderSource == ORDER_SOURCE_NO_CUSTOMER)//员工之间，无客户可输入姓名电话
        {
            binding.contactEdit.setHint("请输入联系人");
            binding.phoneEdit.setHint("请输入联系人");

            binding.contactEdit.setFocusableInTouchMode(true);
            binding.phoneEdit.setFocusableInTouchMode(true);
            binding.contactEdit.setFocusable(true);
            binding.phoneEdit.setFocusable(true);

            UserInfo userInfo = SessionManager.getInstance().getUserInfo();

            if (TextUtils.isEmpty(lastProjectContact) && TextUtils.isEmpty(lastProjectPhone)) {
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getId())) {
                    setSelectedCustomer(new Customer(Long.parseLong(NullSafeUtils.emptyIfNull(userInfo.getId())), userInfo.getShowName(), userInfo.getPhone()));
                }
            } else {
                binding.contactEdit.setText(lastProjectContact);
                binding.phoneEdit.setText(lastProjectPhone);
            }
        } else {//有客户或未选择来源，不能输入姓名电话
            binding.contactEdit.setHint("请选择联系人");
            binding.phoneEdit.setHint("请选择联系人");

            binding.contactEdit.setFocusableInTouchMode(false);
            binding.phoneEdit.setFocusableInTouchMode(false);
            binding.contactEdit.setFocusable(false);
            binding.phoneEdit.setFocusable(false);
            // Clearing the text without clearing selectedCustomer means a previous pick only
            // counts again if the same name and phone end up back in the fields.
            binding.contactEdit.setText(null);
            binding.phoneEdit.setText(null);
        }
    }

    /**
     * Builds the toolbar, the two fixed grids, the contact and source rows, the description field,
     * the image grid and the commit button. updateButtonVisibility and updateContactFields run
     * here before crmImageAddAdapter exists; neither of them touches it, and updateImageAdapter
     * runs only after the adapter is created.
     */
    private void initView() {
        binding.toolbar.titleText.setText(getTypeLabel());
        binding.toolbar.backIcon.setVisibility(View.GONE);

        binding.toolbar.cancelText.setVisibility(View.VISIBLE);
        binding.toolbar.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel text goes through the same confirmation dialog as the back key.
                onBackPressed();
            }
        });

        rangeAdapter = new RangeAdapter(getApplicationContext(), R.layout.plus_crm_order_add_range_item, rangeEntities);
        rangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Relies on the clicked view's tag carrying the entity; taps on views without such
                // a tag are ignored.
                Object object = view.getTag();
                if (object != null && object instanceof RangeEntity) {
                    RangeEntity rangeEntity = (RangeEntity) object;
                    selectRange(rangeEntity);
                }
            }
        });
        // 禁止列表自身滚动
        GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.rangeRecycler.setLayoutManager(layoutManager);
        binding.rangeRecycler.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(11), SizeUtils.dp2px(11)));
        binding.rangeRecycler.setAdapter(rangeAdapter);

        // The range grid is only shown for the two types that have range entries.
        if (type != null && (type.equals(TYPE_REPORT) || type.equals(TYPE_REPAIR))) {
            binding.rangeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.rangeLayout.setVisibility(View.GONE);
        }
        typeAdapter = new TypeAdapter(getApplicationContext(), R.layout.plus_crm_order_add_type_item, typeEntities);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object object = view.getTag();
                if (object != null && object instanceof TypeEntity) {
                    TypeEntity typeEntity = (TypeEntity) object;
                    // Same single-select pattern as selectRange, keyed on the category type
                    // string; tapping the selected category again does nothing.
                    if (currentType == null) {
                        currentType = typeEntity;
                    } else {
                        if (currentType.getType().equals(typeEntity.getType())) {
                            return;
                        } else {
                            currentType.setSelect(false);
                            currentType = typeEntity;
                        }
                    }
                    currentType.setSelect(true);
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
        // 禁止列表自身滚动
        GridLayoutManager typeLayoutManager = new GridLayoutManager(getApplicationContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        binding.typeRecycler.setLayoutManager(typeLayoutManager);
        binding.typeRecycler.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(11), SizeUtils.dp2px(11)));
        binding.typeRecycler.setAdapter(typeAdapter);
        if (type != null && type.equals(TYPE_REPORT)) {
            binding.typeLayout.setVisibility(View.VISIBLE);
        } else {
            binding.typeLayout.setVisibility(View.GONE);
        }

        binding.roomLayout.setOnClickListener(v -> onSelectHouseClick(v));
        binding.projectLayout.setOnClickListener(v -> onSelectAreaClick(v));

        updateButtonVisibility();
        updateContactFields();

        // Each source row selects itself, deselects the other two, stores the source and refreshes
        // the contact fields, which switches them between typed entry and picked entry.
        binding.employeeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.employeeSelect.setSelected(true);
                binding.customerSelect.setSelected(false);
                binding.noCustomerSelect.setSelected(false);
                publicOrderSource = ORDER_SOURCE_IS_EMPLOYEE;
                updatePublicContactFields();
            }
        });

        binding.customerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.employeeSelect.setSelected(false);
                binding.customerSelect.setSelected(true);
                binding.noCustomerSelect.setSelected(false);
                publicOrderSource = ORDER_SOURCE_IS_CUSTOMER;
                updatePublicContactFields();
            }
        });

        binding.noCustomerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.employeeSelect.setSelected(false);
                binding.customerSelect.setSelected(false);
                binding.noCustomerSelect.setSelected(true);
                publicOrderSource = ORDER_SOURCE_NO_CUSTOMER;
                updatePublicContactFields();
            }
        });
        updateNonRoomVisibility();
        //实现EditText的滑动
        binding.contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While the description overflows, the parent is asked not to intercept touches so
                // that drags scroll the text, and the request is released on ACTION_UP. Returning
                // false lets the EditText still handle the event normally.
                if (view.getId() == R.id.content_edit) {
                    if (isEditTextScrollable(binding.contentEdit)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }

                }
                return false;
            }
        });

        binding.voiceIcon.setOnClickListener(v -> onVoiceInputClick(v));

        // Four-column image grid. The change listener is empty, so images are read from the
        // adapter only at submit time.
        crmImageAddAdapter = new CrmImageAddAdapter(this, 8, false);
        crmImageAddAdapter.setChangeListener(new CrmImageAddAdapter.OnImagesChangeListener() {
            @Override
            public void onChange(List<String> images) {

            }
        });
        binding.imageRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.imageRecycler.setAdapter(crmImageAddAdapter);
        updateImageAdapter();

        // Repeated taps within the throttle window only show a toast. Patrol launches use the
        // location-aware submit; all other launches use the normal upload path.
        binding.commitButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "提交");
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
        });
    }

    /**
     * The room picker and the project picker are mutually exclusive, and the room picker wins for
     * a room range or for consult and praise.
     */
    private void updateButtonVisibility() {
        if ((currentRange != null && currentRange.isRoomRange()) || type.equals(TYPE_CONSULT) || type.equals(TYPE_PRAISE)) {
            binding.roomLayout.setVisibility(View.VISIBLE);
            binding.projectLayout.setVisibility(View.GONE);
        } else {
            binding.roomLayout.setVisibility(View.GONE);
            binding.projectLayout.setVisibility(View.VISIBLE);
        }
    }

    private void updateNonRoomVisibility() {
        // Consult and praise have no range, so the work-source row stays hidden for them.
        if (currentRange != null && !currentRange.isRoomRange()) {//公共范围，显示工单来源
            binding.sourceLayout.setVisibility(View.VISIBLE);
        } else {
            binding.sourceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no popup was ever built; otherwise it also releases the scroll lock.
     */
    public void dismissPopup() {
        if (basePopup != null) {
            basePopup.dismiss();
            setScrollEnabled(true);
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing a toast: range, category
     * (reports only), house or area, contact, phone (which must pass isMobileExact), work source
     * (public range only), and description. A public order sends the area id with an empty roomId.
     * The presenter uploads the images under uuid before submitting, and handleSubmitCrmOrderEvent
     * accepts only results tagged with that uuid.
     */
    public void submitOrder() {
        if (currentRange == null && !type.equals(TYPE_CONSULT) && !type.equals(TYPE_PRAISE)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_range_tips));
            return;
        }
        if (type != null && type.equals(TYPE_REPORT)) {
            if (currentType == null) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_type_tips));
                return;
            }
        }
        // && binds tighter than ||, so this is the same room-or-consult-or-praise test as the
        // later one with explicit brackets.
        if (currentRange != null && currentRange.isRoomRange() || (TYPE_CONSULT.equals(type)) || TYPE_PRAISE.equals(type)) {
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
        } else {
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_form_error_tips));
                return;
            }
        }
        if (currentRange != null && !currentRange.isRoomRange()) {
            if (publicOrderSource != ORDER_SOURCE_IS_EMPLOYEE
                    && publicOrderSource != ORDER_SOURCE_IS_CUSTOMER
                    && publicOrderSource != ORDER_SOURCE_NO_CUSTOMER
            ) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_work_source_tips));
                return;
            }
        }

        String content = binding.contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_please_input_content_tips));
            return;
        }
        String orderType = "";
        if (TYPE_REPORT.equals(type)) {
            // currentType is non-null here, because reports without a category were rejected
            // above.
            orderType = currentType.getType();
        }
        String areaId = "";
        String roomId = "";
        if ((currentRange != null && currentRange.isRoomRange()) || (TYPE_CONSULT.equals(type)) || TYPE_PRAISE.equals(type)) {
            // In the room case both ids come from the loaded house: the area is its district and
            // the room is the house itself.
            areaId = String.valueOf(houseInfoBean.getHouse().getHousesDistrict());
            roomId = String.valueOf(houseInfoBean.getHouse().getId());

        } else {
            areaId = String.valueOf(area.getId());
        }

        long contactId = 0;
        // Ids 0 and -1 both count as "no linked contact", and 0 is sent. The selected customer's id
        // is sent only while the contact and phone fields still equal its name and phone.
        if (selectedCustomer != null && selectedCustomer.getId() != 0 && selectedCustomer.getId() != -1
                && contact.equals(selectedCustomer.getName()) && phone.equals(selectedCustomer.getPhone())) {
            contactId = this.selectedCustomer.getId();
        }
        Map<String, Object> map = crmOrderModel.buildSubmitParams(uuid, type, currentRange, orderType,
                areaId,
                roomId,
                publicOrderSource,
                roomOrderSource,
                contactId,
                contact,
                phone,
                priority,
                content,
                channelSourceSecond
        );
        crmOrderModel.uploadImagesAndSubmit(uuid, map, crmImageAddAdapter.getImages());
    }

    /**
     * Uses the same validation and parameter building as submitOrder, with two differences: the
     * empty-description message differs, and contactId is taken from any matching selected
     * customer, including ids 0 and -1. The map goes to submitWithLocation together with this
     * activity. handleUploadPatrolCrmOrderEvent then reacts to every PatrolEventState it receives.
     */
    public void submitPatrolOrder() {
        if (currentRange == null && !type.equals(TYPE_CONSULT) && !type.equals(TYPE_PRAISE)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_range_tips));
            return;
        }
        if (type != null && type.equals(TYPE_REPORT)) {
            if (currentType == null) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_type_tips));
                return;
            }
        }

        if (currentRange != null && currentRange.isRoomRange() || (TYPE_CONSULT.equals(type)) || TYPE_PRAISE.equals(type)) {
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
        } else {
            if (!RegexUtils.isMobileExact(phone)) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_contact_form_error_tips));
                return;
            }
        }
        if (currentRange != null && !currentRange.isRoomRange()) {
            if (publicOrderSource != ORDER_SOURCE_IS_EMPLOYEE
                    && publicOrderSource != ORDER_SOURCE_IS_CUSTOMER
                    && publicOrderSource != ORDER_SOURCE_NO_CUSTOMER
            ) {
                ToastUtils.showShort(getString(R.string.plus_crmorder_add_select_work_source_tips));
                return;
            }
        }

        String content = binding.contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.plus_crmorder_add_please_input_report_tips));
            return;
        }
        String orderType = "";
        if (TYPE_REPORT.equals(type)) {
            orderType = currentType.getType();
        }
        String areaId = "";
        String roomId = "";
        if ((currentRange != null && currentRange.isRoomRange()) || (TYPE_CONSULT.equals(type)) || TYPE_PRAISE.equals(type)) {
            areaId = String.valueOf(houseInfoBean.getHouse().getHousesDistrict());
            roomId = String.valueOf(houseInfoBean.getHouse().getId());

        } else {
            areaId = String.valueOf(area.getId());
        }
        long contactId = 0;
        // Unlike submitOrder, there is no id filter, so a matching customer's id is sent whatever
        // its value.
        if (selectedCustomer != null && contact.equals(selectedCustomer.getName()) && phone.equals(selectedCustomer.getPhone())) {
            contactId = this.selectedCustomer.getId();
        }
        Map<String, Object> map = crmOrderModel.buildSubmitParams(uuid, type, currentRange, orderType,
                areaId,
                roomId,
                publicOrderSource,
                roomOrderSource,
                contactId,
                contact,
                phone,
                priority,
                content,
                channelSourceSecond
        );
        crmOrderModel.submitWithLocation(this, map, crmImageAddAdapter.getImages());
    }

    @Override
    public String getStatisticsName() {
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
        return 3;
    }

    /**
     * Events whose tag differs from type are ignored. State 1 shows loading, state 3 shows the
     * message, and any other state hides the loader. State 2 with a house stores it, labels the
     * room with the event message or the house's full name, fills the contact, and replaces area
     * with the house's district.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCrmOrderRoomInfoEvent(HouseInfoState event) {
        if (isDestroy()) {
            return;
        }

        String tag = event.getTag();

        if (!type.equals(tag)) {
            return;
        }

        int state = event.getState();

        switch (state) {
            case 2:
                HouseInfoBean houseInfo = event.getData();
                if (houseInfo == null || houseInfo.getHouse() == null) {
                    ToastUtils.showShort(getResources().getString(R.string.plus_crmorder_get_room_failed));
                    hideLoadingDialog();

                } else {
                    houseInfoBean = houseInfo;
                    HouseBean houseBean = houseInfo.getHouse();
                    String houseName;
                    if (!TextUtils.isEmpty(event.getMessage())) {
                        houseName = event.getMessage();
                    } else {
                        houseName = houseBean.getFullName();
                    }

                    binding.roomValue.setText(houseName);
                    boolean isInit = false;
                    // The launcher's name and phone are used only on the first successful load.
                    // For example, after startWithHouse with a name, the first load shows that
                    // name; picking another house later fills in its first customer, or clears the
                    // fields if it has none.
                    if (!hasInit && (!TextUtils.isEmpty(name) || !TextUtils.isEmpty(phone))) {
                        isInit = true;
                    }
                    if (isInit) {
                        hasInit = true;
                        binding.contactEdit.setText(name);
                        binding.phoneEdit.setText(phone);
                    } else {
                        List<Customer> customerList = NullSafeUtils.nonNullList(houseInfo.getCustomers());
                        if (customerList.size() != 0) {
                            setSelectedCustomer(customerList.get(0));
                        } else {
                            setSelectedCustomer(null);
                        }
                    }

                    // Replacing area here means a later switch to the public range keeps this
                    // house's district, because updateContactFields only falls back to the session
                    // district when area is null.
                    area = new HousesDistrict(houseBean.getHousesDistrict(), houseBean.getHousesDistrictName(), (String) null
                    );
                    binding.projectValue.setText(area.getName());
                    crmImageAddAdapter.setStartTimestamp(area.getId()); //这个字段是项目
                    crmImageAddAdapter.setEndTimestamp(houseBean.getId());   // 这个字段是房屋
                    hideLoadingDialog();

                }
                break;
            case 1:
                showLoadingDialog();
                break;
            case 3:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            default:
                hideLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetProjectEvent(HousesDistrictState event) {
        if (isDestroy()) {
            return;
        }

        int state = event.getState();

        switch (state) {
            case 2147483645:
                hideLoadingDialog();
                area = event.getData();
                binding.projectValue.setText(area.getName());
                crmImageAddAdapter.setStartTimestamp(area.getId());
                break;
            case 2147483646:
                showLoadingDialog();
                break;
            case 2147483644:
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubmitCrmOrderEvent(JobMsgTaggedState event) {
        if (isDestroy()) {
            return;
        }

        String tag = event.getTag();

        // Only the result of this screen's own submit, tagged with uuid, is handled.
        if (tag == null || !tag.equals(uuid)) {
            return;
        }

        int state = event.getState();

        switch (state) {
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.plus_crmorder_submit_success));
                // On success, the selected range, category (for reports), area, house, returned
                // data and notify tag are broadcast before the screen closes.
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
                org.greenrobot.eventbus.EventBus.getDefault().post(crmOrderAddSuccessEvent);
                finish();
                break;
            case 1:
                showLoadingDialog();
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

    /**
     * 当返回房间id或者项目id，而不是null的时候，就要刷新归属项目的字段
     * 当返回空的时候，不刷新，使用缺省值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleTakePhotoConfrimEvent(TakePhotoConfirmEvent event) {
        if (isDestroy()) {
            return;
        }

        // Only events tagged with this screen's uuid and arriving after a range exists are
        // handled, so consult and praise ignore them. A house id takes precedence over a project
        // id. Each one triggers a reload only when it differs from what is already loaded. For
        // example, if house 12 is loaded, an event for 12 does nothing, while an event for 15
        // calls loadHouseInfo(15, null, type).
        if (event != null) {
            String tag = event.getTag();

            if (tag == null || !tag.equals(uuid)) {
                return;
            }

            if (type.equals(TYPE_REPORT) && type.equals(TYPE_REPAIR)) {
                return;
            }

            if (currentRange == null) {//没有选择过范围
                return;
            }
            long inputProjectId = event.getProjectId();
            long inputHouseId = event.getHouseId();

            if (inputHouseId > 0)//不为空，需要更新
            {
                if (houseInfoBean != null && houseInfoBean.getHouse() != null && houseInfoBean.getHouse().getId() == inputHouseId) {
                    //do nothing
                } else
                    crmOrderModel.loadHouseInfo(inputHouseId, null, type);
            } else if (inputProjectId > 0)//不为空，需要更新
            {
                if (area != null && area.getId() == inputProjectId) {
                    //do nothing
                } else
                    crmOrderModel.loadHousesDistrict(inputProjectId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUploadPatrolCrmOrderEvent(PatrolEventState event) {
        // Success posts an empty CrmOrderAddSuccessEvent plus a PatrolEventAddResultEvent carrying
        // the returned data, and then closes the screen. States 1 and 3 show loading or the
        // message, as in the other handlers.
        int state = event.getState();
        switch (state) {
            case 2:
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.plus_crmorder_submit_success));
                CrmOrderAddSuccessEvent crmOrderAddSuccessEvent = new CrmOrderAddSuccessEvent();
                org.greenrobot.eventbus.EventBus.getDefault().post(crmOrderAddSuccessEvent);    //发送报事提交成功的事件
                org.greenrobot.eventbus.EventBus.getDefault().post(new PatrolEventAddResultEvent(event.getData()));
                finish();
                break;
            case 1:
                showLoadingDialog();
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

    @Override
    public void onBackPressed() {
        ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "返回");
        final CommonDialog commonDialog = new CommonDialog(CrmOrderAddActivity.this);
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: uuid must exist before any adapter or request uses it, and the extras
        // must be read before building the entity lists and the tracking name, which all depend on
        // type. The presenter is needed by applyInitialData, which must run after initView has
        // created the adapters.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.plus_crm_order_add_activity);
        uuid = UuidUtils.generateUuid();
        readIntentExtras();
        initRangeEntities();
        initTypeEntities();
        crmOrderModel = new CrmOrderSubmitPresenter(getApplicationContext(), getStatisticsName(), getStatisticsLevel(), getTrackSource());
        initView();
        applyInitialData();
    }

    @Override
    public void onDestroy() {
        // Dismissing the tip popup here keeps its window from outliving the activity.
        super.onDestroy();
        if (basePopup != null) {
            basePopup.dismiss();
        }
    }
}

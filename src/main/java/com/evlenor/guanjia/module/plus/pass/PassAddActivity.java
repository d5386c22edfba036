/*
 * Lets the user fill in and submit a pass work order for a room. The room comes from the launching
 * intent's houseId or from PrecinctActivity, and either way the presenter loads its info; the
 * HouseInfoResult handler then stores it, shows the room name and fills the contact fields with
 * its first customer. The contact picker, date picker and speech input fill the remaining fields,
 * and the commit button validates them in order before asking the presenter to create the order.
 * Both result handlers are EventBus subscribers run on the main thread; they toggle the loading
 * dialog, and a successful submit closes the screen.
 */
package com.evlenor.guanjia.module.plus.pass;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.xunfei.XunFeiUtils;
import com.evlenor.guanjia.databinding.PlusPassAddActivityBinding;
import com.evlenor.guanjia.module.customer.datas.customer.Customer;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.plus.common.bean.HouseBean;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.pass.event.HouseInfoResult;
import com.evlenor.guanjia.module.plus.pass.event.WorkOrderResult;
import com.evlenor.guanjia.module.plus.pass.presenter.PassPresenter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/pass/add")
public class PassAddActivity extends BaseActivity {

    /**
     * Intent extra holding the id of the room to preload; a missing extra reads as 0.
     */
    private static final String KEY_HOUSEID = "houseId";

    private PlusPassAddActivityBinding binding;

    private long houseId;

    /**
     * Created in onCreate after initView; the listeners set up there only read it when clicked, by
     * which time it is set.
     */
    private PassPresenter model;

    /**
     * Generated once per screen instance and sent with every submit attempt, including a retry
     * after a failure.
     */
    private String uuid = "";

    /**
     * Latest successfully loaded room info; it stays null until a HouseInfoResult success arrives,
     * and while it is null both the customer picker and submit refuse to proceed.
     */
    private HouseInfoBean houseInfoBean;

    /**
     * Entity for the loaded room, compared against a newly picked room so that picking the same
     * room again skips the reload.
     */
    private HouseEntity houseEntity;

    /**
     * Last room returned by PrecinctActivity; it becomes houseEntity when the loaded info has the
     * same id.
     */
    private HouseEntity lastChooseHouseEntity;

    private Customer selectedCustomer;

    /**
     * Chosen pass time; it preselects the picker when reopened and must be non-null to submit.
     */
    private Date selectPassDate;
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.plus_pass_add_activity);
        uuid = UuidUtils.generateUuid();

        readHouseIdFromIntent();
        initView();
        
        model = new PassPresenter(getApplicationContext());
        // Only a positive id triggers a load; with 0 the user has to pick a room before anything
        // can be submitted.
        if (houseId > 0) {
            model.loadHouseInfo(houseId);
        }
    }

    /**
     * 判断EditText是否可以滚动
     */
    private boolean canScroll(EditText editText) {
        // scrollRange is the text layout height minus the visible content height, e.g. a 600 px
        // layout in a 300 px view with 20 px top and bottom padding gives 600 - 260 = 340. Text
        // shorter than the box gives a negative range and a scrollY of 0, so the result is false;
        // with a range above 1 the check is true for any scrollY.
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight()
                - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        } else {
            return (scrollY > 0) || (scrollY < scrollRange - 1);
        }
    }

    /**
     * Copies the loaded HouseBean's fields into the HouseEntity type that PrecinctActivity
     * returns, so houseEntity has one type whichever way the room was chosen.
     */
    private HouseEntity toHouseEntity(HouseBean house) {
        HouseEntity houseEntity = new HouseEntity();
        houseEntity.setId(house.getId());
        houseEntity.setName(house.getName());
        houseEntity.setFullName(house.getFullName());
        houseEntity.setBuildingId(house.getBuildingId());
        houseEntity.setBuildName(house.getBuildName());
        houseEntity.setHousesDistrict(house.getHousesDistrict());
        houseEntity.setHousesDistrictName(house.getHousesDistrictName());
        houseEntity.setOrganCode(house.getOrganCode());
        houseEntity.setCustName(house.getCustName());
        houseEntity.setCustID(house.getCustID());
        houseEntity.setMobilePhone(house.getMobilePhone());
        houseEntity.setStateName(house.getStateName());
        return houseEntity;
    }

    /**
     * Truncates now to the start of the hour, e.g. 14:37:12.500 becomes 14:00:00.000, so that with
     * the hour-only picker a time from 14:00 on passes the not-in-the-past check and 13:00 fails
     * it.
     */
    private long getCurrentHourStartMillis() {
        Calendar hourStart = Calendar.getInstance();
        hourStart.set(Calendar.MINUTE, 0);
        hourStart.set(Calendar.SECOND, 0);
        hourStart.set(Calendar.MILLISECOND, 0);
        return hourStart.getTimeInMillis();
    }

    private void readHouseIdFromIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        this.houseId = intent.getLongExtra(KEY_HOUSEID, 0);
    }

    private void onCustomerChosen(ListDialog dialog, int pos, String desc, Customer item) {
        dialog.dismiss();
        showSelectedCustomer(item);
    }

    private void showCustomerPicker(View v) {
        // Customers come from the loaded room info, so a room must be loaded first and must list
        // at least one customer.
        if (houseInfoBean == null) {
            ToastUtils.showShort(getString(R.string.plus_pass_add_select_room_tips));
            return;
        }
        List<Customer> alternativeCustomers = houseInfoBean.getCustomers();
        if (alternativeCustomers == null || alternativeCustomers.isEmpty()) {
            ToastUtils.showShort(getString(R.string.plus_pass_add_no_alternative_customers));
            return;
        }

        final ListDialog<Customer> customerPicker = new ListDialog<>(this);
        // Items are labelled by getDisplayName; tapping one closes the dialog and copies that
        // customer's name and phone into the contact fields.
        customerPicker.setMessage(getString(R.string.plus_pass_add_select_contact))
                .setItems(alternativeCustomers)
                .setTextConverter((Customer customer) -> customer.getDisplayName())
                .setItemClickListener((dialog, pos, desc, item) -> onCustomerChosen(dialog, pos, desc, item))
                .show();
    }

    private void startSpeechInput(View v) {
        XunFeiUtils.speechRecognition(
                this,
                new XunFeiUtils.SpeechRecognitionListener() {
                    @Override
                    public void onSuccess(String result) {
                        // Recognized text is appended to what is already typed, and the cursor
                        // moves to the end so further typing continues after it.
                        binding.contentEdit.setText(binding.contentEdit.getText().toString() + result);
                        binding.contentEdit.setSelection(binding.contentEdit.getText().length());
                    }

                    @Override
                    public void onError(String error) {
                        ToastUtils.showShort(error);
                    }
                }
        );
    }

    private void showSelectedCustomer(Customer customer) {
        // A null customer clears both fields. Submit reads the field text rather than
        // selectedCustomer, so edits made after picking are what gets sent.
        this.selectedCustomer = customer;

        String name = customer != null ? customer.getName() : null;
        String phone = customer != null ? customer.getPhone() : null;

        binding.contactEdit.setText(name);
        binding.phoneEdit.setText(phone);
    }

    private void showPassDate(Date date) {
        this.selectPassDate = date;

        // Hour-precision label matching the picker's year-to-hour columns; a null date clears the
        // label.
        String dateStr = date != null
                ? DateUtils.formatTime(date.getTime(), "yyyy年MM月dd日HH时")
                : null;
        binding.timeValue.setText(dateStr);
    }

    private void initView() {
        // The toolbar back button goes through onBackPressed, so it shows the same confirmation
        // dialog as the system back key.
        binding.toolbar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.toolbar.titleText.setText(R.string.plus_pass_add_title);

        binding.roomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrecinctActivity.startForResultWithMode10(PassAddActivity.this,
                        new ResultCallback() {
                            @Override
                            public void onOk(int resultCode, Intent data) {
                                // A result without KEY_HOUSE_ITEM leaves nothing to load. Info is
                                // reloaded only for a first or different room, so picking the
                                // current room again does not reset the contact fields to the
                                // first customer.
                                lastChooseHouseEntity = (HouseEntity) data.getSerializableExtra("KEY_HOUSE_ITEM");
                                if (lastChooseHouseEntity == null) return;

                                if (houseEntity == null ||
                                        (houseEntity != null && lastChooseHouseEntity.getId() != houseEntity.getId())) {
                                    model.loadHouseInfo(lastChooseHouseEntity.getId());
                                }
                            }
                        });
            }
        });

        binding.contactIcon.setOnClickListener(this::showCustomerPicker);

        binding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(PassAddActivity.this);

                // Preselects the previously chosen time, or the current time on first open.
                Calendar selectedDate = Calendar.getInstance();
                if (selectPassDate != null) {
                    selectedDate.setTime(selectPassDate);
                }

                // The scrollable range runs from one year before now to one year after; past hours
                // inside it are still rejected on confirm.
                Calendar startDate = Calendar.getInstance();
                startDate.set(Calendar.YEAR, startDate.get(Calendar.YEAR) - 1);
                
                Calendar endDate = Calendar.getInstance();
                endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);
                TimePickerBuilder timePickerView = new TimePickerBuilder(PassAddActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // A rejected choice leaves the previous selection and its label untouched.
                        if (date.getTime() < getCurrentHourStartMillis()) {
                            ToastUtils.showShort(R.string.plus_pass_add_pass_time_old_tips);
                            return;
                        }
                        showPassDate(date);
                    }
                });
                // The type array shows year, month, day and hour columns and hides minutes and
                // seconds.
                timePickerView
                        .setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .setType(new boolean[]{true, true, true, true, false, false })
                        .isCenterLabel(false)
                        .setBgColor(-1)
                        .setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))
                        .setCancelText(getString(R.string.plus_pass_add_pass_time_cancel))
                        .setSubmitText(getString(R.string.plus_pass_add_pass_time_confirm))
                        .setTitleText(getString(R.string.plus_pass_add_pass_time_title))
                        .setLineSpacingMultiplier(1.5f)
                        .build().show();
            }
        });
        
        binding.contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the content box can scroll, the parent is told not to intercept the
                // gesture, so vertical drags scroll the text instead of the enclosing layout; the
                // request is cleared on ACTION_UP. Returning false still lets the EditText handle
                // the touch normally.
                if (v.getId() == R.id.content_edit) {
                    if (canScroll(binding.contentEdit)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        binding.voiceIcon.setOnClickListener(this::startSpeechInput);
        
        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(PassAddActivity.this);

                // Checks run in order and stop at the first failure, each with its own toast: room
                // info loaded, contact name, non-empty phone, phone matching the RegexUtils exact
                // mobile pattern, pass time, then content.
                HouseBean selectedHouse = houseInfoBean != null ? houseInfoBean.getHouse() : null;
                if (selectedHouse == null) {
                    ToastUtils.showShort(R.string.plus_pass_add_no_room_tips);
                    return;
                }

                String name = binding.contactEdit.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort(getString(R.string.plus_pass_add_contact_no_empty_tips));
                    return;
                }

                String phone = binding.phoneEdit.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getString(R.string.plus_pass_add_contact_type_no_tips));
                    return;
                }

                if (!RegexUtils.isMobileExact(phone)) {
                    ToastUtils.showShort(getString(R.string.plus_pass_add_contact_form_error_tips));
                    return;
                }

                Date passDate = selectPassDate;
                if (passDate == null) {
                    ToastUtils.showShort(getString(R.string.plus_pass_add_time_no_empty_tips));
                    return;
                }

                String content = binding.contentEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort(getString(R.string.plus_pass_add_content_no_empty_tips));
                    return;
                }

                // The district and room id come from the loaded HouseBean rather than houseEntity,
                // and the pass time is formatted by DateUtils.formatDateTime.
                model.createWorkOrder(uuid, selectedHouse.getHousesDistrict(), selectedHouse.getId(), name, phone, DateUtils.formatDateTime(passDate.getTime()), content);
            }
        });
    }

    /**
     * 应答处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAddPassEvent(WorkOrderResult event) {
        // Only the three listed values of g() change the UI, and any other value is ignored.
        // Success closes the screen without the back confirmation; failure keeps the form intact,
        // so a resubmit reuses the same uuid.
        switch (event.g()) {
            // loading
            case 2147483646:
                showLoadingDialog();
                break;
            // success
            case 2147483645:
                ToastUtils.showShort("提交成功");
                hideLoadingDialog();
                finish();
                break;
            // failure
            case 2147483644:
                ToastUtils.showShort(event.d());
                hideLoadingDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetRoomInfoEvent(HouseInfoResult event) {
        // A success whose info or house is missing only shows a toast and keeps the previously
        // loaded room.
        switch (event.g()) {
            // loading
            case 2147483646:
                showLoadingDialog();
                break;
            // success
            case 2147483645:
                HouseInfoBean houseInfo = event.c();

                if (houseInfo != null && houseInfo.getHouse() != null) {
                    // A usable result replaces the room and resets the contact to the first listed
                    // customer, or clears the contact when there is none, overwriting anything
                    // typed.
                    houseInfoBean = houseInfo;

                    HouseBean house = houseInfo.getHouse();
                    // Reuses the picker's entity when it describes this same room; otherwise, as
                    // for a room preloaded from the intent, an entity is built from the HouseBean.
                    houseEntity = lastChooseHouseEntity != null && lastChooseHouseEntity.getId() == house.getId()
                            ? lastChooseHouseEntity
                            : toHouseEntity(house);

                    String houseFullName = house.getFullName();
                    binding.roomValue.setText(houseFullName);

                    List<Customer> alternativeCustomers = houseInfo.getCustomers();
                    Customer selectedCustomer = alternativeCustomers != null && alternativeCustomers.size() > 0
                            ? alternativeCustomers.get(0) : null;
                    showSelectedCustomer(selectedCustomer);
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.plus_visit_get_room_failed));
                }
                hideLoadingDialog();
                break;
            // failure
            case 2147483644:
                ToastUtils.showShort(event.d());
                hideLoadingDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving always asks for confirmation, and only OK finishes, so the typed form is
        // discarded only after the user confirms.
        CommonDialog backDialog = new CommonDialog(this);
        backDialog.setContentText(getString(R.string.plus_vacant_back_tips));
        backDialog.setListener(new CommonDialog.CommonDialogListener() {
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
        backDialog.show();
    }
    
}

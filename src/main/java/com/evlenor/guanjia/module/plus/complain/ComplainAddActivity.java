/*
 * Screen for filing a new complaint. Picking a room starts a room-info request, and its result
 * fills the contact list and selects the first contact by default. The user then sets contact name
 * and phone, a level, typed or dictated text, and optional images. Network work goes through
 * ComplainModel, and results come back as ComplainRoomInfoEvent and SubmitComplainEvent posts,
 * handled on the main thread, which show or hide the loading dialog. The hasEdit flag, set by
 * every input change, decides whether leaving asks for confirmation; a successful submission
 * broadcasts SubmitSuccessEvent and closes the screen.
 */
package com.evlenor.guanjia.module.plus.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.baselib.utils.uuid.UuidUtils;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.corelib.xunfei.XunFeiUtils;
import com.evlenor.guanjia.databinding.PlusComplainAddActivityBinding;
import com.evlenor.guanjia.module.customer.datas.customer.Customer;
import com.evlenor.guanjia.module.house.precinct.PrecinctActivity;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.complain.event.ComplainRoomInfoEvent;
import com.evlenor.guanjia.module.plus.complain.event.SubmitComplainEvent;
import com.evlenor.guanjia.module.plus.complain.event.SubmitSuccessEvent;
import com.evlenor.guanjia.module.plus.complain.model.ComplainModel;
import com.evlenor.guanjia.tracking.page.PageTracker;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/complain/add")
public class ComplainAddActivity extends BaseActivity {
    /**
     * Refilled in place on each successful room-info response and empty until then, which makes
     * the contact picker refuse to open.
     */
    List<Customer> customers = new ArrayList<>();//能选择的联系人列表
    PlusComplainAddActivityBinding mBind;
    HouseInfoBean houseInfoBean;//房子的信息
    ComplainModel complainModel;//处理网络请求
    Customer selectedCustomer;//选取的联系人
    /**
     * onLevelChanged sets 1 for rBtnNormal and 2 for rBtnGreat; submitComplain rejects any other
     * value, including this initial 0.
     */
    int level = 0;//默认没有选择
    /**
     * Generated once in initData and passed into the submission, where the model copies it onto
     * every SubmitComplainEvent it posts for the request.
     */
    String uuid = "";//投诉的UUID
    /**
     * Read by onBackPressed to decide whether to ask before leaving; set by text, level, image,
     * contact and room changes, and cleared once at the end of initListeners.
     */
    boolean hasEdit = false;//是否有编辑

    CrmImageAddAdapter crmImageAddAdapter;//图片控件

    /**
     * 开始语音识别
     */
    private void startVoiceInput(View view) {//开始语音输入后的事件
        // The recognized text is appended to what is already typed, not substituted: "abc" plus
        // result "def" gives "abcdef", and the cursor is moved to position 6.
        XunFeiUtils.speechRecognition(this, new XunFeiUtils.SpeechRecognitionListener() {
            @Override
            public void onSuccess(String result) {
                //识别后执行的动作
                hasEdit = true;
                mBind.contentEdit.setText(mBind.contentEdit.getText().toString() + result);
                mBind.contentEdit.setSelection(mBind.contentEdit.getText().length());//光标移动到后面
            }

            @Override
            public void onError(String errror) {//识别错误执行的动作
                ToastUtils.showShort(errror);
            }
        });
    }

    /**
     * Any call marks the form edited, but a checked id matching neither case leaves level at its
     * previous value.
     */
    private void onLevelChanged(RadioGroup radioGroup, int i) {
        hasEdit = true;
        switch (i) {
            case R.id.rBtnGreat:
                level = 2;
                return;
            case R.id.rBtnNormal:
                level = 1;
        }
    }

    private void onImagesChanged(List list) {
        hasEdit = true;
    }

    /**
     * Setting the two fields fires their text watchers, so this also sets hasEdit; null clears
     * both so a previous room's contact does not stay visible.
     */
    private void setSelectedCustomer(Customer customer) {
        selectedCustomer = customer;
        if (customer != null) {
            mBind.customerEdit.setText(selectedCustomer.getNameWithIdentity());
            mBind.phoneEdit.setText(selectedCustomer.getPhone());
        } else {
            mBind.customerEdit.setText("");
            mBind.phoneEdit.setText("");
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers that are not Activities, such as an application context,
     * start this screen.
     */
    public static void start(Context context) {//投诉模块入口
        Intent intent = new Intent(context, ComplainAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 提交事件
     */
    private void submitComplain() {
        // Checks run in a fixed order and stop at the first failure with one toast, so an empty
        // name plus a bad phone reports only the name.
        if (houseInfoBean == null || houseInfoBean.getHouse() == null) {
            ToastUtils.showShort(getString(R.string.plus_complain_select_room_hints));
            return;
        }
        long districtId = houseInfoBean.getHouse().getHousesDistrict(); //项目id
        long houseId = houseInfoBean.getHouse().getId();//房屋id
        // -1 marks "no picked contact" (the name may be typed by hand); the model leaves
        // customerId out of the request for -1 or 0.
        long selectedCustomerId = (selectedCustomer != null ? selectedCustomer.getId() : -1);//联系人id

        // The name and phone are read from the edit fields rather than selectedCustomer, so hand
        // edits after picking are what is sent, while the id still belongs to the picked contact.
        String selectedCustomerName = mBind.customerEdit.getText().toString();//联系人名字
        if (TextUtils.isEmpty(selectedCustomerName)) {
            ToastUtils.showShort(getString(R.string.plus_complain_please_select_or_input_hints));
            return;
        }

        String selectedCustomerPhone = mBind.phoneEdit.getText().toString();//联系人电话
        if (TextUtils.isEmpty(selectedCustomerPhone)) {
            ToastUtils.showShort(getString(R.string.plus_complain_please_contact_info));
            return;
        }
        // A non-empty phone must also pass RegexUtils.isMobileExact.
        if (!RegexUtils.isMobileExact(selectedCustomerPhone)) {
            ToastUtils.showShort(getString(R.string.plus_complain_phone_error));//电话格式错误
            return;
        }
        if (level != 1 && level != 2) {//判断投诉单等级
            ToastUtils.showShort(getString(R.string.plus_complain_please_select_type));
            return;
        }

        String content = mBind.contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(getString(R.string.plus_complain_please_input_content));
            return;
        }

        // The model compresses the adapter's images before sending; progress and the outcome
        // arrive through handleSubmitComplainEvent.
        complainModel.submitWithImages(uuid, districtId, houseId, selectedCustomerId, selectedCustomerName, selectedCustomerPhone, level, content, crmImageAddAdapter.getImages());
    }

    private void onSelectHouseClick(View view) {//选择房子信息
        // The picker result carries a HouseEntity under "KEY_HOUSE_ITEM"; its full name travels
        // through requestRoomInfo and comes back as the event's extra to label the room.
        PrecinctActivity.startForResultWithMode0(ComplainAddActivity.this, new ResultCallback() {
            @Override
            public void onOk(int requestCode, Intent data) {
                HouseEntity houseEntity = (HouseEntity) data.getSerializableExtra("KEY_HOUSE_ITEM");
                complainModel.requestRoomInfo(houseEntity.getId(), houseEntity.getFullName());
            }
        });
    }

    /**
     * 选择联系人后的动作
     */
    private void onCustomerPicked(ListDialog listDialog, int i, String s, Customer model) {
        hasEdit = true;
        listDialog.dismiss();
        setSelectedCustomer(model);
    }

    private void onSelectContactClick(View view) {//选择联系人处理
        // Room info must be loaded first, because the contact list only comes with it.
        if (houseInfoBean == null) {//houseInfoBean为空，即没有所选房间的信息
            ToastUtils.showShort(getString(R.string.plus_complain_select_room_tips));
            return;
        }
        if (customers == null || customers.size() == 0) {//houseInfoBean正常，但是没有联系人
            ToastUtils.showShort(getString(R.string.plus_complain_no_contact));
            return;
        }

        //弹出一个列表对话框，展示联系人
        ListDialog<Customer> listDialog = new ListDialog<>(this);
        listDialog.setMessage(getString(R.string.plus_complain_select_contact));
        listDialog.setItems(customers);
        // List rows use the same getNameWithIdentity text that setSelectedCustomer writes into the
        // name field.
        listDialog.setTextConverter(Customer::getNameWithIdentity);
        listDialog.setItemClickListener((dialog, i, item, model) -> onCustomerPicked(dialog, i, item, model));
        listDialog.show();
    }

    /**
     * Every branch except loading hides the dialog; a success without a house only shows a toast
     * and keeps the previously chosen room and contacts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetComplainRoomInfoEvent(ComplainRoomInfoEvent complainRoomInfoEvent) {
        switch (complainRoomInfoEvent.getType()) {
            case ComplainRoomInfoEvent.STATE_LOADING:
                showLoadingDialog();
                break;
            case ComplainRoomInfoEvent.STATE_SUCCESS:
                HouseInfoBean infoBean = complainRoomInfoEvent.getData();

                if (infoBean == null || infoBean.getHouse() == null) {
                    ToastUtils.showShort(getResources().getString(R.string.plus_complain_get_room_failed));
                } else {
                    hasEdit = true;
                    houseInfoBean = infoBean;
                    customers.clear();//添加联系人
                    customers.addAll(infoBean.getCustomers());
                    // The first contact is preselected; an empty list clears the fields instead.
                    if (customers.size() != 0) {
                        setSelectedCustomer(customers.get(0));
                    } else {
                        setSelectedCustomer(null);
                    }
                    mBind.roomText.setText(NullSafeUtils.emptyIfNull(complainRoomInfoEvent.getExtra()));//房间名称保存在extra中
                }

                hideLoadingDialog();
                break;
            case ComplainRoomInfoEvent.STATE_ERROR:
                ToastUtils.showShort(complainRoomInfoEvent.getExtra());
                hideLoadingDialog();
                break;

            default:
                hideLoadingDialog();
        }
    }

    /**
     * An error keeps the page open with the server message so the user can submit again with the
     * same uuid; success toasts, broadcasts and finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSubmitComplainEvent(SubmitComplainEvent complainEvent) {
        switch (complainEvent.getType()) {
            case SubmitComplainEvent.STATE_LOADING:
                showLoadingDialog();
                break;
            case SubmitComplainEvent.STATE_SUCCESS:
                hideLoadingDialog();
                ToastUtils.showShort(getString(R.string.plus_complain_submit_success));
                org.greenrobot.eventbus.EventBus.getDefault().post(new SubmitSuccessEvent());//通知投诉提交成功
                finish();
                break;
            case SubmitComplainEvent.STATE_ERROR:
                hideLoadingDialog();
                ToastUtils.showShort(complainEvent.getExtra());
                break;
            default:
                hideLoadingDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving without edits is immediate; otherwise a confirmation dialog decides.
        if (!hasEdit) {
            super.onBackPressed();
        } else {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setContentText(getString(R.string.plus_complain_dialog_hints));
            commonDialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onOk(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                    // Calling the superclass directly skips this override, since calling
                    // onBackPressed() here would just show the dialog again.
                    ComplainAddActivity.super.onBackPressed();
                }

                @Override
                public void onCancel(CommonDialog commonDialog) {
                    commonDialog.dismiss();
                }
            });
            commonDialog.show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData touches no views, but initTitleBar and initListeners use mBind, so they must
        // run after setContentView.
        initData();

        mBind = DataBindingUtil.setContentView(this, R.layout.plus_complain_add_activity);

        initTitleBar();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onStop under the same page label.
        PageTracker.onPageStart("新建-进入新建投诉页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        PageTracker.onPageEnd("新建-进入新建投诉页面");
    }

    protected void initData() {
        uuid = UuidUtils.generateUuid();//给投诉生成ID
        complainModel = new ComplainModel(getApplicationContext());
    }

    protected void initTitleBar() {//初始化标题栏
        mBind.toolbar.titleText.setText(getString(R.string.plus_complain_title));
        mBind.toolbar.backIcon.setVisibility(View.GONE);
        mBind.toolbar.cancelText.setVisibility(View.VISIBLE);
        // The cancel text goes through onBackPressed, so it gets the same unsaved-changes
        // confirmation as the back key.
        mBind.toolbar.cancelText.setOnClickListener(v -> onBackPressed());
        mBind.toolbar.menuText.setVisibility(View.VISIBLE);
        mBind.toolbar.menuText.setText(getString(R.string.plus_complain_submit));
        // Accepted clicks run the submit; clicks the listener treats as repeated only show a
        // toast.
        mBind.toolbar.menuText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                submitComplain();
            }

            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });
    }

    protected void initListeners() {
        mBind.roomLayout.setOnClickListener(view -> onSelectHouseClick(view));
        mBind.contactIcon.setOnClickListener(view -> onSelectContactClick(view));
        mBind.customerEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                hasEdit = true;
            }
        });
        mBind.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                hasEdit = true;
            }
        });
        mBind.contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                hasEdit = true;
            }
        });
        mBind.voiceIcon.setOnClickListener(view -> startVoiceInput(view));
        mBind.radioGroup.setOnCheckedChangeListener((radioGroup, i) -> onLevelChanged(radioGroup, i));
        // setChecked fires the radio listener, which sets level and hasEdit; hasEdit is reset
        // right after so this default choice does not count as an edit.
        mBind.normalRadio.setChecked(true);//设置单选框初始位置
        hasEdit = false;


        crmImageAddAdapter = new CrmImageAddAdapter(ComplainAddActivity.this);//设置图片选择
        // Adding or removing images marks the form edited; images are shown in a 4-column grid.
        crmImageAddAdapter.setChangeListener(list -> onImagesChanged(list));//图片改变

        mBind.imageRecycler.setLayoutManager(new GridLayoutManager(ComplainAddActivity.this, 4));
        mBind.imageRecycler.setAdapter(crmImageAddAdapter);
    }
}

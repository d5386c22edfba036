/*
 * Screen for editing one customer's profile. onCreate reads the customer id from the intent, wires
 * the views and asks CustomerDetailModel for the detail. The reply comes back as a
 * CustomerDetailEvent on the main thread; it fills the fields and is kept for the avatar
 * placeholder. The user can pick a sex, a birthday and a new avatar, while clicking the name or
 * phone only shows a tip. Save passes the displayed values to CustomerEditSubmitter, whose
 * CustomerTypes events drive the loading dialog and close the screen on success.
 */
package com.evlenor.guanjia.module.customer.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.KeyboardHelper;
import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.route.customer.CustomerIcons;
import com.evlenor.guanjia.route.customer.CustomerTypes;
import com.evlenor.guanjia.picture.GlideImageEngine;
import com.evlenor.guanjia.picture.MediaPathUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.dialogs.ListDialog;
import com.evlenor.guanjia.databinding.ActivityCustomerEditBinding;
import com.evlenor.guanjia.module.customer.detail.data.CustomerDetailEntity;
import com.evlenor.guanjia.module.customer.detail.event.CustomerDetailEvent;
import com.evlenor.guanjia.module.customer.detail.model.CustomerDetailModel;
import com.evlenor.guanjia.module.customer.edit.submit.CustomerEditSubmitter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/edit/userInfo")
public class CustomerEditActivity extends BaseActivity {

    /**
     * Extra key written by start and read by readCustomerIdFromIntent.
     */
    public static final String KEY_CUSTOMER_ID = "customerId";

    private ActivityCustomerEditBinding binding;

    /**
     * Performs the save. Its progress comes back as CustomerTypes events, handled in
     * handleEditCustomer.
     */
    private CustomerEditSubmitter customerEditModel;
    private CustomerDetailModel customerDetailModel;

    // 传入的参数
    private long customerId;

    /**
     * Last loaded detail. It stays null until the success event arrives, and until then
     * createAvatarOptions adds no placeholder.
     */
    private CustomerDetailEntity currentEntity;

    /**
     * Path of the picked avatar. It stays null unless the user picks an image and is passed to
     * submit as it is.
     */
    private String avatarPath;
    /**
     * Stays -1 until the user picks from the sex dialog. showCustomerDetail only sets the text, so
     * an unchanged sex is submitted as -1.
     */
    private int sex = -1;

    /**
     * Shows a two-item list; the chosen position indexes sexValues. For example, picking 女 at
     * position 1 shows 女 in cancelView and sets sex to 1.
     */
    private void showSexPicker(View view) {

        String[] items = {"男", "女"};
        ListDialog dialog = new ListDialog<>(this)
                .setMessage("选择性别")
                .setItemsArray(items);

        final int[] sexValues = new int[]{0, 1};
        dialog.setItemClickListener((ListDialog.OnItemClickListener<String>) (dialog1, position, item, object) -> {

            dialog1.dismiss();
            binding.cancelView.setText(item);
            sex = sexValues[position];
        }).show();
    }

    private void showBirthdayPicker(View view) {

        Calendar startDate = Calendar.getInstance();
        // The picker range runs from year 1900 up to the current moment, and endDate is also the
        // date shown first.
        startDate.set(1900, 1, 1);
        Calendar endDate = Calendar.getInstance();

        // Formats the picked date as yyyy-MM-dd into saveView, which submitEdit later reads back
        // as the birthday.
        new TimePickerBuilder(this, (date, v1) -> {
            String birthday = new SimpleDateFormat("yyyy-MM-dd")
                    .format(date);
            binding.saveView.setText(birthday);

        })
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setBgColor(-1)
                .setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))
                .setLineSpacingMultiplier(1.5f)
                .build()
                .show();

        // Hides the soft keyboard, which another field may have left open, after the picker is
        // shown.
        KeyboardHelper.hideSoftKeyboard(this);
    }

    /**
     * The result arrives through handleGetCustomerDetailEvent, not as a return value.
     */
    private void requestCustomerDetail() {
        customerDetailModel.loadCustomerDetail(customerId);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a context that is not an activity.
     */
    public static void start(Context context, long customerId) {
        Intent intent = new Intent(context, CustomerEditActivity.class);
        intent.putExtra(KEY_CUSTOMER_ID, customerId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Sends whatever the fields currently show, so values loaded by showCustomerDetail are
     * submitted unchanged when not edited. Sex and the avatar path come from fields instead.
     */
    private void submitEdit() {

        String name = binding.titleView.getText() != null ? binding.titleView.getText().toString() : "";
        String phone = binding.subtitleView.getText() != null ? binding.subtitleView.getText().toString() : "";
        String birthday = binding.saveView.getText().toString();
        String remark = binding.inputEditText.getText().toString();
        customerEditModel.submit(customerId, name, sex, phone, birthday, remark, avatarPath);
    }

    /**
     * The toolbar hides its back icon: the cancel text acts as back and the menu text saves. The
     * layout rows open the avatar, sex and birthday pickers.
     */
    private void initView() {

        // 标题
        binding.toolbar.backIcon.setVisibility(View.GONE);
        binding.toolbar.cancelText.setText("取消");
        binding.toolbar.cancelText.setVisibility(View.VISIBLE);
        binding.toolbar.cancelText.setOnClickListener(this::onCancelClick);

        binding.toolbar.titleText.setText("编辑业户");

        binding.toolbar.menuText.setText("保存");
        binding.toolbar.menuText.setVisibility(View.VISIBLE);
        binding.toolbar.menuText.setOnClickListener(this::onSaveClick);

        // 更换图片
        binding.nameLayout.setOnClickListener(this::onAvatarClick);

        // 姓名
        binding.titleView.setOnClickListener(new View.OnClickListener() {
            // Name and phone cannot be changed here; a click only shows a tip toast.
            @Override
            public void onClick(View v) {

                ToastUtils.showShort(R.string.customer_edit_crm_edit_tips);
            }
        });

        // 手机号
        binding.subtitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ToastUtils.showShort(R.string.customer_edit_crm_edit_tips);
            }
        });

        // 性别
        binding.labelLayout.setOnClickListener(this::showSexPicker);

        // 生日
        binding.phoneLayout.setOnClickListener(this::showBirthdayPicker);
    }

    /**
     * Always crops to a circle. The placeholder, chosen by certification and sex, is added only
     * once a detail has been loaded.
     */
    private RequestOptions createAvatarOptions() {

        RequestOptions options = new RequestOptions().circleCrop();

        if (currentEntity == null) {
            return options;
        }
        // 按认证状态和性别设置默认头像
        options.placeholder(CustomerIcons.getCertifiedIcon(
                currentEntity.isCertified(),
                currentEntity.getSex()));

        return options;
    }

    /**
     * customerId stays 0 when the intent or its extras are missing, or when the key is absent. The
     * detail request then sends no customerId.
     */
    private void readCustomerIdFromIntent() {

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        customerId = bundle.getLong(KEY_CUSTOMER_ID);
    }

    /**
     * Cancel behaves the same as the back key.
     */
    private void onCancelClick(View v) {

        onBackPressed();
    }

    private void onSaveClick(View v) {

        submitEdit();
    }

    /**
     * 更换图片
     */
    private void onAvatarClick(View v) {

        // 照片选择器
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())      //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio() 更多参考类PictureMimeType。
                .selectionMode(PictureConfig.SINGLE)         // 单选
                .isEnableCrop(true)                          //开启裁剪功能
                // 配置裁剪的宽高(单位像素)。
                .cropImageWideHigh(SizeUtils.dp2px(100.0f), SizeUtils.dp2px(100.0f))
                // 是否显示裁剪框
                .showCropFrame(true)
                // 裁剪框是否可拖拽
                .isDragFrame(true)
                // 是否显示裁剪网格
                .showCropGrid(true)
                .withAspectRatio(1, 1)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                        // Only the first result is used. The crop path is preferred and the upload
                        // path is the fallback. If both are empty, a toast is shown and the
                        // earlier avatarPath is kept.
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        LocalMedia media = result.get(0);
                        String path = media.getCutPath();
                        if (TextUtils.isEmpty(path)) {
                            path = MediaPathUtils.getUploadPath(media);
                        }

                        // 选择图片错误
                        if (TextUtils.isEmpty(path)) {
                            ToastUtils.showShort("选择图片错误，请重新选择");
                            return;
                        }
                        // Stores the path for the next save and previews the image with the same
                        // options as the loaded avatar.
                        avatarPath = path;
                        RequestOptions options = createAvatarOptions();
                        com.bumptech.glide.Glide.with(CustomerEditActivity.this)
                                .load(avatarPath)
                                .apply(options)
                                .into(binding.avatarView);
                    }

                    // Cancelling leaves the current avatar and path unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Fills the fields from the entity, with nulls shown as empty text. The displayed sex does not
     * update the sex field.
     */
    public void showCustomerDetail(CustomerDetailEntity entity) {
        RequestOptions options = createAvatarOptions();
        com.bumptech.glide.Glide.with(this)
                .load(entity.getIcon())
                .apply(options)
                .into(binding.avatarView);

        binding.titleView.setText(NullSafeUtils.emptyIfNull(entity.getName()));

        // Neither male nor female shows 未知.
        if (entity.isMale()) {
            binding.cancelView.setText("男");
        } else if (entity.isFemale()) {
            binding.cancelView.setText("女");
        } else {
            binding.cancelView.setText("未知");
        }

        binding.saveView.setText(NullSafeUtils.emptyIfNull(entity.getBirthday()));

        binding.subtitleView.setText(NullSafeUtils.emptyIfNull(entity.getPhone()));

        binding.inputEditText.setText(NullSafeUtils.emptyIfNull(entity.getRemark()));
    }

    /**
     * 监听编辑客户事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEditCustomer(CustomerTypes event) {

        // Events can arrive after the screen is destroyed; touching views or dialogs then is
        // skipped.
        if (isDestroy()) {
            return;
        }

        // Type 1 shows the loading dialog and type 2 closes the screen. Type 3 shows the extra as
        // a toast; any other type is ignored.
        int what = event.getType();
        switch (what) {
            case 1:
                showLoadingDialog();
                break;

            case 2:
                hideLoadingDialog();
                finish();
                break;

            case 3:
                hideLoadingDialog();
                ToastUtils.showShort(event.getExtra());
                break;

            default:
                break;
        }
    }

    /**
     * 获取客户详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetCustomerDetailEvent(CustomerDetailEvent event) {

        // Same destroyed-screen guard as above.
        if (isDestroy()) {
            return;
        }

        int what = event.getType();
        switch (what) {
            case 2147483646:
                showLoadingDialog();
                break;

            // currentEntity is set before showCustomerDetail, so createAvatarOptions can already
            // use it for the placeholder.
            case 2147483645:
                hideLoadingDialog();
                currentEntity = event.getData();
                showCustomerDetail(currentEntity);
                break;

            case 2147483644:
                hideLoadingDialog();
                ToastUtils.showShort(event.getExtra());
                break;

            default:
                break;
        }
    }

    /**
     * Order matters here. Both models must exist before any request. The binding must be set
     * before initView. The id must be read before requestCustomerDetail, otherwise the request
     * goes out with customerId 0.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        customerEditModel = new CustomerEditSubmitter(this);
        customerDetailModel = new CustomerDetailModel(this);

        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_customer_edit);

        readCustomerIdFromIntent();
        initView();
        requestCustomerDetail();
    }
}

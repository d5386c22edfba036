/*
 * Lets the signed-in user view and edit nickname, sex, birthday and avatar, and shows
 * identity-check status, an account bind or unbind row, and a grid row. Values come from the
 * UserInfo cached in SessionManager. On save, each field is compared with the cached one, and only
 * changed fields go to UserInfoModel; unchanged fields are passed as null. Results come back as
 * EventBus events handled on the main thread, which drive the loading dialog, toasts and
 * finishing. GridHandoverModel fetches grid status on create and again after a successful handover
 * submit, and that status decides whether the account row or the grid row is visible.
 */
package com.evlenor.guanjia.module.user.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.R;
import com.evlenor.guanjia.picture.GlideImageEngine;
import com.evlenor.guanjia.picture.MediaPathUtils;
import com.evlenor.guanjia.common.statistics.EventTracker2;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.base.BaseApplication;
import com.evlenor.guanjia.corelib.dialogs.DialogRecyclerViewAdapter;
import com.evlenor.guanjia.corelib.dialogs.SexPickerDialog;
import com.evlenor.guanjia.corelib.module.user.entity.UserInfo;
import com.evlenor.guanjia.corelib.photo.PhotoActivity;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.corelib.views.recyclerview.BaseViewHolder;
import com.evlenor.guanjia.databinding.UserInfoActivityBinding;
import com.evlenor.guanjia.module.grid.handover.PhoneConfirmDialog;
import com.evlenor.guanjia.module.grid.handover.bean.GridStatusEntity;
import com.evlenor.guanjia.module.grid.handover.event.GridHandoverEvent;
import com.evlenor.guanjia.module.grid.handover.event.GridStatusEvent;
import com.evlenor.guanjia.module.grid.handover.model.GridHandoverModel;
import com.evlenor.guanjia.module.user.common.model.UserInfoModel;
import com.evlenor.guanjia.module.user.event.StringStateEvent;
import com.evlenor.guanjia.module.user.event.UserInfoEvent;
import com.evlenor.guanjia.module.user.session.SessionManager;
import com.evlenor.guanjia.module.user.verification.VerificationManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so the screen opens from a route string as well as from
 * start().
 */
@Route(path = "/account/userInfo")
public class UserInfoActivity extends BaseActivity {
    /**
     * Runtime simple class name, passed as the caller tag to VerificationManager.unbind.
     */
    private final String TAG = this.getClass().getSimpleName();
    private UserInfoActivityBinding binding;
    private SexPickerDialog chooseSexDialog;
    private TimePickerView birthdayPicker;
    /**
     * Pattern for the text the birthday picker writes, e.g. a selection of 3 May 1990 becomes
     * 1990-05-03; save compares this text with getBirthday() as plain strings.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private UserInfoModel userInfoModel;
    private GridHandoverModel gridHandoverModel;
    /**
     * Stays null until the first successful GridStatusEvent; the grid row click and
     * refreshGridStatus both allow for null.
     */
    private GridStatusEntity gridStatusEntity;
    /**
     * Local path of a newly picked avatar; it is null until a pick, and any non-empty value forces
     * an update on save.
     */
    private String avatarFile;

    /**
     * Needs binding to be set already. It wires every click handler, then builds the birthday
     * picker and the sex dialog before refreshUserInfo, which dereferences chooseSexDialog.
     */
    private void initView() {
        //返回、标题、保存按钮
        binding.toolbar.backIcon.setOnClickListener(v -> finish());
        binding.toolbar.titleText.setText(R.string.user_info_title);
        binding.toolbar.menuText.setText(R.string.user_info_save);
        binding.toolbar.menuText.setVisibility(View.VISIBLE);
        binding.toolbar.menuText.setOnClickListener(v -> {
            String nickname = binding.nicknameEdit.getText().toString().trim();
            UserInfo curUserInfo = SessionManager.getInstance().getUserInfo();
            // Reads the dialog's current choice, which refreshUserInfo seeds from the cached user
            // and item clicks then change.
            String sex = chooseSexDialog.getSelectedSex();
            String birthday = binding.birthdayText.getText().toString();
            boolean updateUserInfo = false;
            // An unchanged field is turned into null so updateUserInfo sends only edits, e.g. when
            // only the nickname changed to "Ann" the call is updateUserInfo(null, null, "Ann",
            // null).
            if (sex.equals(curUserInfo.getSex()))
                sex = null;
            else
                updateUserInfo = true;
            // An empty trimmed nickname stops the save with a toast, and nothing is sent.
            if (TextUtils.isEmpty(nickname)) {
                ToastUtils.showShort(R.string.user_info_empty_name_tips);
                return;
            } else {
                if (nickname.equals(curUserInfo.getAliasName()))
                    nickname = null;
                else
                    updateUserInfo = true;
            }
            // The birthday counts as unchanged when both values are empty (e.g. cached null and
            // text "") or when the text equals the cached string.
            if ((TextUtils.isEmpty(birthday) && TextUtils.isEmpty(curUserInfo.getBirthday()))
                    || birthday.equals(curUserInfo.getBirthday()))
                birthday = null;
            else
                updateUserInfo = true;
            // A picked avatar triggers an update even when no other field changed.
            if (!TextUtils.isEmpty(avatarFile))
                updateUserInfo = true;
            // With no changes, the screen shows success and closes without a request; otherwise
            // closing waits for the StringStateEvent success case.
            if (updateUserInfo) {
                userInfoModel.updateUserInfo(avatarFile, sex, nickname, birthday);
            } else {
                ToastUtils.showShort(R.string.user_info_modify_success);
                finish();
            }
        });
        //头像
        binding.avatarView.setOnClickListener(v -> {
            EventTracker2.trackClick("我的-我的资料-头像放大");
            // The enlarged view reads the cached server icon, not avatarFile, so a newly picked
            // but unsaved image is not the one shown.
            UserInfo curUserInfo = SessionManager.getInstance().getUserInfo();
            if (curUserInfo != null) {
                String avatarUrl = curUserInfo.getIcon();
                if (!TextUtils.isEmpty(avatarUrl)) {
                    ArrayList<String> mediaPaths = new ArrayList<>();
                    mediaPaths.add(avatarUrl);
                    PhotoActivity.start2(v.getContext(), mediaPaths, 0);
                }
            }
        });
        //更换头像
        binding.changeAvatarView.setOnClickListener(v -> {
            EventTracker2.trackClick("我的-我的资料-更换头像");
            // Single-image gallery pick with a square 1:1 crop of 100dp by 100dp, loaded through
            // Glide.
            PictureSelector.create(UserInfoActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    // 是否裁剪
                    .isEnableCrop(true)
                    // 设置裁剪图片宽高
                    .cropImageWideHigh(SizeUtils.dp2px(100f),SizeUtils.dp2px(100f))
                    // 是否显示剪切框
                    .showCropFrame(true)
                    // 拖动图片
                    .isDragFrame(true)
                    // 是否显示九宫格辅助线
                    .showCropGrid(true)
                    // 设置裁剪出来文件的宽高比 1:1
                    .withAspectRatio(1,1)
                    // 图片加载引擎
                    .imageEngine(GlideImageEngine.getInstance())
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // A null or empty result is ignored, so avatarFile keeps its previous
                            // value.
                            if (result != null && !result.isEmpty()) {
                                LocalMedia media = result.get(0);
                                // The cropped file is preferred; if the crop path is empty, the
                                // path from MediaPathUtils is used instead.
                                String imagePath = media.getCutPath();
                                if (TextUtils.isEmpty(imagePath))
                                    imagePath = MediaPathUtils.getUploadPath(media);
                                if (TextUtils.isEmpty(imagePath)) {
                                    ToastUtils.showShort("选择图片错误，请重新选择");
                                    return;
                                }
                                // Only stored here for upload on save; the preview updates at
                                // once.
                                avatarFile = imagePath;
                                loadAvatar(avatarFile);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        });

        //性别
        binding.sexRow.setOnClickListener(v->toggleSexDialog(true));

        //生日
        binding.birthdayRow.setOnClickListener(v->{
            EventTracker2.trackClick("我的-我的资料-生日");
            // The picker is built later in initView by initBirthdayPicker, but always before any
            // click can reach this handler.
            birthdayPicker.show();
        });
        // 我的网格
        binding.gridRow.setOnClickListener(view -> {
            // The route comes from the latest grid status; with no status yet or an empty route, a
            // PhoneConfirmDialog is shown instead.
            String routeUrl = null;
            if (gridStatusEntity != null)
                routeUrl = gridStatusEntity.getRouteUrl();
            if (TextUtils.isEmpty(routeUrl))
                new PhoneConfirmDialog(UserInfoActivity.this).show();
            else
                RouterUtils.open(routeUrl);
        });
        initBirthdayPicker();
        // Passing false only creates the dialog, which refreshUserInfo needs on the next line.
        toggleSexDialog(false);

        refreshUserInfo();
    }

    /**
     * Year, month and day picker limited to 1 January 1949 through today, opening on today. A
     * choice only rewrites birthdayText and is saved by the save button.
     */
    private void initBirthdayPicker() {
        // 控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        getResources();
        Calendar today = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are 0-based, so 0 here means January.
        startDate.set(1949,0,1);

        // 时间选择器
        birthdayPicker =  new TimePickerBuilder(this,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        binding.birthdayText.setText(dateFormat.format(date));
                    }
                }).setDate(today)
                .setRangDate(startDate, today)
                .setLayoutRes(R.layout.pickerview_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Custom buttons: confirm calls returnData, which fires onTimeSelect, and
                        // then dismisses; cancel dismisses and leaves the text as it was.
                        View confirmBt = v.findViewById(R.id.btnSubmit);
                        View cancelBt = v.findViewById(R.id.btnCancel);
                        confirmBt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthdayPicker.returnData();
                                birthdayPicker.dismiss();
                            }
                        });

                        cancelBt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                birthdayPicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(false)
                .setBgColor(Color.WHITE)
                .setOutSideColor(ContextCompat.getColor(BaseApplication.getInstance(), R.color.c_1c2532_80))

                .setLineSpacingMultiplier(1.5f)
                .build();
    }
    /**
     * Accepts a remote URL or a local file path. The placeholder follows the cached sex: the male
     * icon only for a present user whose isMale is true, otherwise the female icon. An empty path
     * sets that icon directly; otherwise Glide center-crops the image, cuts it to a circle and
     * shows the icon while loading.
     */
    private void loadAvatar(String avatarUrl) {
        int avatarResId;
        UserInfo curUserInfo = SessionManager.getInstance().getUserInfo();
        if (curUserInfo != null && curUserInfo.isMale())
            avatarResId = R.drawable.core_common_default_male_icon;
        else
            avatarResId = R.drawable.core_common_default_female_icon;
        if (TextUtils.isEmpty(avatarUrl))
            binding.avatarView.setImageResource(avatarResId);
        else {
            BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
            requestOptions.centerCrop().circleCrop().placeholder(avatarResId);
            Glide.with(this).load(avatarUrl)
                    .apply(requestOptions)
                    .into(binding.avatarView);
        }
    }
    //性别
    private void toggleSexDialog(boolean show) {
        if(chooseSexDialog == null) {
            chooseSexDialog = new SexPickerDialog(this,
                    getResources().getStringArray(R.array.sexArr), getResources().getStringArray(R.array.sexArrValues));
            chooseSexDialog.setOnItemClickListener(new BaseViewHolder.ItemEventListener<DialogRecyclerViewAdapter.ItemViewHolder>() {
                @Override
                public void onItemClick(View view, DialogRecyclerViewAdapter.ItemViewHolder holder, int position) {
                    chooseSexDialog.dismiss();
                    // Only the label is written here; save reads the chosen value back through
                    // getSelectedSex.
                    binding.sexText.setText(chooseSexDialog.getItemText(position));
                }
                @Override
                public void onItemLongClick(View view, DialogRecyclerViewAdapter.ItemViewHolder holder, int position) {

                }
            });
        }
        if(show) {
            if(chooseSexDialog.isShowing())
                return;
            chooseSexDialog.show();
        }
    }
    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context, such as the application.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Fills the form from the cached UserInfo at start-up and after each successful UserInfoEvent,
     * so any unsaved edits in these fields are overwritten.
     */
    private void refreshUserInfo() {
        String avatarUrl = null;
        boolean isBindUserline = false;
        UserInfo curUserInfo = SessionManager.getInstance().getUserInfo();
        if (curUserInfo != null) {
            chooseSexDialog.setSelectedSex(curUserInfo.getSex());
            binding.sexText.setText(chooseSexDialog.getSelectedLabel());
            binding.nicknameEdit.setText(curUserInfo.getAliasName());
            binding.birthdayText.setText(curUserInfo.getBirthday());
            avatarUrl = curUserInfo.getIcon();
            //身份证
            boolean isFaceRecognition = curUserInfo.isAuthStatusPass();
            boolean isIdentityCard = curUserInfo.isCardStatusPass();
            // The identity block appears if either check passed, and inside it each status view
            // shows only for its own passed check.
            if (isFaceRecognition || isIdentityCard) {
                binding.identityLayout.setVisibility(View.VISIBLE);
                if (isFaceRecognition) {
                    binding.authStatusText.setText(R.string.user_info_identitycard_ok);
                    binding.authStatusView.setVisibility(View.VISIBLE);
                } else
                    binding.authStatusView.setVisibility(View.GONE);
                if (isIdentityCard) {
                    binding.cardStatusText.setText(R.string.user_info_identitycard_ok);
                    binding.cardStatusView.setVisibility(View.VISIBLE);
                } else
                    binding.cardStatusView.setVisibility(View.GONE);
            } else
                binding.identityLayout.setVisibility(View.GONE);
        } else
            binding.identityLayout.setVisibility(View.GONE);
        // With no cached user, avatarUrl stays null, so the female default icon is shown.
        loadAvatar(avatarUrl);
        //账号绑定
        if (curUserInfo != null && curUserInfo.isAccountBind())
            isBindUserline = true;
        // The row's listener is replaced on every refresh, so a tap matches the current bind
        // state.
        if (isBindUserline) {
            binding.accountBindText.setText(R.string.user_account_manager_unbind);
            binding.accountRow.setOnClickListener(v -> VerificationManager.getInstance().unbind(TAG, getStatisticsName(), getStatisticsLevel()));
        } else {
            binding.accountBindText.setText(R.string.user_account_manager_bind);
            binding.accountRow.setOnClickListener(v -> VerificationManager.getInstance().bind(false));
        }
    }
    /**
     * Grid owners see the grid row with its review status name and the account row hidden;
     * everyone else sees the reverse. A null entity leaves both rows as they are.
     */
    private void refreshGridStatus() {
        if (gridStatusEntity != null) {
            if (gridStatusEntity.isHaveGrid()) {
                binding.accountRow.setVisibility(View.GONE);
                binding.gridRow.setVisibility(View.VISIBLE);
                String statusStr = gridStatusEntity.getExamineStatusName();
                binding.gridStatusText.setText(statusStr);
            } else {
                binding.accountRow.setVisibility(View.VISIBLE);
                binding.gridRow.setVisibility(View.GONE);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommitGridHandoverEvent(GridHandoverEvent event) {
        // Events that arrive after destruction are dropped so that views are not touched.
        if (isDestroy())
            return;
        // 提交成功后重新获取网格状态
        if (event.getStatus() == CacheEntry.TYPE_SUCCESS)
            gridHandoverModel.requestGridStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetGridStatusEvent(GridStatusEvent event) {
        if (isDestroy())
            return;
        switch (event.getStatus()) {
            case CacheEntry.TYPE_START: // 加载中
                showLoadingDialog();
                break;
            case CacheEntry.TYPE_SUCCESS: // 成功
                hideLoadingDialog();
                // Kept so that later grid row clicks use the newest route.
                gridStatusEntity = event.getGridStatusEntity();
                refreshGridStatus();
                break;
            case CacheEntry.TYPE_FAILURE: // 失败
                hideLoadingDialog();
                ToastUtils.showShort(event.getMessage());
                break;
        }
    }
    /**
     * 获取用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetUserDetailEvent(UserInfoEvent event) {
        if(isDestroy()) {
            return;
        }
        // Uses raw status codes; any value other than 1, 2 or 3 is ignored. Success reloads the
        // form from the session cache.
        switch (event.getStatus()) {
            case 1: // 加载中
                showLoadingDialog();
                break;
            case 2: // 成功
                hideLoadingDialog();
                refreshUserInfo();
                break;
            case 3: // 失败
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }
    /**
     * 更新用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateUserInfoEvent(StringStateEvent event) {

        if (isDestroy())
            return;
        // On success the save is tracked and the screen finishes; on failure the screen stays open
        // with the edits, so the user can save again.
        switch (event.getStatus()) {
            case 1: // 加载中
                showLoadingDialog();
                break;
            case 2: // 成功
                Map<String,String> map1 = new HashMap<>();
                map1.put("状态","成功");
                EventTracker2.trackEvent("我的-我的资料-保存",map1);

                hideLoadingDialog();
                ToastUtils.showShort(R.string.user_info_modify_success);
                finish();
                break;
            case 3: // 失败
                Map<String,String> map2 = new HashMap<>();
                map2.put("状态","失败");
                EventTracker2.trackEvent("我的-我的资料-保存",map2);
                hideLoadingDialog();
                ToastUtils.showLong(event.getMessage());
                break;
        }
    }
    @Override
    public String getStatisticsName() {
        return "我的-个人信息";
    }

    @Override
    public int getStatisticsLevel() {
        // Level passed, with the name above, to both models and to VerificationManager.unbind.
        return 2;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Tracked after super, so the back click is still recorded while the activity finishes.
        EventTracker2.trackClick("我的-我的资料-返回");

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which dereferences it throughout.
        binding = DataBindingUtil.setContentView(this, R.layout.user_info_activity);
        initView();

        // Created after initView, but no save can run before onCreate returns, because save only
        // runs from a click.
        userInfoModel = new UserInfoModel(getApplicationContext(), getStatisticsName(), getStatisticsLevel());

        gridHandoverModel = new GridHandoverModel(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
        // First grid status fetch; the rows keep their layout visibility until it succeeds.
        gridHandoverModel.requestGridStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed and released together, then dropped, so the dialog does not outlive the
        // activity.
        if (chooseSexDialog != null) {
            chooseSexDialog.dismiss();
            chooseSexDialog.release();
            chooseSexDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page enter is tracked on every resume and page exit on every stop, so the two pair up
        // for each visible period.
        EventTracker2.trackPageEnter("我的-进入我的资料页面");
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventTracker2.trackPageExit("我的-进入我的资料页面");
    }
}

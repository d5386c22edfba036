/*
 * Hosts the bottom-sheet style form where a patrol "issue" or "remark" is entered, submitted and
 * reported back through EventBus. The `action` extra is read first, and it then drives the title,
 * the analytics names and the request body built by the model. On submit, the text is checked,
 * attached images are compressed and the device location is requested, and only then does
 * `PatrolEventAddModel.submitEvent` send the request. Its status events come back to
 * `handlePatrolEventAddEvent`, which closes the screen on success. The `hasEdit` flag, set by
 * typing, voice input or image changes, decides whether leaving asks for confirmation.
 */
package com.evlenor.guanjia.patrol.eventadd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.views.SimpleTextWatcher;
import com.evlenor.guanjia.baselib.views.ThrottledClickListener;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.dialogs.CommonDialog;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.location.LocationUtils;
import com.evlenor.guanjia.corelib.xunfei.XunFeiUtils;
import com.evlenor.guanjia.patrol.R;
import com.evlenor.guanjia.patrol.databinding.PatrolEventAddDialogActivityBinding;
import com.evlenor.guanjia.patrol.eventadd.constants.ActionConstants;
import com.evlenor.guanjia.patrol.eventadd.event.PatrolEventAddResultEvent;
import com.evlenor.guanjia.patrol.eventadd.event.PatrolEventAddStatusEvent;
import com.evlenor.guanjia.patrol.eventadd.model.PatrolEventAddModel;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 走动管理--提交问题
 *
 */
@Route(path = "/patrol/eventAddDialog")
public class PatrolEventAddDialogActivity extends BaseActivity {

    public static final String KEY_ACTION = "action";

    private PatrolEventAddDialogActivityBinding binding;
    private PatrolEventAddModel model;
    private CrmImageAddAdapter crmImageAddAdapter;

    /**
     * 当前页面类型（问题/备注）
     */
    private String action = "";

    /**
     * 输入内容是否有编辑
     */
    private boolean hasEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.patrol_event_add_dialog_activity);
        // The entry animation slides the screen in from the bottom; 0 means no animation for the
        // outgoing screen.
        overridePendingTransition(R.anim.core_activity_bottom_in, 0);
        // Must run before `initView` and before the model is built, since both the title switch
        // and `getStatisticsName()` read `action`.
        readAction();
        initView();
        model = new PatrolEventAddModel(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
    }

    /**
     * `action` stays "" when there is no intent or extras, and `getString(key, "")` also yields ""
     * for a missing or null value, so the later switches on `action` never get null.
     */
    private void readAction() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            action = extras.getString(KEY_ACTION, "");
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * Recognised speech is appended to the existing text, not put in its place, and the cursor is
     * then moved to the end.
     */
    private void onVoiceInputClick(View v) {
        XunFeiUtils.speechRecognition(this, new XunFeiUtils.SpeechRecognitionListener() {
            @Override
            public void onError(String error) {
                ToastUtils.showShort(error);
            }

            @Override
            public void onSuccess(String text) {
                // Setting the text also fires the text watcher from `initView`; the flag is set
                // here as well, so the result is the same either way.
                hasEdit = true;
                binding.contentEdit.setText(binding.contentEdit.getText().toString() + text);
                binding.contentEdit.setSelection(binding.contentEdit.getText().length());
            }
        });
    }

    /**
     * Only marks the form as edited; the image list itself is read from the adapter at submit
     * time.
     */
    private void onImagesChanged(List<String> images) {
        hasEdit = true;
    }

    /**
     * The chain is compress images, then request a location, then submit; a failure at compression
     * or location shows a toast and hides the loading dialog.
     */
    private void submitContent() {
        // The trimmed text is what gets validated and sent, so input made only of whitespace is
        // rejected as empty.
        String content = binding.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }

        showLoadingDialog();

        // The callback receives file paths to the compressed images, which the model opens as
        // files and uploads.
        ImageCompressor.compressImages(crmImageAddAdapter.getImages(), new ImageCompressor.ListCallback() {
            @Override
            public void onFailure(Throwable t) {
                ToastUtils.showShort("图片处理失败，请重新选择图片");
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(List<String> urls) {
                LocationUtils.requestLocation(PatrolEventAddDialogActivity.this, new LocationUtils.LocationCallback() {
                    @Override
                    public void onLocationFailed(int code, String message) {
                        ToastUtils.showShort(message);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onLocationSuccess(AMapLocation location) {
                        // Skips the network submission if the screen was closed while the location
                        // was pending.
                        if (isDestroy()) {
                            return;
                        }

                        // "提交" is sent as the statistics action header for this request.
                        model.submitEvent(location, action, content, urls, "提交");
                    }
                });
            }
        });
    }


    /**
     * Receives the model's status posts on the main thread, since the network callbacks that post
     * them are not switched to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePatrolEventAddEvent(PatrolEventAddStatusEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getType()) {
            case PatrolEventAddStatusEvent.STATE_LOADING:
                // 加载中
                showLoadingDialog();
                break;
            case PatrolEventAddStatusEvent.STATE_FAILURE:
                // 错误
                Map<String, String> map = new HashMap<>();
                map.put("状态", "失败");
                // An `action` matching neither constant records no analytics event; the toast and
                // the dialog handling still run.
                switch (action) {
                    case ActionConstants.REMARK_ACTION :
                        ZhugeTracker.trackEventWithProps("走动管理-备注-提交", map);
                        break;
                    case ActionConstants.ISSUE_ACTION :
                        ZhugeTracker.trackEventWithProps("走动管理-问题-提交", map);
                        break;
                }
                ToastUtils.showShort(event.getExtra());
                hideLoadingDialog();
                break;
            case PatrolEventAddStatusEvent.STATE_SUCCESS :
                // 成功
                Map<String, String> map1 = new HashMap<>();
                map1.put("状态", "成功");
                switch (action) {
                    case ActionConstants.REMARK_ACTION :
                        ZhugeTracker.trackEventWithProps("走动管理-备注-提交", map1);
                        break;
                    case ActionConstants.ISSUE_ACTION :
                        ZhugeTracker.trackEventWithProps("走动管理-问题-提交", map1);
                        break;
                }
                ToastUtils.showShort("提交成功");
                // Hands the entity returned by the server to other subscribers before this screen
                // finishes.
                EventBus.getDefault().post(new PatrolEventAddResultEvent(event.getData()));
                hideLoadingDialog();
                finish();
                break;

        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        binding.backButton.setOnClickListener(this::onBackClick);
        switch (action) {
            case ActionConstants.REMARK_ACTION :
                binding.titleText.setText("备注");
                break;
            case ActionConstants.ISSUE_ACTION :
                binding.titleText.setText("问题");
                break;
        }
        // Clicks that come too soon after an accepted one only show a tip, which keeps a double
        // tap from starting a second submission.
        binding.submitText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "提交");
                submitContent();
            }

            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });
        binding.contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                hasEdit = true;
            }
        });
        binding.voiceButton.setOnClickListener(this::onVoiceInputClick);
        // Image thumbnails are laid out four per row.
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 4));
        crmImageAddAdapter = new CrmImageAddAdapter(this);
        crmImageAddAdapter.setChangeListener(this::onImagesChanged);
        binding.imageList.setAdapter(crmImageAddAdapter);
    }

    /**
     * Also passed to the model as its page name, so an unknown action sends an empty statistics
     * page name header.
     */
    @Override
    public String getStatisticsName() {
        switch (action) {
            case ActionConstants.REMARK_ACTION :
                return "首页-走动管理-备注";
            case ActionConstants.ISSUE_ACTION :
                return "首页-走动管理-问题";
            default:
                return "";
        }
    }

    @Override
    public int getStatisticsLevel() {
        return 4;
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked on every press, even when the confirm dialog is then
        // cancelled.
        ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "返回");
        if (!hasEdit) {
            super.onBackPressed();
            return;
        }

        CommonDialog negativeDialog = new CommonDialog(this);
        negativeDialog.setContentText("取消后已编辑内容将会丢失\n确定取消吗？");
        negativeDialog.setListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onOkClick(CommonDialog dialog) {
                dialog.dismiss();
                // Calls the parent implementation directly so that this override, and its dialog,
                // is not entered again.
                PatrolEventAddDialogActivity.super.onBackPressed();
            }

            @Override
            public void onCancelClick(CommonDialog dialog) {
                dialog.dismiss();
            }
        });
        negativeDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts the timed analytics event that the matching `onStop` ends.
        switch (action) {
            case ActionConstants.REMARK_ACTION :
                ZhugeTracker.startEvent("走动管理-进入备注页面");
                break;
            case ActionConstants.ISSUE_ACTION :
                ZhugeTracker.startEvent("走动管理-进入问题页面");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        switch (action) {
            case ActionConstants.REMARK_ACTION :
                ZhugeTracker.endEvent("走动管理-进入备注页面");
                break;
            case ActionConstants.ISSUE_ACTION :
                ZhugeTracker.endEvent("走动管理-进入问题页面");
                break;
        }
    }

    /**
     * 启动方法
     *
     * @param context
     * @param action
     */
    public static void start(Context context, String action) {
        Intent intent = new Intent(context, PatrolEventAddDialogActivity.class);
        intent.putExtra(KEY_ACTION, action);
        // Needed when `context` is not an Activity, such as an application context, which cannot
        // start an activity without a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}

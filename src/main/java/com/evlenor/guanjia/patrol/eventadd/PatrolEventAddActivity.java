/*
 * Screen where the user writes a remark or an issue, optionally adds voice text and images, then
 * submits it. The "action" extra read at creation chooses the title, the statistics name and the
 * tracking events. Submitting compresses the images, then requests the current location, then
 * passes everything to PatrolEventAddModel. Progress comes back as PatrolEventAddStatusEvent on
 * the main thread: status 2 rebroadcasts the data as PatrolEventAddResultEvent and closes the
 * screen. Typing, image changes and voice input set hasEdit, which makes back press ask for
 * confirmation before discarding.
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
import com.evlenor.guanjia.patrol.databinding.PatrolEventAddActivityBinding;
import com.evlenor.guanjia.patrol.eventadd.event.PatrolEventAddResultEvent;
import com.evlenor.guanjia.patrol.eventadd.event.PatrolEventAddStatusEvent;
import com.evlenor.guanjia.patrol.eventadd.model.PatrolEventAddModel;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/patrol/eventAdd")
public class PatrolEventAddActivity extends BaseActivity {

    /**
     * Only the values "ACTION_REMARK" and "ACTION_ISSUE" are handled. Any other value leaves the
     * title unset, skips tracking and makes getStatisticsName return "".
     */
    public static final String KEY_ACTION = "action";

    private PatrolEventAddActivityBinding binding;
    private PatrolEventAddModel model;

    private CrmImageAddAdapter crmImageAddAdapter;

    /**
     * Defaults to "" so the string switches never receive null, which would throw.
     */
    private String action = "";

    /**
     * Becomes true on the first text, image or voice change and never resets. It decides whether
     * back press shows the discard dialog.
     */
    private boolean hasEdit;

    public static void start(Context context, String action) {
        Intent intent = new Intent(context, PatrolEventAddActivity.class);
        intent.putExtra(KEY_ACTION, action);
        // NEW_TASK allows a caller that holds a non-Activity context, such as the application, to
        // start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.patrol_event_add_activity);
        // This must come before initView, which picks the title from action, and before the model
        // is built, since getStatisticsName depends on action.
        readActionFromIntent();
        initView();
        model = new PatrolEventAddModel(getApplicationContext(), getStatisticsName(), getStatisticsLevel());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each start here is paired with endEvent under the same name in onStop, so a timed event
        // covers the time the page is visible.
        switch (action) {
            case "ACTION_REMARK":
                ZhugeTracker.startEvent("走动管理-进入备注页面");
                break;
            case "ACTION_ISSUE":
                ZhugeTracker.startEvent("走动管理-进入问题页面");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        switch (action) {
            case "ACTION_REMARK":
                ZhugeTracker.endEvent("走动管理-进入备注页面");
                break;
            case "ACTION_ISSUE":
                ZhugeTracker.endEvent("走动管理-进入问题页面");
                break;
            default:
                break;
        }
    }

    @Override
    public int getStatisticsLevel() {
        return 4;
    }

    @Override
    public String getStatisticsName() {
        switch (action) {
            case "ACTION_REMARK":
                return "首页-走动管理-备注";
            case "ACTION_ISSUE":
                return "首页-走动管理-问题";
            default:
                return "";
        }
    }

    private void readActionFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        // Without extras or the key, action stays "", as described at KEY_ACTION.
        action = bundle == null ? "" : bundle.getString(KEY_ACTION, "");
    }

    private void initView() {
        binding.backButton.setOnClickListener(this::onBackClicked);

        switch (action) {
            case "ACTION_ISSUE":
                binding.titleText.setText("问题");
                break;
            case "ACTION_REMARK":
                binding.titleText.setText("备注");
                break;
            default:
                break;
        }

        // The throttled listener accepts one tap per window; extra taps only show a toast, so a
        // burst of taps cannot start several uploads.
        binding.submitText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onClickAccepted() {
                ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "提交");
                submit();
            }

            @Override
            public void onRepeatedClick() {
                ToastUtils.showShort(R.string.patrol_common_click_limit_tips);
            }
        });

        // Any edit, including deleting text or voice input writing through setText, marks the
        // screen as edited.
        binding.contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                hasEdit = true;
            }
        });
        binding.voiceButton.setOnClickListener(this::onVoiceInputClicked);

        // Image picker grid with four columns. Adding or removing images also marks the screen as
        // edited.
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 4));
        crmImageAddAdapter = new CrmImageAddAdapter(this);
        crmImageAddAdapter.setChangeListener(this::onImagesChanged);
        binding.imageList.setAdapter(crmImageAddAdapter);
    }

    private void submit() {
        // Trimming means input that is only whitespace is rejected as empty.
        String content = binding.contentEdit.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("内容不能为空");
            return;
        }

        // This dialog is hidden on compression failure, on location failure, or by status event 2
        // or 3.
        showLoadingDialog();

        // Images are processed first, then the current location is fetched before submitting
        ImageCompressor.compressImages(crmImageAddAdapter.getImages(), new ImageCompressor.ListCallback() {

            @Override
            public void onFailure(Throwable e) {
                ToastUtils.showShort("图片处理失败，请重新选择图片");
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(final List<String> result) {
                LocationUtils.requestLocation(PatrolEventAddActivity.this, new LocationUtils.LocationCallback() {
                    @Override
                    public void onLocationSuccess(AMapLocation location) {
                        // The location callback can arrive after the activity is destroyed, in
                        // which case nothing is submitted.
                        if (isDestroy()) {
                            return;
                        }
                        model.submitEvent(location, action, content, result, "提交");
                    }

                    @Override
                    public void onLocationFailed(int code, String error) {
                        ToastUtils.showShort(error);
                        hideLoadingDialog();
                    }
                });
            }
        });

    }

    private void onBackClicked(View v) {
        // Goes through the overridden onBackPressed so the discard confirmation applies to the
        // toolbar button too.
        onBackPressed();
    }

    private void onImagesChanged(List images) {
        hasEdit = true;
    }

    private void onVoiceInputClicked(View v) {
        XunFeiUtils.speechRecognition(this, new XunFeiUtils.SpeechRecognitionListener() {

            @Override
            public void onSuccess(String result) {
                hasEdit = true;
                // Appends the recognized text instead of replacing it, then moves the cursor to
                // the end.
                binding.contentEdit.setText(binding.contentEdit.getText().toString() + result);
                binding.contentEdit.setSelection(binding.contentEdit.getText().length());
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtils.showShort(errorMessage);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePatrolEventAddEvent(PatrolEventAddStatusEvent event) {
        if (isDestroy()) {
            return;
        }

        switch (event.getStatus()) {

            case 1:
                showLoadingDialog();
                break;

            case 2:
                Map map = new HashMap<>();
                map.put("状态", "成功");
                switch (action) {
                    case "ACTION_REMARK":
                        ZhugeTracker.trackEventWithProps("走动管理-备注-提交", map);
                        break;
                    case "ACTION_ISSUE":
                        ZhugeTracker.trackEventWithProps("走动管理-问题-提交", map);
                        break;
                    default:
                        break;
                }
                ToastUtils.showShort("提交成功");
                // Posted before finish so other subscribers receive the returned data while this
                // screen closes.
                org.greenrobot.eventbus.EventBus.getDefault().post(new PatrolEventAddResultEvent(event.getData()));
                hideLoadingDialog();
                finish();
                break;

            case 3:
                // The variable declared under case 2 is in scope here because the switch body is
                // one block. It must be assigned again because case 2's initializer did not run on
                // this path.
                map = new HashMap<>();
                map.put("状态", "失败");
                switch (action) {
                    case "ACTION_REMARK":
                        ZhugeTracker.trackEventWithProps("走动管理-备注-提交", map);
                        break;
                    case "ACTION_ISSUE":
                        ZhugeTracker.trackEventWithProps("走动管理-问题-提交", map);
                        break;
                    default:
                        break;
                }
                // The screen stays open on failure so the user can retry with the same content.
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is tracked on every press, even if the user then cancels the dialog.
        ZhugeTracker.trackPageEvent(getStatisticsName(), getStatisticsLevel(), "返回");
        if (hasEdit) {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContentText("取消后已编辑内容将会丢失\n确定取消吗？");
            dialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onOkClick(CommonDialog dialog) {
                    dialog.dismiss();
                    // Calling super bypasses this override, so the dialog does not reopen and the
                    // back event is not tracked twice.
                    PatrolEventAddActivity.super.onBackPressed();
                }

                @Override
                public void onCancelClick(CommonDialog dialog) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Screen where the user files feedback by picking one question type from a four-column grid,
 * writing a description, and optionally dictating extra text and attaching images. Submission goes
 * through FeedbackMainModel. Loading and commit results come back as EventBus events handled on
 * the main thread, which toggle a loading dialog and, on success, swap the form for a result
 * panel. onCreate must read the optional image extra before initView, because initView seeds the
 * image adapter from captureImg. It also creates the model and requests the type list only after
 * the views exist.
 */
package com.evlenor.guanjia.feedback.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.baselib.views.BgyGridSpaceItemDecoration;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.common.adapter.CrmImageAddAdapter;
import com.evlenor.guanjia.corelib.xunfei.XunFeiUtils;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.guanjia.feedback.databinding.FeedbackMainActivityBinding;
import com.evlenor.guanjia.feedback.main.event.CommitFeedbackEvent;
import com.evlenor.guanjia.feedback.main.event.GetFeedbackTypeEvent;
import com.evlenor.guanjia.feedback.main.bean.FeedbackTypeEntity;
import com.evlenor.guanjia.feedback.main.model.FeedbackMainModel;
import com.evlenor.guanjia.feedback.main.view.FeedbackTypeAdapter;
import com.evlenor.guanjia.feedback.record.FeedbackRecordActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 反馈主页
 */
@Route(path = "/feedback/main")
public class FeedbackMainActivity extends BaseActivity {

    /**
     * Intent extra key under which launch stores an image path for the screen to attach.
     */
    private static final String KEY_CAPTURE_IMG = "captureImg";

    private FeedbackMainActivityBinding binding;
    private FeedbackTypeAdapter feedbackTypeAdapter;
    /**
     * Stays null until the user taps a type, and commit is refused while it is null.
     */
    private FeedbackTypeEntity currentTypeEntity;
    private CrmImageAddAdapter crmImageAddAdapter;
    private FeedbackMainModel model;
    /**
     * Path taken from the latest intent that carried one; may be null.
     */
    private String captureImg;

    private final static String TAG = FeedbackMainActivity.class.getSimpleName();
    /**
     * MAX_INPUT caps the raw length while typing, and MIN_INPUT is checked against the trimmed
     * text only at submit.
     */
    private final int MAX_INPUT = 300;
    private final int MIN_INPUT = 10;

    private void initView() {
        binding.toolbar.titleText.setText(R.string.feedback_main_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.toolbar.menuText.setText(R.string.feedback_main_record);
        binding.toolbar.menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedbackRecordActivity.start(getApplicationContext());
            }
        });
        binding.toolbar.menuText.setVisibility(View.VISIBLE);

        feedbackTypeAdapter = new FeedbackTypeAdapter(getApplicationContext(), R.layout.feedback_main_type_item, null);
        feedbackTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entity is read from the item view's tag, so FeedbackTypeAdapter must
                // set it there; any other tag makes the tap do nothing.
                Object data = view.getTag();
                if (data == null || !(data instanceof FeedbackTypeEntity)) {
                    return;
                }

                FeedbackTypeEntity entity = (FeedbackTypeEntity)data;
                // The previous entity is cleared first so that at most one entity is flagged
                // selected; the full refresh then redraws both items, and the hint switches to the
                // new type's remark.
                if (currentTypeEntity != null) {
                    currentTypeEntity.setSelect(false);
                }
                currentTypeEntity = entity;
                currentTypeEntity.setSelect(true);
                binding.contentEdit.setHint(entity.getRemark());
                feedbackTypeAdapter.notifyDataSetChanged();
            }
        });
        binding.typeRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        binding.typeRecyclerView.addItemDecoration(new BgyGridSpaceItemDecoration(SizeUtils.dp2px(10f), SizeUtils.dp2px(10f)));
        binding.typeRecyclerView.setAdapter(feedbackTypeAdapter);

        binding.contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable edit) {
                String s = edit != null ? edit.toString() : null;
                int length = TextUtils.isEmpty(s) ? 0 : s.length();
                // Pasting 305 characters keeps the first 300, moves the cursor to the end and
                // shows a toast. setText re-enters this method with exactly 300 characters, which
                // passes the check, so it does not loop.
                if (length > MAX_INPUT) {
                    String subStr = s.substring(0, MAX_INPUT);
                    binding.contentEdit.setText(subStr);
                    binding.contentEdit.setSelection(MAX_INPUT);
                    ToastUtils.showShort("超出最大输入限制");
                    length = MAX_INPUT;
                }
                // The counter reads, for example, "42/300".
                binding.inputCount.setText(length + "/" + MAX_INPUT);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // These two callbacks only log and do not change the text.
                Log.i(TAG, "s :" + s);
                Log.i(TAG, "start :" + start + ", count :" + count + ", after :" + after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "s :" + s);
                Log.i(TAG, "start :" + start + ", before :" + before + ", count :" + count);
            }
        });

        binding.voiceIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                XunFeiUtils.speechRecognition(FeedbackMainActivity.this, new XunFeiUtils.SpeechRecognitionListener() {
                    @Override
                    public void onError(String string) {
                        ToastUtils.showLong(string);
                    }

                    @Override
                    public void onSuccess(String content) {
                        // Recognised speech is appended to the current text, and the cursor moves
                        // to the end. If the result exceeds 300 characters, the watcher above
                        // truncates it.
                        String cur = binding.contentEdit.getText().toString();
                        binding.contentEdit.setText(cur + content);
                        binding.contentEdit.setSelection(binding.contentEdit.getText().length());
                    }
                });
            }
        });

        // The image adapter is limited to 9 images. Its change listener does nothing, because the
        // images are read directly from the adapter at submit.
        crmImageAddAdapter = new CrmImageAddAdapter(this, 9, true);
        crmImageAddAdapter.setChangeListener(new CrmImageAddAdapter.OnImagesChangeListener() {
            @Override
            public void onChange(List<String> list) {

            }
        });
        // Attaches the image passed to launch, which needs parseCaptureImg to have run before
        // initView.
        if (!TextUtils.isEmpty(captureImg)) {
            crmImageAddAdapter.addImage(captureImg);
        }
        binding.imageRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
        binding.imageRecyclerView.setAdapter(crmImageAddAdapter);

        binding.commitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentTypeEntity == null) {
                    ToastUtils.showShort("请选择你想反馈的问题类型");
                    return;
                }

                Editable edit = binding.contentEdit.getText();
                String content = edit != null ? edit.toString() : null;
                // Trimming means surrounding spaces don't count toward the minimum, so "
                // abcdefghi  " has 9 characters and is rejected.
                content = content != null ? content.trim() : null;
                if (TextUtils.isEmpty(content) || content.length() < MIN_INPUT) {
                    ToastUtils.showShort("请输入不少于" + MIN_INPUT + "个字的描述");
                    return;
                }

                List<String> imgPaths = crmImageAddAdapter.getImages();
                // Submission is asynchronous, and its progress and result arrive in
                // handleCommitFeedbackEvent.
                model.submitFeedback(currentTypeEntity.getQuestionType(), content, imgPaths);
            }
        });

        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Html.fromHtml renders the font tag so that part of the tip shows in a different colour.
        binding.finishTips.setText(Html.fromHtml("在<font color='#EEA635'>帮助中心</font>查看反馈记录"));
        binding.finishTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the record list, then closes this screen.
                FeedbackRecordActivity.start(getApplicationContext());
                finish();
            }
        });
    }

    private void parseCaptureImg(Intent intent) {
        // A null intent keeps the previous path. An intent without the extra sets captureImg to
        // null.
        if (intent == null) {
            return;
        }

        captureImg = intent.getStringExtra(KEY_CAPTURE_IMG);
    }

    public static void launch(Context context, String captureImg) {
        Intent intent = new Intent(context, FeedbackMainActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a context that is not an
        // activity, and the extra is added only for a non-empty path.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(captureImg)) {
            intent.putExtra(KEY_CAPTURE_IMG, captureImg);
        }

        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommitFeedbackEvent(CommitFeedbackEvent event) {
        // Events can arrive after the screen is destroyed, and touching its views then is skipped.
        if (isDestroy()) {
            return;
        }
        // Only the three listed status values are handled; any other status is ignored because the
        // switch has no default branch.
        switch (event.getStatus()) {
            // 加载中
            case 2147483646: {
                showLoadingDialog();
                break;
            }
            // 成功
            case 2147483645: {
                ToastUtils.showShort("提交成功");
                // On success, the form is hidden and the result panel is shown, and nothing on
                // this screen brings the form back.
                binding.submitContainer.setVisibility(View.GONE);
                binding.resultContainer.setVisibility(View.VISIBLE);
                hideLoadingDialog();
                break;
            }
            // 失败
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetFeedbackTypeEvent(GetFeedbackTypeEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            // 加载中
            case 2147483646: {
                showLoadingDialog();
                break;
            }
            // 成功
            case 2147483645: {
                // The raw cast needs the event payload to be a list of FeedbackTypeEntity, and the
                // list replaces the adapter's data.
                List<FeedbackTypeEntity> list = (List) event.getData();
                feedbackTypeAdapter.setNewData(list);
                hideLoadingDialog();
                break;
            }
            // 失败
            case 2147483644: {
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feedback_main_activity);

        parseCaptureImg(getIntent());
        initView();

        // The model is created after initView, which is still in time because the commit handler
        // reads model only when the user taps commit.
        model = new FeedbackMainModel(getApplicationContext());
        model.loadFeedbackTypes();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        parseCaptureImg(intent);

        // 有截图就加上
        if (!TextUtils.isEmpty(captureImg) && crmImageAddAdapter != null && crmImageAddAdapter.canAddMore()) {
            crmImageAddAdapter.addImage(captureImg);
        }
    }
}

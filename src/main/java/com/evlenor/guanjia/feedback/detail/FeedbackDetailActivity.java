/*
 * Shows one feedback record. onCreate binds the layout, reads the id from the launching intent,
 * sets up the toolbar and process list, then asks the model to load the detail. Results arrive as
 * events on the main thread. The handler shows or hides a loading dialog and toasts failures. On
 * success it stores the entity and redraws the status icon, text, colour and process list.
 */
package com.evlenor.guanjia.feedback.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.feedback.R;
import com.evlenor.guanjia.feedback.databinding.FeedbackDetailActivityBinding;
import com.evlenor.guanjia.feedback.detail.event.FeedbackDetailEvent;
import com.evlenor.guanjia.feedback.detail.bean.FeedbackDetailEntity;
import com.evlenor.guanjia.feedback.detail.model.FeedbackDetailModel;
import com.evlenor.guanjia.feedback.detail.view.FeedbackDetailProcessAdapter;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/feedback/detail")
public class FeedbackDetailActivity extends BaseActivity {

    /**
     * Extra key shared by start() and readFeedbackIdFromIntent(), so the id only round-trips while
     * both use this constant.
     */
    private static final String KEY_ID = "feedbackId";

    private FeedbackDetailActivityBinding binding;
    private FeedbackDetailProcessAdapter adapter;

    /**
     * Stays 0 when the intent is null or has no extra, and the load is then requested with id 0.
     */
    private long feedbackId;

    /**
     * Null until a success event arrives; refreshViews() and both status helpers check for null
     * before reading it.
     */
    private FeedbackDetailEntity entity;

    private FeedbackDetailModel model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView(), because every view access goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.feedback_detail_activity);
        // Must run before the load so that loadFeedbackDetail() receives the id from the intent.
        readFeedbackIdFromIntent();
        initView();
        model = new FeedbackDetailModel(getApplicationContext());
        model.loadFeedbackDetail(feedbackId);
    }

    private void initView() {
        binding.toolbar.titleText.setText(R.string.feedback_detail_title);
        binding.toolbar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Starts with no data; refreshViews() supplies the process list once the detail arrives.
        adapter = new FeedbackDetailProcessAdapter(getApplicationContext(), R.layout.feedback_detail_process_item, null);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.processRecyclerview.setLayoutManager(manager);
        binding.processRecyclerview.setAdapter(adapter);
    }

    /**
     * The status code is compared against fixed literals, and any other code falls to the default
     * branch and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleGetFeedbackDetailEvent(FeedbackDetailEvent event) {
        if (isDestroy()) {
            return;
        }
        switch (event.getStatus()) {
            // loading
            case 2147483646:
                showLoadingDialog();
                break;
            // failed
            case 2147483644:
                ToastUtils.showShort(event.getMessage());
                hideLoadingDialog();
                break;
            // succeeded
            case 2147483645:
                // If the event carries null data, refreshViews() returns early, but the dialog
                // below is still hidden.
                entity = event.getData();
                refreshViews();
                hideLoadingDialog();
                break;
            default:
                break;
        }
    }

    private void refreshViews() {
        if (entity == null) {
            return;
        }
        binding.statusIcon.setImageResource(getFeedbackStatusIcon());
        binding.statusText.setText(entity.getFeedbackStatusDesc());
        binding.statusText.setTextColor(getFeedbackStatusColor());
        adapter.setNewData(entity.getProcessList());
    }

    /**
     * The default branch returns the same value as case 0, so a null entity or an unknown status
     * such as 5 gets the pending colour.
     */
    private int getFeedbackStatusColor() {
        int type = entity != null ? entity.getFeedbackStatus() : 0;
        switch (type) {
            // pending
            case 0:
                return Color.parseColor("#FFFF922D");
            // handling
            case 1:
                return Color.parseColor("#FF34C5FF");
            // done
            case 2:
                return Color.parseColor("#FFFFD333");
            default:
                return Color.parseColor("#FFFF922D");
        }
    }

    /**
     * Uses the same status mapping as the colour helper, with any value outside 0..2 falling back
     * to the pending icon.
     */
    private int getFeedbackStatusIcon() {
        int type = entity != null ? entity.getFeedbackStatus() : 0;
        switch (type) {
            // pending
            case 0:
                return R.drawable.feedback_detail_wait;
            // handling
            case 1:
                return R.drawable.feedback_detail_handling;
            // done
            case 2:
                return R.drawable.feedback_detail_done;
            default:
                return R.drawable.feedback_detail_wait;
        }
    }

    private void readFeedbackIdFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        feedbackId = intent.getLongExtra(KEY_ID, 0);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, such as
     * the application context.
     */
    public static void start(Context context, long id) {
        Intent starter = new Intent(context, FeedbackDetailActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        starter.putExtra(KEY_ID, id);
        context.startActivity(starter);
    }
}

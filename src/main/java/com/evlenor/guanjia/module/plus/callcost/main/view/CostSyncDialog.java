/*
 * Shows a sync progress dialog that cannot be cancelled, with a transparent, undimmed window, a
 * looping loading animation and a simulated percentage. From construction, a self-reposting
 * runnable on the HandlerUtils handler raises the progress every 2 seconds but holds it at 95.
 * completeProgress jumps to 100 and setProgress sets an exact value; both of these, and dismiss,
 * remove the pending runnable so the simulation stops.
 */
package com.evlenor.guanjia.module.plus.callcost.main.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.handler.HandlerUtils;
import com.evlenor.guanjia.baselib.views.CircularProgressView;

/**
 * @desc:费用同步进度弹框
 */
public class CostSyncDialog extends AppCompatDialog {
    private AnimationDrawable animationDrawable;
    private CircularProgressView progressView;
    private TextView progressValueView;
    private Runnable progressRunnable;
    private View hideButton;

    public CostSyncDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.plus_cost_main_sync_dialog);
        getWindow().getAttributes().dimAmount = 0;
        setCancelable(false);

        // 进度条
        progressView = findViewById(R.id.progress_bar);

        // 进度数值
        progressValueView = findViewById(R.id.progress_value);

        // 后续每次增长7-12，最多到95
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                int progress = progressView.getProgress();
                // Math.random is in [0,1), so the cast gives 7 to 12; for example, at 90 an
                // increment of 9 gives 99, which the cap below turns into 95.
                int increment = (int) (7 + Math.random() * 6);
                int newProgress = Math.min(95, progress + increment);
                progressView.setProgressWithAnimation(newProgress, 400L);
                progressValueView.setText(String.valueOf(newProgress));
                // Each run reposts itself, so after reaching 95 it keeps rescheduling without
                // raising the value until it is removed.
                scheduleNextUpdate();
            }
        };

        // 隐藏按钮
        hideButton = (TextView) findViewById(R.id.hideButton);

        // The timer starts at construction, not at show, so the first step lands about 2 seconds
        // after the dialog is created.
        scheduleNextUpdate();

        startLoadingAnimation();
    }

    // 安排下次更新(2秒间隔)
    private void scheduleNextUpdate() {
        HandlerUtils.postDelayed(progressRunnable, 2000L);
    }

    // 开始加载动画
    private void startLoadingAnimation() {
        ImageView imageView = findViewById(R.id.iv_tips);
        imageView.setImageResource(R.drawable.plus_cost_main_sync_loading_tips);
        // The cast requires the drawable resource to be an animation list; any other drawable type
        // throws ClassCastException here.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    /**
     * 完成进度
     */
    public void completeProgress() {
        if (progressRunnable != null) HandlerUtils.removeCallbacks(progressRunnable);
        if (progressView != null) progressView.setProgressWithAnimation(100, 400L);
        if (progressValueView != null) progressValueView.setText(String.valueOf(100));
    }

    @Override
    public void dismiss() {
        try {
            if (animationDrawable != null) animationDrawable.stop();
            // Ends the self-reposting timer before the dialog closes, so a close that throws
            // (window already gone with its screen) cannot leave it running.
            if (progressRunnable != null) HandlerUtils.removeCallbacks(progressRunnable);
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHideClickListener(View.OnClickListener listener) {
        hideButton.setOnClickListener(listener);
    }

    /**
     * 设置进度值
     */
    public void setProgress(int progress) {
        // Removes the timer first so simulated steps cannot overwrite the value set here.
        if (progressRunnable != null) HandlerUtils.removeCallbacks(progressRunnable);
        if (progressView != null) progressView.setProgress(progress);
        if (progressValueView != null) progressValueView.setText(String.valueOf(progress));
    }
}

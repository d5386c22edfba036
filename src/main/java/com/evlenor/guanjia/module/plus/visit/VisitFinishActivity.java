/*
 * Shows a completion page. It closes itself after a five-second countdown, or when the back icon
 * or the menu text is tapped. The action button opens an H5 page through the router and then
 * closes the page. startCountdown posts a self-repeating one-second task through HandlerUtils;
 * each run decrements the countdown field and updates the label. onDestroy removes that task.
 */
package com.evlenor.guanjia.module.plus.visit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.utils.handler.HandlerUtils;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.network.ApiConfig;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.databinding.VisitFinishActivityBinding;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class VisitFinishActivity extends BaseActivity {

    private VisitFinishActivityBinding binding;

    /**
     * Seconds left before the page closes. The first tick, one second in, shows 4, and the fifth
     * tick brings the value to 0 and finishes the page.
     */
    private int countdown = 5;
    private Runnable countdownTask;

    private void initView() {
        binding.titleBar.titleText.setText(R.string.visit_finish_title);
        binding.titleBar.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.titleBar.menuText.setVisibility(View.VISIBLE);
        binding.titleBar.menuText.setText(R.string.visit_finish_menu);
        binding.titleBar.menuText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openH5Page();
                finish();
            }
        });
    }

    private void openH5Page() {
        try{
            Map<String, String> params = new HashMap<>();
            params.put("hideToolBar", "true");
            // The target page url is URL-encoded so it can travel as a parameter of the router
            // path, next to hideToolBar set to true.
            params.put("url", URLEncoder.encode(ApiConfig.ApiUrlBuilder.pageUrl(6,null), "UTF-8"));
            RouterUtils.navigate(RouterUtils.buildPath("/common/h5", params));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void start(Context context){
        Intent intent = new Intent(context, VisitFinishActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start the page from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Counts down once per second and closes the page when it reaches zero
    private void startCountdown() {
        // The task is created only once and reschedules itself after each tick. startCountdown
        // posts only the first tick.
        if (countdownTask == null) {
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    countdown--;
                    binding.countdownText.setText("\u672c\u9875\u9762" + " " + countdown + "s \u540e\u5173\u95ed");
                    if (countdown <= 0) {
                        finish();
                    } else {
                        HandlerUtils.postDelayed(countdownTask, 1000L);
                    }
                }
            };
        }
        HandlerUtils.postDelayed(countdownTask, 1000L);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.visit_finish_activity);
        initView();
        startCountdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownTask != null) {
            // Removes any pending tick, so the task does not update the label or call finish after
            // the page is destroyed.
            HandlerUtils.removeCallbacks(countdownTask);
        }
    }
}

/*
 * Drives the resend-code countdown on a TextView with self-posted Handler messages whose what
 * field holds the seconds left. The view is disabled while counting and re-enabled with the hint
 * text at zero.
 */
package com.evlenor.guanjia.module.user.session;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.widget.TextView;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.module.app.App;

/**
 * 验证码倒计时handler
 */

public class CountdownHandler extends Handler {

    private TextView textView;
    private int totalSeconds = 60;
    private int hintResId = R.string.login_sms_text_again;
    private boolean finished = true;

    /**
     * @return 是否结束
     */
    public boolean isFinished() {
        return finished;
    }

    /**
     * 启动
     */
    public void startCountdown() {
        // Clears any running countdown so a restart cannot interleave two chains of ticks.
        removeCallbacksAndMessages(null);
        // Without a view no tick is sent, yet finished still becomes false.
        if (textView != null) {
            textView.setEnabled(false);
            sendEmptyMessage(totalSeconds);
        }
        finished = false;
    }

    /**
     * 启动
     *
     * @param textView 计时显示textview
     */
    public void startOn(TextView textView) {
        this.textView = textView;
        startCountdown();
    }

    @Override
    public void handleMessage(Message msg) {
        if (textView == null) {
            return;
        }
        if (msg.what <= 0) {
            removeCallbacksAndMessages(null);
            textView.setText(Html.fromHtml(App.getApp().getString(hintResId)));
            textView.setEnabled(true);
            finished = true;
        } else {
            textView.setText(App.getApp().getString(R.string.sms_code_again_less_time, msg.what));
            // Each tick schedules the next one second later; from 60 the view shows 60 down to 1
            // and message 0 ends it, about 60 seconds after start.
            sendEmptyMessageDelayed(msg.what - 1, 1000);
        }
    }
}

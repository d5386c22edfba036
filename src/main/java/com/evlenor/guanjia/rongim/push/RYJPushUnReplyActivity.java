/*
 * Opens the chat screen for a target id carried by a push notification, then closes itself within
 * onCreate. The id comes from the launching intent; if some other activity is already running, the
 * private conversation opens directly. Otherwise the id goes to the splash route along with an
 * empty sender name and a push flag.
 */
package com.evlenor.guanjia.rongim.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;

import java.util.List;

/**
 * 点击ryjpush消息的Activity，跳转到指定ID的聊天界面
 */
@Route(path = "/im/unreply")
public class RYJPushUnReplyActivity extends BaseActivity {

    /**
     * Intent extra key read by readTargetId; the same string is used as the key in the bundle sent
     * to the splash route.
     */
    public static final String BUNDLE_EXTRA_TARGETID = "targetId";

    private String targetId;

    private void readTargetId() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // Leaves targetId null when the extra is absent, which onCreate treats like an empty id.
        targetId = intent.getStringExtra(BUNDLE_EXTRA_TARGETID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare TextView serves as content because the activity finishes before it is ever used.
        setContentView(new TextView(this));
        readTargetId();
        if (!TextUtils.isEmpty(targetId)) {        //跳转到会话界面
            navigateToConversation();
        }
        // Runs whether or not navigation happened, so a missing or empty id just closes this
        // screen.
        finish();
    }

    private void navigateToConversation() {

        // 已有其它界面在运行时直接打开会话界面，否则经启动页进入
        List<Activity> activities = com.blankj.utilcode.util.ActivityUtils.getActivityList();
        // The list can include this activity itself, so only a size above one shows another screen
        // is alive to return to.
        if (activities != null && activities.size() > 1) {
            ConversationActivity.startPrivate(getApplicationContext(), targetId, "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("targetId",
                    targetId);
            bundle.putString("senderName",
                    "");
            bundle.putBoolean("IMJPush", true);   //标记从推送进入聊天界面
            //跳转启动页
            RouterUtils.navigate("/main/splash", bundle);

        }
    }
}

/*
 * Opens a chat from an ARouter "/im/conversation" request without showing any UI of its own.
 * onCreate sets an empty TextView as content and reads the target id, title and text to send from
 * the intent extras. It routes only when a target id is present and always finishes itself
 * afterwards. If more than one activity is alive, the chat opens directly through
 * ConversationActivity.startConversation2 with isFromPush false. Otherwise the values go to the
 * splash route.
 */
package com.evlenor.guanjia.rongim.conversation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evlenor.guanjia.corelib.base.BaseActivity;
import com.evlenor.guanjia.corelib.router.RouterUtils;

import io.rong.imlib.model.Conversation;

import java.util.List;

@Route(path = "/im/conversation")
public class ConversationProxyActivity extends BaseActivity {
    public static final String BUNDLE_EXTRA_TARGETID = "targetId";
    public static final String BUNDLE_EXTRA_TITLE = "title";
    public static final String BUNDLE_EXTRA_SENDTEXT = "sendText";

    private String targetId;
    private String title;
    private String sendText;


    private void routeToConversation() {
        List<Activity> activities = com.blankj.utilcode.util.ActivityUtils.getActivityList();
        // The list includes this proxy, so a size of one means no other activity of the app is
        // open, and the splash route is used instead.
        if (null != activities && activities.size() > 1) {
            ConversationActivity.startConversation2(getApplicationContext(), Conversation.ConversationType.PRIVATE, targetId, title,sendText,false);
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("targetId", targetId);
            // Splash gets the title under "senderName" along with the flag "IMJPush", which are
            // keys different from the extras read here.
            bundle.putString("senderName", title);
            bundle.putString("sendText", sendText);
            bundle.putBoolean("IMJPush", true);
            RouterUtils.navigate("/main/splash", bundle);
        }
    }

    /**
     * 解析参数
     */
    private void parseExtras() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }

        Bundle extras = intent.getExtras();
        if (null == extras) {
            return;
        }

        // Missing keys give empty strings, while a missing intent or extras bundle leaves the
        // fields null. TextUtils.isEmpty in onCreate treats both as having no target.
        targetId = extras.getString(BUNDLE_EXTRA_TARGETID, "");
        title = extras.getString(BUNDLE_EXTRA_TITLE, "");
        sendText = extras.getString(BUNDLE_EXTRA_SENDTEXT,"");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏根布局，不显示，处理跳转创建后再关闭
        TextView textView = new TextView(this);
        setContentView(textView);
        parseExtras();
        if (!TextUtils.isEmpty(targetId)) {
            routeToConversation();
        }
        finish();
    }
}

/*
 * Handles clicks on IM notifications that arrive through third-party push channels and chooses a
 * destination by push type. A click from the XIAOMI channel goes to the splash route with the
 * target and sender packed in a bundle. Every other known type opens the private conversation
 * directly. Arrival callbacks are left without custom handling.
 */
package com.evlenor.guanjia.rongim;

import android.content.Context;
import android.os.Bundle;

import com.evlenor.guanjia.corelib.router.RouterUtils;
import com.evlenor.guanjia.rongim.conversation.ConversationActivity;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云IM - 第三方推送消息接收器
 * 用于第三方推送消息的点击事件处理。
 */
public class CustomPushMessageReceiver extends PushMessageReceiver {

  public static final String TAG = CustomPushMessageReceiver.class.getSimpleName();

  /**
   * 第三方 SDK 通知点击后回调。
   */
  @Override
  public boolean onNotificationMessageClicked(Context context, PushType pushType,
      PushNotificationMessage pushNotificationMessage) {
    // An UNKNOWN type is declined with false, and nothing is navigated.
    if (pushType == PushType.UNKNOWN) {
      return false;
    }
    if (pushType == PushType.XIAOMI) {
      try {
        //小米推送：携带会话信息跳转到启动页
        Bundle bundle = new Bundle();

        bundle.putString("targetId", pushNotificationMessage.getTargetId());
        bundle.putString("senderName", pushNotificationMessage.getSenderName());

        //标记小米推送跳转
        bundle.putBoolean("xiaomiPush", true);
        RouterUtils.navigate("/main/splash", bundle);

      } catch (Exception e) {
        // A failure while building the bundle or routing is only logged, and the method still
        // returns true.
        e.printStackTrace();
      }
    } else {
      ConversationActivity.startPrivateWithoutSendText(context, pushNotificationMessage.getTargetId(),
          pushNotificationMessage.getSenderName(), true);
    }

    return true;
  }

  /**
   * 第三方 SDK 通知到达时回调。
   */
  @Override
  public boolean onNotificationMessageArrived(Context context, PushType pushType,
      PushNotificationMessage pushNotificationMessage) {
    // Returning false here adds no custom handling on arrival.
    return false;
  }

}

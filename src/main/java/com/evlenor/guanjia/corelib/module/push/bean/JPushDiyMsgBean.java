/*
 * Serializable bean for a custom push message: a title and content, plus a nested extra that holds
 * the notification mode, click action, message type and its parameters. Lombok's @Data generates
 * the accessors, equals, hashCode and toString.
 */
package com.evlenor.guanjia.corelib.module.push.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 自定义消息
 *
 */
@Data
public class JPushDiyMsgBean implements Serializable {

    private String title;

    private String content;

    private DiyExtra diyExtra;

    @Data
    public static class DiyExtra implements Serializable {

        /**当前有没回复的用户消息 */
        public static String MESSAGE_TYPE_IM_NEW_UNREPLY = "im_new_unreply";

        /**巡更自动暂停 */
        public static String MESSAGE_TYPE_PATROL_AUTO_SUSPEND = "patrol_stop";

        /**不显示通知 */
        public static int NOTIFACTION_TYPE_NONE = 0;
        /**在前台时显示通知 */
        public static int NOTIFACTION_TYPE_FOREGROUND = 1;
        /**在后台时显示通知 */
        public static int NOTIFACTION_TYPE_BACKGROUND = 2;
        /**都显示通知 */
        public static int NOTIFACTION_TYPE_ALWAYS = 3;

        private String title;

        private String content;

        /**
         * Holds one of the NOTIFACTION_TYPE values 0 to 3; nothing here checks the range.
         */
        private int notifactionType;

        /**点击后的动作 */
        private String action;

        private String messageType;
        /**消息参数 */
        private String messageData;


    }
}

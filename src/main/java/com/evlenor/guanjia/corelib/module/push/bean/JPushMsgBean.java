/*
 * Serializable bean for a push message: a top-level title and message, plus extras that wrap one
 * entity. The entity carries a command, a type, a timestamp string, a long data value and
 * voice-announcement settings. Each level exposes only plain getters and setters and does no
 * validation, so nested parts stay null until they are set.
 */
package com.evlenor.guanjia.corelib.module.push.bean;

import java.io.Serializable;

public class JPushMsgBean implements Serializable {

    /**
     * Null until set, so callers must check it before calling getEntity.
     */
    private ExtrasBean extras;
    private String message;
    private String title;

    public ExtrasBean getExtras() {
        return extras;
    }

    public void setExtras(ExtrasBean extras) {
        this.extras = extras;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Its only job is to wrap the entity, adding one level of nesting between the message and its
     * payload.
     */
    public static class ExtrasBean implements Serializable {

        private EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public void setEntity(EntityBean entity) {
            this.entity = entity;
        }


        public static class EntityBean implements Serializable {

            /**工单播报消息VoiceNotifyType取值 */
            public static final int VOICENOTIFYTYPE_JOBORDER = 1;


            private String command;
            private long data;
            /**
             * Kept as the raw string; no parsing or format check happens here.
             */
            private String dateTime;
            private String type;
            /**
             * An int flag rather than a boolean; as a primitive it reads 0 when it was never set.
             */
            private int voiceNotifyEnable;
            /**
             * The value 1 matches VOICENOTIFYTYPE_JOBORDER, declared above for job-order
             * announcements; as a primitive it defaults to 0 if never set.
             */
            private int voiceNotifyType;
            private String voiceNotifyUrl;

            public String getCommand() {
                return command;
            }

            public void setCommand(String command) {
                this.command = command;
            }

            public long getData() {
                return data;
            }

            public void setData(long data) {
                this.data = data;
            }

            public String getDateTime() {
                return dateTime;
            }

            public void setDateTime(String dateTime) {
                this.dateTime = dateTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getVoiceNotifyEnable() {
                return voiceNotifyEnable;
            }

            public void setVoiceNotifyEnable(int voiceNotifyEnable) {
                this.voiceNotifyEnable = voiceNotifyEnable;
            }

            public int getVoiceNotifyType() {
                return voiceNotifyType;
            }

            public void setVoiceNotifyType(int voiceNotifyType) {
                this.voiceNotifyType = voiceNotifyType;
            }

            public String getVoiceNotifyUrl() {
                return voiceNotifyUrl;
            }

            public void setVoiceNotifyUrl(String voiceNotifyUrl) {
                this.voiceNotifyUrl = voiceNotifyUrl;
            }
        }
    }
}

/*
 * Serializable data holder, with accessors generated by Lombok, carrying an encryption-needed flag
 * kept as a string and a list of chat functions. Each function pairs a code with a display name,
 * and the static constants are the code strings that callers can compare against chatFunctionCode.
 */
package com.evlenor.guanjia.rongim.conversation.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class EncryptChatFunctionBean implements Serializable {

    /**
     * 是否需要加密
     */
    private String isNeedEncrypt;

    private List<ChatFunctionsEntity> chatFunctions;

    @Data
    public static class ChatFunctionsEntity implements Serializable {
        public static String FUNCTION_CODE_PICTURE = "Picture";
        public static String FUNCTION_CODE_PHOTOGRAPH = "Photograph";
        public static String FUNCTION_CODE_LOCATION = "Location";
        public static String FUNCTION_CODE_SHORTVIDEO = "ShortVideo";
        public static String FUNCTION_CODE_AUDIO = "Audio";
        public static String FUNCTION_CODE_VIDEO = "Video";
        public static String FUNCTION_CODE_VIDEOFILE = "VideoFile";


        /**
         * 功能code
         */
        private String chatFunctionCode;

        /**
         * 功能名称
         */
        private String chatFunctionName;
    }
}

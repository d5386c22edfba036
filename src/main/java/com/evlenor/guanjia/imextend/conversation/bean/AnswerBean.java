/*
 * Serializable answer payload whose accessors Lombok generates, with a nested part for operation
 * info.
 */
package com.evlenor.guanjia.imextend.conversation.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AnswerBean  implements Serializable {
    private String text;
    private boolean hit;
    private String type;
    private String subType;
    private String value;
    private List<Object> data;
    private boolean cmdOpt;
    private OprationInfo oprationInfo;

    @Data
    public static class OprationInfo implements Serializable {
        private String housekeeperDesc;
        private String housekeeperSendAfterDesc;
    }

    /**
     * Returns an empty string instead of null when no operation info is attached, so callers can
     * use the text directly.
     */
    public String getHousekeeperDesc() {
        return oprationInfo != null ? oprationInfo.getHousekeeperDesc() : "";
    }
}

/*
 * A Serializable payload that pairs a list of users not yet registered for chat with a list of
 * PushContentEntity options. Lombok's @Data generates accessors and value methods on both the
 * outer and the nested class.
 */
package com.evlenor.guanjia.rongim.customerlist.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UnRyUserDataEntity implements Serializable {

    private List<UnRyUserListEntity> unRyUserList;
    private List<PushContentEntity> pushContent;

    /**
     * One user entry, with a phone, a house list, index letters and sex.
     */
    @Data
    public static class UnRyUserListEntity implements Serializable {

        private String userId;
        private String userPortrait;
        private List<String> houseName;
        private String phone;
        private String userName;
        private String letter;
        private String fullLetter;
        private String sex;

        // 是否是女性
        public boolean isFemale() {
            // Only an exact "女" counts, so a null or unknown sex leaves both checks false.
            return sex != null && sex.equals("女");
        }

        // 是否是男性
        public boolean isMale() {
            return sex != null && sex.equals("男");
        }
    }
}

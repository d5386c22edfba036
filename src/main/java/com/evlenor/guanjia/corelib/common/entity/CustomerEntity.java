/*
 * Holds one customer's record as a serializable bean whose accessors, equals, hashCode and
 * toString come from Lombok's @Data; the sex field is coded by the two constants, and three
 * predicates derive gender and ownership from stored fields.
 */
package com.evlenor.guanjia.corelib.common.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 客户
 */
@Data
public class CustomerEntity implements Serializable {

    /**
     * 男
     */
    public static final int SEX_MAN = 0;

    /**
     * 女
     */
    public static final int SEX_WOMAN = 1;

    private long id;
    private String name;
    private String displayName;
    private String imUser;
    private String icon;
    private String sort;
    /**
     * Expected to be SEX_MAN or SEX_WOMAN; any other value, such as 2, makes both isMale and
     * isFemale return false.
     */
    private int sex;
    private String phone;
    private int payer;
    private String birthday;
    private String remark;
    private int bindStatus;
    private String weChatName;
    private List<HouseEntity> housing;
    private String car;
    private List<TagEntity> tags;
    private List<String> tagsStrs;
    private List<String> personLabel;
    private int version;
    private String creater;
    private String updater;
    private int tenant;
    private String alias;
    private boolean syncIcon;
    private String identity;
    private String occupation;
    private String incomeLevel;
    private int relationship;
    private long account;
    private String bindTime;
    private String synchIdentity;
    private boolean isSelect;

    public boolean isFemale() {
        return sex == SEX_WOMAN;
    }

    public boolean isMale() {
        return sex == SEX_MAN;
    }

    /**
     * Only the exact string "0" in synchIdentity yields true; null, empty or "1" yield false.
     */
    public boolean isOwner() {
        return !TextUtils.isEmpty(synchIdentity)&& "0".equals(synchIdentity);
    }

}

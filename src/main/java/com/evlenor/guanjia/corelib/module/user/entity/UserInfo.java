/*
 * Holds a user's profile as a Serializable Lombok @Data bean, whose generated accessors cover the
 * plain fields, and adds derived checks for sex, display name, account binding and the two
 * verification statuses.
 */
package com.evlenor.guanjia.corelib.module.user.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class UserInfo implements Serializable {
    /**
     * 物管在住认证状态
     */
    public static final int AUTH_STATUS_UNCERTIFIED = 0;
    public static final int AUTH_STATUS_IN_REVIEW = 1;
    public static final int AUTH_STATUS_AUTHENTICATED = 2;
    public static final int AUTH_STATUS_NO_PASS = -1;

    /**
     * Pass value 2, shared by isCardStatusPass and isAuthStatusPass; being final, Lombok gives it
     * a getter but no setter.
     */
    private final int STATUS_PASS = 2;
    private String id;
    private String account;
    private String name;
    /**
     * 0-男  1-女
     */
    private String sex = "";
    private String icon;

    private String phone;

    private String aliasName;

    private String birthday;
    /**
     * 卡户名
     */
    private String cardName;
    /**
     * 认证状态，2-已通过
     */
    private int cardStatus;

    /** 1-已绑定账号 */
    private int zhythStatus;

    private String zhythUserName;

    /**
     * 物管在住认证状态 0-未认证 1-审核中 2-已认证 -1-审核未通过
     */
    private int authStatus;

    /**
     * 房屋所在小区名称
     */
    private String housesDistrictName;

    /**
     * 房屋所在小区ID
     */
    private String housesDistrictId;

    private double serviceEvaluationScore;
    private String region;

    /**
     * 二维码图片
     */
    private String qrcode;
    /**
     * 分享title
     */
    private String shareTitle;
    /**
     * 分享content
     */
    private String shareContent;

    private String new_qrcode;
    /**
     * 运营状态
     */
    private String operationStatus;

    public String card_share_qrcode;
    public String mbr_share_qrcode;

    private String imUser;

    private String imPassword;

    /** 荣誉奖状信息 */
    private Honor honorPrizeEffect;

    /** 员工企业微信头像信息 */
    private String weComIconUrl;

    /** 网格小区名称列表 */
    private List<String> gridCommNames;

    /**
     * True only for the string "0"; null, empty or "1" all give false.
     */
    public boolean isMale() {
        return sex != null && "0".equals(sex);
    }

    /**
     * Falls back to the phone when the alias is null or empty.
     */
    public String getShowName() {
        if (TextUtils.isEmpty(aliasName)) {
            return getPhone();
        } else {
            return aliasName;
        }
    }

    /**
     * Chains card name, then alias, then phone; with cardName null and aliasName "A" it returns
     * "A".
     */
    public String getRealName() {
        if (TextUtils.isEmpty(cardName)) {
            return getShowName();
        } else {
            return cardName;
        }
    }

    /**
     * Only exactly 1 counts as bound; the default 0 does not.
     */
    public boolean isAccountBind() {
        return zhythStatus == 1;
    }

    public boolean isCardStatusPass() {
        return cardStatus == STATUS_PASS;
    }

    /**
     * Compares with 2, so AUTH_STATUS_IN_REVIEW (1) and AUTH_STATUS_NO_PASS (-1) both give false.
     */
    public boolean isAuthStatusPass() {
        return authStatus == STATUS_PASS;
    }

    @Data
    public static class Honor implements Serializable {
        /** 荣誉称号大奖 */
        private String grandPrizeUrl;
    }
}

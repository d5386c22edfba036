/*
 * Serializable model of a customer detail response, with Lombok generating accessors, equals and
 * toString. It also derives sex, owner and record-existence flags from the raw fields. Each nested
 * house entry may carry a tag whose colors arrive as strings. Those strings are parsed into a
 * cached rounded background drawable and a text color. A missing tag or an unparseable color falls
 * back to fixed defaults.
 */
package com.evlenor.guanjia.module.customer.detail.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class CustomerDetailEntity implements Serializable {

    /**
     * These constants match the encoding of the sex field. A value other than 0 or 1 makes both
     * isMale and isFemale return false.
     */
    public static final int SEX_MAN = 0;
    public static final int SEX_WOMAN = 1;

    private long id;
    // 融云用户id
    private String ryUserId;
    /**
     * 客户姓名
     */
    private String name;
    private String alias;
    private String weChatName;
    /**
     * 客户头像
     */
    private String icon;
    /**
     * 客户性别  (1-女，0-男)
     */
    private int sex;
    /**
     * 客户手机号
     */
    private String phone;
    /**
     * 出生日期
     */
    private String birthday;
    /**
     * 证件类型
     */
    private String paperName;
    /**
     * 证件号码
     */
    private String paperCode;
    private int bindStatus;
    /**
     * 年龄
     */
    private int age;
    /**
     * 个人备注
     */
    private String remark;
    private boolean register;
    private List<String> personLabel;
    private List<String> houseLabel;
    private List<String> needLabel;
    private List<HouseInfosEntity> houseInfos;
    /**
     * 用于来判断客户是否为业主（"0" 为业主）
     */
    private String synchIdentity;
    private boolean certified;

    public boolean isCertified() {
        return certified;
    }

    public boolean isFemale() {
        return sex == SEX_WOMAN;
    }

    public boolean isMale() {
        return sex == SEX_MAN;
    }

    /**
     * Only a positive id counts as an existing record, so 0 and negative values return false.
     */
    public boolean isGuajiaCustomer() {
        return id > 0;
    }

    /**
     * The result is true only when synchIdentity is exactly "0". A null, empty or any other value
     * returns false.
     */
    public boolean isOwner() {
        return !TextUtils.isEmpty(synchIdentity) && "0".equals(synchIdentity);
    }

    @Data
    @EqualsAndHashCode(callSuper = false)
    @ToString
    public static class HouseInfosEntity implements Serializable {
        /**
         * 房屋主键
         */
        private long id;
        // 房屋全名
        private String fullName;
        /**
         * 房屋名称
         */
        private String name;
        /**
         * 房屋单元号
         */
        private String houseUnit;
        /**
         * 楼栋id
         */
        private long housesBuildingId;
        /**
         * 楼栋名称
         */
        private String buildName;
        /**
         * 固定人物标签
         */
        private List<String> personLabel;
        /**
         * 固定房屋标签
         */
        private List<String> houseLabel;
        /**
         * 固定需求标签
         */
        private List<String> needLabel;
        /**
         * 成交金额
         */
        private double amount;
        /**
         * 房屋标签
         */
        private TagEntity houseTag;

        /**
         * Marked transient so the cached drawable is not serialized. After deserialization it is
         * rebuilt on the next call to getTagBgDrawable.
         */
        private transient GradientDrawable tagBgDrawable;

        /**
         * Amounts below 0.001 count as no amount. Zero and negatives do, and so does 0.0005.
         */
        public boolean isNoAmount() {
            return this.amount < 0.001;
        }

        /**
         * The drawable is built once and reused, so later calls ignore any change to houseTag made
         * after the first call.
         */
        public Drawable getTagBgDrawable() {
            if (this.tagBgDrawable != null) {
                return this.tagBgDrawable;
            }
            try {
                this.tagBgDrawable = new GradientDrawable();
                int tagBgRadius = SizeUtils.dp2px(4.0F);
                int tagIconLeftRadius = SizeUtils.dp2px(4.0F);
                // setCornerRadii takes x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. Both radii are 4dp, so all corners match.
                this.tagBgDrawable.setCornerRadii(new float[]{
                        tagIconLeftRadius, tagIconLeftRadius,
                        tagBgRadius, tagBgRadius,
                        tagIconLeftRadius, tagIconLeftRadius,
                        tagBgRadius, tagBgRadius,
                });
                // Color.parseColor throws on a null or malformed string. That jumps to the catch
                // block, which falls back to opaque white.
                String tagBgColor = houseTag != null ? houseTag.getTagBgColor() : "#FFFFFFFF";
                this.tagBgDrawable.setColor(Color.parseColor(tagBgColor));
            } catch (Exception e) {
                e.printStackTrace();
                // The drawable exists here unless its constructor itself threw, so the fallback
                // color is applied to the same cached instance.
                if (this.tagBgDrawable != null) {
                    this.tagBgDrawable.setColor(Color.parseColor("#FFFFFFFF"));
                }
            }
            return this.tagBgDrawable;
        }

        /**
         * The result is not cached, so the tag's font color string is parsed on every call. A
         * missing tag or a bad string yields the same default color.
         */
        public int getTagTextColor() {
            try {
                return Color.parseColor(houseTag != null ? houseTag.getTagFontColor() : "#FF1F1F1F");
            } catch (Exception e) {
                e.printStackTrace();
                return Color.parseColor("#FF1F1F1F");
            }
        }

        /**
         * The tag's colors are stored as strings in the hex form that Color.parseColor accepts,
         * and they are parsed only by the getters of the enclosing house entry.
         */
        @Data
        @EqualsAndHashCode(callSuper = false)
        @ToString
        public static class TagEntity implements Serializable {
            /**
             * 标签背景色
             */
            private String tagBgColor;
            /**
             * 标签编码
             */
            private String tagCode;
            /**
             * 标签字体色
             */
            private String tagFontColor;
            /**
             * 标签名
             */
            private String tagName;

        }
    }
}

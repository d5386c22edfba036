/*
 * Holds one house's arrears record, with Lombok @Data generating its accessors, equals, hashCode
 * and toString. getSelectedCustomer decides which of the house's customers is active. The two tag
 * methods turn the optional HouseTag's color strings into Android values, using a white background
 * and dark text when there is no tag.
 */
package com.evlenor.guanjia.module.plus.callcost.common.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CostEntity implements Serializable {
    private String id;
    private String account;
    private String house;
    private String building;
    private String address;
    /**
     * 欠费金额
     */
    private double amount;
    /**
     * 逾期金额
     */
    private double overdueAmount;
    private String region;
    private String customer;
    private List<CostCustomer> customers;

    private String lastCallDate;
    private String operation;
    private String operationName;

    /*** 收费员
     * */
    private String create;
    private String charging;
    /*** 收费员手机 */
    private String mobilePhone;

    private String custName;
    /***
     * 是否是选中的
     * */
    private boolean isCheck = false;

    private HouseTag houseTag;
    /**
     * Transient, so it is not serialized and must be rebuilt afterwards; getTagBgDrawable creates
     * it on the first call and reuses it after that.
     */
    private transient GradientDrawable tagBgDrawable;

    /**
     * Returns the first customer already checked. Failing that, it marks and returns the first
     * customer whose payer is 0, so this getter can change state. Failing both, it returns the
     * first customer without marking it. A null or empty list gives null.
     */
    @Nullable
    public CostCustomer getSelectedCustomer() {
        if (customers == null || customers.size() <= 0) {
            return null;
        }
        for (CostCustomer v : customers) {
            if (v.isCheck()) {
                return v;
            }
        }
        for (CostCustomer v : customers) {
            if (v.getPayer() == 0) {
                v.setCheck(true);
                return v;
            }
        }

        return customers.get(0);
    }

    public Drawable getTagBgDrawable() {
        if (tagBgDrawable != null) {
            return tagBgDrawable;
        }
        try {
            tagBgDrawable = new GradientDrawable();
            int arr = SizeUtils.dp2px(12.0F);
            int arrSmall = SizeUtils.dp2px(2.0F);
            // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
            // top-left and bottom-right get 2dp and the other two corners get 12dp.
            tagBgDrawable.setCornerRadii(new float[]{arrSmall, arrSmall, arr, arr, arrSmall, arrSmall, arr, arr});
            String tagColor = "#FFFFFFFF";

            if (houseTag != null) {
                tagColor = houseTag.getTagBgColor();
            }

            tagBgDrawable.setColor(Color.parseColor(tagColor));

        } catch (Exception e) {
            e.printStackTrace();
        }


        return tagBgDrawable;
    }

    public int getTagTextColor() {
        try {
            String tagFontColor = "#FF1F1F1F";
            if (houseTag != null) {
                tagFontColor = houseTag.getTagFontColor();
            }
            return Color.parseColor(tagFontColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the tag's font color could not be parsed, so the default dark text
        // color is used.
        return Color.parseColor("#FF1F1F1F");
    }


    @Data
    public static class HouseTag implements Serializable {
        private String tagBgColor;
        private String tagCode;
        private String tagFontColor;
        private String tagName;
    }
}

/*
 * Holds a birthday reminder: a remark string plus the person's details, and builds a coloured
 * SpannableString from them. getBirthdayRemindSpanString finds the name and full_name inside the
 * remark and colours each match. All fields are reachable through plain getters and setters, and
 * both classes are Serializable.
 */
package com.evlenor.guanjia.module.home.work.data;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.io.Serializable;

public class BirthdayRemindEntity implements Serializable {

    /**
     * Display text in which the name and full name are searched for.
     */
    private String remark;
    private DataBean data;

    /**
     * Returns null when there is no data or the remark is empty. Otherwise it colours the first
     * match of name and of full_name in the remark. For example, with remark "X (YZ)", name "X"
     * and full_name "YZ", the spans cover 0–1 and 3–5.
     */
    public SpannableString getBirthdayRemindSpanString() {
        if (data == null || TextUtils.isEmpty(remark)) {
            return null;
        }

        if (TextUtils.isEmpty(data.full_name)) {
            // Changes the stored remark itself, so "X ()" becomes "X " for this and every later
            // call.
            remark = remark.replace("(", "").replace(")", "");
        }

        //需要变色文案在字符串中的起始索引
        int firstStartIndex = -1;
        // -1 means no match, so no span is set; -1 is also what indexOf returns when the text is
        // absent.
        int secondStartIndex = -1;

        int firstEndIndex = -1;
        int secondEndIndex = -1;


        if (!TextUtils.isEmpty(data.name)) {
            // indexOf finds only the first match, so a name that appears twice is coloured once.
            firstStartIndex = remark.indexOf(data.name);
            firstEndIndex = firstStartIndex + data.name.length();
        }

        // Only null is skipped here, not empty. An empty full_name gives start 0 and end 0.
        if (data.full_name != null) {
            secondStartIndex = remark.indexOf(data.full_name);
            secondEndIndex = secondStartIndex + data.full_name.length();
        }

        SpannableString sp = new SpannableString(remark);
        if (firstStartIndex != -1) {
            // Both spans use the same colour, and EXCLUSIVE_EXCLUSIVE keeps text typed at either
            // edge uncoloured.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#41C5F7")), firstStartIndex, firstEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (secondStartIndex != -1) {
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#41C5F7")), secondStartIndex, secondEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return sp;
    }

    public DataBean getData() {
        return data;
    }

    public String getRemark() {
        return remark;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Person details for the reminder. name and full_name drive the colouring above.
     */
    public static class DataBean implements Serializable {

        private long account;
        private String birthday;
        private String full_name;
        private long id;
        private String name;
        private String phone;
        private String steward;

        public long getAccount() {
            return account;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getFull_name() {
            return full_name;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSteward() {
            return steward;
        }

        public void setAccount(long account) {
            this.account = account;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setFull_name(String full_name) {
            this.full_name = full_name;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSteward(String steward) {
            this.steward = steward;
        }
    }
}

/*
 * Holds one customer record as a Serializable bean, mostly through plain getters and setters.
 * Several string fields start as empty strings rather than null, and neither constructor fills
 * sort or alias; setNameAndPinyin sets name, alias and sort together from the name's pinyin.
 * getNameWithIdentity and isBind derive display values from the identity code and bindStatus, and
 * tags and housing carry Label and CustomerRoom lists.
 */
package com.evlenor.guanjia.module.customer.datas.customer;

import androidx.annotation.NonNull;

import com.evlenor.guanjia.baselib.utils.pinyin.PinyinUtils;
import com.evlenor.guanjia.module.customer.datas.label.Label;

import java.io.Serializable;
import java.util.List;

public class Customer implements Serializable {

    private String car;
    private int bindStatus;
    private String phone;
    private String occupation;
    /**
     * These string fields start empty, so a new object returns empty text instead of null until a
     * setter stores null.
     */
    private String name = "";
    private String alias = "";
    /**
     * When set through setNameAndPinyin, sort holds one uppercase letter from A to Z, or #.
     */
    private String sort = "";

    private String update;
    private String remark;
    private long account;
    private String icon;
    private long id;
    private String create;
    private String displayName = "";
    private String incomeLevel;
    private String birthday;
    private int delete;
    private int version;
    private int dbId;
    private String sex = "";
    private String identity = "";
    private String payer = "";
    private String relationship = "";

    private boolean isChoose;

    /**
     * Tags and housing are stored and returned as the same list reference, with no copy, and are
     * null until a setter runs.
     */
    private List<Label> tags;

    private List<CustomerRoom> housing;

    /**
     * The temp values are only stored and returned; no method in this class reads them.
     */
    private String mTempAvatarFile;
    private String mTempBindLabels;
    private String mTempBindRoomIds;
    private String mTempBindRoomNames;
    private String weChatName;

    private String imUser;

    public String getAlias() {
        return alias;
    }

    /**
     * Falls back to an empty string, so callers never get null here, even after setSort(null).
     */
    public String getSort() {
        return sort == null ? "" : sort;
    }

    public Customer() {
    }

    /**
     * Leaves sort and alias empty; setNameAndPinyin is the method that fills them from the name.
     */
    public Customer(long id, String name, String phone) {
        this.id = id;
        this.name = name;
        this.phone = phone;
    }

    /**
     * Only bindStatus 1 counts as bound; 0 and every other value give false.
     */
    public boolean isBind() {
        return bindStatus == 1;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getAccount() {
        return account;
    }

    public void setAccount(long account) {
        this.account = account;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreate() {
        return create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getIncomeLevel() {
        return incomeLevel;
    }

    public void setIncomeLevel(String incomeLevel) {
        this.incomeLevel = incomeLevel;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getDelete() {
        return delete;
    }

    public void setDelete(int delete) {
        this.delete = delete;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getDbId() {
        return dbId;
    }

    public void setDbId(int dbId) {
        this.dbId = dbId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * Appends a bracketed role suffix for identity codes 0, 1 and 2, and returns the bare name for
     * any other code or for a null identity; for example identity 1 with name A gives A(家属). A
     * null name is joined as the text null, so the result is never null.
     */
    @NonNull
    public String getNameWithIdentity() {
        String wrapName = "";
        String displayIdentity;
        if (identity != null) {
            switch (identity) {
                case "0":
                    displayIdentity = "(业主)";
                    wrapName = name + displayIdentity;
                    break;
                case "1":
                    displayIdentity = "(家属)";
                    wrapName = name + displayIdentity;
                    break;
                case "2":
                    displayIdentity = "(租客)";
                    wrapName = name + displayIdentity;
                    break;
                default:
                    wrapName += name;
                    break;
            }
        } else {
            wrapName += name;
        }

        return wrapName;
    }


    public String getPayer() {
        return payer;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public List<Label> getTags() {
        return tags;
    }

    public void setTags(List<Label> tags) {
        this.tags = tags;
    }

    public List<CustomerRoom> getHousing() {
        return housing;
    }

    public void setHousing(List<CustomerRoom> housing) {
        this.housing = housing;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Sets name, alias and sort in one step: alias gets the full pinyin, and sort gets its first
     * character uppercased, or # when that character is not a letter A to Z. For example, pinyin
     * zhang gives sort Z, and pinyin starting with 3 gives #. The pinyin must have at least one
     * character, because substring(0, 1) throws on an empty string.
     */
    public void setNameAndPinyin(String name) {
        setName(name);
        String pinyin = PinyinUtils.toPinyin(name);
        String sort = pinyin.substring(0, 1).toUpperCase();

        // 正则表达式，判断首字母是否是英文字母
        if (sort.matches("[A-Z]")) {
            setSort(sort.toUpperCase());
        } else {
            setSort("#");
        }
        setAlias(pinyin);
    }

    public String getTempAvatarFile() {
        return mTempAvatarFile;
    }

    public void setTempAvatarFile(String mTempAvatarFile) {
        this.mTempAvatarFile = mTempAvatarFile;
    }

    public String getTempBindLabels() {
        return mTempBindLabels;
    }

    public void setTempBindLabels(String mTempBindLabels) {
        this.mTempBindLabels = mTempBindLabels;
    }

    public String getTempBindRoomIds() {
        return mTempBindRoomIds;
    }

    public void setTempBindRoomIds(String mTempBindRoomIds) {
        this.mTempBindRoomIds = mTempBindRoomIds;
    }

    public String getTempBindRoomNames() {
        return mTempBindRoomNames;
    }

    public void setTempBindRoomNames(String mTempBindRoomNames) {
        this.mTempBindRoomNames = mTempBindRoomNames;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }

    public String getImUser() {
        return imUser;
    }

    public void setImUser(String imUser) {
        this.imUser = imUser;
    }
}

/*
 * A serializable customer entry used by the cost reminder feature. It holds identity, contact and
 * WeChat binding fields, plus an isCheck flag for selection in lists. getNameWithIdentity builds a
 * display name from the name and the identity code.
 */
package com.evlenor.guanjia.module.plus.callcost.common.data;

import androidx.annotation.NonNull;

import com.evlenor.guanjia.baselib.utils.StringUtils;

import java.io.Serializable;

public class CostCustomer implements Serializable {

    private String id;
    /*身份code, 0-业主, 1-家属, 2-租客*/
    private int identity;
    /*客户名字*/
    private String name;
    /*手机号*/
    private String phone;
    /*微信昵称*/
    private String weChatName;
    /*微信绑定状态*/
    private String bindStatus;
    private int payer;
    /**
     * isCheck is not transient, so the selection state is serialized along with the customer.
     */
    private boolean isCheck = false;

    public String getBindStatus() {
        return bindStatus;
    }

    public String getId() {
        return id;
    }

    public int getIdentity() {
        return identity;
    }

    public String getName() {
        return name;
    }

    /**
     * The name passes through StringUtils.format, and a role suffix is added for codes 0 to 2. For
     * example, identity 2 gives the formatted name followed by "(租客)". Any other code, such as 5,
     * gives the formatted name alone.
     */
    @NonNull
    public String getNameWithIdentity() {
        switch (identity) {
            case 0:
                return StringUtils.format(name) + "(业主)";
            case 1:
                return StringUtils.format(name) + "(家属)";
            case 2:
                return StringUtils.format(name) + "(租客)";
            default:
                return StringUtils.format(name);
        }
    }

    public int getPayer() {
        return payer;
    }

    public String getPhone() {
        return phone;
    }

    public String getWeChatName() {
        return weChatName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPayer(int payer) {
        this.payer = payer;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWeChatName(String weChatName) {
        this.weChatName = weChatName;
    }
}

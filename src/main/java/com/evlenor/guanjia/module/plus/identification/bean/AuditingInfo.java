/*
 * Serializable data record for one house-identification application. Lombok's @Data generates its
 * getters, setters, equals, hashCode and toString from the fields.
 */
package com.evlenor.guanjia.module.plus.identification.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The type Audit info.
 */
@Data
public class AuditingInfo implements Serializable {


    /**
     * Every field is a String, so codes such as auditStatus and identity are compared as text
     * ("2"), not as numbers.
     */
    private String id;

    /**
     * 创建时间
     */

    private String create;


    /**
     * 最后更新时间
     */

    private String update;


    /**
     * 是否删除
     */

    private String delete;


    /**
     * 版本
     */

    private String version;

    /**
     * 创建人
     */

    private String creater;


    /**
     * 更新人
     */

    private String updater;


    /**
     * 租户
     */

    private String tenant;

    /**
     * 客户id
     */

    private String customerId;


    /**
     * 认证状态：-1是拒绝，1是待审核，2是通过
     */

    private String auditStatus;

    /**
     * 电话
     */

    private String phone;

    /**
     * 姓名
     */

    private String name;

    /**
     *身份：0是业主，1是业主家属/朋友，2是租客

     */

    private String identity;

    /**
     * 房屋地址
     */
    private String address;

    private String houseId;

    /**
     * 消息id
     */
    private String messageId;

}

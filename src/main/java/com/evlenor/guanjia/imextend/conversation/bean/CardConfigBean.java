/*
 * Serializable card configuration holding a description, an icon and an operation key, with
 * Lombok-generated accessors.
 */
package com.evlenor.guanjia.imextend.conversation.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class CardConfigBean implements Serializable {
    private String description;
    private String icon;
    private String oprationKey;
}

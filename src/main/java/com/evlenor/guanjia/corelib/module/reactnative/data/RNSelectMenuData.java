/*
 * Serializable React Native page menu item: label text, arrow visibility flag and action string.
 */
package com.evlenor.guanjia.corelib.module.reactnative.data;

import java.io.Serializable;

import lombok.Data;

/**
 * 描述：RN页面选择菜单项实体
 */
@Data
public class RNSelectMenuData implements Serializable {
    private String text;
    private boolean showArrow;
    private String action;
}

package com.evlenor.guanjia.settings;

/**
 * 配置模块常量
 */
public class SettingsConstants {
  //数据绑定字段变更时比较的ID
  public static final int CHANGE_FIELD_ID = 0;
}

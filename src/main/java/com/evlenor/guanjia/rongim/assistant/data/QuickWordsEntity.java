package com.evlenor.guanjia.rongim.assistant.data;

import java.io.Serializable;

import lombok.Data;

/**
 * @desc : 快捷语
 */
@Data
public class QuickWordsEntity implements Serializable {
    /**
     * 主键
     */
    private long id;
    /**
     * 快捷语标题
     */
    private String title;
    /**
     * 启用状态
     */
    private String enable;
    /**
     * 排序参数
     */
    private String sort;
    /**
     * 创建人
     */
    private String creater;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 修改人
     */
    private String updater;
    /**
     * 修改时间
     */
    private String updateTime;
    /**
     * 快捷语内容
     */
    private String details;
    /**
     * 是否选中
     */
    private boolean select;
}

/*
 * Models one pending task and prepares it for display. isTop, isGroup and isCanTop each read a
 * flag field that is true only for one specific code. createDisplayContent pads the content with
 * leading spaces so it starts after a small icon or label, and caches the result in
 * displayContent. The nested Label builds its rounded background drawable on first request and
 * keeps it.
 */
package com.evlenor.guanjia.module.home.tab.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @desc : 待办业务，单个项目信息
 */
@Data
public class TaskEntity implements Serializable {

    public static final String DEFAULT_TIME_COLOR = "#999999";
    public static final String DEFAULT_CONTENT_COLOR = "#1F1F1F";
    public static final String DEFAULT_TYPE_COLOR = "#999999";


    private long id; // 任务ID
    private int canTop; // 是否可以置顶 2-可置顶
    private int topFlag; // 是否被置顶 1-置顶
    private int groupFlag; // 是否可分组展示 2-支持分组
    private String url; // 网页URL地址

    private ItemEntity content;
    private ItemEntity date;
    private ItemEntity iconBig;
    private ItemEntity iconSmall;
    private ItemEntity planType;
    private ItemEntity time;
    private String displayContent; // 最终展示内容值，由 createDisplayContent 生成并缓存
    private List<Label> label;

    /**
     * @param previousLogoSize 内容前方图标/标签之外已占用的宽度
     * @param singleTextSize   单个空格字符的宽度
     * @desc 创建最终展示内容值；有标签或小图标时，在内容前预留若干空格
     */
    public String createDisplayContent(int previousLogoSize, int singleTextSize) {
        // Any cached text is returned as is, so later calls with other sizes get the first result;
        // a null or empty result is recomputed on every call.
        if (!TextUtils.isEmpty(displayContent)) {
            return displayContent;
        }
        int emptyCount = 0;
        String valueContent = content != null ? content.getValue() : null;
        boolean isHasLabel = label != null && label.size() != 0;
        boolean isHasIcon = iconSmall != null;
        // Padding applies only when there is text and a small icon or a non-empty label list;
        // otherwise the raw value, possibly null, is stored.
        if (!TextUtils.isEmpty(valueContent) && (isHasLabel || isHasIcon)) {
            // The small icon takes precedence over labels and uses the larger SizeUtils.dp2px(8.0f) offset.
            if (isHasIcon) {
                emptyCount = SizeUtils.dp2px(8.0f) + previousLogoSize;
            } else if (isHasLabel) {
                emptyCount = SizeUtils.dp2px(4.0f) + previousLogoSize;
            }
            // Turns the pixel width into a space count, rounding up: 32 px with 10-px spaces gives
            // 32/10+1 = 4 spaces, while 30 px gives exactly 3; singleTextSize must be non-zero or
            // the division throws.
            if (emptyCount % singleTextSize != 0) {
                emptyCount = (emptyCount / singleTextSize) + 1;  // 起始位 - 预留若干空格
            } else {
                emptyCount = (emptyCount / singleTextSize); // 起始位 - 预留若干空格
            }
            StringBuffer empty = new StringBuffer();
            for (int i = 0; i < emptyCount; i++) {
                empty.append(" ");
            }
            empty.append(valueContent);
            displayContent = empty.toString();
        } else {
            displayContent = valueContent;
        }
        return displayContent;
    }


    /**
     * Only the exact codes count: topFlag 1, groupFlag 2, canTop 2; any other value, including the
     * default 0, reads as false.
     */
    public boolean isTop() {
        return topFlag == 1;
    }

    public boolean isGroup() {
        return groupFlag == 2;
    }

    public boolean isCanTop() {
        return canTop == 2;
    }


    @Data
    public static class ItemEntity implements Serializable {

        private String backgroundColor;
        private String fontColor;
        private String fontSize;
        private String foregroundColor;
        private String name;
        private String remark;
        private String url;
        private String value;

    }


    @Data
    public static class Label implements Serializable {

        public static final String DEFAULT_TEXT_COLOR = "#FF4B33";
        /**
         * Same RGB as the text color with a low alpha prefix, giving a faint tint of it.
         */
        public static final String DEFAULT_BG_COLOR = "#1AFF4B33";

        private String value;
        private String fontColor = DEFAULT_TEXT_COLOR;
        private String backgroundColor = DEFAULT_BG_COLOR;
        /**
         * 背景 drawable，按需创建
         */
        private transient GradientDrawable bgDrawable;

        public Drawable getBgDrawable() {
            if (bgDrawable != null) {
                return bgDrawable;
            } else if (TextUtils.isEmpty(backgroundColor)) {
                return null;
            }
            try {
                // The drawable is assigned before the color is parsed, so if parseColor rejects
                // the string the exception is caught and the kept drawable has its radii but no
                // fill color.
                bgDrawable = new GradientDrawable();
                int radius = SizeUtils.dp2px(4.0f);
                float[] rectF = new float[]{radius, //左上x
                        radius, //左上y
                        radius, //右上x
                        radius, //右上y
                        radius, //右下x
                        radius, //右下y
                        radius, //左下x
                        radius  //左下y
                };
                bgDrawable.setCornerRadii(rectF);
                bgDrawable.setColor(Color.parseColor(backgroundColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bgDrawable;
        }
    }
}

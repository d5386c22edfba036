/*
 * Holds one templated work card: its display fields, plus an operation code that tells the
 * receiver to merge, delete or refresh. update merges the non-null fields of another entity into
 * this one. When either top bar colour changes, it drops the cached colour array and drawable.
 * getTopBarBgDrawable then rebuilds a rounded left-to-right gradient from getTopBarBgColors,
 * falling back to fixed default colours when none parse. The drawable is transient and is rebuilt
 * lazily after deserialization, while the cached int array is serialized with the object.
 */
package com.evlenor.guanjia.module.home.work.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import lombok.Data;

/**
 * 通用模板
 */
@Data
public class CommonTemplateEntity implements Serializable {
    /**
     * Only DELETE and REFRESH have test methods; any other value, including an unknown code, is
     * treated by callers of those methods as neither.
     */
    public static final int OPERATION_UPDATE = 0;//更新消息（做字段merge更新）
    public static final int OPERATION_DELETE = 1;//删除消息
    public static final int OPERATION_REFRESH = 2;//刷新列表

    /**
     * 业务ID
     */
    private String businessId;

    /**
     * 指令
     */
    private String command;

    private String topBarBgStartColor;
    private String topBarBgEndColor;
    private String typeIcon;
    private String typeName;
    private String typeNameColor;
    private String rightSubTitle;
    private String content;
    private String contentHtml;
    private List<String> imgUrls;
    private List<String> imgThumbUrls;
    private String statusName;
    private String time;

    /**
     * 0 更新消息 {@link CommonTemplateEntity#OPERATION_UPDATE}
     * 1 删除消息 {@link CommonTemplateEntity#OPERATION_DELETE}
     * 2 刷新列表 {@link CommonTemplateEntity#OPERATION_REFRESH}
     */
    private int operation = 0;//0 更新消息 1、删除消息 2、刷新列表

    private final String DEFAULT_TOPBARBGSTART_COLOR = "#26FFA033";
    private final String DEFAULT_TOPBARBGEND_COLOR = "#00FFA033";
    /**
     * Parsed once per instance when the object is constructed; getTopBarBgDrawable uses it only
     * when getTopBarBgColors returns null.
     */
    private final int[] DEFAULT_TOPBARBG_COLORS = new int[]{Color.parseColor(DEFAULT_TOPBARBGSTART_COLOR), Color.parseColor(DEFAULT_TOPBARBGEND_COLOR)};
    /**
     * Cache for getTopBarBgColors, reset to null by update whenever either colour string changes.
     */
    private int[] topBarBg;
    private transient GradientDrawable topBarBgDrawable;

    /**
     * Returns null when either colour string is null or empty, or when parsing throws (for example
     * on "#GGGGGG"), because topBarBg then stays null. A failed parse is not cached, so every
     * later call parses again.
     */
    public int[] getTopBarBgColors(){
        if (topBarBg != null) {//inner cache
            return topBarBg;
        }
        // Both colours are required; a start colour without an end colour yields null and the
        // default gradient.
        if (!TextUtils.isEmpty(topBarBgStartColor)&&!TextUtils.isEmpty(topBarBgEndColor)) {
            try {
                topBarBg = new int[]{Color.parseColor(topBarBgStartColor),Color.parseColor(topBarBgEndColor)};
            } catch (Exception e) {
                e.printStackTrace();
            }
            return topBarBg;
        }
        return null;
    }

    public boolean isOperationDelete(){//删除消息
        return operation == OPERATION_DELETE;
    }

    public boolean isOperationRefresh(){//刷新消息
        return operation == OPERATION_REFRESH;
    }

    /**
     * A null field in the incoming entity means "keep the current value", so this merge can never
     * clear a field to null; businessId and operation are never copied.
     */
    public void update(CommonTemplateEntity entity){
        if (entity == null){
            return;
        }
        if (entity.getCommand() != null){
            setCommand(entity.getCommand());
        }
        if (entity.getTopBarBgStartColor() != null){
            setTopBarBgStartColor(entity.getTopBarBgStartColor());
            // Without this reset, getTopBarBgDrawable would keep returning the gradient built from
            // the old colours.
            topBarBg = null;//clear
            topBarBgDrawable = null;//clear
        }
        if (entity.getTopBarBgEndColor() != null){
            setTopBarBgEndColor(entity.getTopBarBgEndColor());
            topBarBg = null;//clear
            topBarBgDrawable = null;//clear
        }
        if (entity.getTypeIcon() != null){
            setTypeIcon(entity.getTypeIcon());
        }
        if (entity.getTypeName() != null){
            setTypeName(entity.getTypeName());
        }
        if (entity.getTypeNameColor() != null){
            setTypeNameColor(entity.getTypeNameColor());
        }
        if (entity.getRightSubTitle() != null){
            setRightSubTitle(entity.getRightSubTitle());
        }
        if (entity.getContent() != null){
            setContent(entity.getContent());
        }
        if (entity.getContentHtml() != null){
            setContentHtml(entity.getContentHtml());
        }
        if (entity.getImgUrls() != null){
            setImgUrls(entity.getImgUrls());
        }
        if (entity.getImgThumbUrls() != null){
            setImgThumbUrls(entity.getImgThumbUrls());
        }
        if (entity.getStatusName() != null){
            setStatusName(entity.getStatusName());
        }
        if (entity.getTime() != null){
            setTime(entity.getTime());
        }
    }

    /**
     * Builds the drawable on first call and returns the same instance afterwards, until update
     * clears it.
     */
    public Drawable getTopBarBgDrawable(){
        if (this.topBarBgDrawable != null){
            return this.topBarBgDrawable;
        }
        this.topBarBgDrawable = new GradientDrawable();
        int[] topBarBgColor = getTopBarBgColors();
        if (topBarBgColor == null){
            topBarBgColor = DEFAULT_TOPBARBG_COLORS;
        }
        this.topBarBgDrawable.setColors(topBarBgColor);
        this.topBarBgDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);//线性渐变
        this.topBarBgDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        // The 20dp radius is converted to pixels for the current screen density.
        this.topBarBgDrawable.setCornerRadius(SizeUtils.dp2px(20.0F));
        return this.topBarBgDrawable;
    }
}

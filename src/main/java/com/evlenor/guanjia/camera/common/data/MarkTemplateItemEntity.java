/*
 * Describes a single watermark item: its id, code, name, type, icon, colours, shown value, tip
 * text and project id. Items are held in MarkTemplateEntity's lists and single-item fields and
 * cross Android components with it as Parcels. They are written and rebuilt field by field in one
 * fixed order, and the TYPE_* constants list the values the type field takes.
 */
package com.evlenor.guanjia.camera.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class MarkTemplateItemEntity implements Serializable, Parcelable {
    /**
     * 水印ID
     */
    private long watermarkId;
    /**
     * 水印Code
     */
    private String code;

    /**
     * 水印名称
     */
    private String name;

    /**
     * 类型, 见 TYPE_* 常量
     */
    private int type;
    /**
     * 图标
     */
    private String icon;

    /**
     * 背景色
     */
    private String backgroundColor;

    /**
     * 字体颜色
     */
    private String fontColor;

    /**
     * 水印显示的值
     */
    private String value;
    private String tips;

    /**
     * 项目ID
     */
    private long projectId;


    /**
     * Values for the type field; the project and house codes match the template's hasProjectItem
     * and hasHouseItem flags.
     */
    public static final int TYPE_TIME = 1;
    public static final int TYPE_LOCATION = 2;
    public static final int TYPE_TEXT = 3;
    public static final int TYPE_PROJECT = 4;
    public static final int TYPE_CHECK_LOCATION = 5;

    /**
     * 房屋
     */
    public static final int TYPE_HOUSE = 6;
    public static final int TYPE_DATE = 7;



    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads in the same order writeToParcel writes, two longs around eight strings and one int;
     * reordering one side alone corrupts every later field.
     */
    protected MarkTemplateItemEntity(Parcel in) {
        watermarkId = in.readLong();
        code = in.readString();
        name = in.readString();
        type = in.readInt();
        icon = in.readString();
        backgroundColor = in.readString();
        fontColor = in.readString();
        value = in.readString();
        tips = in.readString();
        projectId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(watermarkId);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeString(icon);
        dest.writeString(backgroundColor);
        dest.writeString(fontColor);
        // The value may be null, and writeString together with readString carries that null
        // through unchanged.
        dest.writeString(value);
        dest.writeString(tips);
        dest.writeLong(projectId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * MarkTemplateEntity passes this CREATOR to createTypedArrayList to rebuild its item lists
     * from a Parcel.
     */
    public static final Creator<MarkTemplateItemEntity> CREATOR = new Creator<MarkTemplateItemEntity>() {
        @Override
        public MarkTemplateItemEntity createFromParcel(Parcel in) {
            return new MarkTemplateItemEntity(in);
        }

        @Override
        public MarkTemplateItemEntity[] newArray(int size) {
            return new MarkTemplateItemEntity[size];
        }
    };
}

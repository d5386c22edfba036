/*
 * Holds one camera watermark template: its title, icon, shortcut and scene, a list of other
 * watermark items, separate time, date and project items, and flags saying which kinds of items it
 * contains. Small query methods turn these fields into decisions, such as whether the time or date
 * display needs refreshing and whether the template can be edited. Instances are passed between
 * Android components as a Parcel. The constructor reads the fields in exactly the order
 * writeToParcel writes them.
 */
package com.evlenor.guanjia.camera.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class MarkTemplateEntity implements Serializable, Parcelable {
    /**
     * id
     */
    private long id;
    /**
     * 模板标题
     */
    private String title;
    /**
     * 图标
     */
    private String icon;
    /**
     * 是否需要拍摄
     * 1 拍摄
     */
    private int photoed;
    /**
     * 快捷键
     */
    private long shortcutKey;
    private String shortcutKeyContent;
    private String applicationScene;

    /**
     * 其他信息水印项
     */
    private List<MarkTemplateItemEntity> photoWatermarkAttrVos;


    /**
     * 时间水印项
     */
    private MarkTemplateItemEntity timeEntity;
    /**
     * 日期水印项
     */
    private MarkTemplateItemEntity dateEntity;
    /**
     * 项目水印项
     */
    private MarkTemplateItemEntity projectEntity;

    /**
     * 是否有定位的水印项
     */
    private boolean hasLocationItem;
    /**
     * 是否有项目的水印项
     */
    private boolean hasProjectItem;
    /**
     * 项目水印项的值是否已初始化（不写入 Parcel）
     */
    private boolean hasInitProjectValue;
    /**
     * 是否有房屋的水印项
     */
    private boolean hasHouseItem;
    /**
     * 前3水印项
     */
    private List<MarkTemplateItemEntity> topThreeItems;

    /**
     * True when a time item or a date item is present; either one alone is enough.
     */
    public boolean shouldRefreshTimeOrDate() {
        return timeEntity != null || dateEntity != null;
    }

    /**
     * 可以编辑
     */
    public boolean canEdit() {
        // Editable only when a project or house item exists, and a project item also needs its
        // value initialised. For example, house item only gives true, while a project item with
        // hasInitProjectValue false gives false. A copy rebuilt from a Parcel starts with that
        // flag false.
        return (hasProjectItem || hasHouseItem) && (!hasProjectItem || hasInitProjectValue);
    }

    public boolean hasActionMenu() {
        // A shortcut key of 0 means no shortcut is bound, and only then is an action menu offered.
        return this.shortcutKey == 0;
    }

    public boolean isNeedPhoto() {
        // Only the value 1 requires a photo; 0 or any other value does not.
        return this.photoed == 1;
    }

    /**
     * Each read must match the type and position of the write in writeToParcel; changing one side
     * alone shifts every later field.
     */
    protected MarkTemplateEntity(Parcel in) {
        id = in.readLong();
        title = in.readString();
        icon = in.readString();
        photoed = in.readInt();
        shortcutKey = in.readLong();
        shortcutKeyContent = in.readString();
        applicationScene = in.readString();
        photoWatermarkAttrVos = in.createTypedArrayList(MarkTemplateItemEntity.CREATOR);
        // readParcelable returns null when null was written, so any of the three single items may
        // be absent after unparcelling.
        timeEntity = in.readParcelable(MarkTemplateItemEntity.class.getClassLoader());
        dateEntity = in.readParcelable(MarkTemplateItemEntity.class.getClassLoader());
        projectEntity = in.readParcelable(MarkTemplateItemEntity.class.getClassLoader());
        // Each boolean travels as one byte, and any non-zero byte reads as true.
        hasLocationItem = in.readByte() != 0;
        hasProjectItem = in.readByte() != 0;
        hasHouseItem = in.readByte() != 0;
        topThreeItems = in.createTypedArrayList(MarkTemplateItemEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeInt(photoed);
        dest.writeLong(shortcutKey);
        dest.writeString(shortcutKeyContent);
        dest.writeString(applicationScene);
        dest.writeTypedList(photoWatermarkAttrVos);
        dest.writeParcelable(timeEntity, flags);
        dest.writeParcelable(dateEntity, flags);
        dest.writeParcelable(projectEntity, flags);
        dest.writeByte((byte) (hasLocationItem ? 1 : 0));
        dest.writeByte((byte) (hasProjectItem ? 1 : 0));
        dest.writeByte((byte) (hasHouseItem ? 1 : 0));
        dest.writeTypedList(topThreeItems);
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so no content flags are reported.
        return 0;
    }

    public static final Creator<MarkTemplateEntity> CREATOR = new Creator<MarkTemplateEntity>() {
        @Override
        public MarkTemplateEntity createFromParcel(Parcel in) {
            return new MarkTemplateEntity(in);
        }

        @Override
        public MarkTemplateEntity[] newArray(int size) {
            return new MarkTemplateEntity[size];
        }
    };
}

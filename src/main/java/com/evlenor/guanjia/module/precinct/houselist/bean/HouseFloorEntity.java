/*
 * Models a building's rooms grouped by floor, as returned by the house-list requests, with Lombok
 * @Data generating accessors, equals, hashCode and toString. Each HouseVoListEntity is one room
 * and also derives display values: whether it was visited, which tag to show, and the tag
 * background and text colors parsed from its houseTag, with fixed fallback colors when the tag is
 * missing or cannot be parsed.
 */
package com.evlenor.guanjia.module.precinct.houselist.bean;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.evlenor.guanjia.module.house.choose.bean.TagEntity;
import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 辖区房间列表-楼层 房间Entity
 *
 */
@EqualsAndHashCode
@Data
public class HouseFloorEntity implements Serializable {

    private int floor;

    private List<HouseVoListEntity> houseVoList;

    /**
     * 辖区房间列表 房间Entity
     *
     */
    @EqualsAndHashCode
    @Data
    public static class HouseVoListEntity implements Serializable {

        private long id;
        private String name;
        /**房间型号（房间户型、室、厅、厨、卫等）*/
        private Object roomModel;
        private String fullName;
        /**客户数量*/
        private int customerNum;
        /**空置标识，true：空置，false：不是空置*/
        private boolean vacant;
        /**未拜访房间(需要拜访但还没拜访)*/
        private final int NOT_VISIT = 0;
        /**已拜访房间(需要拜访并已经拜访)*/
        private final int ALREADY_VISIT = 1;
        /**
         * 如果需要拜访：
         * 0: 未拜访
         * 1：已拜访
         */
        private int taskVisit;
        /**
         * True only when taskVisit is 1; 0 and any other value give false.
         */
        public boolean isAlreadyVisit() {
            return taskVisit == ALREADY_VISIT;
        }
        /**用户无法选中 房间状态*/
        private String stateName;
        /**用户无法选中 房间状态*/
        private int roomState;
        /**为true表示已选中*/
        private boolean choose;
        /**用户无法选中 客户id*/
        private String custID;
        /**楼層信息*/
        private long housesDistrict;
        /**
         * Lombok names the accessors isPlaceholder() and setPlaceholder() because the field
         * already starts with "is".
         */
        private boolean isPlaceholder;
        /**是否欠费*/
        private boolean arrears;
        /**是否待拜访*/
        private boolean waitVisit;

        private TagEntity houseTag;

        /**在房源详情中显示的标签的类型，为0表示不显示*/
        private int displayTagType;

        /**
         * Transient, so it is skipped by serialization and by Lombok equals and hashCode, and is
         * rebuilt on first use after deserialization.
         */
        private transient GradientDrawable tagBgDrawable;

        /**
         * displayTagType 2 shows the house tag and 1 the arrears tag; 0 or any other value makes
         * both checks false.
         */
        public boolean shouldDisplayHouseTag() {
            return displayTagType == 2;
        }

        public boolean shouldDisplayArrearsTag() {
            return displayTagType == 1;
        }

        /**
         * The drawable is built once and cached, so a later change to houseTag does not update it.
         * If the color fails to parse, the drawable is kept with its corners and a white fill.
         */
        public Drawable getTagBgDrawable() {
             if (tagBgDrawable != null) {
                 return tagBgDrawable;
             }

             try {
                 tagBgDrawable = new GradientDrawable();
                 // The 7 dp radius goes on the top-left and bottom-right corners; the array holds
                 // x,y pairs clockwise from top-left, so the other two corners stay square.
                 int space = SizeUtils.dp2px(7);
                 int space0 = SizeUtils.dp2px(0);
                 //顺时针开始，四个角的圆角
                 tagBgDrawable.setCornerRadii(
                         new float[]{
                                 space, space,
                                 space0, space0,
                                 space, space,
                                 space0, space0
                         }
                 );
                 // A null houseTag gives an opaque white fill; a color string that parseColor
                 // rejects throws and is handled in the catch.
                 String tagBgColor = houseTag != null ? houseTag.getTagBgColor() : "#FFFFFFFF";
                 tagBgDrawable.setColor(Color.parseColor(tagBgColor));
             } catch (Exception e) {
                 e.printStackTrace();
                 if (tagBgDrawable != null) {
                     tagBgDrawable.setColor(Color.parseColor("#FFFFFFFF"));
                 }
             }

             return tagBgDrawable;
        }

        public int getTagTextColor() {
            // Unlike the background, the text color is not cached and is parsed on every call; a
            // null houseTag or an unparseable color falls back to #FF1F1F1F.
            try {
                String colorString = houseTag != null ? houseTag.getTagFontColor() : "#FF1F1F1F";
                return Color.parseColor(colorString);
            } catch (Exception e) {
                e.printStackTrace();
                String colorString = "#FF1F1F1F";
                return Color.parseColor(colorString);
            }
        }
    }
}

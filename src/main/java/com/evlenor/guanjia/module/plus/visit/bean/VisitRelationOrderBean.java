/*
 * A serializable holder for what a visit is linked to: a job type code, the selected range and
 * category, a public area or a house, the linked service object, and a cached display label.
 * Lombok's @Data supplies accessors, and equals and hashCode compare all seven fields, including
 * the cached text. Because getDisplayText writes text, calling it can change the results of equals
 * and hashCode. The id helpers read through jobMsgBean and its extra, and return fixed fallbacks
 * when either is missing.
 */
package com.evlenor.guanjia.module.plus.visit.bean;

import android.text.TextUtils;

import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.RangeEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.TypeEntity;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;

import java.io.Serializable;

import lombok.Data;

/**
 * description : 关联维度
 */
@Data
public class VisitRelationOrderBean implements Serializable {

    /**
     * type : TYPE_REPORT 报事 / TYPE_REPAIR 报修 / TYPE_CONSULT 咨询 / TYPE_PRAISE 表扬
     * typeEntity : 选中的类型
     * area : 公区岗位数据 选中的公区
     * houseInfoBean : 房屋岗位数据, 选中的房屋
     * jobMsgBean : 关联的服务对象
     * text : 显示的关联的text
     */

    private String type;
    /**
     * Its isRoomRange() decides whether a report or repair is labelled as a house or a public
     * area, and which name ends the label.
     */
    private RangeEntity rangeEntity;
    private TypeEntity typeEntity;
    /**
     * Supplies the name at the end of the label only when the label is not using the house.
     */
    private HousesDistrict area;
    /**
     * Supplies the house's full name at the end of the label when the label uses the house.
     */
    private HouseInfoBean houseInfoBean;
    private JobMsgBean jobMsgBean;
    /**
     * Cached label; while it is null or empty, getDisplayText rebuilds it and stores it back here.
     */
    private String text;



/**
 * Compares the fields one by one in declared order, treating two nulls as equal, and returns false
 * at the first mismatch.
 */
@Override
    public boolean equals(final Object o) {
        if (o == this) return true;

        if (!(o instanceof com.evlenor.guanjia.module.plus.visit.bean.VisitRelationOrderBean)) return false;
        final com.evlenor.guanjia.module.plus.visit.bean.VisitRelationOrderBean other = (com.evlenor.guanjia.module.plus.visit.bean.VisitRelationOrderBean) o;
        // Asks the other object's canEqual, so a subclass that overrides canEqual can refuse
        // equality in both directions.
        if (!other.canEqual(this)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$rangeEntity = this.getRangeEntity();
        final Object other$rangeEntity = other.getRangeEntity();
        if (this$rangeEntity == null ? other$rangeEntity != null : !this$rangeEntity.equals(other$rangeEntity))
            return false;
        final Object this$typeEntity = this.getTypeEntity();
        final Object other$typeEntity = other.getTypeEntity();
        if (this$typeEntity == null ? other$typeEntity != null : !this$typeEntity.equals(other$typeEntity))
            return false;
        final Object this$area = this.getArea();
        final Object other$area = other.getArea();
        if (this$area == null ? other$area != null : !this$area.equals(other$area)) return false;
        final Object this$houseInfoBean = this.getHouseInfoBean();
        final Object other$houseInfoBean = other.getHouseInfoBean();
        if (this$houseInfoBean == null ? other$houseInfoBean != null : !this$houseInfoBean.equals(other$houseInfoBean))
            return false;
        final Object this$jobMsgBean = this.getJobMsgBean();
        final Object other$jobMsgBean = other.getJobMsgBean();
        if (this$jobMsgBean == null ? other$jobMsgBean != null : !this$jobMsgBean.equals(other$jobMsgBean))
            return false;
        final Object this$text = this.getText();
        final Object other$text = other.getText();
        if (this$text == null ? other$text != null : !this$text.equals(other$text)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof com.evlenor.guanjia.module.plus.visit.bean.VisitRelationOrderBean;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, using 59 as the multiplier and 43 for a null
        // field, so equal beans hash alike.
        final int PRIME = 59;
        int result = 1;
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $rangeEntity = this.getRangeEntity();
        result = result * PRIME + ($rangeEntity == null ? 43 : $rangeEntity.hashCode());
        final Object $typeEntity = this.getTypeEntity();
        result = result * PRIME + ($typeEntity == null ? 43 : $typeEntity.hashCode());
        final Object $area = this.getArea();
        result = result * PRIME + ($area == null ? 43 : $area.hashCode());
        final Object $houseInfoBean = this.getHouseInfoBean();
        result = result * PRIME + ($houseInfoBean == null ? 43 : $houseInfoBean.hashCode());
        final Object $jobMsgBean = this.getJobMsgBean();
        result = result * PRIME + ($jobMsgBean == null ? 43 : $jobMsgBean.hashCode());
        final Object $text = this.getText();
        result = result * PRIME + ($text == null ? 43 : $text.hashCode());
        return result;
    }


    /**
     * 工单扩展id
     */
    public long getJobMsgId(){
        // Returns -1 when there is no jobMsgBean; otherwise returns that bean's own id.
        return jobMsgBean != null ? jobMsgBean.getId() : -1;
    }

    /**
     * 工单id
     */
    public long getJobOrderId(){
        // A missing bean, a missing extra, or an empty id gives 0; for example "123" gives 123,
        // while "12a" fails to parse, prints a stack trace and still returns 0.
        String idStr = jobMsgBean != null && jobMsgBean.getExtra() != null ? jobMsgBean.getExtra().getId() : null;
        if (TextUtils.isEmpty(idStr))
            return 0;
        long id = 0;
        try {
            id = Long.parseLong(idStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 工单唯一id
     */
    public String getJobOrderForeignId(){
        // Returns null if either jobMsgBean or its extra is missing.
        return jobMsgBean != null && jobMsgBean.getExtra() != null ? jobMsgBean.getExtra().getForeignId() : null;
    }

    /**
     * 显示的文本
     */
    public String getDisplayText() {
        // A non-empty text is returned unchanged, so the label is built only once; an empty result
        // is rebuilt on each call.
        if (TextUtils.isEmpty(text)) {
            StringBuilder builder = new StringBuilder();
            boolean isRoom = rangeEntity != null && rangeEntity.isRoomRange();
            // A type outside the four codes adds no prefix, and isRoom keeps the range's value.
            if (!TextUtils.isEmpty(type)) {
                //报事的显示
                if (type.equals("TYPE_REPORT")) {
                    // For example, TYPE_REPAIR with a room range, category name X and house full
                    // name Y builds "房屋报修-X-Y".
                    builder.append(isRoom ? "房屋" : "公区").append("报事-");
                }
                //报修的显示
                else if (type.equals("TYPE_REPAIR")) {
                    builder.append(isRoom ? "房屋" : "公区").append("报修-");
                }
                //Desc: 咨询的显示
                else if (type.equals("TYPE_CONSULT")) {
                    builder.append("咨询-");
                    // 咨询始终显示房屋名称
                    isRoom = true;
                }
                //Desc: 表扬的显示
                else if (type.equals("TYPE_PRAISE")) {
                    builder.append("表扬").append("-");
                    // 表扬始终显示房屋名称
                    isRoom = true;
                }
            }

            if (typeEntity != null) {
                builder.append(typeEntity.getName()).append("-");
            }

            //获取名称
            if (isRoom) {
                if (houseInfoBean != null && houseInfoBean.getHouse() != null) {
                    builder.append(houseInfoBean.getHouse().getFullName());
                }
            } else {
                if (area != null) {
                    builder.append(area.getName());
                }
            }
            text = builder.toString();  //外层包含了判断，不会重复new String()
        }
        return text;
    }
}

package com.evlenor.guanjia.module.plus.visit.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 拜访详情. Each topic is three fields: the verdict (满意/不满意), the free opinion and the chosen
 * tags joined by ";" (clean/cleanOpinon/publicClean, green/greenOpinion/greenField,
 * safemanage/safeOpinion/saveOrder, equipmentMaintain/equipmentOpinion/maintainEquipment,
 * socialActivity/socialActivityOpinion/socialCultrueActivity, serveMan/serverOpinion/serviceMan).
 * image holds the photo URLs joined by ";".
 */
@Data
public class VisitBean implements Serializable {
    private long id;
    private long houseId;
    private String houseName;
    private String ownerName;
    private String ownerContact;
    private String visitTime;
    private String type;
    /** The score, "" or null when the visit was not scored. */
    private String level;
    private String otherOpinionPart;
    private String sweetMemo;
    private String image;

    private String clean;
    private String cleanOpinon;
    private String publicClean;
    private String green;
    private String greenOpinion;
    private String greenField;
    private String safemanage;
    private String safeOpinion;
    private String saveOrder;
    private String equipmentMaintain;
    private String equipmentOpinion;
    private String maintainEquipment;
    private String socialActivity;
    private String socialActivityOpinion;
    private String socialCultrueActivity;
    private String serveMan;
    private String serverOpinion;
    private String serviceMan;

    private List<JobInfo> jobInfos;

    /** Whether the visit was scored (level holds a number). */
    public boolean hasLevel() {
        if (TextUtils.isEmpty(level)) {
            return false;
        }
        try {
            Float.parseFloat(level);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** A work order created from the visit. */
    @Data
    public static class JobInfo implements Serializable {
        private long id;
        /** The order's id in the work-order system, for its detail page. */
        private String foreignId;
        private String jobName;
    }
}

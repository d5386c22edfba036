/*
 * Holds one patrol record for a project: task counts, timing, distance, step count, track
 * positions and attached events, with Lombok @Data generating the accessors. Track points are
 * collected through addPosition, which creates the list only when the first point arrives, so an
 * empty or deserialized bean with no positions can still take points. Two checks read integer
 * codes: an isWindowRemind of 0 means the end-of-patrol reminder should show, and an isEnd of 2
 * means the patrol is suspended. The nested position class carries coordinates, owning patrol and
 * order ids, and a type string matching one of its TYPE_ constants.
 */
package com.evlenor.guanjia.patrol.common;

import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 巡查  PatrolBean
 */
@Data
public class PatrolBean implements Serializable {
    private long id;//巡查ID
    /**
     * 巡查对应的项目id
     */
    private String projectId;
    private String area;//区域
    private String startDate;//开始时间
    private String endDate;//结束时间
    private String duration;//耗时
    private int cleanTaskNum; //清洁任务数
    private int repairNum; //维修任务数
    private int reportNum;//报事任务数
    private int issueNum;//问题点数
    private int remarkNum;//巡查备注数
    private int sweetNum;//巡查甜蜜点数
    private String url;//巡查图片地址
    private String thumbnail;//轨迹图缩略图地址
    /**
     * 位置信息
     */
    private List<SpatrolPositionsBean> positionVos;

    //备注 和 随手拍
    private List<PatrolEventEntity> orderVos;

    /**
     * 结束巡查弹窗提醒标记, 0 时需要提醒
     */
    private int isWindowRemind;

    /**
     * 耗时
     */
    private long timeLong;
    private String timeString;

    /**
     * 路程
     */
    private double distance;

    /**
     * 巡查计步总数
     */
    private long stepNumber;

    /**
     * 任务数
     */
    private int taskNum;

    /**
     * 多媒体任务数
     */
    private int mediaTaskNum;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 子任务状态
     */
    private int subTaskStatus;

    /**
     * 结束状态, 2 表示挂起
     */
    private int isEnd;

    /**
     * 停止时间
     */
    private long stopTimeLong;

    /**
     * A null item is ignored. positionVos stays null until the first non-null item is added, so
     * readers must handle a null list.
     */
    public void addPosition(SpatrolPositionsBean item) {
        if (item == null) {
            return;
        }

        if (positionVos == null) {
            positionVos = new ArrayList<>();
        }

        positionVos.add(item);
    }

    /**
     * Only an exact 0 returns true, and 0 is the int default, so a bean where this value was never
     * set asks for the reminder.
     */
    public boolean shouldRemindEndPatrol() {
        return isWindowRemind == 0;
    }

    /**
     * Only isEnd == 2 counts as suspended; any other value, including the default 0, reads as not
     * suspended.
     */
    public boolean isSuspend() {
        return isEnd == 2;
    }

    /**
     * 巡查路径类
     */
    @Data
    public static class SpatrolPositionsBean implements Serializable {
        //subTask 子任务
        //position_type_start  开始 start
        //position_type_insert 插点  insert
        //position_type_end 结束  end
        //position_type_time 定时定位 time
        //position_type_sign 标记地点 sign
        public static String TYPE_START = "position_type_start";
        public static String TYPE_INSERT = "position_type_insert";
        public static String TYPE_SIGN = "position_type_sign";
        public static String TYPE_END = "position_type_end";
        public static String TYPE_TIME = "position_type_time";
        public static String TYPE_TASK = "subTask";

        public static int ITEM_TYPE_POINT = 0;//插点item 0
        public static int ITEM_TYPE_JOBORDER = 1;//工单item 1
        public static int ITEM_TYPE_SIGN = 2;//标记地点item 2

        private long id;
        private long patrolId;// 巡查id
        private long orderId;// 工单id
        private String created;
        private String type;
        private double longitude;
        private double latitude;
        private String url;// 地点标识图片
    }

}

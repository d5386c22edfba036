/*
 * Serializable data holder for one patrol result record. It carries audit fields, a type and
 * content, image attachments and a nested ExtraBean of patrol details such as positions, dates and
 * counts. Values are set and read through plain accessors. A few getters replace null with an
 * empty value, so callers can chain or display them without null checks. ExtraBean is a non-static
 * inner class, so each instance is bound to an enclosing PatrolResultEntity.
 */
package com.evlenor.guanjia.patrol.result.bean;

import com.evlenor.guanjia.corelib.common.entity.ImageUrlEntity;
import com.evlenor.guanjia.patrol.common.PatrolBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PatrolResultEntity implements Serializable {

    private String creater;
    private String updater;
    /**
     * Read through isWorkOrderDetailIsPaid; it stays false until a setter or deserializer sets it.
     */
    private boolean workOrderDetailIsPaid;
    private String update;

    /**
     * May stay null; getExtra hides that by handing out an empty ExtraBean instead.
     */
    private ExtraBean extra;
    private String groupType;
    private String reason;
    private String type;
    private String typeName;
    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long id;
    private String create;
    private String content;
    /**
     * Returned exactly as stored, so it can be null; there is no empty-list fallback like the one
     * in ExtraBean.getPositions.
     */
    private List<ImageUrlEntity> attachments;
    /**
     * 0 不能删除， 1 可以删除
     */
    private boolean canRemove;

    public List<ImageUrlEntity> getAttachments() {
        return attachments;
    }

    public String getContent() {
        return content;
    }

    public String getCreate() {
        return create;
    }

    public String getCreater() {
        return creater;
    }

    public ExtraBean getExtra() {
        // The default ExtraBean is created on each call and never stored. Setters called on it are
        // lost, and the next call returns another fresh instance. An entity with no extra
        // therefore reads as zeros, nulls and empty strings.
        return extra == null ? new ExtraBean() : extra;
    }

    public String getGroupType() {
        return groupType;
    }

    public long getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUpdate() {
        return update;
    }

    public String getUpdater() {
        return updater;
    }

    public boolean isWorkOrderDetailIsPaid() {
        return workOrderDetailIsPaid;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getAttachments.
     */
    public void setAttachments(List<ImageUrlEntity> attachments) {
        this.attachments = attachments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    /**
     * Passing null brings back the empty default from getExtra.
     */
    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public void setWorkOrderDetailIsPaid(boolean workOrderDetailIsPaid) {
        this.workOrderDetailIsPaid = workOrderDetailIsPaid;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    /**
     * Non-static inner class, so creating one needs an enclosing PatrolResultEntity, as getExtra
     * supplies implicitly. Serializing an ExtraBean also writes that enclosing entity.
     */
    public class ExtraBean implements Serializable {
        /**
         * Null until set; getPositions substitutes an empty list.
         */
        private List<PatrolBean.SpatrolPositionsBean> positions;

        private long accountId;
        private String area;
        private String channel;
        private String duration;
        private String endDate;
        private String foreignId;
        private String foreignType;
        private long id;
        /**
         * This count and remarkNum, repairNum and reportNum are ints, so an absent value reads as
         * 0.
         */
        private int issueNum;
        private long msgId;
        private long orgId;//机构ID
        private String projectId;
        private int remarkNum;
        private int repairNum;
        private int reportNum;
        private String startDate;
        private int sync;
        private String thumbnail;
        private String url;

        public long getAccountId() {
            return accountId;
        }

        public String getArea() {
            return area;
        }

        public String getChannel() {
            return channel;
        }

        public String getDuration() {
            // duration, endDate and startDate never come back null: a missing value reads as an
            // empty string, so concatenating them never yields "null".
            return duration == null ? "" : duration;
        }

        public String getEndDate() {
            return endDate == null ? "" : endDate;
        }

        public String getForeignId() {
            return foreignId;
        }

        public String getForeignType() {
            return foreignType;
        }

        public long getId() {
            return id;
        }

        public int getIssueNum() {
            return issueNum;
        }

        public long getMsgId() {
            return msgId;
        }

        public long getOrgId() {
            return orgId;
        }

        public List<PatrolBean.SpatrolPositionsBean> getPositions() {
            // When unset, a new empty list is returned on each call and is not stored, so adding
            // to it leaves the bean unchanged. A list that was set is returned as is, so changes
            // to it do stick.
            return positions == null ? new ArrayList<>() : positions;
        }

        public String getProjectId() {
            return projectId;
        }

        public int getRemarkNum() {
            return remarkNum;
        }

        public int getRepairNum() {
            return repairNum;
        }

        public int getReportNum() {
            return reportNum;
        }

        public String getStartDate() {
            return startDate == null ? "" : startDate;
        }

        public int getSync() {
            return sync;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getUrl() {
            return url;
        }

        public void setAccountId(long accountId) {
            this.accountId = accountId;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setForeignId(String foreignId) {
            this.foreignId = foreignId;
        }

        public void setForeignType(String foreignType) {
            this.foreignType = foreignType;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIssueNum(int issueNum) {
            this.issueNum = issueNum;
        }

        public void setMsgId(long msgId) {
            this.msgId = msgId;
        }

        public void setOrgId(long orgId) {
            this.orgId = orgId;
        }

        public void setPositions(List<PatrolBean.SpatrolPositionsBean> positions) {
            this.positions = positions;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setRemarkNum(int remarkNum) {
            this.remarkNum = remarkNum;
        }

        public void setRepairNum(int repairNum) {
            this.repairNum = repairNum;
        }

        public void setReportNum(int reportNum) {
            this.reportNum = reportNum;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setSync(int sync) {
            this.sync = sync;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

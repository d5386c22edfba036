/*
 * Serializable record of one processing step on a feedback item: the feedback id, a status code
 * with its description, detail text, a time string and the attached files. getImgPathList derives
 * a list of attachment paths and caches it in imgPaths, which also has its own getter and setter,
 * so the derived list and the stored field are one piece of state. equals and hashCode compare
 * every field in one fixed order, and that cached list is included.
 */
package com.evlenor.guanjia.feedback.common.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProcessEntity implements Serializable {
    private List<AttachmentsEntity> attachments;

    /**
     * Filled lazily by getImgPathList or set directly. Because equals and hashCode include it,
     * calling getImgPathList on only one of two otherwise equal instances makes them compare
     * unequal.
     */
    private List<String> imgPaths;

    private long feedbackId;

    private String processDetail;

    private int processStatus;

    private String processStatusDesc;

    private String processTime;

    public List<AttachmentsEntity> getAttachments() {
        return this.attachments;
    }

    /**
     * Returns null when attachments is null or empty, even if imgPaths was set. Otherwise an
     * existing imgPaths is returned unchanged; if there is none, it builds one path per attachment
     * in attachment order, null paths included. For attachments with paths a and b, the first call
     * returns [a, b], and later calls return that same list object.
     */
    public List<String> getImgPathList() {
        if (this.attachments != null && !this.attachments.isEmpty()) {
            if (this.imgPaths == null) {
                this.imgPaths = new ArrayList<String>();
                for (final AttachmentsEntity attachmentsEntity : this.attachments) {
                    this.imgPaths.add(attachmentsEntity.getAttPath());
                }
            }
            return this.imgPaths;
        }
        return null;
    }

    public long getFeedbackId() {
        return this.feedbackId;
    }

    /**
     * Returns the stored field only. It builds nothing, so it stays null until getImgPathList or
     * setImgPaths fills it.
     */
    public List<String> getImgPaths() {
        return this.imgPaths;
    }

    public String getProcessDetail() {
        return this.processDetail;
    }

    public int getProcessStatus() {
        return this.processStatus;
    }

    public String getProcessStatusDesc() {
        return this.processStatusDesc;
    }

    public String getProcessTime() {
        return this.processTime;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ProcessEntity;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ProcessEntity)) {
            return false;
        }
        final ProcessEntity other = (ProcessEntity)o;
        if (!other.canEqual((Object)this)) {
            return false;
        }
        // The same labeled-block pattern as in AttachmentsEntity: break on a match (both null or
        // equal), otherwise return false.
        compareAttachments: {
            final Object this$attachments = this.getAttachments();
            final Object other$attachments = other.getAttachments();
            if (this$attachments == null) {
                if (other$attachments == null) {
                    break compareAttachments;
                }
            }
            else if (this$attachments.equals(other$attachments)) {
                break compareAttachments;
            }
            return false;
        }
        compareImgPaths: {
            final Object this$imgPaths = this.getImgPaths();
            final Object other$imgPaths = other.getImgPaths();
            if (this$imgPaths == null) {
                if (other$imgPaths == null) {
                    break compareImgPaths;
                }
            }
            else if (this$imgPaths.equals(other$imgPaths)) {
                break compareImgPaths;
            }
            return false;
        }
        // Primitive fields are compared directly with != because they cannot be null.
        if (this.getFeedbackId() != other.getFeedbackId()) {
            return false;
        }
        compareProcessDetail: {
            final Object this$processDetail = this.getProcessDetail();
            final Object other$processDetail = other.getProcessDetail();
            if (this$processDetail == null) {
                if (other$processDetail == null) {
                    break compareProcessDetail;
                }
            }
            else if (this$processDetail.equals(other$processDetail)) {
                break compareProcessDetail;
            }
            return false;
        }
        if (this.getProcessStatus() != other.getProcessStatus()) {
            return false;
        }
        compareProcessStatusDesc: {
            final Object this$processStatusDesc = this.getProcessStatusDesc();
            final Object other$processStatusDesc = other.getProcessStatusDesc();
            if (this$processStatusDesc == null) {
                if (other$processStatusDesc == null) {
                    break compareProcessStatusDesc;
                }
            }
            else if (this$processStatusDesc.equals(other$processStatusDesc)) {
                break compareProcessStatusDesc;
            }
            return false;
        }
        final Object this$processTime = this.getProcessTime();
        final Object other$processTime = other.getProcessTime();
        if (this$processTime == null) {
            if (other$processTime == null) {
                return true;
            }
        }
        else if (this$processTime.equals(other$processTime)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With every object field null and both numbers zero, the first two steps give 102 and
        // then 6061, and the zero id then gives 6061*59=357599.
        int result = 1;
        final Object $attachments = this.getAttachments();
        result = result * 59 + (($attachments == null) ? 43 : $attachments.hashCode());
        final Object $imgPaths = this.getImgPaths();
        result = result * 59 + (($imgPaths == null) ? 43 : $imgPaths.hashCode());
        final long $feedbackId = this.getFeedbackId();
        // Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half. A
        // feedbackId of 5 adds 5, and 1L<<32 adds 1.
        result = result * 59 + (int)($feedbackId ^ $feedbackId >>> 32);
        final Object $processDetail = this.getProcessDetail();
        result = result * 59 + (($processDetail == null) ? 43 : $processDetail.hashCode());
        // The status code is added as it is, and all of this arithmetic wraps silently on int
        // overflow.
        result = result * 59 + this.getProcessStatus();
        final Object $processStatusDesc = this.getProcessStatusDesc();
        result = result * 59 + (($processStatusDesc == null) ? 43 : $processStatusDesc.hashCode());
        final Object $processTime = this.getProcessTime();
        result = result * 59 + (($processTime == null) ? 43 : $processTime.hashCode());
        return result;
    }

    /**
     * Replacing attachments does not clear an imgPaths list that is already cached, so
     * getImgPathList keeps returning the paths built from the earlier attachments.
     */
    public void setAttachments(final List<AttachmentsEntity> attachments) {
        this.attachments = attachments;
    }

    public void setFeedbackId(final long feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setImgPaths(final List<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    public void setProcessDetail(final String processDetail) {
        this.processDetail = processDetail;
    }

    public void setProcessStatus(final int processStatus) {
        this.processStatus = processStatus;
    }

    public void setProcessStatusDesc(final String processStatusDesc) {
        this.processStatusDesc = processStatusDesc;
    }

    public void setProcessTime(final String processTime) {
        this.processTime = processTime;
    }

    @Override
    public String toString() {
        return "ProcessEntity(attachments=" + this.getAttachments() + ", imgPaths=" + this.getImgPaths() + ", feedbackId=" + this.getFeedbackId() + ", processDetail=" + this.getProcessDetail() + ", processStatus=" + this.getProcessStatus() + ", processStatusDesc=" + this.getProcessStatusDesc() + ", processTime=" + this.getProcessTime() + ")";
    }
}

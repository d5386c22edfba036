/*
 * Holds one message or task record as a Serializable bean. Its top-level fields (send and update
 * times, tag, type key, title, content, attachments, work-order cost and state) sit beside a
 * nested ExtraBean that carries the task details: region, status, level, patrol id, house,
 * project, and completion or close notes. Most top-level getters replace a null String with a
 * fixed default, and several methods turn coded values into display labels by reading type
 * together with ExtraBean fields. getImageUrls and getImageThumbUrls build their lists from
 * attachments on first call and keep them, so a later setAttachments shows up only after the
 * cached list is set back to null. The nested beans are inner classes, so each instance is bound
 * to an enclosing instance, and each defines field-by-field equals and hashCode guarded by
 * canEqual.
 */
package com.evlenor.guanjia.patrol.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.corelib.common.entity.ImageUrlEntity;
import com.evlenor.guanjia.patrol.result.bean.PatrolResultEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobMsgBean implements Serializable {

    /**
     * String keys exposed for callers to compare against type and related fields. Inside this
     * class only JOB_TYPE_REPAIR, JOB_TYPE_REPORT and JOB_TYPE_COMPLAIN are read, by
     * getCrmJobOrderType and getStatusToString. Comparisons with String.equals or a String switch
     * are case-sensitive and exact.
     */
    public static final String TEMPLATE_NAME_COMMON = "template_common";
    //催缴通知
    public static final String URGEPAY_REMIND = "urgepay_remind";
    /**
     * This value is upper case while most of the other keys are lower case. An exact comparison
     * against a lower-cased string will not match it.
     */
    public static final String PROPERTY_FEE_BILL = "PROPERTY_FEE_BILL";

    public static final String JOB_TYPE_REPORT = "job_type_report";//报事
    public static final String JOB_TYPE_PATROL = "job_type_patrol";//巡更
    public static final String JOB_TYPE_REPAIR = "job_type_repair";//报修
    public static final String JOB_TYPE_PRAISE = "job_type_praise";//表扬
    public static final String JOB_TYPE_LARGE_PASS = "job_type_large_pass";//大件放行
    public static final String JOB_TYPE_VISIT = "job_type_visit";//访客
    public static final String JOB_TYPE_COMPLAIN = "job_type_complain";//投诉
    public static final String JOB_TYPE_PRESTORE = "job_type_prestore";//预存
    public static final String JOB_TYPE_CONSULT = "job_type_consult";//咨询
    public static final String JOB_TYPE_MEMO = "job_type_memo";//备忘录
    public static final String JOB_TYPE_WEEKREPORT = "job_type_report_sheet";//周报
    public static final String JOB_TYPE_AUTHEN = "job_type_authentication";//认证
    /**
     * The value here does not start with the job_type_ prefix that most JOB_TYPE_ constants use.
     * Code that classifies messages by that prefix will not pick this one up; it has to be
     * compared by its full value.
     */
    public static final String JOB_TYPE_ORDER_JUDGE = "crm_task_sync";//工单评价

    public static final String JOB_TYPE_QUESTIONNAIRE = "job_type_questionnaire";//问卷调查
    public static final String JOB_TYPE_CRM_COMPLAINT = "crm_complaint_task_sync";//投诉提醒
    public static final String JOB_TYPE_PHONE_400 = "job_type_phone_400";//400来电

    public static final String PATROL_REMIND = "patrol_remind";//巡更提醒
    public static final String PATROL_AUTO_ADD = "patrol_auto_add";

    public static final String TIMEOUT_RESPONSE_REMIND = "timeout_response_remind";//超时响应提醒
    public static final String TIMEOUT_HANDLE_REMIND = "timeout_handle_remind";
    public static final String OWNER_BIRTHDAY_REMIND = "owner_birthday_remind";//业主生日提醒
    public static final String OWNER_BIND_AMOUNT_REMIND = "owner_bind_amount_remind";//业主绑定金额提醒

    public static final String SERVICE_TYPE_PET = "service_type_pet";//宠物管理
    public static final String MENU_TYPE_CALL = "menu_type_call";//点呼
    public static final String MENU_TYPE_PAYMENT = "menu_type_payment";//交费
    
    /**
     * Starts false and only changes through setCanRemove. No other method in the class reads or
     * writes it.
     */
    private boolean canRemove = false;
    /**
     * A primitive with a default of 0. getId reports 0 as -1 rather than returning the raw value.
     */
    private long id;
    private String create;//任务/消息发送时间
    private String tag;//消息分类（任务、通知、公告）
    private String type;//消息类型，"job_type_repair" 表示维修工单
    private String title;//消息标题
    private String content;//消息内容
    private PatrolResultEntity.ExtraBean patrolExtraBean;
    /**
     * Created eagerly so getExtra returns an object for a freshly constructed bean. It can still
     * become null through setExtra(null), and every method here that reads it checks for null
     * first. Because ExtraBean is an inner class, this instance is bound to the JobMsgBean that
     * created it.
     */
    private ExtraBean extra = new ExtraBean();//任务详情需要的内容
    private String templateName;
    private String templateContent;
    /**
     * These two work-order fields are plain stored values. getStatusToString reads
     * workOrderDetailState directly, without going through its getter, when it reports a repair
     * status.
     */
    private double workOrderDetailActualCost;
    private String workOrderDetailState;

    private String typeName;
    private String defaultTips;
    /**
     * Starts as an empty list. setAttachments can put null here, so getAttachments returns a fresh
     * empty list for null. Items added to that returned list are not stored back into this field.
     */
    private List<ImageUrlEntity> attachments = new ArrayList<>();//图片
    private String update;//更新时间
    private String reason;
    private boolean workOrderDetailIsPaid;

    /**
     * Caches filled lazily by getImageUrls and getImageThumbUrls. A null value means the list has
     * not been built yet. Setting one back to null through its setter makes the next getter call
     * rebuild it from attachments.
     */
    private List<String> imgUrls = null;
    private List<String> imgThumbUrls = null;

    public boolean isWorkOrderDetailIsPaid() {
        return workOrderDetailIsPaid;
    }

    public void setWorkOrderDetailIsPaid(boolean workOrderDetailIsPaid) {
        this.workOrderDetailIsPaid = workOrderDetailIsPaid;
    }

    /**
     * Returns "" instead of null, so callers can format or compare the send time without a null
     * check.
     */
    @NonNull
    public String getCreate() {
        return create == null ? "" : create;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public double getWorkOrderDetailActualCost() {
        return workOrderDetailActualCost;
    }

    public void setWorkOrderDetailActualCost(double workOrderDetailActualCost) {
        this.workOrderDetailActualCost = workOrderDetailActualCost;
    }

    /**
     * Unlike most getters here, a null state gives the literal 未知 rather than "". An empty string
     * set explicitly is returned unchanged.
     */
    @NonNull
    public String getWorkOrderDetailState() {
        return workOrderDetailState == null ? "未知" : workOrderDetailState;
    }

    public void setWorkOrderDetailState(String workOrderDetailState) {
        this.workOrderDetailState = workOrderDetailState;
    }

    /**
     * Builds a category label for three type keys from ExtraBean values and falls back to typeName
     * for everything else. Repair and report use region ("1" or "2") and add a suffix when
     * patrolId is non-zero. Complaint uses level ("1" or "2"). Any case that finds no matching
     * sub-value leaves the switch through break and ends at the typeName fallback.
     */
    @NonNull
    public String getCrmJobOrderType() {

        // The key goes through NullSafeUtils.emptyIfNull before the switch, because switching on a
        // null String throws NullPointerException.
        switch (NullSafeUtils.emptyIfNull(type)) {
            case JOB_TYPE_REPAIR:
                // getExtra can be null after setExtra(null). In that case the repair case breaks
                // out and the method returns typeName.
                if (getExtra() != null) {
                    switch (NullSafeUtils.emptyIfNull(getExtra().getRegion())) {
                        case "1":
                            // Example: type job_type_repair with region "1" and patrolId 0 gives
                            // 公区报修, while patrolId 42 gives 公区报修-走动. Region "2" picks the 房屋
                            // variants in the same way.
                            return getExtra().getPatrolId() == 0 ? "公区报修" : "公区报修-走动";
                        case "2":
                            return getExtra().getPatrolId() == 0 ? "房屋报修" : "房屋报修-走动";
                    }
                }
                // Reached when region is neither "1" nor "2", for example "3" or null. The method
                // then returns typeName instead of a region-based label.
                break;
            case JOB_TYPE_REPORT:
                if (getExtra() != null) {
                    switch (NullSafeUtils.emptyIfNull(getExtra().getRegion())) {
                        case "1":
                            return getExtra().getPatrolId() == 0 ? "公区报事" : "公区报事-走动";
                        case "2":
                            return getExtra().getPatrolId() == 0 ? "房屋报事" : "房屋报事-走动";
                    }
                }
                break;
            // Complaints are labelled by ExtraBean level, not by region. Level "1" and "2" map to
            // two fixed labels, and any other level falls back to typeName.
            case JOB_TYPE_COMPLAIN:
                if (getExtra() != null) {
                    String level = getExtra().getLevel();

                    switch (NullSafeUtils.emptyIfNull(level)) {
                        case "1":
                            return "一般投诉";
                        case "2":
                            return "重大投诉";
                    }
                }
                break;
            default:
                break;
        }

        // Used for every type not handled above and for handled types whose sub-value did not
        // match. typeName is passed through NullSafeUtils.emptyIfNull, so a null typeName does not
        // reach the caller as the raw field.
        return NullSafeUtils.emptyIfNull(typeName);
    }

    //1:公区（项目名，没有时再取房屋名），2:房屋
    public String getAddressToString() {

        // Both extra and its region are checked before the switch, because a null region would
        // make the String switch throw. Either being null gives "".
        if (getExtra() != null && getExtra().getRegion() != null) {

            switch (getExtra().getRegion()) {
                // Case "1" has no break. When the project or its name is null, control falls into
                // case "2" and tries the house name. Example: region "1" with project null and
                // house name set returns the house name.
                case "1":
                    if (getExtra().getProject() != null) {
                        if (getExtra().getProject().getName() != null) {
                            return getExtra().getProject().getName();
                        }
                    }
                // Region "2" reads only the house. If the house or its name is null, the break
                // leads to the final "". Any region other than "1" or "2" also ends with "".
                case "2":
                    if (getExtra().getHouse() != null) {
                        if (getExtra().getHouse().getName() != null) {
                            return getExtra().getHouse().getName();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    public String getDefaultTips() {
        return defaultTips;
    }

    public void setDefaultTips(String defaultTips) {
        this.defaultTips = defaultTips;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    /**
     * Maps an unset id of 0 to -1. A stored -1 also comes back as -1, so the two cases cannot be
     * told apart from the result. Every other value, for example 7, is returned as is.
     */
    @NonNull
    public long getId() {
        return id == 0 ? -1 : id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * A null tag becomes the literal 消息. This default differs from the "" that the neighbouring
     * String getters use.
     */
    @NonNull
    public String getTag() {
        return tag == null ? "消息" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns "" for null. getCrmJobOrderType and getStatusToString read the type field directly
     * rather than through this getter.
     */
    @NonNull
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @NonNull
    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public PatrolResultEntity.ExtraBean getPatrolExtraBean() {
        return patrolExtraBean;
    }

    public void setPatrolExtraBean(PatrolResultEntity.ExtraBean patrolExtraBean) {
        this.patrolExtraBean = patrolExtraBean;
    }

    /**
     * Returns the field as stored; it is non-null unless setExtra(null) was called or the field
     * was otherwise left null. The methods in this class that read it repeat this call before each
     * access rather than keeping it in a local.
     */
    @Nullable
    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Returns a new empty list when the field is null, so loops such as the one in getImageUrls
     * need no null check.
     */
    @NonNull
    public List<ImageUrlEntity> getAttachments() {
        return attachments == null ? new ArrayList<>() : attachments;
    }

    public void setAttachments(List<ImageUrlEntity> attachments) {
        this.attachments = attachments;
    }

    /**
     * Builds the URL list once from getAttachments and keeps it in imgUrls. Later calls return
     * that same list, even after setAttachments, until setImgUrls(null) clears the cache. The
     * returned list is the cached instance itself, so changes a caller makes to it are seen by
     * later callers.
     */
    public List<String> getImageUrls() {
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
            for (ImageUrlEntity entity : getAttachments()) {
                // Null entries and entries without a URL are skipped. Example: three attachments
                // where the second has a null URL give a two-element list, so list positions no
                // longer line up with attachment positions.
                if (entity == null || entity.getUrl() == null) continue;
                imgUrls.add(entity.getUrl());
            }
        }
        return imgUrls;
    }

    /**
     * Replaces the cache that getImageUrls returns. Passing null makes the next getImageUrls call
     * rebuild the list from the current attachments.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    /**
     * Same lazy build as getImageUrls, but filtered on thumbnail. Each list skips entries
     * independently, so index i in this list need not match index i in the URL list. Example: an
     * attachment with a URL but no thumbnail appears only in the URL list.
     */
    public List<String> getImageThumbUrls() {
        if (imgThumbUrls == null) {
            imgThumbUrls = new ArrayList<>();
            for (ImageUrlEntity entity : getAttachments()) {
                if (entity == null || entity.getThumbnail() == null) continue;
                imgThumbUrls.add(entity.getThumbnail());
            }
        }
        return imgThumbUrls;
    }

    public void setImgThumbUrls(List<String> imgThumbUrls) {
        this.imgThumbUrls = imgThumbUrls;
    }

    @NonNull
    public String getUpdate() {
        return update == null ? "" : update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    /**
     * Returns "" for null. getReasonToString reads the raw field itself rather than going through
     * this getter.
     */
    @NonNull
    public String getReason() {
        return reason == null ? "" : reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Maps reason codes "1", "2" and "3" to fixed labels. Every other value, including "", "4" and
     * null, gives "". The null check comes first because a String switch on null would throw.
     */
    public String getReasonToString() {
        if (reason == null) return "";

        switch (reason) {
            case "1":
                return "已完成";
            case "2":
                return "推荐不准确";
            case "3":
                return "不感兴趣";
            default:
                return "";
        }
    }

    /**
     * Picks one of two status sources. Only when the caller passes isRepair true and type is
     * exactly the repair key does it use workOrderDetailState. In every other case it maps
     * ExtraBean status codes "1" to "5" to labels, and it returns 未知 when nothing matches.
     */
    public String getStatusToString(boolean isRepair) {
        // The constant is on the left of equals, so a null type gives false instead of throwing.
        // With isRepair false, a repair message is still labelled from ExtraBean status.
        if (isRepair && JOB_TYPE_REPAIR.equals(type)) {
            // Reads the raw field, not getWorkOrderDetailState. The fallback is chosen by
            // NullSafeUtils.defaultIfEmpty with the literal 未知.
            return NullSafeUtils.defaultIfEmpty(workOrderDetailState, "未知");
        } else if (getExtra() != null) {
            // Example: status "3" returns 已完成, while status "6" or a null status leaves the switch
            // and reaches the final 未知.
            switch (NullSafeUtils.emptyIfNull(getExtra().getStatus())) {
                case "1":
                    return "等待处理";
                case "2":
                    return "处理中";
                case "3":
                    return "已完成";
                case "4":
                    return "已取消";
                case "5":
                    return "已关闭";
            }
        }
        return "未知";
    }


    /**
     * Returns the raw field, which may be null. getCrmJobOrderType wraps it through
     * NullSafeUtils.emptyIfNull for its fallback.
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    /**
     * Task-detail record nested inside the message. As a non-static inner class, each instance
     * holds a reference to its enclosing JobMsgBean and can only be created through one, as the
     * field initializer does. Serializing an ExtraBean therefore also writes that enclosing bean.
     * Its equals and hashCode cover its own fields only, not the enclosing bean.
     */
    public class ExtraBean implements Serializable {
        private String id;
        private String create;
        private String currentPhone;
        private String messageId;
        private String customerId;
        private String identity;
        private String phone;
        private String address;
        private String auditStatus;
        private String update;
        private String classify;
        private String projectId;
        private String orgId;
        private String houseId;
        private String sponsorId;
        private String sponsor;
        private String source;
        private String name;
        private String contact;
        private String region;//1:公区,2:房屋
        private String status;//1/2/3/4/5,等待处理,处理中,已完成,已取消,已关闭
        private String evaluate;
        private String evaluateId;
        private String level;
        private String channel;
        private String foreignId;
        private String foreignType;

        private MsgBean doneMsg;//完成内容和图片
        private MsgBean closeMsg;
        /**
         * Typed as Object. equals and hashCode delegate to whatever runtime object is stored here,
         * so its equality rules come from that object's own class.
         */
        private Object evaluateVo;
        private HouseBean house;
        private ProjectBean project;
        /**
         * Stored flags that nothing in this class reads except equals, hashCode and toString. They
         * are set only through the setters.
         */
        private boolean canClose;
        private boolean canDone;

        private boolean canResposen;
        private boolean canCancel;
        private boolean canReopen;//重新打开

        private boolean canUploadDonePic;
        private boolean canUploadClosePic;

        /**
         * getCrmJobOrderType treats 0 as no patrol and any other value, negative included, as a
         * patrol-linked task that gets the -走动 suffix.
         */
        private long patrolId;

        /**
         * May be null; there is no default list. equals and hashCode treat null and an empty list
         * as different values.
         */
        private List<NodesBean> nodes;

        /**
         * Holds only a house name. getAddressToString reads it for region "2", and for region "1"
         * when no project name is available. It is an inner class of ExtraBean, so each instance
         * needs an ExtraBean to be created.
         */
        public class HouseBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Two HouseBeans are equal when their names are equal, or when both names are null.
             * The canEqual call on the other object keeps the result symmetric if a subclass
             * narrows canEqual.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof HouseBean)) return false;
                final HouseBean other = (HouseBean) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$name = this.getName();
                final Object other$name = other.getName();
                if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
                return true;
            }

            /**
             * A subclass that adds fields can override this to return false for plain HouseBean,
             * so equality does not hold in only one direction.
             */
            protected boolean canEqual(final Object other) {
                return other instanceof HouseBean;
            }

            @Override
            public int hashCode() {
                // Starts at 1, multiplies by 59 and adds the name's hash, with 43 standing in for
                // null. Example: a null name gives 1*59+43 = 102, and the name "a" (hash 97) gives
                // 59+97 = 156.
                final int PRIME = 59;
                int result = 1;
                final Object $name = this.getName();
                result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.HouseBean(name=" + this.getName() + ")";
            }
        }

        /**
         * Holds only a project name. getAddressToString prefers it for region "1" and falls
         * through to the house when it or its name is null.
         */
        public class ProjectBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Same name-only equality as HouseBean. A HouseBean and a ProjectBean with the same
             * name are not equal, because the instanceof check fails first.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof ProjectBean)) return false;
                final ProjectBean other = (ProjectBean) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$name = this.getName();
                final Object other$name = other.getName();
                if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
                return true;
            }

            protected boolean canEqual(final Object other) {
                return other instanceof ProjectBean;
            }

            @Override
            public int hashCode() {
                // Same formula as HouseBean.hashCode, so a ProjectBean and a HouseBean with the
                // same name get the same hash. That is allowed, because equals still tells the two
                // types apart.
                final int PRIME = 59;
                int result = 1;
                final Object $name = this.getName();
                result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.ProjectBean(name=" + this.getName() + ")";
            }
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCreate() {
            return create;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public String getCurrentPhone() {
            return currentPhone;
        }

        public void setCurrentPhone(String currentPhone) {
            this.currentPhone = currentPhone;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getProjectId() {
            return projectId;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getSponsorId() {
            return sponsorId;
        }

        public void setSponsorId(String sponsorId) {
            this.sponsorId = sponsorId;
        }

        public String getSponsor() {
            return sponsor;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        /**
         * Returned raw and possibly null. Both getCrmJobOrderType and getAddressToString guard
         * against null before using the value in a String switch.
         */
        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getForeignId() {
            return foreignId;
        }

        public void setForeignId(String foreignId) {
            this.foreignId = foreignId;
        }

        public String getForeignType() {
            return foreignType;
        }

        public void setForeignType(String foreignType) {
            this.foreignType = foreignType;
        }

        public MsgBean getDoneMsg() {
            return doneMsg;
        }

        public void setDoneMsg(MsgBean doneMsg) {
            this.doneMsg = doneMsg;
        }

        public MsgBean getCloseMsg() {
            return closeMsg;
        }

        public void setCloseMsg(MsgBean closeMsg) {
            this.closeMsg = closeMsg;
        }

        public Object getEvaluateVo() {
            return evaluateVo;
        }

        public void setEvaluateVo(Object evaluateVo) {
            this.evaluateVo = evaluateVo;
        }

        public HouseBean getHouse() {
            return house;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public ProjectBean getProject() {
            return project;
        }

        public void setProject(ProjectBean project) {
            this.project = project;
        }

        public boolean isCanClose() {
            return canClose;
        }

        public void setCanClose(boolean canClose) {
            this.canClose = canClose;
        }

        public boolean isCanDone() {
            return canDone;
        }

        public void setCanDone(boolean canDone) {
            this.canDone = canDone;
        }

        public boolean isCanResposen() {
            return canResposen;
        }

        public void setCanResposen(boolean canResposen) {
            this.canResposen = canResposen;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public boolean isCanReopen() {
            return canReopen;
        }

        public void setCanReopen(boolean canReopen) {
            this.canReopen = canReopen;
        }

        public boolean isCanUploadDonePic() {
            return canUploadDonePic;
        }

        public void setCanUploadDonePic(boolean canUploadDonePic) {
            this.canUploadDonePic = canUploadDonePic;
        }

        public boolean isCanUploadClosePic() {
            return canUploadClosePic;
        }

        public void setCanUploadClosePic(boolean canUploadClosePic) {
            this.canUploadClosePic = canUploadClosePic;
        }

        public long getPatrolId() {
            return patrolId;
        }

        public void setPatrolId(long patrolId) {
            this.patrolId = patrolId;
        }

        public List<NodesBean> getNodes() {
            return nodes;
        }

        public void setNodes(List<NodesBean> nodes) {
            this.nodes = nodes;
        }

        /**
         * Compares every field in declaration order and returns false at the first difference. The
         * nested beans go through their own equals. Go by the getter on each line, not the local
         * names: for example this$updater and other$updater hold getCurrentPhone, and
         * this$attachments holds getAuditStatus.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof ExtraBean)) return false;
            final ExtraBean other = (ExtraBean) o;
            // The other object's canEqual is asked about this one, so equality stays symmetric if
            // a subclass overrides canEqual to reject plain ExtraBeans.
            if (!other.canEqual((Object) this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$creater = this.getCreate();
            final Object other$creater = other.getCreate();
            if (this$creater == null ? other$creater != null : !this$creater.equals(other$creater)) return false;
            final Object this$updater = (Object) this.getCurrentPhone();
            final Object other$updater = (Object) other.getCurrentPhone();
            if (this$updater == null ? other$updater != null : !this$updater.equals(other$updater)) return false;
            final Object this$update = (Object) this.getMessageId();
            final Object other$update = (Object) other.getMessageId();
            if (this$update == null ? other$update != null : !this$update.equals(other$update)) return false;
            final Object this$groupType = (Object) this.getCustomerId();
            final Object other$groupType = (Object) other.getCustomerId();
            if (this$groupType == null ? other$groupType != null : !this$groupType.equals(other$groupType))
                return false;
            final Object this$type = (Object) this.getIdentity();
            final Object other$type = (Object) other.getIdentity();
            if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
            final Object this$typeName = (Object) this.getPhone();
            final Object other$typeName = (Object) other.getPhone();
            if (this$typeName == null ? other$typeName != null : !this$typeName.equals(other$typeName)) return false;
            final Object this$content = (Object) this.getAddress();
            final Object other$content = (Object) other.getAddress();
            if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
            final Object this$attachments = (Object) this.getAuditStatus();
            final Object other$attachments = (Object) other.getAuditStatus();
            if (this$attachments == null ? other$attachments != null : !this$attachments.equals(other$attachments))
                return false;
            final Object this$imgUrls = (Object) this.getUpdate();
            final Object other$imgUrls = (Object) other.getUpdate();
            if (this$imgUrls == null ? other$imgUrls != null : !this$imgUrls.equals(other$imgUrls)) return false;
            final Object this$imgThumbUrls = (Object) this.getClassify();
            final Object other$imgThumbUrls = (Object) other.getClassify();
            if (this$imgThumbUrls == null ? other$imgThumbUrls != null : !this$imgThumbUrls.equals(other$imgThumbUrls))
                return false;
            final Object this$imgThumb = (Object) this.getProjectId();
            final Object other$imgThumb = (Object) other.getProjectId();
            if (this$imgThumb == null ? other$imgThumb != null : !this$imgThumb.equals(other$imgThumb)) return false;
            final Object this$org = (Object) this.getOrgId();
            final Object other$org = (Object) other.getOrgId();
            if (this$org == null ? other$org != null : !this$org.equals(other$org)) return false;
            final Object this$houseId = (Object) this.getHouseId();
            final Object other$houseId = (Object) other.getHouseId();
            if (this$houseId == null ? other$houseId != null : !this$houseId.equals(other$houseId)) return false;
            final Object this$sponsorId = (Object) this.getSponsorId();
            final Object other$sponsorId = (Object) other.getSponsorId();
            if (this$sponsorId == null ? other$sponsorId != null : !this$sponsorId.equals(other$sponsorId))
                return false;
            final Object this$sponsor = (Object) this.getSponsor();
            final Object other$sponsor = (Object) other.getSponsor();
            if (this$sponsor == null ? other$sponsor != null : !this$sponsor.equals(other$sponsor)) return false;
            final Object this$source = (Object) this.getSource();
            final Object other$source = (Object) other.getSource();
            if (this$source == null ? other$source != null : !this$source.equals(other$source)) return false;
            final Object this$name = (Object) this.getName();
            final Object other$name = (Object) other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$contact = (Object) this.getContact();
            final Object other$contact = (Object) other.getContact();
            if (this$contact == null ? other$contact != null : !this$contact.equals(other$contact)) return false;
            final Object this$region = (Object) this.getRegion();
            final Object other$region = (Object) other.getRegion();
            if (this$region == null ? other$region != null : !this$region.equals(other$region)) return false;
            final Object this$status = (Object) this.getStatus();
            final Object other$status = (Object) other.getStatus();
            if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
            final Object this$evaluate = (Object) this.getEvaluate();
            final Object other$evaluate = (Object) other.getEvaluate();
            if (this$evaluate == null ? other$evaluate != null : !this$evaluate.equals(other$evaluate)) return false;
            final Object this$evaluateId = (Object) this.getEvaluateId();
            final Object other$evaluateId = (Object) other.getEvaluateId();
            if (this$evaluateId == null ? other$evaluateId != null : !this$evaluateId.equals(other$evaluateId))
                return false;
            final Object this$level = (Object) this.getLevel();
            final Object other$level = (Object) other.getLevel();
            if (this$level == null ? other$level != null : !this$level.equals(other$level)) return false;
            final Object this$channel = (Object) this.getChannel();
            final Object other$channel = (Object) other.getChannel();
            if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
            final Object this$foreignId = (Object) this.getForeignId();
            final Object other$foreignId = (Object) other.getForeignId();
            if (this$foreignId == null ? other$foreignId != null : !this$foreignId.equals(other$foreignId))
                return false;
            final Object this$foreignType = (Object) this.getForeignType();
            final Object other$foreignType = (Object) other.getForeignType();
            if (this$foreignType == null ? other$foreignType != null : !this$foreignType.equals(other$foreignType))
                return false;
            final Object this$doneMsg = (Object) this.getDoneMsg();
            final Object other$doneMsg = (Object) other.getDoneMsg();
            if (this$doneMsg == null ? other$doneMsg != null : !this$doneMsg.equals(other$doneMsg)) return false;
            final Object this$closeMsg = (Object) this.getCloseMsg();
            final Object other$closeMsg = (Object) other.getCloseMsg();
            if (this$closeMsg == null ? other$closeMsg != null : !this$closeMsg.equals(other$closeMsg)) return false;
            final Object this$evaluateVo = (Object) this.getEvaluateVo();
            final Object other$evaluateVo = (Object) other.getEvaluateVo();
            if (this$evaluateVo == null ? other$evaluateVo != null : !this$evaluateVo.equals(other$evaluateVo))
                return false;
            final Object this$house = (Object) this.getHouse();
            final Object other$house = (Object) other.getHouse();
            if (this$house == null ? other$house != null : !this$house.equals(other$house)) return false;
            final Object this$project = (Object) this.getProject();
            final Object other$project = (Object) other.getProject();
            if (this$project == null ? other$project != null : !this$project.equals(other$project)) return false;
            // The boolean flags and patrolId are compared as primitives with != rather than
            // through equals.
            if (this.isCanClose() != other.isCanClose()) return false;
            if (this.isCanDone() != other.isCanDone()) return false;
            if (this.isCanResposen() != other.isCanResposen()) return false;
            if (this.isCanCancel() != other.isCanCancel()) return false;
            if (this.isCanReopen() != other.isCanReopen()) return false;
            if (this.isCanUploadDonePic() != other.isCanUploadDonePic()) return false;
            if (this.isCanUploadClosePic() != other.isCanUploadClosePic()) return false;
            if (this.getPatrolId() != other.getPatrolId()) return false;
            final Object this$nodes = this.getNodes();
            final Object other$nodes = other.getNodes();
            if (this$nodes == null ? other$nodes != null : !this$nodes.equals(other$nodes)) return false;
            return true;
        }

        /**
         * Overridden together with equals in any subclass that adds state, so that a subclass
         * instance and a plain ExtraBean never compare equal in only one direction.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ExtraBean;
        }

        @Override
        public int hashCode() {
            // Folds each field into result in the same order that equals checks them, as result*59
            // plus the field hash, with 43 for null. Fields that equals treats as equal therefore
            // give the same hash.
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $creater = this.getCreate();
            result = result * PRIME + ($creater == null ? 43 : $creater.hashCode());
            final Object $updater = (Object) this.getCurrentPhone();
            result = result * PRIME + ($updater == null ? 43 : $updater.hashCode());
            final Object $update = (Object) this.getMessageId();
            result = result * PRIME + ($update == null ? 43 : $update.hashCode());
            final Object $groupType = (Object) this.getCustomerId();
            result = result * PRIME + ($groupType == null ? 43 : $groupType.hashCode());
            final Object $type = (Object) this.getIdentity();
            result = result * PRIME + ($type == null ? 43 : $type.hashCode());
            final Object $typeName = (Object) this.getPhone();
            result = result * PRIME + ($typeName == null ? 43 : $typeName.hashCode());
            final Object $content = (Object) this.getAddress();
            result = result * PRIME + ($content == null ? 43 : $content.hashCode());
            final Object $attachments = (Object) this.getAuditStatus();
            result = result * PRIME + ($attachments == null ? 43 : $attachments.hashCode());
            final Object $imgUrls = (Object) this.getUpdate();
            result = result * PRIME + ($imgUrls == null ? 43 : $imgUrls.hashCode());
            final Object $imgThumbUrls = (Object) this.getClassify();
            result = result * PRIME + ($imgThumbUrls == null ? 43 : $imgThumbUrls.hashCode());
            final Object $imgThumb = (Object) this.getProjectId();
            result = result * PRIME + ($imgThumb == null ? 43 : $imgThumb.hashCode());
            final Object $org = (Object) this.getOrgId();
            result = result * PRIME + ($org == null ? 43 : $org.hashCode());
            final Object $houseId = (Object) this.getHouseId();
            result = result * PRIME + ($houseId == null ? 43 : $houseId.hashCode());
            final Object $sponsorId = (Object) this.getSponsorId();
            result = result * PRIME + ($sponsorId == null ? 43 : $sponsorId.hashCode());
            final Object $sponsor = (Object) this.getSponsor();
            result = result * PRIME + ($sponsor == null ? 43 : $sponsor.hashCode());
            final Object $source = (Object) this.getSource();
            result = result * PRIME + ($source == null ? 43 : $source.hashCode());
            final Object $name = (Object) this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $contact = (Object) this.getContact();
            result = result * PRIME + ($contact == null ? 43 : $contact.hashCode());
            final Object $region = (Object) this.getRegion();
            result = result * PRIME + ($region == null ? 43 : $region.hashCode());
            final Object $status = (Object) this.getStatus();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            final Object $evaluate = (Object) this.getEvaluate();
            result = result * PRIME + ($evaluate == null ? 43 : $evaluate.hashCode());
            final Object $evaluateId = (Object) this.getEvaluateId();
            result = result * PRIME + ($evaluateId == null ? 43 : $evaluateId.hashCode());
            final Object $level = (Object) this.getLevel();
            result = result * PRIME + ($level == null ? 43 : $level.hashCode());
            final Object $channel = (Object) this.getChannel();
            result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
            final Object $foreignId = (Object) this.getForeignId();
            result = result * PRIME + ($foreignId == null ? 43 : $foreignId.hashCode());
            final Object $foreignType = (Object) this.getForeignType();
            result = result * PRIME + ($foreignType == null ? 43 : $foreignType.hashCode());
            final Object $doneMsg = (Object) this.getDoneMsg();
            result = result * PRIME + ($doneMsg == null ? 43 : $doneMsg.hashCode());
            final Object $closeMsg = (Object) this.getCloseMsg();
            result = result * PRIME + ($closeMsg == null ? 43 : $closeMsg.hashCode());
            final Object $evaluateVo = (Object) this.getEvaluateVo();
            result = result * PRIME + ($evaluateVo == null ? 43 : $evaluateVo.hashCode());
            final Object $house = (Object) this.getHouse();
            result = result * PRIME + ($house == null ? 43 : $house.hashCode());
            final Object $project = (Object) this.getProject();
            result = result * PRIME + ($project == null ? 43 : $project.hashCode());
            // Booleans add 79 for true and 97 for false. Example: starting from a running value r,
            // canClose true gives r*59+79.
            result = result * PRIME + (this.isCanClose() ? 79 : 97);
            result = result * PRIME + (this.isCanDone() ? 79 : 97);
            result = result * PRIME + (this.isCanResposen() ? 79 : 97);
            result = result * PRIME + (this.isCanCancel() ? 79 : 97);
            result = result * PRIME + (this.isCanReopen() ? 79 : 97);
            result = result * PRIME + (this.isCanUploadDonePic() ? 79 : 97);
            result = result * PRIME + (this.isCanUploadClosePic() ? 79 : 97);
            final long $patrolId = this.getPatrolId();
            // The long is folded by XOR-ing its high 32 bits into its low 32 bits and then
            // truncating to int. Example: 4294967297 (high half 1, low half 1) folds to 0, and 5
            // stays 5.
            result = result * PRIME + (int) ($patrolId >>> 32 ^ $patrolId);
            final Object $nodes = this.getNodes();
            result = result * PRIME + ($nodes == null ? 43 : $nodes.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Concatenates every field, and the nested beans print through their own toString. The
            // output therefore includes phone and contact values whenever those are set.
            return "JobMsgBean.ExtraBean(id=" + this.getId() + ", create=" + this.getCreate() + ", currentPhone=" + this.getCurrentPhone() + ", messageId=" + this.getMessageId() + ", customerId=" + this.getCustomerId() + ", identity=" + this.getIdentity() + ", phone=" + this.getPhone() + ", address=" + this.getAddress() + ", auditStatus=" + this.getAuditStatus() + ", update=" + this.getUpdate() + ", classify=" + this.getClassify() + ", projectId=" + this.getProjectId() + ", orgId=" + this.getOrgId() + ", houseId=" + this.getHouseId() + ", sponsorId=" + this.getSponsorId() + ", sponsor=" + this.getSponsor() + ", source=" + this.getSource() + ", name=" + this.getName() + ", contact=" + this.getContact() + ", region=" + this.getRegion() + ", status=" + this.getStatus() + ", evaluate=" + this.getEvaluate() + ", evaluateId=" + this.getEvaluateId() + ", level=" + this.getLevel() + ", channel=" + this.getChannel() + ", foreignId=" + this.getForeignId() + ", foreignType=" + this.getForeignType() + ", doneMsg=" + this.getDoneMsg() + ", closeMsg=" + this.getCloseMsg() + ", evaluateVo=" + this.getEvaluateVo() + ", house=" + this.getHouse() + ", project=" + this.getProject() + ", canClose=" + this.isCanClose() + ", canDone=" + this.isCanDone() + ", canResposen=" + this.isCanResposen() + ", canCancel=" + this.isCanCancel() + ", canReopen=" + this.isCanReopen() + ", canUploadDonePic=" + this.isCanUploadDonePic() + ", canUploadClosePic=" + this.isCanUploadClosePic() + ", patrolId=" + this.getPatrolId() + ", nodes=" + this.getNodes() + ")";
        }

        /**
         * Holds a completion or close note (doneMsg or closeMsg) with its own attachments and its
         * own lazily built URL caches. It is an inner class of ExtraBean, so creating one needs an
         * ExtraBean instance.
         */
        public class MsgBean implements Serializable {
            private long id;
            private String creater;
            private String updater;
            private String update;
            private String groupType;
            private String type;
            private String typeName;
            private String content;
            /**
             * There is no default here, unlike JobMsgBean.attachments, so this field and
             * getAttachments can be null. getImageUrls and getImageThumbUrls check for that.
             */
            private List<ImageUrlEntity> attachments;
            /**
             * Caches with the same contract as in the outer bean: null means not built, and the
             * getImage getters fill them on first call. The plain getImgUrls and getImgThumbUrls
             * return them without building.
             */
            private List<String> imgUrls = null;
            private List<String> imgThumbUrls = null;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getCreater() {
                return creater;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public String getUpdater() {
                return updater;
            }

            public void setUpdater(String updater) {
                this.updater = updater;
            }

            public String getUpdate() {
                return update;
            }

            public void setUpdate(String update) {
                this.update = update;
            }

            public String getGroupType() {
                return groupType;
            }

            public void setGroupType(String groupType) {
                this.groupType = groupType;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<ImageUrlEntity> getAttachments() {
                return attachments;
            }

            public void setAttachments(List<ImageUrlEntity> attachments) {
                this.attachments = attachments;
            }

            /**
             * Returns the cache exactly as stored, possibly null. Use getImageUrls to get the list
             * built from attachments.
             */
            public List<String> getImgUrls() {
                return imgUrls;
            }

            public void setImgUrls(List<String> imgUrls) {
                this.imgUrls = imgUrls;
            }

            public List<String> getImgThumbUrls() {
                return imgThumbUrls;
            }

            public void setImgThumbUrls(List<String> imgThumbUrls) {
                this.imgThumbUrls = imgThumbUrls;
            }

            /**
             * Builds imgUrls from attachments once and returns the cached list on later calls. A
             * null or empty attachments list leaves an empty cached list, which stays cached even
             * if attachments are set afterwards, until setImgUrls(null).
             */
            public List<String> getImageUrls() {
                if (imgUrls == null) {
                    imgUrls = new ArrayList<>();
                    List<ImageUrlEntity> attachments = getAttachments();
                    // Attachments are read into a local through getAttachments, which can return
                    // null. The null check keeps the loop from throwing.
                    if (attachments != null && !attachments.isEmpty()) {
                        for (ImageUrlEntity entity : attachments) {
                            if (entity == null || entity.getUrl() == null) continue;
                            imgUrls.add(entity.getUrl());
                        }
                    }
                }
                return imgUrls;
            }


            /**
             * Mirrors getImageUrls for thumbnails. Entries with a null thumbnail are skipped
             * independently of their URL, so the two lists can differ in length.
             */
            public List<String> getImageThumbUrls() {
                if (imgThumbUrls == null) {
                    imgThumbUrls = new ArrayList<>();
                    List<ImageUrlEntity> attachments = getAttachments();
                    if (attachments != null && !attachments.isEmpty()) {
                        for (ImageUrlEntity entity : attachments) {
                            if (entity == null || entity.getThumbnail() == null) continue;
                            imgThumbUrls.add(entity.getThumbnail());
                        }
                    }
                }
                return imgThumbUrls;
            }

            /**
             * Field-by-field comparison that also includes the imgUrls and imgThumbUrls caches.
             * The result therefore depends on whether getImageUrls or getImageThumbUrls has
             * already run on each bean.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof MsgBean)) return false;
                final MsgBean other = (MsgBean) o;
                if (!other.canEqual((Object) this)) return false;
                // The id is a primitive long, so it is compared with != and needs no null
                // handling.
                if (this.getId() != other.getId()) return false;
                final Object this$creater = this.getCreater();
                final Object other$creater = other.getCreater();
                if (this$creater == null ? other$creater != null : !this$creater.equals(other$creater)) return false;
                final Object this$updater = (Object) this.getUpdater();
                final Object other$updater = (Object) other.getUpdater();
                if (this$updater == null ? other$updater != null : !this$updater.equals(other$updater)) return false;
                final Object this$update = (Object) this.getUpdate();
                final Object other$update = (Object) other.getUpdate();
                if (this$update == null ? other$update != null : !this$update.equals(other$update)) return false;
                final Object this$groupType = (Object) this.getGroupType();
                final Object other$groupType = (Object) other.getGroupType();
                if (this$groupType == null ? other$groupType != null : !this$groupType.equals(other$groupType))
                    return false;
                final Object this$type = (Object) this.getType();
                final Object other$type = (Object) other.getType();
                if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
                final Object this$typeName = (Object) this.getTypeName();
                final Object other$typeName = (Object) other.getTypeName();
                if (this$typeName == null ? other$typeName != null : !this$typeName.equals(other$typeName))
                    return false;
                final Object this$content = (Object) this.getContent();
                final Object other$content = (Object) other.getContent();
                if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
                final Object this$attachments = (Object) this.getAttachments();
                final Object other$attachments = (Object) other.getAttachments();
                if (this$attachments == null ? other$attachments != null : !this$attachments.equals(other$attachments))
                    return false;
                final Object this$imgUrls = (Object) this.getImgUrls();
                final Object other$imgUrls = (Object) other.getImgUrls();
                if (this$imgUrls == null ? other$imgUrls != null : !this$imgUrls.equals(other$imgUrls)) return false;
                final Object this$imgThumbUrls = (Object) this.getImgThumbUrls();
                final Object other$imgThumbUrls = (Object) other.getImgThumbUrls();
                if (this$imgThumbUrls == null ? other$imgThumbUrls != null : !this$imgThumbUrls.equals(other$imgThumbUrls))
                    return false;
                return true;
            }

            protected boolean canEqual(final Object other) {
                return other instanceof MsgBean;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final long $id = this.getId();
                // Same high-to-low XOR fold as ExtraBean uses for patrolId. Example: id 4294967297
                // contributes 0 and id 5 contributes 5.
                result = result * PRIME + (int) ($id >>> 32 ^ $id);
                final Object $creater = this.getCreater();
                result = result * PRIME + ($creater == null ? 43 : $creater.hashCode());
                final Object $updater = (Object) this.getUpdater();
                result = result * PRIME + ($updater == null ? 43 : $updater.hashCode());
                final Object $update = (Object) this.getUpdate();
                result = result * PRIME + ($update == null ? 43 : $update.hashCode());
                final Object $groupType = (Object) this.getGroupType();
                result = result * PRIME + ($groupType == null ? 43 : $groupType.hashCode());
                final Object $type = (Object) this.getType();
                result = result * PRIME + ($type == null ? 43 : $type.hashCode());
                final Object $typeName = (Object) this.getTypeName();
                result = result * PRIME + ($typeName == null ? 43 : $typeName.hashCode());
                final Object $content = (Object) this.getContent();
                result = result * PRIME + ($content == null ? 43 : $content.hashCode());
                final Object $attachments = (Object) this.getAttachments();
                result = result * PRIME + ($attachments == null ? 43 : $attachments.hashCode());
                final Object $imgUrls = (Object) this.getImgUrls();
                result = result * PRIME + ($imgUrls == null ? 43 : $imgUrls.hashCode());
                final Object $imgThumbUrls = (Object) this.getImgThumbUrls();
                result = result * PRIME + ($imgThumbUrls == null ? 43 : $imgThumbUrls.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.MsgBean(id=" + this.getId() + ", creater=" + this.getCreater() + ", updater=" + this.getUpdater() + ", update=" + this.getUpdate() + ", groupType=" + this.getGroupType() + ", type=" + this.getType() + ", typeName=" + this.getTypeName() + ", content=" + this.getContent() + ", attachments=" + this.getAttachments() + ", imgUrls=" + this.getImgUrls() + ", imgThumbUrls=" + this.getImgThumbUrls() + ")";
            }
        }

        /**
         * Holds one entry of ExtraBean.nodes: a creation time and two message strings. Equality
         * and hash cover all three fields.
         */
        public class NodesBean implements Serializable {
            private String create;
            private String ownerMsg;
            private String stewardMsg;

            public String getCreate() {
                return create;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public String getOwnerMsg() {
                return ownerMsg;
            }

            public void setOwnerMsg(String ownerMsg) {
                this.ownerMsg = ownerMsg;
            }

            public String getStewardMsg() {
                return stewardMsg;
            }

            public void setStewardMsg(String stewardMsg) {
                this.stewardMsg = stewardMsg;
            }

            /**
             * Two NodesBeans are equal when create, ownerMsg and stewardMsg each match, with two
             * nulls counting as equal.
             */
            @Override
            public boolean equals(Object o) {
                if (o == this) return true;
                if (!(o instanceof NodesBean)) return false;
                final NodesBean other = (NodesBean) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$create = this.getCreate();
                final Object other$create = other.getCreate();
                if (this$create == null ? other$create != null : !this$create.equals(other$create)) return false;
                final Object this$ownerMsg = this.getOwnerMsg();
                final Object other$ownerMsg = other.getOwnerMsg();
                if (this$ownerMsg == null ? other$ownerMsg != null : !this$ownerMsg.equals(other$ownerMsg))
                    return false;
                final Object this$stewardMsg = this.getStewardMsg();
                final Object other$stewardMsg = other.getStewardMsg();
                if (this$stewardMsg == null ? other$stewardMsg != null : !this$stewardMsg.equals(other$stewardMsg))
                    return false;
                return true;
            }

            protected boolean canEqual(final Object other) {
                return other instanceof NodesBean;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                // Example: with all three fields null the hash is ((1*59+43)*59+43)*59+43 =
                // 357642, so any two empty nodes hash alike, as equals requires.
                final Object $create = this.getCreate();
                result = result * PRIME + ($create == null ? 43 : $create.hashCode());
                final Object $ownerMsg = this.getOwnerMsg();
                result = result * PRIME + ($ownerMsg == null ? 43 : $ownerMsg.hashCode());
                final Object $stewardMsg = this.getStewardMsg();
                result = result * PRIME + ($stewardMsg == null ? 43 : $stewardMsg.hashCode());
                return result;
            }

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.NodesBean(create=" + this.getCreate() + ", ownerMsg=" + this.getOwnerMsg() + ", stewardMsg=" + this.getStewardMsg() + ")";
            }
        }
    }
}

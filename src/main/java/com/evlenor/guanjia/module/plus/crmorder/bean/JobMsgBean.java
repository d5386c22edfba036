/*
 * Holds one job-message item for a property-management work list. It carries a type string, text
 * fields, a nested extra record with region, status, level and permission flags, image
 * attachments, and several per-type payload beans. getItemType turns the type string, or a
 * non-empty template name, into the integer view type that a BaseRecyclerViewAdapterHelper
 * multi-item adapter reads through MultiItemEntity. Helpers such as getCrmJobOrderType,
 * getStatusToString, getAddressToString and getReasonToString turn the codes in type and extra
 * into Chinese labels, falling back to empty text, typeName or 未知 when a code is missing or
 * unmatched. Image URL lists are built from attachments on first request and then cached, and
 * setAttachments does not reset them. The nested beans are inner (non-static) classes with
 * field-by-field equals, hashCode and toString.
 */
package com.evlenor.guanjia.module.plus.crmorder.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evlenor.guanjia.baselib.utils.NullSafeUtils;
import com.evlenor.guanjia.corelib.common.entity.ImageUrlEntity;
import com.evlenor.guanjia.module.customer.datas.customer.Customer;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.home.work.data.BirthdayRemindEntity;
import com.evlenor.guanjia.module.home.work.data.CallCostEntity;
import com.evlenor.guanjia.module.home.work.data.CommonTemplateEntity;
import com.evlenor.guanjia.module.home.work.data.ComplaintEntity;
import com.evlenor.guanjia.module.home.work.data.JobOrderRemindEntity;
import com.evlenor.guanjia.module.home.work.data.LargePassEntity;
import com.evlenor.guanjia.module.home.work.data.MessageCollectionEntity;
import com.evlenor.guanjia.module.home.work.data.OrderJudgeEntity;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.report.bean.ReportFirst;
import com.evlenor.guanjia.module.plus.visit.bean.VisitMsgBean;
import com.evlenor.guanjia.patrol.result.bean.PatrolResultEntity;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JobMsgBean implements MultiItemEntity, Serializable {
    /**
     * A value of type that getItemType maps to -1, the same number it gives the reminder types
     * below.
     */
    public static final String SERVICE_TYPE_PET = "service_type_pet";

    /**
     * The values in this group are compared against type. getItemType maps TIMEOUT_HANDLE_REMIND,
     * TIMEOUT_RESPONSE_REMIND, PATROL_REMIND, PATROL_AUTO_ADD, OWNER_BIND_AMOUNT_REMIND,
     * OWNER_BIRTHDAY_REMIND and URGEPAY_REMIND to -1, and PROPERTY_FEE_BILL to 3.
     */
    public static final String TIMEOUT_HANDLE_REMIND = "timeout_handle_remind";  //工单超时处理提醒
    public static final String TIMEOUT_RESPONSE_REMIND = "timeout_response_remind";  //工单超时未响应提醒
    public static final String PATROL_REMIND = "patrol_remind";  //巡检提醒
    public static final String OWNER_BIND_AMOUNT_REMIND = "owner_bind_amount_remind";
    public static final String OWNER_BIRTHDAY_REMIND = "owner_birthday_remind";  //客户生日提醒
    /**
     * Unlike its neighbours, this value is upper case. String switches compare case-sensitively,
     * so type must arrive exactly as PROPERTY_FEE_BILL to get view type 3.
     */
    public static final String PROPERTY_FEE_BILL = "PROPERTY_FEE_BILL";  //物业费账单
    public static final String URGEPAY_REMIND = "urgepay_remind";  //催缴提醒
    public static final String PATROL_AUTO_ADD = "patrol_auto_add";  //自动生成巡检单


    /**
     * The job-type values below are also matched against type. JOB_TYPE_REPAIR, JOB_TYPE_COMPLAIN
     * and JOB_TYPE_REPORT additionally drive the derived labels in getCrmJobOrderType.
     */
    public static final String JOB_TYPE_COMPLAIN = "job_type_complain";  // 咨询投诉建议（投诉）
    public static final String JOB_TYPE_REPAIR = "job_type_repair";     // 报修
    /**
     * This value does not follow the job_type_ pattern of its neighbours, so match it through the
     * constant rather than by prefix. getItemType maps it to 20.
     */
    public static final String JOB_TYPE_ORDER_JUDGE = "crm_task_sync"; // 工单评价
    /**
     * getItemType maps this value to view type 21.
     */
    public static final String JOB_TYPE_CRM_COMPLAINT = "crm_complaint_task_sync";//crm投诉
    public static final String JOB_TYPE_PHONE_400 = "job_type_phone_400";//crm400电话
    /**
     * JOB_TYPE_QUESTIONNAIRE, MENU_TYPE_PAYMENT and JOB_TYPE_PRESTORE have no case in getItemType,
     * so an item of one of these types gets the default view type -3.
     */
    public static final String JOB_TYPE_QUESTIONNAIRE = "job_type_questionnaire"; // 调查问卷
    public static final String JOB_TYPE_AUTHEN = "job_type_authentication"; // 审核提醒 认证房屋
    public static final String JOB_TYPE_LARGE_PASS = "job_type_large_pass";// 大放行提醒
    /**
     * getItemType maps this value to view type 2.
     */
    public static final String MENU_TYPE_CALL = "menu_type_call";// 呼叫
    /**
     * Its value, job_type_report_sheet, differs from JOB_TYPE_REPORT's job_type_report. Switches
     * use whole-string equality, so the two never collide: this one gives 16 and the report type
     * gives 1.
     */
    public static final String JOB_TYPE_WEEKREPORT = "job_type_report_sheet";// 周报表
    public static final String JOB_TYPE_REPORT = "job_type_report";// 报事
    public static final String MENU_TYPE_PAYMENT = "menu_type_payment";// 缴费
    public static final String JOB_TYPE_PATROL = "job_type_patrol";// 巡检
    public static final String JOB_TYPE_PRESTORE = "job_type_prestore";// 预存
    public static final String JOB_TYPE_MEMO = "job_type_memo";// 备忘录
    /**
     * Falls through with JOB_TYPE_COMPLAIN in getItemType, so consult items share view type 1 with
     * repair, complaint, praise and report items.
     */
    public static final String JOB_TYPE_CONSULT = "job_type_consult";
    public static final String JOB_TYPE_VISIT = "job_type_visit";
    public static final String JOB_TYPE_PRAISE = "job_type_praise";// 表扬
    /**
     * This value is compared against templateName, not type. getItemType checks it first and
     * returns 22 whatever type holds.
     */
    public static final String TEMPLATE_NAME_COMMON = "template_common";// 通用模版
    //    ID
    private long id;
    //    创建者姓名
    private String create;
    //    修改者姓名
    private String update;
    //    标题
    private String title;
    //    类型:report|visit|consult
    private String type;
    //    标签
    private String tag;
    //    类型名称
    private String typeName;
    //    内容
    private String content;
    //   周报表
    private ReportFirst reportFirst;
    /**
     * This bean, complaintEntity, largePassEntity and the other payload beans are carried through
     * plain getters and setters. No method in this class derives a value from them.
     */
    private JobOrderRemindEntity jobOrderRemindEntity;
    private ComplaintEntity complaintEntity;
    /**
     * 模版名称
     */
    private String templateName;
    /**
     * 模版内容
     */
    private String templateContent;
    private LargePassEntity largePassEntity;
    /**
     * 综合数据（房产项目，联系人信息）
     */
    @Nullable
    private ExtraBean extra = new ExtraBean();
    private MemoEntity memoEntity;   //备忘录实体类
    private VisitMsgBean visitMsgBean;  //拜访任务实体类

    /**
     * 默认文字
     */
    private String defaultTips;

    /**
     * This is PatrolResultEntity's ExtraBean, a different class from the nested ExtraBean below
     * even though the simple name is the same. The label helpers read extra, not this field.
     */
    private PatrolResultEntity.ExtraBean patrolExtraBean;

    /**
     * Starts as an empty list, but setAttachments accepts null, which is why getAttachments still
     * checks for null. It is the source of the two cached URL lists.
     */
    @NonNull
    private List<ImageUrlEntity> attachments = new ArrayList<>();
    /**
     * A cache filled by getImageUrls. Null means the list has not been built yet, so storing null
     * here makes the next getImageUrls call rebuild it from attachments.
     */
    @Nullable
    private List<String> imgUrls = null;
    /**
     * Follows the same lazy-cache rule as imgUrls, but is filled from each attachment's thumbnail
     * by getImageThumbUrls.
     */
    @Nullable
    private List<String> imgThumbUrls = null;
    //    是否可以删除
    private boolean canRemove = false;

    private boolean workOrderDetailIsPaid; //是否已支付
    private double workOrderDetailActualCost;
    /**
     * getStatusToString reads this instead of extra's status when the caller asks for the
     * work-order view and type is a repair. getWorkOrderDetailState turns null into 未知.
     */
    private String workOrderDetailState;//详情状态
    /**
     * When this is null, getWorkOrderDetailHandleMap returns a new empty list without storing it,
     * so anything added to that result does not reach the bean.
     */
    private List<RepairProgressBean> workOrderDetailHandleMap;
    private OrderJudgeEntity orderJudgeEntity;//评价


    //    拨打电话&详情数据
    private CallCostEntity callCostEntity;
    /**
     * Holds a code string, not display text. getReason returns it raw (null as empty text), while
     * getReasonToString turns the code into a label.
     */
    private String reason;
    private ErrorEmptyRecordEntity errorEmptyRecordEntity;
    private BirthdayRemindEntity birthdayRemindEntity;
    private CommonTemplateEntity commonTemplateEntity;
    /**
     * 备注：消息收藏
     */
    private MessageCollectionEntity collectionBean;

    /**
     * Picks a place name from extra by region code: region "1" (public area, per the field
     * comment) looks at the project name, and region "2" (house) looks at the house name. With no
     * extra, no region, or a region other than these, the result is empty text, so callers can
     * show it without a null check.
     */
    public String getAddressToString() {
        if (getExtra() != null) {
            // This null check must stay, because switching on a null String throws
            // NullPointerException.
            if (getExtra().getRegion() != null) {
                switch (getExtra().getRegion()) {
                    case "1":
                        if (getExtra().getProject() != null && getExtra().getProject().getName() != null) {
                            return getExtra().getProject().getName();
                        }
                    case "2":
                        if (getExtra().getHouse() != null && getExtra().getHouse().getName() != null) {
                            return getExtra().getHouse().getName();
                        }

                }
            }
        }
        return "";
    }

    /**
     * Returns the field, or a new empty list when the field is null. That fallback is not stored,
     * so elements added to it are lost.
     */
    @NonNull
    public List<ImageUrlEntity> getAttachments() {
        return attachments == null ? new ArrayList<>() : attachments;
    }

    public BirthdayRemindEntity getBirthdayRemindEntity() {
        return birthdayRemindEntity;
    }

    public CallCostEntity getCallCostEntity() {
        return callCostEntity;
    }

    public MessageCollectionEntity getCollectionBean() {
        return collectionBean;
    }

    public CommonTemplateEntity getCommonTemplateEntity() {
        return commonTemplateEntity;
    }

    public ComplaintEntity getComplaintEntity() {
        return complaintEntity;
    }

    /**
     * Like getCreate, getTitle, getType and getUpdate, this turns a null field into empty text.
     * The setters store null as given, so the field itself can still be null.
     */
    @NonNull
    public String getContent() {
        return content == null ? "" : content;
    }

    @NonNull
    public String getCreate() {
        return create == null ? "" : create;
    }

    /**
     * 按类型、区域及是否走动巡检返回工单类型名称
     */
    public @NonNull
    String getCrmJobOrderType() {
        // Only repair, complaint and report types get a derived label. type goes through
        // NullSafeUtils.emptyIfNull because a switch on a null String throws. Example: type
        // job_type_repair with extra region "2" and patrolId 0 gives 房屋报修, while patrolId 15 gives
        // 房屋报修-走动.
        switch (NullSafeUtils.emptyIfNull(type)) {
            case JobMsgBean.JOB_TYPE_REPAIR:
                if (getExtra() != null) {
                    switch (NullSafeUtils.emptyIfNull(getExtra().getRegion())) {
                        case "1":
                            // Any non-zero patrolId, negative values included, adds the -走动
                            // suffix. A patrolId of 0 keeps the plain label.
                            return getExtra().getPatrolId() == 0 ? "公区报修" : "公区报修-走动";
                        case "2":
                            return getExtra().getPatrolId() == 0 ? "房屋报修" : "房屋报修-走动";
                    }
                }
                // This is break, not return: a repair with no extra or an unmatched region drops
                // to the typeName fallback at the end.
                break;
            case JobMsgBean.JOB_TYPE_COMPLAIN:
                if (getExtra() != null) {
                    // Complaints are labelled from extra's level instead of region, and patrolId
                    // plays no part. Example: level "2" gives 重大投诉, and level "3" falls to
                    // typeName.
                    switch (NullSafeUtils.emptyIfNull(getExtra().getLevel())) {
                        case "1":
                            return "一般投诉";
                        case "2":
                            return "重大投诉";
                    }
                }
                break;
            case JobMsgBean.JOB_TYPE_REPORT:
                if (getExtra() != null) {
                    // Reports use the same region and patrolId scheme as repairs with 报事 labels.
                    // Comparing with 0L gives the same result as comparing with 0.
                    switch (NullSafeUtils.emptyIfNull(getExtra().getRegion())) {
                        case "1":
                            return getExtra().getPatrolId() == 0L ? "公区报事" : "公区报事-走动";
                        case "2":
                            return getExtra().getPatrolId() == 0L ? "房屋报事" : "房屋报事-走动";
                    }
                }
                break;
        }
        // This is the fallback for types without a case above and for an unmatched region or
        // level: the stored typeName, with null passed through NullSafeUtils.emptyIfNull.
        return NullSafeUtils.emptyIfNull(typeName);
    }

    public String getDefaultTips() {
        return defaultTips;
    }

    public ErrorEmptyRecordEntity getErrorEmptyRecordEntity() {
        return errorEmptyRecordEntity;
    }

    @Nullable
    public  ExtraBean getExtra() {
        return extra;
    }

    /**
     * A stored id of 0, the default for an unset long, is reported as -1, so callers cannot tell a
     * real id 0 from an unset one. Any other value, negatives included, is returned unchanged.
     */
    @NonNull
    public  long getId() {
        return id == 0 ? -1L : id;
    }

    /**
     * Builds the thumbnail list once from attachments, skipping null entries and entries without a
     * thumbnail, then returns the same cached list on later calls. Example: three attachments, one
     * with a null thumbnail, give a two-element list. The returned list is the cache itself, so
     * changes made to it persist. Later changes to attachments are not picked up until
     * setImgThumbUrls(null) forces a rebuild.
     */
    public List<String> getImageThumbUrls() {
        if (imgThumbUrls == null) {
            imgThumbUrls = new ArrayList<>();
            if (getAttachments() != null && !getAttachments().isEmpty()) {
                for (ImageUrlEntity image : getAttachments()) {
                    if (image != null && image.getThumbnail() != null) {
                        imgThumbUrls.add(image.getThumbnail());
                    }
                }
            }
        }
        return imgThumbUrls;
    }

    /**
     * Follows the same lazy-cache rule as getImageThumbUrls, but reads each attachment's url. The
     * two lists are filtered separately, so position i in one need not match position i in the
     * other when an attachment has only a url or only a thumbnail.
     */
    public List<String> getImageUrls() {
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
            if (getAttachments() != null && !getAttachments().isEmpty()) {
                for (ImageUrlEntity image : getAttachments()) {
                    if (image != null && image.getUrl() != null) {
                        imgUrls.add(image.getUrl());
                    }
                }
            }
        }
        return imgUrls;
    }

    /**
     * Gives the integer view type the multi-item adapter reads through MultiItemEntity. A
     * templateName equal to template_common wins over type and returns 22. Any other non-empty
     * template name falls through to the type switch. Example: templateName null and type
     * job_type_visit give 5.
     */
    @Override
    public int getItemType() {
        // TextUtils.isEmpty keeps null out of the switch, which would throw on a null String, and
        // sends an empty template name straight to the type check.
        if (!TextUtils.isEmpty(templateName)) {
            switch (templateName) {
                case TEMPLATE_NAME_COMMON:
                    return 22;
            }
        }
        // getType turns a null type into empty text, so this switch cannot throw, and empty text
        // lands in the default branch. Several types share a number: repair, consult, complaint,
        // praise and report return 1, and seven reminder types plus SERVICE_TYPE_PET return -1.
        switch (getType()) {
            case JobMsgBean.TIMEOUT_HANDLE_REMIND:
                return -1;
            case JobMsgBean.JOB_TYPE_REPAIR:     //报修
                return 1;
            case JobMsgBean.MENU_TYPE_CALL:
                return 2;
            case JobMsgBean.JOB_TYPE_CONSULT:
            case JobMsgBean.JOB_TYPE_COMPLAIN:
                return 1;

            case JobMsgBean.OWNER_BIND_AMOUNT_REMIND:
            case JobMsgBean.OWNER_BIRTHDAY_REMIND:
            case JobMsgBean.TIMEOUT_RESPONSE_REMIND:
            case JobMsgBean.SERVICE_TYPE_PET:
                return -1;
            case JobMsgBean.JOB_TYPE_PRAISE:
            case JobMsgBean.JOB_TYPE_REPORT:
                return 1;
            case JobMsgBean.JOB_TYPE_WEEKREPORT:
                return 16;
            case JobMsgBean.JOB_TYPE_PATROL:    // 巡检
                return 4;
            case JobMsgBean.JOB_TYPE_MEMO:
                return 6;
            case JobMsgBean.PATROL_REMIND:
            case JobMsgBean.PATROL_AUTO_ADD:
                return -1;
            case JobMsgBean.JOB_TYPE_VISIT:
                return 5;
            case JobMsgBean.PROPERTY_FEE_BILL:
                return 3;
            case JobMsgBean.URGEPAY_REMIND:
                return -1;
            //大放行类型
            case JobMsgBean.JOB_TYPE_LARGE_PASS:
                return 19;
            case JobMsgBean.JOB_TYPE_AUTHEN:
                return 9;
            case JobMsgBean.JOB_TYPE_PHONE_400:
                return 7;
            case JobMsgBean.JOB_TYPE_ORDER_JUDGE:
                return 20;
            case JobMsgBean.JOB_TYPE_CRM_COMPLAINT:
                return 21;
            // Unlisted types, including the empty text from a null type, get -3. This keeps them
            // apart from the -1 used for reminder types.
            default:
                return -3;
        }
    }

    public JobOrderRemindEntity getJobOrderRemindEntity() {
        return jobOrderRemindEntity;
    }

    /**
     * 大放行封装
     */
    public LargePassEntity getLargePassEntity() {
        return largePassEntity;
    }

    public MemoEntity getMemoEntity() {
        return memoEntity;
    }

    public OrderJudgeEntity getOrderJudgeEntity() {
        return orderJudgeEntity;
    }

    public PatrolResultEntity.ExtraBean getPatrolExtraBean() {
        return patrolExtraBean;
    }

    @NonNull
    public String getReason() {
        return reason == null ? "" : reason;
    }

    /**
     * Turns the reason code into a label: "1" gives 已完成 (done), "2" gives 推荐不准确 (inaccurate
     * recommendation), and "3" gives 不感兴趣 (not interested). Null and any other code give empty
     * text. The early null return is needed because the switch would throw on null.
     */
    public String getReasonToString() {
        if (reason == null) {
            return "";
        }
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

    public ReportFirst getReportFirst() {
        return reportFirst;
    }

    /**
     * With isWorkOrder true and a repair type, the stored work-order state is returned, and 未知
     * replaces it through NullSafeUtils.defaultIfEmpty. Otherwise extra's status code is mapped to
     * a label. Example: isWorkOrder false, type job_type_repair and status "2" give 处理中.
     */
    public String getStatusToString(boolean isWorkOrder) {
        // Calling equals on the constant lets a null type simply fail the test instead of
        // throwing.
        if (isWorkOrder && JobMsgBean.JOB_TYPE_REPAIR.equals(type)) {
            return NullSafeUtils.defaultIfEmpty(workOrderDetailState, "未知");
        }
        if (getExtra() != null) {
            // Codes "1" to "5" follow the status field comment in ExtraBean. A missing extra, a
            // null status, or any other code falls through to 未知 below.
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
     * A null tag reads as 消息 (message), not as empty text as the other text getters return.
     */
    @NonNull
    public String getTag() {
        return tag == null ? "消息" : tag;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public String getTemplateName() {
        return templateName;
    }

    @NonNull
    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * getItemType switches directly on this result, so the null-to-empty mapping is what keeps
     * that switch from throwing.
     */
    @NonNull
    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Returns the raw value, which may be null. getCrmJobOrderType is the null-safe reader that
     * uses it as a fallback label.
     */
    public String getTypeName() {
        return typeName;
    }

    @NonNull
    public String getUpdate() {
        return update == null ? "" : update;
    }

    public VisitMsgBean getVisitMsgBean() {
        return visitMsgBean;
    }

    public double getWorkOrderDetailActualCost() {
        return workOrderDetailActualCost;
    }

    @Nullable
    public List<RepairProgressBean> getWorkOrderDetailHandleMap() {
        return workOrderDetailHandleMap == null ? new ArrayList<>() : workOrderDetailHandleMap;
    }

    /**
     * Null reads as 未知. An empty string is returned as is.
     */
    @NonNull
    public String getWorkOrderDetailState() {
        return workOrderDetailState == null ? "未知" : workOrderDetailState;
    }

    public boolean isCanRemove() {
        return canRemove;
    }

    public boolean isWorkOrderDetailIsPaid() {
        return workOrderDetailIsPaid;
    }

    /**
     * Does not clear imgUrls or imgThumbUrls. If either list was already built, reset it with
     * setImgUrls(null) or setImgThumbUrls(null) so the next read reflects the new attachments.
     * Null is accepted, and getAttachments then reports an empty list.
     */
    public void setAttachments(List<ImageUrlEntity> attachments) {
        this.attachments = attachments;
    }

    public void setBirthdayRemindEntity(BirthdayRemindEntity birthdayRemindEntity) {
        this.birthdayRemindEntity = birthdayRemindEntity;
    }

    public void setCallCostEntity(CallCostEntity callCostEntity) {
        this.callCostEntity = callCostEntity;
    }

    public void setCanRemove(boolean canRemove) {
        this.canRemove = canRemove;
    }

    public void setCollectionBean(MessageCollectionEntity collectionBean) {
        this.collectionBean = collectionBean;
    }

    public void setCommonTemplateEntity(CommonTemplateEntity commonTemplateEntity) {
        this.commonTemplateEntity = commonTemplateEntity;
    }

    public void setComplaintEntity(ComplaintEntity complaintEntity) {
        this.complaintEntity = complaintEntity;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setDefaultTips(String defaultTips) {
        this.defaultTips = defaultTips;
    }

    public void setErrorEmptyRecordEntity(ErrorEmptyRecordEntity errorEmptyRecordEntity) {
        this.errorEmptyRecordEntity = errorEmptyRecordEntity;
    }

    /**
     * Null is accepted, which is why the label helpers check getExtra() first. With null extra,
     * getAddressToString gives empty text, getCrmJobOrderType gives typeName, and
     * getStatusToString gives 未知 outside the repair work-order branch.
     */
    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Storing 0 makes getId report -1.
     */
    public  void setId(long id) {
        this.id = id;
    }

    /**
     * Replaces the cache directly. A non-null list is returned by getImageThumbUrls as given, even
     * if it does not match attachments, and null triggers a rebuild on the next read.
     */
    public void setImgThumbUrls(List<String> imgThumbUrls) {
        this.imgThumbUrls = imgThumbUrls;
    }

    /**
     * Follows the same rule as setImgThumbUrls, for the list read by getImageUrls.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setJobOrderRemindEntity(JobOrderRemindEntity jobOrderRemindEntity) {
        this.jobOrderRemindEntity = jobOrderRemindEntity;
    }

    public void setLargePassEntity(LargePassEntity largePassEntity) {
        this.largePassEntity = largePassEntity;
    }

    public void setMemoEntity(MemoEntity memoEntity) {
        this.memoEntity = memoEntity;
    }

    public void setOrderJudgeEntity(OrderJudgeEntity orderJudgeEntity) {
        this.orderJudgeEntity = orderJudgeEntity;
    }

    public void setPatrolExtraBean(PatrolResultEntity.ExtraBean patrolExtraBean) {
        this.patrolExtraBean = patrolExtraBean;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReportFirst(ReportFirst reportFirst) {
        this.reportFirst = reportFirst;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    /**
     * A value of template_common makes getItemType return 22 whatever type holds. Null or empty
     * text leaves the decision to type.
     */
    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This value drives getItemType, getCrmJobOrderType and the repair branch of
     * getStatusToString. It must match the constants exactly, including case, to select a branch.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public void setVisitMsgBean(VisitMsgBean visitMsgBean) {
        this.visitMsgBean = visitMsgBean;
    }

    public void setWorkOrderDetailActualCost(double workOrderDetailActualCost) {
        this.workOrderDetailActualCost = workOrderDetailActualCost;
    }

    public void setWorkOrderDetailHandleMap(List<RepairProgressBean> workOrderDetailHandleMap) {
        this.workOrderDetailHandleMap = workOrderDetailHandleMap;
    }

    public void setWorkOrderDetailIsPaid(boolean workOrderDetailIsPaid) {
        this.workOrderDetailIsPaid = workOrderDetailIsPaid;
    }

    /**
     * Read by getStatusToString in the repair work-order branch. Storing null makes both that
     * method and getWorkOrderDetailState report 未知.
     */
    public void setWorkOrderDetailState(String workOrderDetailState) {
        this.workOrderDetailState = workOrderDetailState;
    }

    /**
     * A nested record of region, status, level, contact details, progress nodes and permission
     * flags attached to a job message. It is an inner class, so each instance holds a reference to
     * the JobMsgBean it was created in. Outside the outer class, creating one needs an enclosing
     * instance, and Java serialization of an ExtraBean writes that outer bean too. Its equals,
     * hashCode and toString cover its own fields, not the outer reference.
     */
    public class
    ExtraBean implements Serializable {
        //        是否可关闭
        private boolean canClose;
        //        是否可完成
        private boolean canDone;
        //        是否可响应
        private boolean canResposen;
        //        是否可取消
        private boolean canCancel;
        //        是否可重开
        private boolean canReopen;
        //        是否可上传完成
        private boolean canUploadDonePic;
        //        是否可上传关闭
        private boolean canUploadClosePic;
        /**
         * Zero means no patrol link. For any other value, getCrmJobOrderType adds the -走动 suffix
         * to repair and report labels. equals compares it as a primitive.
         */
        private long patrolId;

        private List<NodesBean> nodes;
        /**
         * A String, separate from the outer bean's long id. getId on this class returns it
         * unchanged, with no 0-to--1 mapping.
         */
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
        // 房屋报事:2，公区报事:1
        private String region;
        //        状态：1等待处理,2处理中,3已完成,4已取消,5已关闭
        private String status;
        private String evaluate;
        private String evaluateId;
        /**
         * The complaint severity code read by getCrmJobOrderType. Only "1" and "2" have labels
         * there.
         */
        private String level;
        private String channel;
        private String foreignId;
        private String foreignType;
        //        已处理内容
        private MsgBean doneMsg;
        //        关闭内容
        private MsgBean closeMsg;
        /**
         * Typed as Object, so equality and hashing depend on whatever runtime class ends up stored
         * here.
         */
        private Object evaluateVo;
        /**
         * Its name is read by getAddressToString when region is "1".
         */
        private ProjectBean project;
        /**
         * Its name is read by getAddressToString when region is "2".
         */
        private HouseBean house;
        private Customer customer;

        /**
         * Lets a subclass that overrides equals refuse comparison with a plain ExtraBean. equals
         * asks the other object, so a.equals(b) and b.equals(a) agree.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof JobMsgBean.ExtraBean;
        }

        /**
         * Compares every field of this bean. Strings and nested beans are compared through their
         * equals, with two nulls counting as equal, and the seven permission flags and patrolId by
         * value. It returns false at the first difference. doneMsg and closeMsg compare through
         * MsgBean.equals, which includes their lazily built URL caches.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) return true;
            if (!(o instanceof JobMsgBean.ExtraBean)) return false;
            final JobMsgBean.ExtraBean other = (JobMsgBean.ExtraBean) o;
            // The call is other.canEqual(this), not this.canEqual(other): asking from the other
            // side is what lets a subclass on that side refuse.
            if (!other.canEqual((Object) this)) return false;
            final Object this$id = this.getId();
            final Object other$id = other.getId();
            // Each reference pair uses this null-safe pattern: both null match, one null does not,
            // and otherwise the left value's equals decides.
            if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
            final Object this$create = this.getCreate();
            final Object other$create = other.getCreate();
            if (this$create == null ? other$create != null : !this$create.equals(other$create))
                return false;
            final Object this$currentPhone = this.getCurrentPhone();
            final Object other$currentPhone = other.getCurrentPhone();
            if (this$currentPhone == null ? other$currentPhone != null : !this$currentPhone.equals(other$currentPhone))
                return false;
            final Object this$messageId = this.getMessageId();
            final Object other$messageId = other.getMessageId();
            if (this$messageId == null ? other$messageId != null : !this$messageId.equals(other$messageId))
                return false;
            final Object this$customerId = this.getCustomerId();
            final Object other$customerId = other.getCustomerId();
            if (this$customerId == null ? other$customerId != null : !this$customerId.equals(other$customerId))
                return false;
            final Object this$identity = this.getIdentity();
            final Object other$identity = other.getIdentity();
            if (this$identity == null ? other$identity != null : !this$identity.equals(other$identity))
                return false;
            final Object this$phone = this.getPhone();
            final Object other$phone = other.getPhone();
            if (this$phone == null ? other$phone != null : !this$phone.equals(other$phone)) return false;
            final Object this$address = this.getAddress();
            final Object other$address = other.getAddress();
            if (this$address == null ? other$address != null : !this$address.equals(other$address))
                return false;
            final Object this$auditStatus = this.getAuditStatus();
            final Object other$auditStatus = other.getAuditStatus();
            if (this$auditStatus == null ? other$auditStatus != null : !this$auditStatus.equals(other$auditStatus))
                return false;
            final Object this$update = this.getUpdate();
            final Object other$update = other.getUpdate();
            if (this$update == null ? other$update != null : !this$update.equals(other$update))
                return false;
            final Object this$classify = this.getClassify();
            final Object other$classify = other.getClassify();
            if (this$classify == null ? other$classify != null : !this$classify.equals(other$classify))
                return false;
            final Object this$projectId = this.getProjectId();
            final Object other$projectId = other.getProjectId();
            if (this$projectId == null ? other$projectId != null : !this$projectId.equals(other$projectId))
                return false;
            final Object this$orgId = this.getOrgId();
            final Object other$orgId = other.getOrgId();
            if (this$orgId == null ? other$orgId != null : !this$orgId.equals(other$orgId)) return false;
            final Object this$houseId = this.getHouseId();
            final Object other$houseId = other.getHouseId();
            if (this$houseId == null ? other$houseId != null : !this$houseId.equals(other$houseId))
                return false;
            final Object this$sponsorId = this.getSponsorId();
            final Object other$sponsorId = other.getSponsorId();
            if (this$sponsorId == null ? other$sponsorId != null : !this$sponsorId.equals(other$sponsorId))
                return false;
            final Object this$sponsor = this.getSponsor();
            final Object other$sponsor = other.getSponsor();
            if (this$sponsor == null ? other$sponsor != null : !this$sponsor.equals(other$sponsor))
                return false;
            final Object this$source = this.getSource();
            final Object other$source = other.getSource();
            if (this$source == null ? other$source != null : !this$source.equals(other$source))
                return false;
            final Object this$name = this.getName();
            final Object other$name = other.getName();
            if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
            final Object this$contact = this.getContact();
            final Object other$contact = other.getContact();
            if (this$contact == null ? other$contact != null : !this$contact.equals(other$contact))
                return false;
            final Object this$region = this.getRegion();
            final Object other$region = other.getRegion();
            if (this$region == null ? other$region != null : !this$region.equals(other$region))
                return false;
            final Object this$status = this.getStatus();
            final Object other$status = other.getStatus();
            if (this$status == null ? other$status != null : !this$status.equals(other$status))
                return false;
            final Object this$evaluate = this.getEvaluate();
            final Object other$evaluate = other.getEvaluate();
            if (this$evaluate == null ? other$evaluate != null : !this$evaluate.equals(other$evaluate))
                return false;
            final Object this$evaluateId = this.getEvaluateId();
            final Object other$evaluateId = other.getEvaluateId();
            if (this$evaluateId == null ? other$evaluateId != null : !this$evaluateId.equals(other$evaluateId))
                return false;
            final Object this$level = this.getLevel();
            final Object other$level = other.getLevel();
            if (this$level == null ? other$level != null : !this$level.equals(other$level)) return false;
            final Object this$channel = this.getChannel();
            final Object other$channel = other.getChannel();
            if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel))
                return false;
            final Object this$foreignId = this.getForeignId();
            final Object other$foreignId = other.getForeignId();
            if (this$foreignId == null ? other$foreignId != null : !this$foreignId.equals(other$foreignId))
                return false;
            final Object this$foreignType = this.getForeignType();
            final Object other$foreignType = other.getForeignType();
            if (this$foreignType == null ? other$foreignType != null : !this$foreignType.equals(other$foreignType))
                return false;
            final Object this$doneMsg = this.getDoneMsg();
            final Object other$doneMsg = other.getDoneMsg();
            if (this$doneMsg == null ? other$doneMsg != null : !this$doneMsg.equals(other$doneMsg))
                return false;
            final Object this$closeMsg = this.getCloseMsg();
            final Object other$closeMsg = other.getCloseMsg();
            if (this$closeMsg == null ? other$closeMsg != null : !this$closeMsg.equals(other$closeMsg))
                return false;
            final Object this$evaluateVo = this.getEvaluateVo();
            final Object other$evaluateVo = other.getEvaluateVo();
            if (this$evaluateVo == null ? other$evaluateVo != null : !this$evaluateVo.equals(other$evaluateVo))
                return false;
            final Object this$house = this.getHouse();
            final Object other$house = other.getHouse();
            if (this$house == null ? other$house != null : !this$house.equals(other$house)) return false;
            final Object this$project = this.getProject();
            final Object other$project = other.getProject();
            if (this$project == null ? other$project != null : !this$project.equals(other$project))
                return false;
            if (this.isCanClose() != other.isCanClose()) return false;
            if (this.isCanDone() != other.isCanDone()) return false;
            if (this.isCanResposen() != other.isCanResposen()) return false;
            if (this.isCanCancel() != other.isCanCancel()) return false;
            if (this.isCanReopen() != other.isCanReopen()) return false;
            if (this.isCanUploadDonePic() != other.isCanUploadDonePic()) return false;
            if (this.isCanUploadClosePic() != other.isCanUploadClosePic()) return false;
            // patrolId is compared with != as a long, so no boxing takes place, unlike the
            // Object-typed locals used for the references.
            if (this.getPatrolId() != other.getPatrolId()) return false;
            final Object this$nodes = this.getNodes();
            final Object other$nodes = other.getNodes();
            // nodes is compared through List.equals, which is order-sensitive: the same NodesBean
            // elements in a different order make the beans unequal.
            if (this$nodes == null ? other$nodes != null : !this$nodes.equals(other$nodes)) return false;
            final Object this$customer = this.getCustomer();
            final Object other$customer = other.getCustomer();
            return this$customer == null ? other$customer == null : this$customer.equals(other$customer);
        }

        public String getAddress() {
            return address;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getChannel() {
            return channel;
        }

        public String getClassify() {
            return classify;
        }

        public MsgBean getCloseMsg() {
            return closeMsg;
        }

        public String getContact() {
            return contact;
        }

        public String getCreate() {
            return create;
        }

        public String getCurrentPhone() {
            return currentPhone;
        }

        public Customer getCustomer() {
            return customer;
        }

        public String getCustomerId() {
            return customerId;
        }

        public MsgBean getDoneMsg() {
            return doneMsg;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public Object getEvaluateVo() {
            return evaluateVo;
        }

        public String getForeignId() {
            return foreignId;
        }

        public String getForeignType() {
            return foreignType;
        }

        public HouseBean getHouse() {
            return house;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getId() {
            return id;
        }

        public String getIdentity() {
            return identity;
        }

        public String getLevel() {
            return level;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getName() {
            return name;
        }

        public List<NodesBean> getNodes() {
            return nodes;
        }

        public String getOrgId() {
            return orgId;
        }

        public long getPatrolId() {
            return patrolId;
        }

        public String getPhone() {
            return phone;
        }

        public ProjectBean getProject() {
            return project;
        }

        public String getProjectId() {
            return projectId;
        }

        // 房屋报事:2，公区报事:1
        public String getRegion() {
            return region;
        }

        public String getSource() {
            return source;
        }

        public String getSponsor() {
            return sponsor;
        }

        public String getSponsorId() {
            return sponsorId;
        }

        public String getStatus() {
            return status;
        }

        public String getUpdate() {
            return update;
        }

        /**
         * Folds the same fields equals compares into one int, so equal beans hash alike. It starts
         * at 1, then for each field multiplies by 59 and adds the field's hash, using 43 for null,
         * 79 for a true flag and 97 for a false one. int overflow wraps under Java rules. Because
         * mutable fields are read, a bean changed after being stored as a HashMap key or in a
         * HashSet is no longer found there.
         */
        @Override
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $id = this.getId();
            result = result * PRIME + ($id == null ? 43 : $id.hashCode());
            final Object $create = this.getCreate();
            result = result * PRIME + ($create == null ? 43 : $create.hashCode());
            final Object $currentPhone = this.getCurrentPhone();
            result = result * PRIME + ($currentPhone == null ? 43 : $currentPhone.hashCode());
            final Object $messageId = this.getMessageId();
            result = result * PRIME + ($messageId == null ? 43 : $messageId.hashCode());
            final Object $customerId = this.getCustomerId();
            result = result * PRIME + ($customerId == null ? 43 : $customerId.hashCode());
            final Object $identity = this.getIdentity();
            result = result * PRIME + ($identity == null ? 43 : $identity.hashCode());
            final Object $phone = this.getPhone();
            result = result * PRIME + ($phone == null ? 43 : $phone.hashCode());
            final Object $address = this.getAddress();
            result = result * PRIME + ($address == null ? 43 : $address.hashCode());
            final Object $auditStatus = this.getAuditStatus();
            result = result * PRIME + ($auditStatus == null ? 43 : $auditStatus.hashCode());
            final Object $update = this.getUpdate();
            result = result * PRIME + ($update == null ? 43 : $update.hashCode());
            final Object $classify = this.getClassify();
            result = result * PRIME + ($classify == null ? 43 : $classify.hashCode());
            final Object $projectId = this.getProjectId();
            result = result * PRIME + ($projectId == null ? 43 : $projectId.hashCode());
            final Object $orgId = this.getOrgId();
            result = result * PRIME + ($orgId == null ? 43 : $orgId.hashCode());
            final Object $houseId = this.getHouseId();
            result = result * PRIME + ($houseId == null ? 43 : $houseId.hashCode());
            final Object $sponsorId = this.getSponsorId();
            result = result * PRIME + ($sponsorId == null ? 43 : $sponsorId.hashCode());
            final Object $sponsor = this.getSponsor();
            result = result * PRIME + ($sponsor == null ? 43 : $sponsor.hashCode());
            final Object $source = this.getSource();
            result = result * PRIME + ($source == null ? 43 : $source.hashCode());
            final Object $name = this.getName();
            result = result * PRIME + ($name == null ? 43 : $name.hashCode());
            final Object $contact = this.getContact();
            result = result * PRIME + ($contact == null ? 43 : $contact.hashCode());
            final Object $region = this.getRegion();
            result = result * PRIME + ($region == null ? 43 : $region.hashCode());
            final Object $status = this.getStatus();
            result = result * PRIME + ($status == null ? 43 : $status.hashCode());
            final Object $evaluate = this.getEvaluate();
            result = result * PRIME + ($evaluate == null ? 43 : $evaluate.hashCode());
            final Object $evaluateId = this.getEvaluateId();
            result = result * PRIME + ($evaluateId == null ? 43 : $evaluateId.hashCode());
            final Object $level = this.getLevel();
            result = result * PRIME + ($level == null ? 43 : $level.hashCode());
            final Object $channel = this.getChannel();
            result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
            final Object $foreignId = this.getForeignId();
            result = result * PRIME + ($foreignId == null ? 43 : $foreignId.hashCode());
            final Object $foreignType = this.getForeignType();
            result = result * PRIME + ($foreignType == null ? 43 : $foreignType.hashCode());
            final Object $doneMsg = this.getDoneMsg();
            result = result * PRIME + ($doneMsg == null ? 43 : $doneMsg.hashCode());
            final Object $closeMsg = this.getCloseMsg();
            result = result * PRIME + ($closeMsg == null ? 43 : $closeMsg.hashCode());
            final Object $evaluateVo = this.getEvaluateVo();
            result = result * PRIME + ($evaluateVo == null ? 43 : $evaluateVo.hashCode());
            final Object $house = this.getHouse();
            result = result * PRIME + ($house == null ? 43 : $house.hashCode());
            final Object $project = this.getProject();
            result = result * PRIME + ($project == null ? 43 : $project.hashCode());
            result = result * PRIME + (this.isCanClose() ? 79 : 97);
            result = result * PRIME + (this.isCanDone() ? 79 : 97);
            result = result * PRIME + (this.isCanResposen() ? 79 : 97);
            result = result * PRIME + (this.isCanCancel() ? 79 : 97);
            result = result * PRIME + (this.isCanReopen() ? 79 : 97);
            result = result * PRIME + (this.isCanUploadDonePic() ? 79 : 97);
            result = result * PRIME + (this.isCanUploadClosePic() ? 79 : 97);
            final long $patrolId = this.getPatrolId();
            // patrolId is folded as high 32 bits XOR low 32 bits, the scheme Long.hashCode uses.
            // For patrolId 5 the term is 5, and for 1L << 32 it is 1, because the XOR sets bit 32
            // and bit 0 and the int cast keeps only bit 0.
            result = result * PRIME + (int) ($patrolId >>> 32 ^ $patrolId);
            final Object $nodes = this.getNodes();
            result = result * PRIME + ($nodes == null ? 43 : $nodes.hashCode());
            final Object $customer = this.getCustomer();
            result = result * PRIME + ($customer == null ? 43 : $customer.hashCode());
            return result;
        }

        public boolean isCanCancel() {
            return canCancel;
        }

        public boolean isCanClose() {
            return canClose;
        }

        public boolean isCanDone() {
            return canDone;
        }

        public boolean isCanReopen() {
            return canReopen;
        }

        public boolean isCanResposen() {
            return canResposen;
        }

        public boolean isCanUploadClosePic() {
            return canUploadClosePic;
        }

        public boolean isCanUploadDonePic() {
            return canUploadDonePic;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
        }

        public void setCanClose(boolean canClose) {
            this.canClose = canClose;
        }

        public void setCanDone(boolean canDone) {
            this.canDone = canDone;
        }

        public void setCanReopen(boolean canReopen) {
            this.canReopen = canReopen;
        }

        public void setCanResposen(boolean canResposen) {
            this.canResposen = canResposen;
        }

        public void setCanUploadClosePic(boolean canUploadClosePic) {
            this.canUploadClosePic = canUploadClosePic;
        }

        public void setCanUploadDonePic(boolean canUploadDonePic) {
            this.canUploadDonePic = canUploadDonePic;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setCloseMsg(MsgBean closeMsg) {
            this.closeMsg = closeMsg;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setCreate(String create) {
            this.create = create;
        }

        public void setCurrentPhone(String currentPhone) {
            this.currentPhone = currentPhone;
        }

        public void setCustomer(Customer customer) {
            this.customer = customer;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public void setDoneMsg(MsgBean doneMsg) {
            this.doneMsg = doneMsg;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public void setEvaluateVo(Object evaluateVo) {
            this.evaluateVo = evaluateVo;
        }

        public void setForeignId(String foreignId) {
            this.foreignId = foreignId;
        }

        public void setForeignType(String foreignType) {
            this.foreignType = foreignType;
        }

        public void setHouse(HouseBean house) {
            this.house = house;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNodes(List<NodesBean> nodes) {
            this.nodes = nodes;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        /**
         * Any non-zero value switches getCrmJobOrderType to the -走动 label variants for repair and
         * report items.
         */
        public void setPatrolId(long patrolId) {
            this.patrolId = patrolId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setProject(ProjectBean project) {
            this.project = project;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        /**
         * getAddressToString and getCrmJobOrderType recognise "1" and "2". Other values fall back
         * to empty text or typeName.
         */
        public void setRegion(String region) {
            this.region = region;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setSponsor(String sponsor) {
            this.sponsor = sponsor;
        }

        public void setSponsorId(String sponsorId) {
            this.sponsorId = sponsorId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        /**
         * Lists every field, nested beans through their own toString. Phone, identity and contact
         * values appear in full in the result.
         */
        @Override
        public String toString() {
            return "JobMsgBean.ExtraBean(id=" + this.getId() + ", create=" + this.getCreate() + ", currentPhone=" + this.getCurrentPhone() + ", messageId=" + this.getMessageId() + ", customerId=" + this.getCustomerId() + ", identity=" + this.getIdentity() + ", phone=" + this.getPhone() + ", address=" + this.getAddress() + ", auditStatus=" + this.getAuditStatus() + ", update=" + this.getUpdate() + ", classify=" + this.getClassify() + ", projectId=" + this.getProjectId() + ", orgId=" + this.getOrgId() + ", houseId=" + this.getHouseId() + ", sponsorId=" + this.getSponsorId() + ", sponsor=" + this.getSponsor() + ", source=" + this.getSource() + ", name=" + this.getName() + ", contact=" + this.getContact() + ", region=" + this.getRegion() + ", status=" + this.getStatus() + ", evaluate=" + this.getEvaluate() + ", evaluateId=" + this.getEvaluateId() + ", level=" + this.getLevel() + ", channel=" + this.getChannel() + ", foreignId=" + this.getForeignId() + ", foreignType=" + this.getForeignType() +  ", doneMsg=" + this.getDoneMsg() + ", closeMsg=" + this.getCloseMsg() + ", evaluateVo=" + this.getEvaluateVo() + ", house=" + this.getHouse() + ", project=" + this.getProject() + ", canClose=" + this.isCanClose() + ", canDone=" + this.isCanDone() + ", canResposen=" + this.isCanResposen() + ", canCancel=" + this.isCanCancel() + ", canReopen=" + this.isCanReopen() + ", canUploadDonePic=" + this.isCanUploadDonePic() + ", canUploadClosePic=" + this.isCanUploadClosePic() + ", patrolId=" + this.getPatrolId() + ", nodes=" + this.getNodes() + ", customer=" + this.getCustomer() + ")";
        }

        /**
         * Wraps the single house name read by getAddressToString. It is an inner class of
         * ExtraBean, so each instance is tied to an ExtraBean instance.
         */
        public class HouseBean implements Serializable {
            private String name;

            protected boolean canEqual(final Object other) {
                return other instanceof JobMsgBean.ExtraBean.HouseBean;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof JobMsgBean.ExtraBean.HouseBean)) return false;
                final JobMsgBean.ExtraBean.HouseBean other = (JobMsgBean.ExtraBean.HouseBean) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$name = this.getName();
                final Object other$name = other.getName();
                return this$name == null ? other$name == null : this$name.equals(other$name);
            }

            public String getName() {
                return name;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $name = this.getName();
                result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                return result;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.HouseBean(name=" + this.getName() + ")";
            }
        }

        /**
         * A done or close note attached to extra: author and update fields, text, attachments, and
         * lazily built URL lists that mirror the image helpers of JobMsgBean.
         */
        public class MsgBean implements Serializable {
            //            ID
            private long id;
            //            创建者
            private String creater;
            //            修改者
            private String updater;
            //            修改时间
            private String update;
            //           所属组
            private String groupType;
            //            类型
            private String type;
            private String typeName;
            private String content;
            /**
             * Unlike the outer bean's list, this one starts null and getAttachments returns it
             * unchanged, so callers must allow for null. The URL builders below already check for
             * it.
             */
            private List<ImageUrlEntity> attachments;
            @Nullable
            private List<String> imgUrls = null;
            @Nullable
            private List<String> imgThumbUrls = null;

            protected boolean canEqual(final Object other) {
                return other instanceof JobMsgBean.ExtraBean.MsgBean;
            }

            /**
             * Compares id by value and the other fields null-safely, including the two cached URL
             * lists, so whether the caches have been built affects the result.
             */
            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof JobMsgBean.ExtraBean.MsgBean)) return false;
                final JobMsgBean.ExtraBean.MsgBean other = (JobMsgBean.ExtraBean.MsgBean) o;
                if (!other.canEqual((Object) this)) return false;
                if (this.getId() != other.getId()) return false;
                final Object this$creater = this.getCreater();
                final Object other$creater = other.getCreater();
                if (this$creater == null ? other$creater != null : !this$creater.equals(other$creater))
                    return false;
                final Object this$updater = this.getUpdater();
                final Object other$updater = other.getUpdater();
                if (this$updater == null ? other$updater != null : !this$updater.equals(other$updater))
                    return false;
                final Object this$update = this.getUpdate();
                final Object other$update = other.getUpdate();
                if (this$update == null ? other$update != null : !this$update.equals(other$update))
                    return false;
                final Object this$groupType = this.getGroupType();
                final Object other$groupType = other.getGroupType();
                if (this$groupType == null ? other$groupType != null : !this$groupType.equals(other$groupType))
                    return false;
                final Object this$type = this.getType();
                final Object other$type = other.getType();
                if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
                final Object this$typeName = this.getTypeName();
                final Object other$typeName = other.getTypeName();
                if (this$typeName == null ? other$typeName != null : !this$typeName.equals(other$typeName))
                    return false;
                final Object this$content = this.getContent();
                final Object other$content = other.getContent();
                if (this$content == null ? other$content != null : !this$content.equals(other$content))
                    return false;
                final Object this$attachments = this.getAttachments();
                final Object other$attachments = other.getAttachments();
                if (this$attachments == null ? other$attachments != null : !this$attachments.equals(other$attachments))
                    return false;
                // The cached lists take part in equality. Once getImageUrls has run on one bean
                // but not the other, the two compare unequal (a list versus null) even when every
                // other field matches.
                final Object this$imgUrls = this.getImgUrls();
                final Object other$imgUrls = other.getImgUrls();
                if (this$imgUrls == null ? other$imgUrls != null : !this$imgUrls.equals(other$imgUrls))
                    return false;
                final Object this$imgThumbUrls = this.getImgThumbUrls();
                final Object other$imgThumbUrls = other.getImgThumbUrls();
                if (this$imgThumbUrls == null ? other$imgThumbUrls != null : !this$imgThumbUrls.equals(other$imgThumbUrls))
                    return false;
                return true;
            }

            public List<ImageUrlEntity> getAttachments() {
                return attachments;
            }

            public String getContent() {
                return content;
            }

            public String getCreater() {
                return creater;
            }

            public String getGroupType() {
                return groupType;
            }

            public long getId() {
                return id;
            }

            /**
             * Uses the same lazy cache as JobMsgBean.getImageThumbUrls. The local null check
             * matters here because this getAttachments can return null. Later attachment changes
             * are not seen until setImgThumbUrls(null).
             */
            public List<String> getImageThumbUrls() {
                if (imgThumbUrls == null) {
                    imgThumbUrls = new ArrayList<>();
                    List<ImageUrlEntity> attachments = getAttachments();
                    if (attachments != null && !attachments.isEmpty()) {
                        for (ImageUrlEntity image : attachments) {
                            if (image != null && image.getThumbnail() != null) {
                                imgThumbUrls.add(image.getThumbnail());
                            }
                        }
                    }
                }
                return imgThumbUrls;
            }

            /**
             * Builds the url list once from non-null attachments that have a url, caches it, and
             * returns the cached list on later calls.
             */
            public List<String> getImageUrls() {
                if (imgUrls == null) {
                    imgUrls = new ArrayList<>();
                    List<ImageUrlEntity> attachments = getAttachments();
                    if (attachments != null && !attachments.isEmpty()) {
                        for (ImageUrlEntity image : attachments) {
                            if (image != null && image.getUrl() != null) {
                                imgUrls.add(image.getUrl());
                            }
                        }
                    }
                }
                return imgUrls;
            }

            /**
             * Gives raw access to the cache: it returns null until getImageThumbUrls builds the
             * list or a setter fills it. equals, hashCode and toString read this form, so they do
             * not trigger the build.
             */
            public List<String> getImgThumbUrls() {
                return imgThumbUrls;
            }

            /**
             * Returns null until getImageUrls or setImgUrls fills the cache. Use getImageUrls to
             * get a built list.
             */
            public List<String> getImgUrls() {
                return imgUrls;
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

            /**
             * Uses the same 59 multiplier and 43-for-null scheme as ExtraBean. The cached URL
             * lists are included, so the hash changes once either cache is built.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final long $id = this.getId();
                // The long id is folded as high XOR low 32 bits. For id 7 the term is 7.
                result = result * PRIME + (int) ($id >>> 32 ^ $id);
                final Object $creater = this.getCreater();
                result = result * PRIME + ($creater == null ? 43 : $creater.hashCode());
                final Object $updater = this.getUpdater();
                result = result * PRIME + ($updater == null ? 43 : $updater.hashCode());
                final Object $update = this.getUpdate();
                result = result * PRIME + ($update == null ? 43 : $update.hashCode());
                final Object $groupType = this.getGroupType();
                result = result * PRIME + ($groupType == null ? 43 : $groupType.hashCode());
                final Object $type = this.getType();
                result = result * PRIME + ($type == null ? 43 : $type.hashCode());
                final Object $typeName = this.getTypeName();
                result = result * PRIME + ($typeName == null ? 43 : $typeName.hashCode());
                final Object $content = this.getContent();
                result = result * PRIME + ($content == null ? 43 : $content.hashCode());
                final Object $attachments = this.getAttachments();
                result = result * PRIME + ($attachments == null ? 43 : $attachments.hashCode());
                final Object $imgUrls = this.getImgUrls();
                result = result * PRIME + ($imgUrls == null ? 43 : $imgUrls.hashCode());
                final Object $imgThumbUrls = this.getImgThumbUrls();
                result = result * PRIME + ($imgThumbUrls == null ? 43 : $imgThumbUrls.hashCode());
                return result;
            }

            public void setAttachments(List<ImageUrlEntity> attachments) {
                this.attachments = attachments;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public void setGroupType(String groupType) {
                this.groupType = groupType;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setImgThumbUrls(List<String> imgThumbUrls) {
                this.imgThumbUrls = imgThumbUrls;
            }

            public void setImgUrls(List<String> imgUrls) {
                this.imgUrls = imgUrls;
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

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.MsgBean(id=" + this.getId() + ", creater=" + this.getCreater() + ", updater=" + this.getUpdater() + ", update=" + this.getUpdate() + ", groupType=" + this.getGroupType() + ", type=" + this.getType() + ", typeName=" + this.getTypeName() + ", content=" + this.getContent() + ", attachments=" + this.getAttachments() + ", imgUrls=" + this.getImgUrls() + ", imgThumbUrls=" + this.getImgThumbUrls() + ")";
            }
        }

        /**
         * A progress node with three text fields and field-wise equals and hashCode. ExtraBean
         * compares its nodes list through List.equals, so both node content and order matter.
         */
        public class NodesBean implements Serializable {
            private String create;
            private String ownerMsg;
            private String stewardMsg;

            protected boolean canEqual(final Object other) {
                return other instanceof JobMsgBean.ExtraBean.NodesBean;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof JobMsgBean.ExtraBean.NodesBean)) return false;
                final JobMsgBean.ExtraBean.NodesBean other = (JobMsgBean.ExtraBean.NodesBean) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$create = this.getCreate();
                final Object other$create = other.getCreate();
                if (this$create == null ? other$create != null : !this$create.equals(other$create))
                    return false;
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

            public String getCreate() {
                return create;
            }

            public String getOwnerMsg() {
                return ownerMsg;
            }

            public String getStewardMsg() {
                return stewardMsg;
            }

            /**
             * Example with all three fields null: 1 * 59 + 43 = 102, then 102 * 59 + 43 = 6061,
             * then 6061 * 59 + 43 = 357642.
             */
            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $create = this.getCreate();
                result = result * PRIME + ($create == null ? 43 : $create.hashCode());
                final Object $ownerMsg = this.getOwnerMsg();
                result = result * PRIME + ($ownerMsg == null ? 43 : $ownerMsg.hashCode());
                final Object $stewardMsg = this.getStewardMsg();
                result = result * PRIME + ($stewardMsg == null ? 43 : $stewardMsg.hashCode());
                return result;
            }

            public void setCreate(String create) {
                this.create = create;
            }

            public void setOwnerMsg(String ownerMsg) {
                this.ownerMsg = ownerMsg;
            }

            public void setStewardMsg(String stewardMsg) {
                this.stewardMsg = stewardMsg;
            }

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.NodesBean(create=" + this.getCreate() + ", ownerMsg=" + this.getOwnerMsg() + ", stewardMsg=" + this.getStewardMsg() + ")";
            }
        }

        /**
         * Wraps the single project name read by getAddressToString when region is "1". It is an
         * inner class of ExtraBean, like HouseBean.
         */
        public class ProjectBean implements Serializable {
            private String name;

            protected boolean canEqual(final Object other) {
                return other instanceof JobMsgBean.ExtraBean.ProjectBean;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) return true;
                if (!(o instanceof JobMsgBean.ExtraBean.ProjectBean)) return false;
                final JobMsgBean.ExtraBean.ProjectBean other = (JobMsgBean.ExtraBean.ProjectBean) o;
                if (!other.canEqual((Object) this)) return false;
                final Object this$name = this.getName();
                final Object other$name = other.getName();
                return this$name == null ? other$name == null : this$name.equals(other$name);
            }

            public String getName() {
                return name;
            }

            @Override
            public int hashCode() {
                final int PRIME = 59;
                int result = 1;
                final Object $name = this.getName();
                result = result * PRIME + ($name == null ? 43 : $name.hashCode());
                return result;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String toString() {
                return "JobMsgBean.ExtraBean.ProjectBean(name=" + this.getName() + ")";
            }
        }
    }
}

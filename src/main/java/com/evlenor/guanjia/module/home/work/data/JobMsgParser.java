/*
 * Turns the JSON text carried by job message beans into typed entities and stores each one back on
 * the bean it came from. parseJobMsgPage walks the result list of a page and hands each bean to
 * parseJobMsg. That method picks the target entity class by itemType, or by the type string when
 * itemType is -1, and parses with a single shared Gson. Nothing is returned: callers read the
 * filled-in entity from the bean afterwards.
 */
package com.evlenor.guanjia.module.home.work.data;

import com.evlenor.guanjia.corelib.common.entity.PageBean;
import com.evlenor.guanjia.module.home.errorempty.data.ErrorEmptyRecordEntity;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.memo.common.bean.MemoEntity;
import com.evlenor.guanjia.module.plus.visit.bean.VisitMsgBean;
import com.evlenor.guanjia.patrol.result.bean.PatrolResultEntity;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONObject;

/**
 * @desc 解析消息列表推送的Json数据。
 */
public class JobMsgParser {
    /**
     * One static Gson instance is reused for every call, so no parser is built per message.
     */
    private static Gson gson = new Gson();

    /**
     * 解析分页实体
     */
    public static void parseJobMsgPage(PageBean<JobMsgBean> pageBean) {
        if (null == pageBean) {
            return;
        }
        List<JobMsgBean> jobMsgPage = pageBean.getResult();
        // A null or empty result list leaves the page untouched.
        if (null == jobMsgPage || jobMsgPage.isEmpty()) {
            return;
        }
        // Each bean is updated in place. A parse failure in one bean is caught inside parseJobMsg,
        // so the remaining beans are still processed.
        for (JobMsgBean jobMsg : jobMsgPage) {
            parseJobMsg(jobMsg);
        }
    }

    /**
     * 解析具体消息；itemType 为 -1 时按 type 解析。
     */
    public static void parseJobMsg(JobMsgBean jobMsg) {
        if (null == jobMsg) {
            return;
        }
        // Any exception here is printed and swallowed, leaving that bean's entity unset. This
        // covers malformed JSON, a null type string in the switch, or a missing "data" object
        // whose null toString throws.
        try {
            int itemType = jobMsg.getItemType();
            JSONObject jobData;
            switch (itemType) {
                // Theme pushes are told apart only by their type string. Types not listed below
                // get no entity.
                case -1:
                    /*解析主题推送*/
                    String type = jobMsg.getType();
                    switch (type) {

                        case "owner_birthday_remind":
                            /*业主生日提醒*/
                            jobMsg.setBirthdayRemindEntity(gson.fromJson(jobMsg.getContent(), BirthdayRemindEntity.class));
                            break;
                        case "timeout_handle_remind":
                        case "timeout_response_remind":
                            /*超时提醒*/
                            jobMsg.setJobOrderRemindEntity(gson.fromJson(jobMsg.getContent(), JobOrderRemindEntity.class));
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:
                    /*消息收藏*/
                    jobMsg.setCollectionBean(gson.fromJson(jobMsg.getContent(), MessageCollectionEntity.class));
                    break;
                case 5:
                    /*拜访消息*/
                    jobMsg.setVisitMsgBean(gson.fromJson(jobMsg.getContent(), VisitMsgBean.class));
                    break;
                case 6:
                    /*备忘录*/
                    jobData = new JSONObject(jobMsg.getContent()).optJSONObject("data");
                    jobMsg.setMemoEntity(gson.fromJson(jobData.toString(), MemoEntity.class));
                    break;
                case 7:
                    /*错空号记录*/
                    jobData = new JSONObject(jobMsg.getContent()).optJSONObject("data");
                    jobMsg.setErrorEmptyRecordEntity(gson.fromJson(jobData.toString(), ErrorEmptyRecordEntity.class));
                    break;
                case 4:
                    /*巡检预警*/
                    jobMsg.setPatrolExtraBean(gson.fromJson(jobMsg.getContent(), PatrolResultEntity.ExtraBean.class));
                    break;
                case 20:
                    /*投诉评价*/
                    jobMsg.setOrderJudgeEntity(gson.fromJson(jobMsg.getContent(), OrderJudgeEntity.class));
                    break;
                case 21:
                    /*工单投诉*/
                    jobMsg.setComplaintEntity(gson.fromJson(jobMsg.getContent(), ComplaintEntity.class));
                    break;
                case 22:
                    /*融云常用语*/
                    jobMsg.setCommonTemplateEntity(gson.fromJson(jobMsg.getTemplateContent(), CommonTemplateEntity.class));
                    break;
                case 19:
                    /*信件走向*/
                    jobMsg.setLargePassEntity(gson.fromJson(jobMsg.getContent(), LargePassEntity.class));
                    break;
                case 2:
                    /*话费通知*/
                    jobMsg.setCallCostEntity(gson.fromJson(jobMsg.getContent(), CallCostEntity.class));
                    break;
                // Other item types keep their raw content with no parsed entity.
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

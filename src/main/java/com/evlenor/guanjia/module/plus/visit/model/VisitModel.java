/*
 * Backs the customer-visit screens: it loads the visited house, the project's switches, the
 * customer's other houses, one visit and pages of history, each posted on the default EventBus as
 * its own event type. Reads go through EventRequest, some with codes 1, 2, 3 and some with its
 * START, SUCCESS and FAILURE defaults, so each subscriber must match the codes of its event. A
 * submit takes two calls: a buildSubmitParams overload turns the form into a flat map, then submit
 * compresses the photos and sends the map as JSON with them in one multipart request, reporting
 * through a SubmitVisitEvent.
 */
package com.evlenor.guanjia.module.plus.visit.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.R;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.house.info.HouseInfoApi;
import com.evlenor.guanjia.module.plus.common.request.EventRequest;
import com.evlenor.guanjia.module.plus.visit.api.VisitApi;
import com.evlenor.guanjia.module.plus.visit.bean.VisitContentBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean;
import com.evlenor.guanjia.module.plus.visit.event.HousesByUserIdEvent;
import com.evlenor.guanjia.module.plus.visit.event.ProjectStatusEvent;
import com.evlenor.guanjia.module.plus.visit.event.SubmitVisitEvent;
import com.evlenor.guanjia.module.plus.visit.event.VisitDetailEvent;
import com.evlenor.guanjia.module.plus.visit.event.VisitRecordEvent;
import com.evlenor.guanjia.module.plus.visit.event.VisitRoomInfoEvent;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 客户拜访: the visited house, its project's switches, the customer's other houses, the visit's
 * submit, one visit and the visit history.
 *
 * A visit is sent as the fields VisitBean reads back: per topic (in the forms' order: 公共卫生,
 * 绿化养护, 安全管理, 设施设备维护, 社区文化活动, 服务人员) the verdict, the opinion and the tags
 * joined by ";". buildSubmitParams also puts "hasNoReason" (a dissatisfied topic without tag or
 * opinion), which the form takes out before submitting.
 */
public class VisitModel extends BaseModel {

    /** Per topic: verdict key, opinion key, tags key. */
    private static final String[][] TOPIC_KEYS = {
            {"clean", "cleanOpinon", "publicClean"},
            {"green", "greenOpinion", "greenField"},
            {"safemanage", "safeOpinion", "saveOrder"},
            {"equipmentMaintain", "equipmentOpinion", "maintainEquipment"},
            {"socialActivity", "socialActivityOpinion", "socialCultrueActivity"},
            {"serveMan", "serverOpinion", "serviceMan"},
    };

    /**
     * Both services are created once per model from NetClient's short Retrofit instance and reused
     * by every request.
     */
    private final VisitApi visitApi;
    private final HouseInfoApi houseInfoApi;

    public VisitModel(Context context) {
        // Fixed statistics page name and level 3; only loadRoomInfo sends them as headers, the
        // VisitApi calls take none.
        super(context, "移动端-客户拜访", 3);
        visitApi = NetClient.getShortRetrofit().create(VisitApi.class);
        houseInfoApi = NetClient.getShortRetrofit().create(HouseInfoApi.class);
    }

    // region house and project

    /** The house and its customers, as VisitRoomInfoEvent (1, 2, 3). */
    public void loadRoomInfo(long houseId) {
        // OkHttp accepts only ASCII header values, so the Chinese page name is URL-encoded before
        // it goes into the header.
        EventRequest.send(new VisitRoomInfoEvent(), houseInfoApi.getHouseInfo(houseId, UrlUtils.encodeUrl(getName()),
                getPageLevel(), ""), 1, 2, 3);
    }

    /** Same as loadRoomInfo (the newer form's name). */
    public void loadHouse(long houseId) {
        // Delegates, so both forms get the same VisitRoomInfoEvent with codes 1, 2, 3.
        loadRoomInfo(houseId);
    }

    /** The project's switches, as ProjectStatusEvent (MAX_VALUE codes). */
    public void loadProjectStatus(long projectId) {
        EventRequest.send(new ProjectStatusEvent(), visitApi.getProjectStatus(projectId));
    }

    /** The customer's other houses, as HousesByUserIdEvent (MAX_VALUE codes). */
    public void loadCustomer(long customerId) {
        EventRequest.send(new HousesByUserIdEvent(), visitApi.getHousesByCustomer(customerId));
    }

    // endregion

    // region submit

    /** The visit form's fields (one house). */
    public Map buildSubmitParams(Context context, String uuid, long projectId, String visitType, long houseId,
                                 String ownerName, String ownerContact, String visitTime, int score,
                                 List<VisitContentBean> contents, String remark, boolean noScore,
                                 List<Long> relJobOrderIds, long submitId, List<String> successJobClassify) {
        // Shared fields first; the single-house form then adds houseId and puts the remark in
        // sweetMemo, the field VisitBean reads back.
        Map<String, Object> params = baseParams(context, uuid, projectId, visitType, ownerName, ownerContact,
                visitTime, score, contents, noScore, relJobOrderIds, submitId, successJobClassify);
        params.put("houseId", houseId);
        params.put("sweetMemo", remark);
        return params;
    }

    /** The newer form's fields: several houses, the overall opinion and a remark. */
    public Map<String, Object> buildSubmitParams(Context context, String uuid, long projectId, String visitType,
                                                 List<Long> houseIds, String ownerName, String ownerContact,
                                                 String visitTime, int score, List<VisitContentBean> contents,
                                                 String opinion, String remark, boolean noScore,
                                                 List<Long> relJobOrderIds, long submitId,
                                                 List<String> successJobClassify) {
        // Same base fields as the single-house form; the house list and the overall opinion are
        // added after.
        Map<String, Object> params = baseParams(context, uuid, projectId, visitType, ownerName, ownerContact,
                visitTime, score, contents, noScore, relJobOrderIds, submitId, successJobClassify);
        // A null house list is sent as an empty list, so the JSON always has houseIds; houseId is
        // set only when there is a first house, e.g. [12, 15] gives houseId 12 and an empty list
        // gives no houseId.
        params.put("houseIds", houseIds == null ? new ArrayList<Long>() : houseIds);
        if (houseIds != null && !houseIds.isEmpty()) {
            params.put("houseId", houseIds.get(0));
        }
        params.put("otherOpinionPart", opinion);
        params.put("sweetMemo", remark);
        return params;
    }

    /**
     * Builds the fields both forms share. Topics are matched to TOPIC_KEYS by position: contents
     * entry i fills row i, entries past the sixth are ignored, and fewer than six entries leave
     * the later topics' keys out of the map; null contents puts no topic fields at all.
     */
    private Map<String, Object> baseParams(Context context, String uuid, long projectId, String visitType,
                                           String ownerName, String ownerContact, String visitTime, int score,
                                           List<VisitContentBean> contents, boolean noScore,
                                           List<Long> relJobOrderIds, long submitId,
                                           List<String> successJobClassify) {
        Map<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("projectId", projectId);
        params.put("type", visitType);
        params.put("ownerName", ownerName);
        params.put("ownerContact", ownerContact);
        params.put("visitTime", visitTime);
        // A visit marked as not scored sends no level.
        params.put("level", noScore ? "" : String.valueOf(score));
        // The verdict is sent as the resource text itself, so changing these strings changes the
        // value the backend receives.
        String satisfied = context.getString(R.string.plus_visit_satisfied);
        String dissatisfied = context.getString(R.string.plus_visit_dissatisfied);
        boolean hasNoReason = false;
        if (contents != null) {
            for (int i = 0; i < contents.size() && i < TOPIC_KEYS.length; i++) {
                VisitContentBean content = contents.get(i);
                StringBuilder tags = new StringBuilder();
                // Tags are gathered only for a dissatisfied topic; a satisfied topic sends an
                // empty tag string even if some of its tags are still marked selected.
                if (!content.isSelected() && content.getTags() != null) {
                    for (VisitContentBean.TagBean tag : content.getTags()) {
                        if (tag.isSelected()) {
                            // Separator only between names: with A and C selected out of A, B, C
                            // the field becomes "A;C".
                            if (tags.length() > 0) {
                                tags.append(';');
                            }
                            tags.append(tag.getName());
                        }
                    }
                }
                // Likewise the opinion is dropped for a satisfied topic and trimmed otherwise, so
                // whitespace-only text counts as empty in the check below.
                String opinion = content.isSelected() ? "" : (content.getOtherTag() == null ? "" : content.getOtherTag().trim());
                params.put(TOPIC_KEYS[i][0], content.isSelected() ? satisfied : dissatisfied);
                params.put(TOPIC_KEYS[i][1], opinion);
                params.put(TOPIC_KEYS[i][2], tags.toString());
                // One dissatisfied topic with no tag and a blank opinion is enough to set
                // hasNoReason; nothing resets it later in the loop.
                if (!content.isSelected() && tags.length() == 0 && TextUtils.isEmpty(opinion)) {
                    hasNoReason = true;
                }
            }
        }
        // Null lists are left out of the map instead of being put as null.
        if (relJobOrderIds != null) {
            params.put("relJobOrderIds", relJobOrderIds);
        }
        // A retry after code 1012 carries the saved visit's id and the order kinds already created.
        if (submitId > 0) {
            params.put("id", submitId);
        }
        if (successJobClassify != null) {
            params.put("successJobClassify", successJobClassify);
        }
        // Put on every call, true or false, after all topics have been checked.
        params.put("hasNoReason", hasNoReason);
        return params;
    }

    /**
     * Compresses the photos and sends the visit, as SubmitVisitEvent (1, 2, 3; on failure the
     * whole reply goes along).
     */
    public void submit(Context context, Map params, List<String> images) {
        // The event goes out with type 1 before compression starts, so the screen sees one pending
        // state for the whole compress-and-upload span.
        final EventBus bus = EventBus.getDefault();
        final SubmitVisitEvent event = new SubmitVisitEvent();
        event.setType(1);
        bus.post(event);
        // The map is serialized now, before compression runs, so changes the caller makes to
        // params afterwards do not reach the request.
        final String json = new Gson().toJson(params);
        // A null image list is passed as an empty list, so compressImages never receives null.
        ImageCompressor.compressImages(images == null ? new ArrayList<String>() : images, new ImageCompressor.ListCallback() {
            @Override
            public void onSuccess(List<String> files) {
                // One form part named json with the serialized fields, then one part named file
                // per compressed image.
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("json", json);
                for (String file : files) {
                    RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(file));
                    // The part's file name is the path after its last '/', e.g. /a/b/img1.jpg
                    // gives img1.jpg; a path with no '/' is used whole, since lastIndexOf gives
                    // -1.
                    builder.addFormDataPart("file", file.substring(file.lastIndexOf('/') + 1), body);
                }
                // Sent directly rather than through EventRequest: the request has to wait for
                // compression, and the failure branch keeps the reply, not only the message.
                visitApi.saveVisit(builder.build())
                        .subscribeOn(NetClient.getRxScheduler())
                        .subscribe(new ResultObserver<VisitSubmitResultBean>() {
                            @Override
                            public void onDataReceived(VisitSubmitResultBean data) {
                                // Unlike EventRequest, no server time is set on the event here.
                                event.setType(2);
                                event.setData(data);
                                bus.post(event);
                            }

                            @Override
                            public void showMessage(String message) {
                                event.setType(3);
                                // Stores the reply the observer received, so the screen can read
                                // its code and data on failure.
                                event.setResponse(getResult());
                                event.setMessage(message);
                                bus.post(event);
                            }
                        });
            }

            @Override
            public void onFailure(Throwable t) {
                // A compression failure never reaches the network: the event gets type 3 with a
                // fixed message and no response, so getResponse stays null.
                event.setType(3);
                event.setMessage(context.getString(R.string.plus_visit_image_failed));
                bus.post(event);
            }
        });
    }

    // endregion

    /** One visit, as VisitDetailEvent (1, 2, 3). */
    public void getVisitDetail(long visitId) {
        EventRequest.send(new VisitDetailEvent(), visitApi.getVisitDetail(visitId), 1, 2, 3);
    }

    /** A page of the visit history, as VisitRecordEvent (MAX_VALUE codes) with the query. */
    public void requestVisitRecords(boolean newVisit, int page, int pageSize, String searchKey, String startTime,
                                    String endTime) {
        VisitRecordEvent event = new VisitRecordEvent();
        // The page and the query are copied onto the event, so the subscriber can match a result
        // to the search it asked for.
        event.setPage(page);
        event.setSearchKey(searchKey);
        event.setStartTime(startTime);
        event.setEndTime(endTime);
        // newVisit goes only into the request; the event does not record it.
        EventRequest.send(event, visitApi.getVisitRecords(newVisit, page, pageSize, searchKey, startTime, endTime));
    }
}

/*
 * Issues the work-order, house and patrol network requests behind the order screens and reports
 * each outcome by posting state objects on the default EventBus instead of returning values. Most
 * calls follow one pattern: post a state with type 1 before the request, then type 2 with the data
 * from onDataReceived or type 3 with the message from showMessage, with the request subscribed on
 * NetClient's Rx scheduler. Several methods chain. Image compression or upload runs first, then
 * uploadCrmOrder or submitJob, or a location lookup through ImageUploadCallback and
 * LocationUploadCallback ending in submitPatrolEvent. The build*Params methods only assemble
 * request maps and post nothing.
 */
package com.evlenor.guanjia.module.plus.crmorder.presenter;

import android.app.Activity;
import android.content.Context;

import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.corelib.fileupload.FileUploader;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.fileupload.UploadCallback;
import com.evlenor.guanjia.corelib.fileupload.UrlExtractor;
import com.evlenor.guanjia.corelib.fileupload.data.ResultItemEntity;
import com.evlenor.guanjia.corelib.module.reactnative.IReactNativeProvider;
import com.evlenor.guanjia.corelib.module.reactnative.ReactNativeEvent;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.evlenor.guanjia.house.info.HouseInfoApi;
import com.evlenor.guanjia.module.home.work.data.JobMsgParser;
import com.evlenor.guanjia.module.plus.common.bean.HouseInfoBean;
import com.evlenor.guanjia.module.plus.crmorder.api.CrmOrderApi;
import com.evlenor.guanjia.module.plus.crmorder.bean.CrmOrderAddQueryByRyBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.JobMsgBean;
import com.evlenor.guanjia.module.plus.crmorder.bean.RangeEntity;
import com.evlenor.guanjia.module.plus.crmorder.event.CrmOrderAddQueryState;
import com.evlenor.guanjia.module.plus.crmorder.event.HouseInfoState;
import com.evlenor.guanjia.module.plus.crmorder.event.HousesDistrictListState;
import com.evlenor.guanjia.module.plus.crmorder.event.HousesDistrictState;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgSingleState;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgPrimaryState;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgSecondaryState;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgTaggedState;
import com.evlenor.guanjia.module.plus.crmorder.event.JobMsgTertiaryState;
import com.evlenor.guanjia.module.plus.crmorder.event.PatrolEventState;
import com.evlenor.guanjia.module.precinct.main.bean.HousesDistrict;
import com.evlenor.guanjia.patrol.eventlist.data.PatrolEventEntity;
import com.evlenor.guanjia.route.ProviderRouter;
import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * desc   : crm 提交接口
 */
public class CrmOrderSubmitPresenter extends BaseModel {
    /**
     * Both services are created once per presenter from NetClient.getShortRetrofit() and reused by
     * every request method below.
     */
    private CrmOrderApi crmOrderApi;
    private HouseInfoApi houseApi;

    /**
     * Passes an empty name, type 0 and a null extra to BaseModel, whose getters are URL-encoded
     * into most later requests.
     */
    public CrmOrderSubmitPresenter(Context context) {
        this(context, "", 0, null);
    }

    public CrmOrderSubmitPresenter(Context context, String name, int type, String extra) {
        super(context, name, type, extra);
        this.houseApi = NetClient.getShortRetrofit().create(HouseInfoApi.class);
        this.crmOrderApi = NetClient.getShortRetrofit().create(CrmOrderApi.class);
    }

    /**
     * The same HousesDistrictListState instance is mutated and posted for every phase, so a
     * subscriber that keeps a reference sees its type change from 1 to 2 or 3 later.
     */
    public void loadHousesDistricts() {
        final EventBus eventBus = EventBus.getDefault();
        final HousesDistrictListState housesDistrictsState = new HousesDistrictListState();
        housesDistrictsState.setType(1);
        eventBus.post(housesDistrictsState);
        this.crmOrderApi.getHousesDistrictList().subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<List<HousesDistrict>>() {
            @Override
            public void showMessage(String msg) {
                housesDistrictsState.setType(3);
                housesDistrictsState.setExtra(msg);
                eventBus.post(housesDistrictsState);
            }

            @Override
            public void onDataReceived(List<HousesDistrict> el) {
                housesDistrictsState.setType(2);
                housesDistrictsState.setData(el);
                eventBus.post(housesDistrictsState);
            }
        });
    }

    public void loadHousesDistrict(long pid) {
        final EventBus eventBus = EventBus.getDefault();
        HousesDistrictState housesDistrictsState = new HousesDistrictState();
        // Unlike the other loaders, this one uses MAX_VALUE-1 before the request, MAX_VALUE-2 with
        // data and MAX_VALUE-3 with the error, and posts a fresh instance per phase, so
        // HousesDistrictState subscribers must test these codes rather than 1, 2 and 3.
        housesDistrictsState.setType(Integer.MAX_VALUE - 1);
        eventBus.post(housesDistrictsState);
        this.crmOrderApi.getProjectById(pid, UrlUtils.encodeUrl(getName()), getType3(), UrlUtils.encodeUrl(getExtra())).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<HousesDistrict>() {
            @Override
            public void showMessage(String msg) {
                HousesDistrictState errorState = new HousesDistrictState();
                errorState.setType(Integer.MAX_VALUE - 3);
                errorState.setExtra(msg);
                eventBus.post(errorState);
            }

            @Override
            public void onDataReceived(HousesDistrict el) {
                HousesDistrictState dataState = new HousesDistrictState();
                dataState.setType(Integer.MAX_VALUE - 2);
                dataState.setData(el);
                eventBus.post(dataState);
            }
        });
    }

    /**
     * extra travels as the tag in every phase so the caller can match the reply to its request. On
     * success filePaths is put into the state's extra; on failure extra holds the server message
     * instead.
     */
    public void loadHouseInfo(long housedelId, final String filePaths, final String extra) {
        final EventBus eventBus = EventBus.getDefault();
        final HouseInfoState houseInfoState = new HouseInfoState();
        houseInfoState.setTag(extra);
        houseInfoState.setType(1);
        eventBus.post(houseInfoState);
        this.houseApi.getHouseInfo(housedelId, UrlUtils.encodeUrl(getName()), getType3(), UrlUtils.encodeUrl(getExtra())).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<HouseInfoBean>() {
            @Override
            public void onDataReceived(HouseInfoBean el) {
                houseInfoState.setType(2);
                houseInfoState.setData(el);
                houseInfoState.setExtra(filePaths);
                eventBus.post(houseInfoState);
            }

            @Override
            public void showMessage(String msg) {
                houseInfoState.setType(3);
                houseInfoState.setExtra(msg);
                eventBus.post(houseInfoState);
            }
        });
    }

    public void loadJob(String crmId) {
        final EventBus eventBus = EventBus.getDefault();
        final JobMsgSingleState testState = new JobMsgSingleState();
        testState.setType(1);
        eventBus.post(testState);
        this.crmOrderApi.getMessageByCrmId(crmId).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<JobMsgBean>() {
            @Override
            public void showMessage(String msg) {
                testState.setType(3);
                testState.setExtra(msg);
                eventBus.post(testState);
            }

            @Override
            public void onDataReceived(JobMsgBean el) {
                // Subscribers receive the bean only after JobMsgParser.parseJobMsg has run on it.
                JobMsgParser.parseJobMsg(el);
                testState.setType(2);
                testState.setData(el);
                eventBus.post(testState);
            }
        });
    }

    public void queryCrmOrder(String ruId) {
        final EventBus eventBus = EventBus.getDefault();
        final CrmOrderAddQueryState crmOrderAddQueryState = new CrmOrderAddQueryState();
        crmOrderAddQueryState.setType(1);
        eventBus.post(crmOrderAddQueryState);
        this.crmOrderApi.queryCustomerInfoByRyUserId(ruId, UrlUtils.encodeUrl(getName()), getType3(), UrlUtils.encodeUrl(getExtra())).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<CrmOrderAddQueryByRyBean>() {
            @Override
            public void showMessage(String msg) {
                crmOrderAddQueryState.setType(3);
                crmOrderAddQueryState.setExtra(msg);
                eventBus.post(crmOrderAddQueryState);
            }

            @Override
            public void onDataReceived(CrmOrderAddQueryByRyBean el) {
                crmOrderAddQueryState.setType(2);
                crmOrderAddQueryState.setData(el);
                eventBus.post(crmOrderAddQueryState);
            }
        });
    }

    /**
     * Sends param as a Gson-serialized "json" form field plus one "file" part per path. A tag
     * other than 1, 2 or 3 still sends the request but posts no state event at any phase.
     */
    public void uploadCrmOrder(Map<String, Object> param, final int tag, List<String> paths) {
        final EventBus eventBus = EventBus.getDefault();
        final JobMsgPrimaryState primaryState = new JobMsgPrimaryState();
        final JobMsgTertiaryState tertiaryState = new JobMsgTertiaryState();
        final JobMsgSecondaryState secondaryState = new JobMsgSecondaryState();
        // tag selects which state event reports this upload
        switch (tag) {
            case 1:
                tertiaryState.setType(1);
                eventBus.post(tertiaryState);
                break;
            case 2:
                primaryState.setType(1);
                eventBus.post(primaryState);
                break;
            case 3:
                secondaryState.setType(1);
                eventBus.post(secondaryState);
                break;
            default:
                break;
        }
        MultipartBody.Builder buidler = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("json", new Gson().toJson(param));
        // A null paths list sends only the json field.
        if (paths != null) {
            for (String path : paths) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), new File(path));
                // The part file name is the text after the last '/', e.g. "/sdcard/DCIM/a.jpg"
                // gives "a.jpg". A path with no '/' gives lastIndexOf -1, so the whole path is
                // used.
                buidler.addFormDataPart("file", path.substring(path.lastIndexOf('/') + 1), body);
            }
        }
        MultipartBody multipartBody = buidler.build();
        this.crmOrderApi.updateJob(multipartBody).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<JobMsgBean>() {
            @Override
            public void showMessage(String msg) {
                switch (tag) {
                    case 1:
                        tertiaryState.setType(3);
                        tertiaryState.setExtra(msg);
                        eventBus.post(tertiaryState);
                        break;
                    case 2:
                        primaryState.setType(3);
                        primaryState.setExtra(msg);
                        eventBus.post(primaryState);
                        break;
                    case 3:
                        secondaryState.setType(3);
                        secondaryState.setExtra(msg);
                        eventBus.post(secondaryState);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onDataReceived(JobMsgBean el) {
                JobMsgParser.parseJobMsg(el);
                switch (tag) {
                    case 1:
                        tertiaryState.setType(2);
                        tertiaryState.setData(el);
                        eventBus.post(tertiaryState);
                        break;
                    case 2:
                        primaryState.setType(2);
                        primaryState.setData(el);
                        eventBus.post(primaryState);
                        break;
                    case 3:
                        secondaryState.setType(2);
                        secondaryState.setData(el);
                        eventBus.post(secondaryState);
                        break;
                    default:
                        break;
                }
                // After the local event, the updated job is also pushed to the React Native side
                // as JSON under EVENT_CRM_CARD_UPDATE, but only when a provider is registered.
                // This happens for every tag, including unmatched ones.
                IReactNativeProvider provider = ProviderRouter.getReactNativeProvider();
                if (provider != null) {
                    ReactNativeEvent event = new ReactNativeEvent();
                    event.setEventName("EVENT_CRM_CARD_UPDATE");
                    event.setParams(new Gson().toJson(el));
                    provider.postEvent(event);
                }
            }
        });
    }

    /**
     * The addition map is attached only for orderType "3" (as doneMsg) or "5" (as closeMsg). For a
     * null addition or any other orderType, the map holds just id, foreignId and status.
     */
    public Map<String, Object> buildStatusParams(String user, String status, String orderType, Map<String, String> addition) {
        Map<String, Object> params = new HashMap();
        params.put("id", user);
        params.put("foreignId", status);
        params.put("status", orderType);
        if (addition == null) {
            return params;
        }
        if ("3".equals(orderType)) {
            params.put("doneMsg", addition);
        } else if ("5".equals(orderType)) {
            params.put("closeMsg", addition);
        }
        return params;
    }

    /**
     * Builds the work-order body that submitJob sends. type picks the server type string and which
     * location keys are set. An unrecognised type leaves out type, houseId, source and region,
     * while contact, name, level and msg are still added.
     */
    public Map<String, Object> buildSubmitParams(String jobTag, String type, RangeEntity range, String reportType, String projectTag, String fileId, int floorId, int roomFirst, long houseId, String contact, String num, int level, String hybridTag, int roomSecond) {
        Map<String, Object> map = new HashMap();
        map.put("uuid", jobTag);
        if ("TYPE_REPORT".equals(type)) {
            map.put("type", "job_type_report");
            map.put("classify", reportType);
        } else if ("TYPE_REPAIR".equals(type)) {
            map.put("type", "job_type_repair");
        } else if ("TYPE_CONSULT".equals(type)) {
            map.put("type", "job_type_consult");
        } else if ("TYPE_PRAISE".equals(type)) {
            map.put("type", "job_type_praise");
        }
        map.put("projectId", projectTag);
        if ("TYPE_REPORT".equals(type) || "TYPE_REPAIR".equals(type)) {
            // A room-scoped report or repair takes houseId from fileId, and source falls back to 2
            // when roomFirst is not positive (roomFirst 0 gives source 2, region "2"). A null
            // range or non-room range sends floorId as source with region "1" and no houseId.
            if (range != null && range.isRoomRange()) {
                map.put("houseId", fileId);
                if (roomFirst <= 0) {
                    roomFirst = 2;
                }
                map.put("source", Integer.valueOf(roomFirst));
                map.put("region", "2");
            } else {
                map.put("source", Integer.valueOf(floorId));
                map.put("region", "1");
            }
        } else if ("TYPE_CONSULT".equals(type)) {
            map.put("houseId", fileId);
            map.put("region", "2");
        } else if ("TYPE_PRAISE".equals(type)) {
            map.put("houseId", fileId);
            map.put("region", "2");
        }
        // A houseId of 0 or -1 means no customer, so customerId is left out. Any other value,
        // including other negatives, is sent.
        if (!(houseId == 0 || houseId == -1)) {
            map.put("customerId", Long.valueOf(houseId));
        }
        map.put("contact", num);
        map.put("name", contact);
        map.put("level", Integer.valueOf(level));
        Map<String, String> content = new HashMap();
        content.put("groupType", "WORK_ORDER_APP");
        content.put("content", hybridTag);
        map.put("msg", content);
        // channelSourceSecond is sent only for a positive roomSecond; 0 or a negative value omits
        // the key.
        if (roomSecond > 0) {
            map.put("channelSourceSecond", Integer.valueOf(roomSecond));
        }
        return map;
    }

    /**
     * cacheFilePaths comes back as the tag of the success state so the caller can match the reply.
     * In the LocationUploadCallback flow, it is the formatted creation time.
     */
    public void submitPatrolEvent(MultipartBody multipartBody, double latitude, double longitude, final String cacheFilePaths) {
        final EventBus eventBus = EventBus.getDefault();
        PatrolEventState patrolEventState = new PatrolEventState();
        patrolEventState.setType(1);
        eventBus.post(patrolEventState);
        this.crmOrderApi.insertPatrolNew(multipartBody, UrlUtils.encodeUrl(getName()), getType3(), UrlUtils.encodeUrl("提交"), UrlUtils.encodeUrl(getExtra())).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<PatrolEventEntity>() {
            @Override
            public void onDataReceived(PatrolEventEntity el) {
                PatrolEventState dataState = new PatrolEventState();
                dataState.setType(2);
                dataState.setTag(cacheFilePaths);
                dataState.setData(el);
                eventBus.post(dataState);
            }

            @Override
            public void showMessage(String msg) {
                PatrolEventState errorState = new PatrolEventState();
                errorState.setType(3);
                errorState.setExtra(msg);
                eventBus.post(errorState);
            }
        });
    }

    /**
     * Posts no start state itself; in the uploadImagesAndSubmit flow, type 1 is posted when upload
     * paths are ready. Each outcome is a fresh JobMsgTaggedState carrying tag, so subscribers can
     * tell submissions apart.
     */
    public void submitJob(final String tag, Map<String, Object> map) {
        this.crmOrderApi.addWordOrder(map, UrlUtils.encodeUrl(getName()), getType3(), UrlUtils.encodeUrl("提交"), UrlUtils.encodeUrl(getExtra())).subscribeOn(NetClient.getRxScheduler()).subscribe(new ResultObserver<JobMsgBean>() {
            @Override
            public void showMessage(String msg) {
                EventBus eventBus = EventBus.getDefault();
                JobMsgTaggedState taggedState = new JobMsgTaggedState();
                taggedState.setTag(tag);
                taggedState.setType(3);
                taggedState.setExtra(msg);
                eventBus.post(taggedState);
            }

            @Override
            public void onDataReceived(JobMsgBean el) {
                EventBus eventBus = EventBus.getDefault();
                JobMsgTaggedState taggedState = new JobMsgTaggedState();
                taggedState.setTag(tag);
                taggedState.setType(2);
                taggedState.setData(el);
                eventBus.post(taggedState);
            }
        });
    }

    /**
     * Uploads first, then submits. Returned URLs are written into the caller's param map under
     * imgUrls only when the list is non-empty, so an empty upload result still submits without
     * images. An upload failure posts type 3 and never reaches submitJob.
     */
    public void uploadImagesAndSubmit(final String tag, final Map<String, Object> param, List<String> imagePaths) {
        FileUploader.getInstance(this.context).uploadFiles(imagePaths, new UploadCallback() {
            @Override
            public void onPathsReady(List<String> list) {
                EventBus eventBus = EventBus.getDefault();
                JobMsgTaggedState taggedState = new JobMsgTaggedState();
                taggedState.setTag(tag);
                taggedState.setType(1);
                eventBus.post(taggedState);
            }

            @Override
            public void onSuccess(List<ResultItemEntity> entities) {
                List<String> filePaths = UrlExtractor.extractUrls(entities);
                if (filePaths != null && !filePaths.isEmpty()) {
                    param.put("imgUrls", filePaths);
                }
                CrmOrderSubmitPresenter.this.submitJob(tag, param);
            }

            @Override
            public void onFailure(String msg) {
                EventBus eventBus = EventBus.getDefault();
                JobMsgTaggedState taggedState = new JobMsgTaggedState();
                taggedState.setType(3);
                taggedState.setTag(tag);
                taggedState.setExtra(msg);
                eventBus.post(taggedState);
            }
        });
    }

    /**
     * Compresses, then hands off to uploadCrmOrder with tag 3, so the start, success and server
     * errors arrive as JobMsgSecondaryState. A compression failure posts type 3 with a fixed
     * message, and no request is sent.
     */
    public void submitWithImages(final Map<String, Object> params, List<String> imagePaths) {
        final EventBus eventBus = EventBus.getDefault();
        final JobMsgSecondaryState secondaryState = new JobMsgSecondaryState();
        ImageCompressor.compressImages(imagePaths, new ImageCompressor.ListCallback() {
            @Override
            public void onFailure(Throwable t) {
                secondaryState.setType(3);
                secondaryState.setExtra("图片处理失败，请重新选择图片");
                eventBus.post(secondaryState);
            }

            @Override
            public void onSuccess(List<String> compressedPaths) {
                CrmOrderSubmitPresenter.this.uploadCrmOrder(params, 3, compressedPaths);
            }
        });
    }

    /**
     * Starts the patrol chain: compress the images, then ImageUploadCallback requests a location,
     * then LocationUploadCallback builds the request for submitPatrolEvent. The PatrolEventState
     * created here carries only compression or location failures.
     */
    public void submitWithLocation(Activity activity, Map<String, Object> jobParams, List<String> imagePaths) {
        EventBus eventBus = EventBus.getDefault();
        ImageCompressor.compressImages(imagePaths, new ImageUploadCallback(this, activity, jobParams, new PatrolEventState(), eventBus));
    }
}

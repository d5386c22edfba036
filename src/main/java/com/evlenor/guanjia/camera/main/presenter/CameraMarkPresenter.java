/*
 * Loads and stores camera mark templates, submits marked photos, and schedules location tasks for
 * the camera screen. Network calls go through CameraTemplateApi. The template list and the flash
 * and scale-tip settings are kept in a multi-process MMKV store. No operation returns its result
 * to the caller. Each one posts a CacheEntry subclass on the default EventBus, tagged with the
 * caller's key and a type code: 2147483646 before the work starts, 2147483645 with data,
 * 2147483644 with an error message, and 2147483643 for selectTemplate's pick. selectTemplate reads
 * only what saveTemplateList stored, which refreshTemplateList does on success. The two location
 * Runnables live in fields, so rescheduling cancels a pending run and destroy cancels both.
 */
package com.evlenor.guanjia.camera.main.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.baselib.utils.thread.ThreadUtils;
import com.evlenor.guanjia.camera.cache.LocationCache;
import com.evlenor.guanjia.camera.cache.ObjectCache;
import com.evlenor.guanjia.camera.watermark.WatermarkHelper;
import com.evlenor.guanjia.camera.common.data.LocationEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.main.api.CameraTemplateApi;
import com.evlenor.guanjia.camera.main.cache.MarkTemplateEntryCache;
import com.evlenor.guanjia.camera.main.cache.MarkTemplateHistoryCache;
import com.evlenor.guanjia.camera.main.cache.MarkTemplateListCache;
import com.evlenor.guanjia.camera.main.cache.TemplateCommandCache;
import com.evlenor.guanjia.camera.main.data.TemplateCommandEntity;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.evlenor.guanjia.corelib.fileupload.ImageCompressor;
import com.evlenor.guanjia.corelib.location.CacheLocationEntity;
import com.evlenor.guanjia.corelib.location.LocationCacheManager;
import com.evlenor.guanjia.corelib.network.NetClient;
import com.evlenor.guanjia.corelib.network.ResultObserver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class CameraMarkPresenter extends BaseModel {
    /**
     * The simple class name also serves as the MMKV store ID in the constructor, so renaming the
     * class points the presenter at a different, empty store.
     */
    private final String TAG = CameraMarkPresenter.class.getSimpleName();

    /**
     * Keys inside that single MMKV store; changing one orphans the value already saved under the
     * old key.
     */
    private final String templateListKey = "KEY_TEMPLATE_LIST_DATA";
    private final String hasShowScaleTipsKey = "KEY_HAS_SHOW_SCALE_TIPS";
    private final String backgroundFlashModeKey = "KEY_LASTEST_BACKGROUND_FLASH_MODE";
    private final String foregroundFlashModeKey = "KEY_LASTEST_FOREGROUND_FLASH_MODE";

    private MMKV mmkv;
    private Gson gson;
    private CameraTemplateApi api;
    /**
     * Kept across calls so that scheduling again cancels the pending run instead of queuing a
     * second one; the cancel methods reset them to null.
     */
    private Runnable locationTimeoutTask, cacheLocationTask;

    /**
     * An empty page name and level 0 then go into the statistics headers of every request.
     */
    public CameraMarkPresenter(Context context){
        this(context, "", 0);
    }

    public CameraMarkPresenter(Context context, String name, int type) {
        super(context, name,type);
        gson = new Gson();
        api = NetClient.getShortRetrofit().create(CameraTemplateApi.class);
        // MULTI_PROCESS_MODE lets other processes of the app that open the same ID see these
        // values.
        mmkv = MMKV.mmkvWithID(TAG, MMKV.MULTI_PROCESS_MODE);
    }

    /**
     * Synchronized with the load methods so a read never overlaps a write of the list. A null list
     * is stored as a null string rather than an empty JSON array.
     */
    public synchronized void saveTemplateList(List<MarkTemplateEntity> list){
        String json = null;
        if (list != null){
            json = gson.toJson(list);
        }
        mmkv.putString(templateListKey, json);
    }

    /**
     * Returns null when nothing, or an empty string, is stored; callers null-check before
     * iterating.
     */
    public synchronized List<MarkTemplateEntity> loadTemplateList(){
        String json = mmkv.getString(templateListKey, null);
        if (!TextUtils.isEmpty(json)){
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MarkTemplateEntity objects instead of generic maps.
            return gson.fromJson(json, new TypeToken<List<MarkTemplateEntity>>(){}.getType());
        }
        return null;
    }

    /**
     * False until setHasShownScaleTips stores true.
     */
    public boolean hasShownScaleTips(){
        return mmkv.getBoolean(hasShowScaleTipsKey, false);
    }

    /**
     * Posts a start entry immediately, then another entry when the request succeeds or fails;
     * subscribers match the two by key.
     */
    public void fetchHistoryTemplate(final String key, String applicationScene, long id, long projectId){
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<MarkTemplateEntity, String> cacheEntry = new MarkTemplateHistoryCache();
        cacheEntry.setType(2147483646);
        cacheEntry.setKey(key);
        eventBus.post(cacheEntry);

        // The page name is URL-encoded because OkHttp rejects header values containing non-ASCII
        // characters.
        api.fetchHistoryTemplate(applicationScene, id, projectId, UrlUtils.encodeUrl(getName()),getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<MarkTemplateEntity>() {
                    @Override
                    public void onDataReceived(MarkTemplateEntity entity) {
                        CacheEntry<MarkTemplateEntity, String> cacheEntry = new MarkTemplateHistoryCache();
                        cacheEntry.setType(2147483645);
                        cacheEntry.setKey(key);
                        // Classified before posting so subscribers receive the processed entity.
                        WatermarkHelper.classifyTemplateItems(entity);
                        // The server execution time becomes the timestamp, or 0 when the observer
                        // holds no result.
                        cacheEntry.setTimestamp(getResult() != null ? getResult().getServerExecuteTime() : 0L);
                        cacheEntry.setData(entity);
                        eventBus.post(cacheEntry);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<MarkTemplateEntity, String> cacheEntry = new MarkTemplateHistoryCache();
                        cacheEntry.setType(2147483644);
                        cacheEntry.setKey(key);
                        cacheEntry.setExtra(message);
                        eventBus.post(cacheEntry);
                    }
                });
    }

    /**
     * Shared by both branches of submitMark; it only reports through EventBus, with the same key
     * as the start entry.
     */
    private void uploadCommand(final String key, MultipartBody body){
        final EventBus eventBus = EventBus.getDefault();
        api.fetchCommand(body, UrlUtils.encodeUrl(getName()),getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<TemplateCommandEntity>() {

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<TemplateCommandEntity, String> cacheEntry = new TemplateCommandCache();
                        cacheEntry.setType(2147483644);
                        cacheEntry.setKey(key);
                        cacheEntry.setExtra(message);
                        eventBus.post(cacheEntry);
                    }

                    @Override
                    public void onDataReceived(TemplateCommandEntity result) {
                        CacheEntry<TemplateCommandEntity, String> cacheEntry = new TemplateCommandCache();
                        cacheEntry.setType(2147483645);
                        cacheEntry.setKey(key);
                        cacheEntry.setData(result);
                        eventBus.post(cacheEntry);
                    }
                });
    }

    /**
     * Picks a template from the locally stored list, not the network, and posts a start entry and
     * then the chosen template under the given key.
     */
    public void  selectTemplate(final String key, final String applicationScene, final long baseTemplateId,
                                      final long objectTemplateId){
        // Flowable.just with subscribeOn(io) only moves the whole body onto an IO thread, so the
        // MMKV read and JSON parse stay off the caller's thread.
        Flowable.just(key).doOnNext(new Consumer<String>() {
            @Override
            public void accept(String key) throws Exception {
                CacheEntry<MarkTemplateEntity, String> entry = new MarkTemplateEntryCache();
                entry.setType(2147483646);
                entry.setKey(key);
                EventBus.getDefault().post(entry);
                MarkTemplateEntity result = null, tempResult = null, sameIdResult = null;
                try {

                    // An empty scene becomes the placeholder "NOTHING" so equals() always has a
                    // non-null receiver. The check further down treats the placeholder as "no
                    // scene" and falls back, even if a stored template's scene equals it.
                    String sameApplicationSceneId = !TextUtils.isEmpty(applicationScene) ? applicationScene : "NOTHING";
                    //sameIdResult : template whose id equals baseTemplateId, used when no template matches applicationScene
                    //tempResult : first template of the list, used when neither applicationScene nor id matches
                    List<MarkTemplateEntity> list = loadTemplateList();
                    if (list != null && !list.isEmpty()){
                        MarkTemplateEntity sameSceneResult = null;
                        // Each match overwrites the previous one, so when several templates share
                        // the id or the scene, the last one in the list wins.
                        for (MarkTemplateEntity e : list){
                            if (e.getId() == baseTemplateId) {
                                sameIdResult = e;
                            }
                            if (sameApplicationSceneId.equals(e.getApplicationScene())){
                                sameSceneResult = e;
                            }
                        }
                        tempResult = list.get(0);
                        result = sameSceneResult;
                    }
                    // Example: list [A(id 5, scene "x"), B(id 7, scene "y")]. With scene "z" and
                    // baseTemplateId 7, no scene matches, so the id match gives B. With
                    // baseTemplateId 9 as well, it falls back to A, the first element. With scene
                    // "x", A wins whatever the id.
                    if (sameApplicationSceneId.equals("NOTHING") || result == null){
                        if (sameIdResult != null) result = sameIdResult;
                        else result = tempResult;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                CacheEntry<MarkTemplateEntity, String> entry2 = new MarkTemplateEntryCache();
                entry2.setType(2147483643);
                entry2.setKey(key);

                // Runs and posts even when result is null, for example when no list has been saved
                // yet, so subscribers must accept null data.
                WatermarkHelper.classifyTemplateItems(result);
                entry2.setData(result);
                EventBus.getDefault().post(entry2);
            }
        }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Reuses loadTemplateList; Java monitors are reentrant, so the nested synchronized call on the
     * same object does not block.
     */
    public synchronized List<MarkTemplateEntity> loadProcessedTemplateList(){
        List<MarkTemplateEntity> result = loadTemplateList();
        if (result != null && !result.isEmpty()){
            for (MarkTemplateEntity e : result){
                WatermarkHelper.classifyTemplateItems(e);
            }
        }
        return result;
    }

    /**
     * Defaults to "auto" until setBackgroundFlashMode stores a value; the foreground getter below
     * does the same.
     */
    public String getBackgroundFlashMode(){
        String result = mmkv.getString(backgroundFlashModeKey, "auto");
        return result;
    }

    public String getForegroundFlashMode(){
        String result = mmkv.getString(foregroundFlashModeKey, "auto");
        return result;
    }

    /**
     * Posts a start entry, builds a multipart form, and either uploads at once or compresses the
     * image first; the outcome arrives as a TemplateCommandCache event under key.
     */
    public void submitMark(final String key, long id, String applicationScene, long projectId, long houseId, String imgPath,
                           boolean needCompress){
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<TemplateCommandEntity, String> cacheEntry = new TemplateCommandCache();
        cacheEntry.setType(2147483646);
        cacheEntry.setKey(key);
        eventBus.post(cacheEntry);

        final MultipartBody.Builder builder;

        // All identifiers travel as one JSON string in a form part named "json"; imgPath is always
        // the original local path.
        Map<String, Object> json = new HashMap<>();
        json.put("id", id);
        json.put("applicationScene", applicationScene);
        json.put("projectId", projectId);
        json.put("houseId", houseId);
        json.put("imgPath", imgPath);
        builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
        .addFormDataPart("json", new Gson().toJson(json, Map.class));
        // Without compression no file part is added, so only the json part, carrying the path
        // string, is uploaded.
        if (!needCompress){
            uploadCommand(key, builder.build());
        } else {
            // The builder is finished inside the callback, after the compressed file's path is
            // known.
            ImageCompressor.compressImage(imgPath, new ImageCompressor.FileCallback() {
                @Override
                public void onSuccess(String path) {
                    MediaType mediaType = MediaType.parse("image/*");
                    RequestBody requestBody = RequestBody.create(mediaType, new File(path));
                    // The part's file name is the text after the last '/': "/sdcard/a/b.jpg" gives
                    // "b.jpg". With no '/', lastIndexOf returns -1 and the whole path is used.
                    builder.addFormDataPart("file", path.substring(path.lastIndexOf('/')+1), requestBody);
                    uploadCommand(key, builder.build());
                }

                @Override
                public void onFailure(Throwable t) {
                    CacheEntry<TemplateCommandEntity, String> cacheEntry = new TemplateCommandCache();
                    cacheEntry.setType(2147483644);
                    cacheEntry.setKey(key);
                    // The compression failure is reported with the same error type code as a
                    // failed request, with the throwable's message appended to a fixed prefix.
                    cacheEntry.setExtra("图片压缩失败:" + t.getMessage());
                    eventBus.post(cacheEntry);
                }
            });
        }
    }

    /**
     * Posts a start entry, fetches the list from the server, stores it, and posts it or the error
     * message under key.
     */
    public void refreshTemplateList(final String key) {
        final EventBus eventBus = EventBus.getDefault();
        CacheEntry<List<MarkTemplateEntity>, String> cacheEntry = new MarkTemplateListCache();
        cacheEntry.setType(2147483646);
        cacheEntry.setKey(key);
        eventBus.post(cacheEntry);

        api.fetchTemplateList(UrlUtils.encodeUrl(getName()),getType())
                .subscribeOn(NetClient.getRxScheduler())
                .subscribe(new ResultObserver<List<MarkTemplateEntity>>() {
                    @Override
                    public void onDataReceived(List<MarkTemplateEntity> s) {
                        // Saved before classifyTemplateItems runs, which is why
                        // loadProcessedTemplateList and selectTemplate classify again after
                        // loading.
                        saveTemplateList(s);
                        CacheEntry<List<MarkTemplateEntity>, String> cacheEntry = new MarkTemplateListCache();
                        cacheEntry.setType(2147483645);
                        cacheEntry.setKey(key);
                        // A null or empty list is still saved and posted, so subscribers receive
                        // it as-is.
                        if (s != null && !s.isEmpty()) {
                            for (MarkTemplateEntity e : s) {
                                WatermarkHelper.classifyTemplateItems(e);
                            }
                        }
                        cacheEntry.setData(s);
                        eventBus.post(cacheEntry);
                    }

                    @Override
                    public void showMessage(String message) {
                        CacheEntry<List<MarkTemplateEntity>, String> cacheEntry = new MarkTemplateListCache();
                        cacheEntry.setType(2147483644);
                        cacheEntry.setKey(key);
                        cacheEntry.setExtra(message);
                        eventBus.post(cacheEntry);
                    }
                });
    }

    public void setHasShownScaleTips(boolean hasShowScaleTips){
        mmkv.putBoolean(hasShowScaleTipsKey, hasShowScaleTips);
    }

    public void setBackgroundFlashMode(String mode){
        mmkv.putString(backgroundFlashModeKey, mode);
    }

    public void setForegroundFlashMode(String mode){
        mmkv.putString(foregroundFlashModeKey, mode);
    }

    /**
     * Runs the location task on a worker thread after 2 seconds; calling again within that window
     * restarts the delay.
     */
    public void scheduleCacheLocation(){
        if (cacheLocationTask != null){
            ThreadUtils.cancelWorkTask(cacheLocationTask);
        }
        // After a cancel the field is still set, so the same Runnable is posted again; only
        // cancelCacheLocation clears it.
        if (cacheLocationTask == null){
            cacheLocationTask = new Runnable() {
                @Override
                public void run() {
                    CacheLocationEntity entity = LocationCacheManager.getInstance(context).getFullLocation();
                    // Nothing is posted when there is no cached location or the cache is too old.
                    if (entity == null) return;
                    long cacheTime = entity.getCacheTime();
                    // cached location older than four hours is not used
                    boolean shouldWait = System.currentTimeMillis() - cacheTime > 1000 * 60 * 60 * 4;
                    if (shouldWait) return;
                    double latitude = entity.getLatitude();
                    double longitude = entity.getLongitude();
                    String formattedAddress = entity.getAddress();
                    String province = entity.getProvince();
                    String city = entity.getCity();
                    String district = entity.getDistrict();
                    String street = entity.getStreet();
                    String streetNum = entity.getStreetNum();
                    String cityCode = entity.getCityCode();
                    String poiName = entity.getPoiName();

                    LocationEntity locationData = new LocationEntity();
                    // Non-empty parts are joined with no separator, in order: province, city,
                    // district, street, street number.
                    StringBuffer result = new StringBuffer();

                    if (!TextUtils.isEmpty(province)) {
                        result.append(province);
                    }
                    if (!TextUtils.isEmpty(city)) {
                        result.append(city);
                    }
                    if (!TextUtils.isEmpty(district)) {
                        result.append(district);
                    }
                    if (!TextUtils.isEmpty(street)) {
                        result.append(street);
                    }
                    if (!TextUtils.isEmpty(streetNum)) {
                        result.append(streetNum);
                    }
                    // Example: province P, city C, street S, POI Q gives "PCS" here and "PCS·Q附近"
                    // as the display address.
                    locationData.setDipplayAddressWithoutPoiName(result.toString());

                    // The middle dot is added only when some address part exists. With every field
                    // empty, the display address is just "附近".
                    if (result.length() > 0) result.append("·");

                    if (!TextUtils.isEmpty(poiName)) {
                        result.append(poiName);
                    }
                    result = result.append("附近");

                    locationData.setLongitude(longitude);
                    locationData.setLatitude(latitude);
                    locationData.setProvince(province);
                    locationData.setCity(city);
                    locationData.setCityCode(cityCode);
                    locationData.setDistrict(district);
                    locationData.setStreet(street);
                    locationData.setStreetNum(streetNum);
                    locationData.setPoiName(poiName);
                    locationData.setAddress(formattedAddress);
                    locationData.setDisplayAddress(result.toString());
                    // Posted without a key or type code, unlike the template entries.
                    CacheEntry<LocationEntity, String> entry = new LocationCache();
                    entry.setData(locationData);
                    EventBus.getDefault().post(entry);
                }
            };
        }
        ThreadUtils.postWorkerDelayed(cacheLocationTask, 2000L);
    }

    /**
     * Posts an empty ObjectCache on the main thread once the delay passes, unless
     * cancelLocationTimeout or a reschedule removes it first.
     */
    public void scheduleLocationTimeout(){
        if (locationTimeoutTask != null){
            ThreadUtils.cancelMainTask(locationTimeoutTask);
        }
        if (locationTimeoutTask == null){
            locationTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new ObjectCache());
                }
            };
        }
        ConfigEntity config = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.CameraConfig cameraConfig = config != null ? config.getCameraConfig() : null;
        // The delay comes from the camera config; when the config or its camera section is
        // missing, it is 5000 ms.
        long delay = cameraConfig != null ? cameraConfig.getLocationLimitTimeout() : 5000L;
        ThreadUtils.postMainDelayed(locationTimeoutTask, delay);
    }

    /**
     * Clearing the field makes the next schedule call create a fresh Runnable.
     */
    public void cancelCacheLocation(){
        if (cacheLocationTask != null){
            ThreadUtils.cancelWorkTask(cacheLocationTask);
            cacheLocationTask = null;
        }
    }

    public void cancelLocationTimeout(){
        if (locationTimeoutTask != null){
            ThreadUtils.cancelMainTask(locationTimeoutTask);
            locationTimeoutTask = null;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        cancelLocationTimeout();
        cancelCacheLocation();
    }
}

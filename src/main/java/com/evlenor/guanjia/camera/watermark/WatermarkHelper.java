/*
 * Prepares watermark templates for camera photos and works out the values stamped on them.
 * classifyTemplateItems walks a template's item list, records the time, date and project items on
 * the template, sets its location, project and house flags, takes the time item out of the list
 * and keeps up to three leading items as the top items. fillWatermarkValues reads the time and
 * date items through the getters that classification sets, writes the capture time, date, project,
 * house and address into the items, and getDelayMillis parses the written time back to tell how
 * long until the next whole minute. isWithinRange checks whether a chosen POI lies inside the
 * configured radius of a location.
 */
package com.evlenor.guanjia.camera.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.evlenor.guanjia.baselib.utils.date.DateUtils;
import com.evlenor.guanjia.camera.common.data.HouseEntity;
import com.evlenor.guanjia.camera.common.data.LocationEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateEntity;
import com.evlenor.guanjia.camera.common.data.MarkTemplateItemEntity;
import com.evlenor.guanjia.camera.common.data.POIEntity;
import com.evlenor.guanjia.camera.common.data.ProjectEntity;
import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.config.GlobalConfigs;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;

import java.util.Calendar;
import java.util.List;

/**
 * All methods are static and share no state.
 */
public class WatermarkHelper {

    /**
     * Log tag, used only by getDelayMillis.
     */
    private static String TAG = "a";

    /**
     * A missing location, POI or POI item returns false, so a missing POI never counts as nearby.
     */
    public static boolean isWithinRange(Context context, LocationEntity originLocation, POIEntity poi) {
        if (null == originLocation
                || null == poi || null == poi.getPoiItem()) {
            return false;
        }
        // The radius comes from the camera config; 150 metres is used when the config or its
        // camera section is absent.
        ConfigEntity configEntity = ConfigManager.getInstance(context).getConfig();
        ConfigEntity.CameraConfig cameraConfig = null;
        if (null != configEntity) {
            cameraConfig = configEntity.getCameraConfig();
        }
        int locationRange = 150;
        if (null != cameraConfig) {
            // The config value is used as is, with no lower bound: a value of 0 lets only a
            // distance of exactly 0 pass.
            locationRange = cameraConfig.getLocationRange();
        }
        LatLng latLng = new LatLng(originLocation.getLatitude(), originLocation.getLongitude());
        LatLonPoint latLonPoint = poi.getPoiItem().getLatLonPoint();
        LatLng poiLatLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        // Straight-line distance in metres between the two coordinates.
        float distance = AMapUtils.calculateLineDistance(latLng, poiLatLng);
        // The boundary counts as inside: with a range of 150, a distance of 150.0 returns true and
        // 150.1 returns false.
        return !(distance > locationRange);
    }

    public static void fillWatermarkValues(MarkTemplateEntity markTemplate, ProjectEntity originProject,
                                           HouseEntity originHouse,
                                           LocationEntity deviceLocation, LocationEntity originLocation,
                                           POIEntity poi, boolean isDeviceLocationEnabled) {
        // Nothing is written without a template.
        if (null == markTemplate) {
            return;
        }
        // The time item is filled before the list check, so it gets the current epoch millis as a
        // decimal string even when the item list is null. getDelayMillis parses that string back.
        // The date item gets the same day as yyyy/MM/dd, the way the patrol sign photos show it.
        long currentTimeMillis = System.currentTimeMillis();
        MarkTemplateItemEntity timeEntity = markTemplate.getTimeEntity();
        if (null != timeEntity) {
            timeEntity.setValue(String.valueOf(currentTimeMillis));
        }
        MarkTemplateItemEntity dateEntity = markTemplate.getDateEntity();
        if (null != dateEntity) {
            dateEntity.setValue(DateUtils.formatDate(currentTimeMillis));
        }
        // Only project, house and location items are written in the loop below; items of any other
        // type keep their values.
        List<MarkTemplateItemEntity> entityList = markTemplate.getPhotoWatermarkAttrVos();
        if (null == entityList) {
            return;
        }
        for (MarkTemplateItemEntity itemEntity : entityList) {
            if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_PROJECT) { // project item
                // With no project the item keeps the value and id it already had, unlike the house
                // and location items, which are set to null.
                if (null != originProject) {
                    itemEntity.setValue(originProject.getName());
                    itemEntity.setProjectId(originProject.getId());
                }
            } else if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_HOUSE) { // house item
                if (null != originHouse) {
                    itemEntity.setValue(originHouse.getName());
                } else {
                    itemEntity.setValue(null);
                }
            } else if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_LOCATION) { // location item
                // The address falls back in order: the chosen POI, then the device location, then
                // the origin location; with none of them a fixed message is written only when
                // device location is enabled, and otherwise the value becomes null.
                if (null != poi) {
                    itemEntity.setValue(poi.getDisplayAddress());
                } else if (null != deviceLocation) {
                    itemEntity.setValue(deviceLocation.getDisplayAddress());
                } else if (null != originLocation) {
                    itemEntity.setValue(originLocation.getDisplayAddress());
                } else if (isDeviceLocationEnabled) {
                    itemEntity.setValue("\u624b\u673a\u4fe1\u53f7\u8f83\u5f31\uff0c\u6682\u672a\u83b7\u53d6\u5230\u4f4d\u7f6e\u4fe1\u606f");
                } else {
                    itemEntity.setValue(null);
                }
            }
        }
    }

    // Milliseconds from the template's time until the start of the next minute
    public static long getDelayMillis(MarkTemplateEntity markTemplate) {
        // A result of 0 covers a missing template, a missing time item and an unparseable value
        // alike.
        if (null ==
                markTemplate) {
            return 0;
        }
        MarkTemplateItemEntity timeBaseEntity = markTemplate.getTimeEntity();
        if (null == timeBaseEntity) {
            return 0;
        }
        try {
            // A null or non-numeric value throws NumberFormatException and ends in the catch
            // below.
            long timestamp = Long.parseLong(timeBaseEntity.getValue());
            // The calendar uses the device's default time zone and locale.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(timestamp);
            // Seconds and milliseconds are cleared, so the delay ends at the start of the next
            // minute. For example 10:15:42.300 becomes 10:16:00.000, a delay of 17700.
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // add carries into hours and days as needed, so 23:59:30 becomes 00:00:00 of the next
            // day.
            calendar.add(Calendar.MINUTE, 1);
            long nextTimeMillis = calendar.getTimeInMillis();
            // Debug builds log the start and target times, parsing the value a second time to do
            // so.
            if (GlobalConfigs.getInstance().isDebug()) {
                String timeString = DateUtils.formatTime(Long.parseLong(timeBaseEntity.getValue()),
                        "HH:mm:ss");
                String delayTimeString = DateUtils.formatTime(nextTimeMillis, "HH:mm:ss");
                Log.i(TAG, "timeString :" + timeString + ", delayTimeString\uff1a" + delayTimeString);
            }
            // Ranges from 1 to 60000: 10:15:00.000 gives 60000, because the target is always the
            // following whole minute, and 10:15:59.999 gives 1.
            long delayTime = nextTimeMillis - timestamp;
            return delayTime;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Changes both the template and its list; a second call finds no time item in the list, so the
     * time entity recorded earlier stays in place.
     */
    public static void classifyTemplateItems(MarkTemplateEntity template) {
        if (null == template) {
            return;
        }
        List<MarkTemplateItemEntity> entityList = template.getPhotoWatermarkAttrVos();
        if (null == entityList) {
            return;
        }
        int size = entityList.size();
        // Walks backwards so removing the time item does not shift the indexes still to visit.
        // Because later items are seen first, when a type occurs twice the earlier item is
        // recorded last and wins.
        for (int i = size - 1; i >= 0; i--) {
            MarkTemplateItemEntity itemEntity = entityList.get(i);
            if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_TIME) {
                template.setTimeEntity(itemEntity);
                // Once removed, the time item cannot appear among the top items.
                entityList.remove(itemEntity);
            } else if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_LOCATION) {
                template.setHasLocationItem(true);
            } else if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_PROJECT) {
                template.setProjectEntity(itemEntity);
                template.setHasProjectItem(true);
                // A null or empty value marks the project as not filled in yet.
                if (TextUtils.isEmpty(itemEntity.getValue())) {
                    template.setHasInitProjectValue(false);
                } else {
                    template.setHasInitProjectValue(true);
                }
            } else if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_HOUSE) {
                template.setHasHouseItem(true);
            } else if (itemEntity.getType() == MarkTemplateItemEntity.TYPE_DATE) {
                template.setDateEntity(itemEntity);
            }
        }
        // size is the count from before the time item was removed: with 4 items including one time
        // item, 3 remain and subList(0, 3) covers them all.
        if (size <= 3) {
            template.setTopThreeItems(entityList);
        } else {
            // subList is a view of entityList, not a copy, so later changes to the list show
            // through the top items.
            template.setTopThreeItems(entityList.subList(0, 3));
        }
    }

}

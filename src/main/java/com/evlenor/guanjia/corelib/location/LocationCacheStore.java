/*
 * Persists the latest location fix as Gson JSON in a multi-process MMKV store, under two keys.
 * saveLocation turns an AMapLocation into a CacheLocationEntity on an IO thread. It always
 * overwrites the simple entry and overwrites the full entry only when the fix carries some address
 * text. The getters parse the requested entry and return null when it is missing or empty. Saves
 * and reads are synchronized on the store object, so within this instance they do not interleave.
 */
package com.evlenor.guanjia.corelib.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.evlenor.guanjia.baselib.mvp.model.BaseModel;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class LocationCacheStore extends BaseModel {
    private final String tag = LocationCacheStore.class.getSimpleName();
    private MMKV mmkv;
    private final String simpleKey = "KEY_LASTEST_SIMPLE_LOCATION";
    private final String fullKey = "KEY_LASTEST_FULL_LOCATION";
    private Gson gson;

    public LocationCacheStore(Context context) {
        super(context);
        gson = new Gson();
        // The MMKV file ID is the class's simple name; multi-process mode lets other processes of
        // the app that open the same ID read these entries.
        mmkv = MMKV.mmkvWithID(tag,MMKV.MULTI_PROCESS_MODE);
    }


    public synchronized void saveFullLocation(CacheLocationEntity aMapLocation){
        String str = null;
        if(aMapLocation!=null){
            str = gson.toJson(aMapLocation);
        }
        mmkv.putString(fullKey,str);
    }

    public synchronized void saveSimpleLocation(CacheLocationEntity aMapLocation){
        String str = null;
        if(aMapLocation!=null){
            str = gson.toJson(aMapLocation);
        }
        mmkv.putString(simpleKey,str);
    }

    public void saveLocation(AMapLocation aMapLocation){
        if(aMapLocation == null){
            return;
        }
        // Conversion and writing run on an IO scheduler, so the caller is not blocked by disk
        // work; the subscription is fire-and-forget, and the caller gets no signal of completion
        // or failure.
        Flowable.just(aMapLocation).doOnNext(new Consumer<AMapLocation>() {
            @Override
            public void accept(AMapLocation it) throws Exception {

                int locationType = it.getLocationType();
                double latitude = it.getLatitude();
                double longitude = it.getLongitude();
                float accuracy = it.getAccuracy();
                String address = it.getAddress();
                String country = it.getCountry();
                String province = it.getProvince();
                String city = it.getCity();
                String district = it.getDistrict();
                String street = it.getStreet();
                String streetNum = it.getStreetNum();
                String cityCode = it.getCityCode();
                String adCode = it.getAdCode();
                String aoiName = it.getAoiName();
                String poiName = it.getPoiName();
                String buildingId = it.getBuildingId();
                String floor = it.getFloor();
                int gpsAccuracyStatus = it.getGpsAccuracyStatus();

                CacheLocationEntity cacheLocation = new CacheLocationEntity();
                cacheLocation.setLocationType(locationType);
                cacheLocation.setLatitude(latitude);
                cacheLocation.setLongitude(longitude);
                cacheLocation.setAccuracy(accuracy);
                cacheLocation.setAddress(address);
                cacheLocation.setCountry(country);
                cacheLocation.setProvince(province);
                cacheLocation.setCity(city);
                cacheLocation.setDistrict(district);
                cacheLocation.setStreet(street);
                cacheLocation.setStreetNum(streetNum);
                cacheLocation.setCityCode(cityCode);
                cacheLocation.setAdCode(adCode);
                cacheLocation.setAoiName(aoiName);
                cacheLocation.setPoiName(poiName);
                cacheLocation.setBuildingId(buildingId);
                cacheLocation.setFloor(floor);
                cacheLocation.setApsAccuracyStatus(gpsAccuracyStatus);
                // The timestamp is the moment of caching, taken on the IO thread, not a time
                // reported by the fix itself.
                cacheLocation.setCacheTime(System.currentTimeMillis());

                // The simple entry is overwritten by every fix, including ones that have
                // coordinates but no address.
                saveSimpleLocation(cacheLocation);

                // The full entry changes only when at least one of province, city, district,
                // street, street number or POI name is non-empty; a fix with coordinates and all
                // six empty updates simple and leaves the previous full entry, so full keeps the
                // last fix that had address text.
                if(!TextUtils.isEmpty(province) || !TextUtils.isEmpty(city) || !TextUtils.isEmpty(district)
                        || !TextUtils.isEmpty(street) || !TextUtils.isEmpty(streetNum) || !TextUtils.isEmpty(poiName)){
                    saveFullLocation(cacheLocation);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe();
    }

    public synchronized CacheLocationEntity getFullLocation(){
        CacheLocationEntity cacheLocation = null;
        // A missing key yields null and an empty string is treated the same way, so both give a
        // null result instead of a parse attempt.
        String str = mmkv.getString(fullKey,null);
        if(!TextUtils.isEmpty(str)){
            cacheLocation = gson.fromJson(str,CacheLocationEntity.class);
        }
        return cacheLocation;
    }

    public synchronized CacheLocationEntity getSimpleLocation(){
        CacheLocationEntity cacheLocation = null;
        String str = mmkv.getString(simpleKey,null);
        if(!TextUtils.isEmpty(str)){
            cacheLocation = gson.fromJson(str,CacheLocationEntity.class);
        }
        return cacheLocation;
    }
}

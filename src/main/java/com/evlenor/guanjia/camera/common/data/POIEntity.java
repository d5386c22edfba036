/*
 * Wraps a map PoiItem with display text and three flags (from location, current, selected), and
 * can be passed through an Android Parcel or Java serialization. getDisplayAddress builds an
 * address string from the PoiItem and keeps it for later calls. The Parcel constructor must read
 * the fields in the same order that writeToParcel writes them.
 */
package com.evlenor.guanjia.camera.common.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.amap.api.services.core.PoiItem;

import java.io.Serializable;

import lombok.Data;

/**
 * @Package: com.evlenor.guanjia.camera.common.data
 * @ClassName: POIEntity
 * @Description: 定位信息封装，支持序列化
 */

@Data
@SuppressWarnings("Lombok")
public class POIEntity implements Parcelable, Serializable {
    private PoiItem poiItem;
    private String displayText;
    private String displayAddress;
    private boolean isFromLocation;
    private boolean isCurrent;
    private boolean isSelect;

    public POIEntity() {
    }

    /**
     * Returns null when there is no PoiItem, and a non-empty stored address is returned as it is.
     * Otherwise province, city, adName and snippet are joined with no separator, and "·" goes
     * before the title only if something came before it; e.g. A, B, C, D with title T gives
     * "ABCD·T", and a title alone gives "T". An empty result is stored, but it is rebuilt on the
     * next call because the emptiness check fails again.
     */
    public String getDisplayAddress() {
        if (poiItem==null){
            return null;
        }
        if (!TextUtils.isEmpty(this.displayAddress)) {
            return displayAddress;
        }
        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(poiItem.getProvinceName())){
            sb.append(poiItem.getProvinceName());
        }
        if (!TextUtils.isEmpty(poiItem.getCityName())){
            sb.append(poiItem.getCityName());
        }
        if (!TextUtils.isEmpty(poiItem.getAdName())){
            sb.append(poiItem.getAdName());
        }
        if (!TextUtils.isEmpty(poiItem.getSnippet())){
            sb.append(poiItem.getSnippet());
        }
        if (sb.length()>0){
            sb.append("·");
        }
        if (!TextUtils.isEmpty(poiItem.getTitle())){
            sb.append(poiItem.getTitle());
        }
        this.displayAddress = sb.toString();
        return displayAddress;
    }

    public String getPOIName(){
        if (poiItem != null){
            return poiItem.getTitle();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // displayAddress is not written, so a copy restored from a parcel rebuilds it on its first
        // getDisplayAddress call.
        dest.writeParcelable(this.poiItem, flags);
        dest.writeString(this.displayText);
        dest.writeByte(this.isFromLocation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
    }

    protected POIEntity(Parcel in) {
        this.poiItem = in.readParcelable(PoiItem.class.getClassLoader());
        this.displayText = in.readString();
        this.isFromLocation = in.readByte() != 0;
        this.isCurrent = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
    }

    public static final Creator<POIEntity> CREATOR = new Creator<POIEntity>() {
        @Override
        public POIEntity createFromParcel(Parcel source) {
            return new POIEntity(source);
        }

        @Override
        public POIEntity[] newArray(int size) {
            return new POIEntity[size];
        }
    };
}

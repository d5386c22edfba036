/*
 * Carries one customer returned by car search. The raw car field holds JSON text that is parsed
 * elsewhere into carEntities, and getCarImgsUrl filters those cars' images by a search word.
 */
package com.evlenor.guanjia.module.home.car.search.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class CustomerCarEntity implements Serializable {

    private long id;
    private String name;
    private String address;
    private String imUser;
    private String icon;
    private String sort;
    private int sex;//0男，1女
    private String phone;
    /**
     * JSON text of a CarEntity array; CarSearchPresenter parses it into carEntities.
     */
    private String car;
    private List<CarEntity> carEntities;
    private int bindStatus;

    /**
     * 搜索的文字的内容在，则才把图片返回
     */
    public List<String> getCarImgsUrl(String findWord) {
        // Returns null, not an empty list, when there are no cars, so callers must check for both.
        if (carEntities == null || carEntities.isEmpty()) {
            return null;
        }
        List<String> imgUrls = new ArrayList<>();
        for(CarEntity carEntity : carEntities) {
            List<String> imgs = carEntity.getCarImgs();
            if(imgs == null || imgs.isEmpty()) {
                continue;
            }
            if(TextUtils.isEmpty(findWord)) {
                imgUrls.addAll(imgs);
                continue;
            }
            String carNum = carEntity.getCarNum();
            // This is a substring match. With findWord "A1", a car numbered "XA12" adds all its
            // images and a car numbered "B9" adds none.
            if(carNum != null && carNum.contains(findWord)) {
                imgUrls.addAll(imgs);
            }
        }
        return imgUrls;
    }
}

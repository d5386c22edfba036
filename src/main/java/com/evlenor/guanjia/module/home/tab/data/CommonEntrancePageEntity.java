/*
 * Groups the common-feature entries for one home-page page, with addItem appending entries one at
 * a time.
 */
package com.evlenor.guanjia.module.home.tab.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 首页常用功能入口每页数据
 */
@Data
public class CommonEntrancePageEntity implements Serializable {

    private List<CommonEntranceEntity> datas;

    public void addItem(CommonEntranceEntity entity) {
        // datas stays null until the first addItem or setDatas call, so getDatas can return null.
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.add(entity);
    }
}

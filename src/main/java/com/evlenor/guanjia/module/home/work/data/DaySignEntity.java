/*
 * Serializable list row with a template id, type, content, url and a nested ObjBean of string
 * fields; Lombok @Data generates the accessors.
 */
package com.evlenor.guanjia.module.home.work.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DaySignEntity implements MultiItemEntity, Serializable {

    private long templateid;
    private String type;
    private String content;
    private String url;
    private ObjBean obj;

    @Override
    public int getItemType() {
        // Fixed view type 0 lets a multi-item adapter pick this row's layout, so it must differ
        // from the 18 and 8 used by the other entities here.
        return 0;
    }

    @Data
    public static class ObjBean implements Serializable {

        private String date;
        private String city;
        private String remark;
        private String type;
        private String high;
        private String low;
        private String wind;
        private String level;
    }
}

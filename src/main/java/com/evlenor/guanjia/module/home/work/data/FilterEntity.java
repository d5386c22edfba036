/*
 * List row, view type 8, holding the filter options to show; Lombok adds only getters and setters.
 */
package com.evlenor.guanjia.module.home.work.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FilterEntity implements MultiItemEntity, Serializable {
    private List<FilterTypeEntity> filterTypeEntities;

    @Override
    public int getItemType() {
        return 8;
    }
}

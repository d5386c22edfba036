/*
 * A serializable holder for the house-info response: one house plus its customer list, with
 * accessors generated by Lombok @Data.
 */
package com.evlenor.guanjia.module.plus.memo.memoadd.bean;

import com.evlenor.guanjia.corelib.common.entity.CustomerEntity;
import com.evlenor.guanjia.corelib.common.entity.HouseEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 房源信息
 */
@Data
public class HouseInfoEntity implements Serializable {
    private HouseEntity house;
    private List<CustomerEntity> customers;
}

/*
 * Lombok-accessed payload pairing a page of pre-stored records with the list of balance lines.
 */
package com.evlenor.guanjia.module.plus.prestored.add.bean;

import com.evlenor.guanjia.corelib.common.entity.PageEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PrestoredEntity implements Serializable {

    private PageEntity<PrestoredRecordEntity> record;
    private List<PrestoredBalanceEntity> balance;

}

package com.evlenor.guanjia.module.plus.callcost.main.data;

import java.io.Serializable;

import lombok.Data;

/**
 * Arrears data sync state: syncing while a sync job runs, completed once the data has been synced.
 */
@Data
public class ArrearsSyncStatusEntity implements Serializable {
    private boolean syncing;
    private boolean completed;
}

package com.evlenor.guanjia.module.plus.visit.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.module.plus.visit.bean.ProjectStatusBean;

/**
 * Switches of the house's project. Codes: Integer.MAX_VALUE - 1 loading, - 2 success, - 3 failure.
 */
public class ProjectStatusEvent extends CacheEntry<ProjectStatusBean, String> {
    /** The project switches. */
    public ProjectStatusBean getProjectStatus() {
        return getData();
    }
}

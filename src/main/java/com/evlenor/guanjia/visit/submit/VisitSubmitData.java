/*
 * Cache entry holding a visit submission result, with a String second type parameter, plus a
 * separate field for the raw server BaseBean.
 */
package com.evlenor.guanjia.visit.submit;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.corelib.network.BaseBean;
import com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean;

public class VisitSubmitData extends CacheEntry<VisitSubmitResultBean, String> {

    /**
     * Submit type codes; nothing in this class reads them.
     */
    public static final int SUBMIT_TYPE_ONE = 1;
    public static final int SUBMIT_TYPE_TWO = 2;
    public static final int SUBMIT_TYPE_THREE = 3;

    /**
     * Kept as a raw BaseBean, so readers must cast its data themselves.
     */
    private BaseBean response;

    public BaseBean getResponse() {
        return response;
    }

    public void setResponse(BaseBean response) {
        this.response = response;
    }
}

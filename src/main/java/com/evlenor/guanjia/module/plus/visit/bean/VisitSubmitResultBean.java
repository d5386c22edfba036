/*
 * A serializable result returned after visit details are submitted: a record id and the list of
 * job type codes that succeeded. Lombok supplies accessors, while equals and hashCode cover both
 * fields.
 */
package com.evlenor.guanjia.module.plus.visit.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * description :拜访详情提交后的返回结果
 */
@Data
public class VisitSubmitResultBean implements Serializable {

    /**
     * id : 4097
     * successJobClassify : ["TYPE_REPORT"]
     */

    private long id;
    /**
     * Holds type codes such as "TYPE_REPORT", matching the type values used by
     * VisitRelationOrderBean.
     */
    private List<String> successJobClassify;

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean))
            return false;
        final com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean other = (com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean) o;
        if (!other.canEqual(this)) return false;
        // The primitive id is compared by value before the list is compared.
        if (this.getId() != other.getId()) return false;
        final Object this$successJobClassify = this.getSuccessJobClassify();
        final Object other$successJobClassify = other
                .getSuccessJobClassify();
        if (this$successJobClassify == null ? other$successJobClassify != null : !this$successJobClassify
                .equals(other$successJobClassify)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof com.evlenor.guanjia.module.plus.visit.bean.VisitSubmitResultBean;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $id = this.getId();
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same result
        // Long.hashCode gives.
        result = result * PRIME + (int) ($id >>> 32 ^ $id);
        final Object $successJobClassify = this.getSuccessJobClassify();
        result = result * PRIME + ($successJobClassify == null ? 43 : $successJobClassify
                .hashCode());
        return result;
    }
}

/*
 * Cache entry with String keys and values that also carries a patrol duration in a long field.
 * Equality, hashing and the string form look only at that field, not at anything held in the
 * parent entry.
 */
package com.evlenor.guanjia.corelib.module.patrol.cache;

import com.evlenor.guanjia.baselib.cache.CacheEntry;

public class EventPatrolDuration extends CacheEntry<String, String> {

    private long patrolDurationTime;

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventPatrolDuration)) {
            return false;
        }
        final EventPatrolDuration other = (EventPatrolDuration) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.getPatrolDurationTime() != other.getPatrolDurationTime()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $patrolDurationTime = this.getPatrolDurationTime();
        // Folds the 64-bit value into an int by XOR-ing its high half onto its low half. For
        // example, 0x1_00000002 gives 1 ^ 2 = 3, and 1 * 59 + 3 = 62.
        result = result * PRIME + (int) ($patrolDurationTime >>> 32 ^ $patrolDurationTime);
        return result;
    }

    protected boolean canEqual(Object other) {
        return other instanceof EventPatrolDuration;
    }

    @Override
    public String toString() {
        return "EventPatrolDuration(patrolDurationTime=" + this.getPatrolDurationTime() + ")";
    }

    public long getPatrolDurationTime() {
        return patrolDurationTime;
    }

    public void setPatrolDurationTime(long patrolDurationTime) {
        this.patrolDurationTime = patrolDurationTime;
    }

}

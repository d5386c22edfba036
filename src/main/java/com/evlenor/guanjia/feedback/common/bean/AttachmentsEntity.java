/*
 * Serializable holder for one attachment's path, type and name, with value equality over all three
 * strings. equals and hashCode read the same three getters in the same order, so instances that
 * compare equal also hash equal. Two null values count as equal, and a null field always
 * contributes a fixed 43 to the hash.
 */
package com.evlenor.guanjia.feedback.common.bean;

import java.io.Serializable;

public class AttachmentsEntity implements Serializable {
    private String attPath;

    private String attType;

    private String attName;

    public String getAttName() {
        return this.attName;
    }

    public String getAttPath() {
        return this.attPath;
    }

    public String getAttType() {
        return this.attType;
    }

    /**
     * A subclass that overrides this can refuse equality with a plain AttachmentsEntity. equals
     * calls it on the other object, which keeps the comparison symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof AttachmentsEntity;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AttachmentsEntity)) {
            return false;
        }
        final AttachmentsEntity other = (AttachmentsEntity)o;
        if (!other.canEqual((Object)this)) {
            return false;
        }
        // Each labeled block breaks out when the field matches, meaning both are null or equals is
        // true, and otherwise falls through to return false.
        compareAttPath: {
            final Object this$attPath = this.getAttPath();
            final Object other$attPath = other.getAttPath();
            if (this$attPath == null) {
                if (other$attPath == null) {
                    break compareAttPath;
                }
            }
            else if (this$attPath.equals(other$attPath)) {
                break compareAttPath;
            }
            return false;
        }
        compareAttType: {
            final Object this$attType = this.getAttType();
            final Object other$attType = other.getAttType();
            if (this$attType == null) {
                if (other$attType == null) {
                    break compareAttType;
                }
            }
            else if (this$attType.equals(other$attType)) {
                break compareAttType;
            }
            return false;
        }
        // The last field needs no labeled block, because its result is also the result of equals.
        final Object this$attName = this.getAttName();
        final Object other$attName = other.getAttName();
        if (this$attName == null) {
            if (other$attName == null) {
                return true;
            }
        }
        else if (this$attName.equals(other$attName)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Worked example: with all three fields null, the result goes 1*59+43=102, then
        // 102*59+43=6061, then 6061*59+43=357642. Larger string hashes simply wrap on int
        // overflow.
        int result = 1;
        final Object $attPath = this.getAttPath();
        result = result * 59 + (($attPath == null) ? 43 : $attPath.hashCode());
        final Object $attType = this.getAttType();
        result = result * 59 + (($attType == null) ? 43 : $attType.hashCode());
        final Object $attName = this.getAttName();
        result = result * 59 + (($attName == null) ? 43 : $attName.hashCode());
        return result;
    }

    public void setAttName(final String attName) {
        this.attName = attName;
    }

    public void setAttPath(final String attPath) {
        this.attPath = attPath;
    }

    public void setAttType(final String attType) {
        this.attType = attType;
    }

    @Override
    public String toString() {
        return "AttachmentsEntity(attPath=" + this.getAttPath() + ", attType=" + this.getAttType() + ", attName=" + this.getAttName() + ")";
    }
}

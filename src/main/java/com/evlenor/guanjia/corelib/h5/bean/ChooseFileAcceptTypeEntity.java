/*
 * Describes an accepted file category by a MIME-type prefix.
 */
package com.evlenor.guanjia.corelib.h5.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChooseFileAcceptTypeEntity implements Serializable {

    private String name;
    private String acceptTypePrefix;

    /**
     * Null types never match; prefix "image/" matches "image/png".
     */
    public boolean match(String mimeType) {
        return mimeType != null && mimeType.startsWith(this.acceptTypePrefix);
    }
}

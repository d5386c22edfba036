package com.evlenor.guanjia.corelib.update.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The answer of version/check when a newer version exists (no data means up to date).
 * tough == 1 makes the update mandatory; remark is the change log with '#' as line break.
 */
@Data
public class VersionCheckEntity implements Serializable {
    private String title;
    private String currentVersion;
    private String prevVersion;
    private String url;
    private String remark;
    private int tough;
}

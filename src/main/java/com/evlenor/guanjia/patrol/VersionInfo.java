/*
 * Holds a fixed public version code constant whose value is 0.
 */
package com.evlenor.guanjia.patrol;

public class VersionInfo {
    public static final int VERSION_CODE = 0;

    public VersionInfo() {

    }

}

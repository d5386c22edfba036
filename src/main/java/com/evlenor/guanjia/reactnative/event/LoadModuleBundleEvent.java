/*
 * A CacheEntry of a File with a String argument, carrying a uuid, a bundle name and a
 * BundleEntity. Lombok adds accessors, and with callSuper false its equals and hashCode compare
 * only those three fields.
 */
package com.evlenor.guanjia.reactnative.event;

import com.evlenor.guanjia.baselib.cache.CacheEntry;
import com.evlenor.guanjia.reactnative.data.BundleEntity;

import java.io.File;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class LoadModuleBundleEvent extends CacheEntry<File, String> {
    private String uuid;
    private String bundleName;
    private BundleEntity bundleEntity;
}

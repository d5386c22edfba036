package com.evlenor.guanjia.common.util.helper;

/**
 * Held by the invite dialog for its share actions; the sharing itself is done by
 * share.UmengShare, so this helper carries no state.
 */
public class ShareHelper {
    public ShareHelper() {
    }
}

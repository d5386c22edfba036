/*
 * String keys, each a gj-prefixed camelCase name, for a target id, a content string, a JSON expand
 * message, and from-RongIM and is-image flags.
 */
package io.rong.imkit.utils;

public interface GJKeyConstant {
    String KEY_GJ_TARGET_ID = "gjTargetId";
    String KEY_GJ_CONTENT_STR = "gjContentStr";
    String KEY_GJ_JSON_EXPAND_UI_MESSAGE = "gjJsonExpandUIMessage";
    String KEY_GJ_FROM_RONG_IM = "gjFromRongIm";
    String KEY_GJ_IS_IMAGE = "gjIsImage";
}

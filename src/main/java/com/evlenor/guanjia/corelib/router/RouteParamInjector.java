/*
 * Turns the query of a route url, stored as a string extra under a fixed key, into typed Intent
 * extras for the activity that receives it. Each query parameter is matched by name to a field
 * declared on the activity's own class and converted to that field's primitive, boxed or String
 * type. Parameters that match no field or fail conversion are stored as plain strings.
 * injectIntentParams applies this to the activity's own intent, so it has to run before that
 * activity reads these extras.
 */
package com.evlenor.guanjia.corelib.router;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

/**
 * 描述: 依据目标activity里的参数，将路由参数注入到 Intent中
 */
public class RouteParamInjector {
    /**
     * 向目标activity的 Intent 中注入路由参数
     *
     * @param targetActivity 目标对象
     */
    public static void injectIntentParams(Activity targetActivity) {
        injectParams(targetActivity, targetActivity.getIntent());
    }

    /**
     * 向 Intent 中注入参数
     *
     * @param targetActivity 目标对象 需要变量的class信息
     * @param intent         需要注入参数的 Intent
     */
    public static void injectParams(Activity targetActivity, Intent intent) {
        // A null activity or intent, a missing or empty url extra, or a url without query
        // parameters all leave the intent untouched.
        if (targetActivity == null) return;
        if (intent == null) return;
        try {
            String targetParams = intent.getStringExtra("NTeRQWvye18AkPd6G");
            if (TextUtils.isEmpty(targetParams)) return;
            Uri uri = Uri.parse(targetParams);
            // ARouter's utility splits the query into a name-to-value map.
            Map<String, String> paramMap = com.alibaba.android.arouter.utils.TextUtils.splitQueryParameters(uri);
            if (paramMap == null || paramMap.isEmpty()) return;
            Class<? extends Activity> targetActivityClass = targetActivity.getClass();
            Set<String> keys = paramMap.keySet();
            for (String key : keys) {
                String val = paramMap.get(key);
                try {
                    // getDeclaredField looks only at the activity's own class, not its
                    // superclasses. A missing field throws, and the catch below stores the raw
                    // string instead.
                    Field field = targetActivityClass.getDeclaredField(key);
                    if (field == null) {
                        intent.putExtra(key, val);
                        continue;
                    }
                    Class<?> fieldType = field.getType();
                    putTypedExtra(intent, fieldType, key, val);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Conversion failures also land here, for example "abc" for an int field, so
                    // the value is still passed on as a String.
                    intent.putExtra(key, val);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void putTypedExtra(Intent intent, Class<?> fieldType, String key, String val) {
        // Boolean.valueOf never throws: only "true", in any letter case, gives true, so "1"
        // becomes false.
        if (fieldType.equals(Boolean.class) || fieldType.equals(boolean.class)) {    //boolean
            intent.putExtra(key, Boolean.valueOf(val));
        } else if (fieldType.equals(Byte.class) || fieldType.equals(byte.class)) {   //byte
            intent.putExtra(key, Byte.valueOf(val));
        } else if (fieldType.equals(Short.class) || fieldType.equals(short.class)) { //short
            intent.putExtra(key, Short.valueOf(val));
        } else if (fieldType.equals(Integer.class) || fieldType.equals(int.class)) { //int
            intent.putExtra(key, Integer.valueOf(val));
        } else if (fieldType.equals(Long.class) || fieldType.equals(long.class)) {   //long
            intent.putExtra(key, Long.valueOf(val));
        } else if (fieldType.equals(Float.class) || fieldType.equals(float.class)) { //float
            intent.putExtra(key, Float.valueOf(val));
        } else if (fieldType.equals(Double.class) || fieldType.equals(double.class)) {   //double
            intent.putExtra(key, Double.valueOf(val));
        } else if (fieldType.equals(String.class)) {  //String
            intent.putExtra(key, val);
        } else {
            intent.putExtra(key, val);
        }
    }
}

/*
 * Lombok's @Data generates accessors for these fields, which hold build and app identity values in
 * one process-wide instance built from Utils.getApp(). Each field keeps its default until set
 * through a generated setter. The two helper methods derive answers from buildType and httpEnv
 * rather than reading a stored flag.
 */
package com.evlenor.guanjia.config;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import lombok.Data;

@Data
public class GlobalConfigs {

    private static GlobalConfigs instance;

    private Context context;

    private GlobalConfigs(Context context) {
        this.context = context;
    }

    public static GlobalConfigs getInstance() {
        if (instance == null)
            synchronized (GlobalConfigs.class) {
                if (instance == null)
                    instance = new GlobalConfigs(Utils.getApp());
            }
        return instance;
    }

    private boolean isAppFirstLaunch;

    /**
     * 编译类型
     */
    private String buildType;

    private boolean isDebug;

    /**
     * Defaults to 2; isTestEnv is true only when this is set to 3.
     */
    private int httpEnv = 2;

    /**
     * Null-safe, case-sensitive match on exactly "debug"; it reads buildType and ignores the
     * separate isDebug field.
     */
    public boolean isDebugBuild() {
        return !TextUtils.isEmpty(buildType) && buildType.equals("debug");
    }

    public boolean isTestEnv() {
        return httpEnv == 3;
    }

    private String applicationId;

    /**
     * 企业ID
     */
    private String corpId;

    /**
     * 应用ID
     */
    private String appAgentId;

    private String appSchema;

    /**
     * 应用密钥
     */
    private String appSecret;

    /**
     * 小程序ID
     */
    private String miniProgramAgentId;

    private String miniProgramSchema;

    /**
     * 小程序应用密钥
     */
    private String miniProgramSecret;
}

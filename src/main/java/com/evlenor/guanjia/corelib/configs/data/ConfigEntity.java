/*
 * Holds the app's configuration as one serializable object made of nested static sections:
 * notification, account, camera, patrol, area, gateway and RN settings. Lombok's @Data generates
 * the accessors, so other code reads and writes values through getters and setters. Every section
 * except notificationConfig is created by a field initializer, and its fields start from the
 * matching DEFAULT_ constants. A new ConfigEntity therefore answers with defaults without null
 * checks, while notificationConfig and arrearsHelpPageUrl stay null until set.
 */
package com.evlenor.guanjia.corelib.configs.data;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConfigEntity implements Serializable {

    /*欠费帮助页面*/
    private String arrearsHelpPageUrl;

    /**
     * Has no initializer, so it is null on a new ConfigEntity and callers must check it before
     * reading counts. Even once created, its two int fields start at 0, because the DEFAULT_
     * constants below are not assigned to them in this class.
     */
    private NotificationConfig notificationConfig;

    /*首页通知相关配置*/
    @Data
    public static class NotificationConfig implements Serializable{
        public static final int DEFAULT_NOTIFICATION_TOTAL_NUM = 5;
        public static final int DEFAULT_NOTIFICATION_TODAY_NUM = 1;

        private int notificationTodayNum;

        private int notificationTotalNum;
    }

    /**
     * Created eagerly, like the other sections below, so getAccountConfig() returns a populated
     * object on a fresh instance.
     */
    private AccountConfig accountConfig = new AccountConfig();

    /*Account配置*/
    @Data
    public static class AccountConfig implements Serializable {
        public static final boolean DEFAULT_IS_UNIFIED_LOGIN = true;
        public static final boolean DEFAULT_FORCE_TO_BIND_STAFF = false;
        public static final boolean DEFAULT_FORCE_TO_BELONG = false;
        public static final boolean DEFAULT_CAN_USE_EVA_LOGIN = true;

        /**
         * For boolean fields named with an is prefix, Lombok strips the prefix, so the accessors
         * are isUnifiedLogin() and setUnifiedLogin().
         */
        private boolean isUnifiedLogin = DEFAULT_IS_UNIFIED_LOGIN;
        /*是否强制绑定员工*/
        private boolean forceToBindStaff = DEFAULT_FORCE_TO_BIND_STAFF;

        private boolean forceToBelong = DEFAULT_FORCE_TO_BELONG;

        private boolean canUseEvaLogin = DEFAULT_CAN_USE_EVA_LOGIN;

    }

    private CameraConfig cameraConfig = new CameraConfig();

    /*相机Config*/
    @Data
    public static class CameraConfig implements Serializable {
        public static final int DEFAULT_LOCATION_RANGE = 150;
        /**
         * 5 * 1000 is computed as the int 5000 and widened to long when assigned to
         * locationLimitTimeout.
         */
        public static final int DEFAULT_LOCATION_LIMIT_TIMEOUT = 5 * 1000;

        private int locationRange = DEFAULT_LOCATION_RANGE;

        private long locationLimitTimeout = DEFAULT_LOCATION_LIMIT_TIMEOUT;
    }

    private PatrolConfig patrolConfig = new PatrolConfig();

    /*巡更Config*/
    @Data
    public static class PatrolConfig implements Serializable {
        /**
         * The L suffix makes these products long, giving 5000 and 30000 for the two interval
         * fields.
         */
        public static final long DEFAULT_LOCATION_INTERVAL = 5 * 1000L;
        public static final long DEFAULT_UPLOAD_LOCATION_INTERVAL = 30 * 1000L;
        public static final int DEFAULT_LOCATION_ACCURACY = 300;
        public static final int DEFAULT_LOCATION_MIN_DISTANCE = 5;
        public static final int DEFAULT_LOCATION_MAX_DISTANCE = 100;
        public static final int DEFAULT_DISTANCE_PER_SECOND = 2;
        public static final int DEFAULT_END_LIMIT_DISTANCE = 1000;//允许的结束巡更的距离
        public static final int DEFAULT_PATROL_END_MIN = 5 ;//定时巡更的结束分钟时间
        public static final int DEFAULT_PATROL_END_REMIND_TIME = 30 ;//定时巡更的结束时间前提醒的分钟数

        private long locationInterval = DEFAULT_LOCATION_INTERVAL;

        private long uploadLocationInterval = DEFAULT_UPLOAD_LOCATION_INTERVAL;

        private int locationAccuracy = DEFAULT_LOCATION_ACCURACY;

        private int locationMinDistance = DEFAULT_LOCATION_MIN_DISTANCE;

        private int locationMaxDistance = DEFAULT_LOCATION_MAX_DISTANCE;

        private int distancePerSecond = DEFAULT_DISTANCE_PER_SECOND;

        private int endLimitDistance = DEFAULT_END_LIMIT_DISTANCE;

        private int patrolEndMin = DEFAULT_PATROL_END_MIN;

        /**
         * This is the only mode constant declared here, so patrolLocationMode starts at 0.
         */
        public static final int PATROL_LOCATION_MODE_HIGHT_ACCURACY = 0;
        /*巡更定位模式*/
        private int patrolLocationMode = PATROL_LOCATION_MODE_HIGHT_ACCURACY;

        /**
         * The literal 30 equals DEFAULT_PATROL_END_REMIND_TIME but is not tied to it, so changing
         * that constant leaves this starting value unchanged.
         */
        private int patrolEndRemindTime = 30;//巡更的结束定时,单位分钟

    }

    private AreaConfig areaConfig = new AreaConfig();

    /*楼盘配置数据*/
    @Data
    public static class AreaConfig implements Serializable {
        /**
         * These two texts seed houseNoCustTitle and houseNoCustTips, so a new AreaConfig already
         * carries both messages.
         */
        public static final String DEFAULT_HOUSE_NO_CUST_TITLE = "业户信息为空";
        public static final String DEFAULT_HOUSE_NO_CUST_TIPS = "该房屋暂无业户，请到ERP进行维护";
        private String houseNoCustTitle = DEFAULT_HOUSE_NO_CUST_TITLE;
        private String houseNoCustTips = DEFAULT_HOUSE_NO_CUST_TIPS;
    }

    private GatewayConfig gatewayConfig = new GatewayConfig();

    @Data
    public static class GatewayConfig implements Serializable {
        /*
         *  @description 网关配置信息
         */
        public static final boolean DEFAULT_IS_NEW_GATEWAY = true;

        /**
         * Lombok names the accessors isNewGateway() and setNewGateway(), dropping the is prefix,
         * as with isUnifiedLogin.
         */
        private boolean isNewGateway = DEFAULT_IS_NEW_GATEWAY;
    }

    /**
     * Every RN boolean in this section starts false, and each bundle-name field starts from its
     * DEFAULT_ string.
     */
    private RNConfig rnConfig = new RNConfig();

    /**
     * RN模块相关配置
     */
    @Data
    public static class RNConfig implements Serializable {
        /* 首页tab是否启用RN */
        public static final boolean DEFAULT_IS_HOME_TAB_USE_RN = false;
        /*首页的BundleName*/
        public static final String DEFAULT_HOME_TAB_BUNDLE_NAME = "com.evlenor.guanjia.home.tab";
        /* 消息tab是否启用RN */
        public static final boolean DEFAULT_IS_IM_TAB_USE_RN = false;
        /*消息TAB的BundleName*/
        public static final String DEFAULT_IM_TAB_BUNDLE_NAME="com.evlenor.guanjia.chat.tab";
        /*工作台tab是否启用RN*/
        public static final boolean DEFAULT_IS_GRID_TAB_USE_RN = false;
        /*工作台tab的BundleName*/
        public static final String DEFAULT_GRID_TAB_BUNDLE_NAME = "com.evlenor.guanjia.grid.gridList";
        /*成长tab的BundleName*/
        public static final String DEFAULT_GROWUP_TAB_BUNDLE_NAME = "com.evlenor.guanjia.grid.gridList";
        /* 我的tab是否启用RN */
        public static final boolean DEFAULT_IS_MINE_TAB_USE_RN = false;
        /*我的tabBundleName*/
        public static final String DEFAULT_MINE_TAB_BUNDLE_NAME = "com.evlenor.guanjia.mine.tab";

        /*首页tab是否启用RN*/
        private boolean isHomeTabUseRN = DEFAULT_IS_HOME_TAB_USE_RN;
        /***首页Bundle名称***/
        private String homeTabBundleName = DEFAULT_HOME_TAB_BUNDLE_NAME;
        /* 消息tab是否启用RN */
        private boolean isIMTabUseRN = DEFAULT_IS_IM_TAB_USE_RN;
        /*消息TAB的BundleName*/
        private String chatTabBundleName = DEFAULT_IM_TAB_BUNDLE_NAME;
        /*工作台tab是否启用RN*/
        @Deprecated
        private boolean isGridTabUseRN = DEFAULT_IS_GRID_TAB_USE_RN;
        /*工作台tab的BundleName*/
        private String gridTabBundleName = DEFAULT_GRID_TAB_BUNDLE_NAME;
        /*成长tab的BundleName*/
        private String growupTabBundleName = DEFAULT_GROWUP_TAB_BUNDLE_NAME;
        /* 我的tab是否启用RN */
        @Deprecated
        private boolean isMineTabUseRN = DEFAULT_IS_MINE_TAB_USE_RN;
        /*我的tabBundleName*/
        private String mineTabBundleName = DEFAULT_MINE_TAB_BUNDLE_NAME;
    }

}

/*
 * Holds process-wide static configuration: the base addresses of each backend and web front end,
 * chosen per environment, plus the app id and the user-agent strings built from it. setupAppConfig
 * sets the app id and then calls switchEnvironment. switchEnvironment fills every base field, may
 * replace the two API bases with a caller's address, and then copies the results into BASE_URL and
 * H5_URL. The PageUrls getters join fixed paths onto those fields when they are called. A getter
 * used before any switch therefore builds on the empty defaults, so getLoginUrl returns just
 * "login". ApiUrlBuilder and Companion only add alias names on top of PageUrls.
 */
package com.evlenor.guanjia.corelib.network;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.net.URLEncoder;
import java.util.Locale;

/**
 * Description: ApiConfig
 */
public class ApiConfig {
    private static final String TAG = "e";

    /**
     * Default app id. setupAppConfig replaces it with the given id plus "-android". Both
     * user-agent builders read it when they run.
     */
    private static String appId = "example-propertybi-android";
    /**
     * 环境名称
     */
    public static String environmentName = "";


    /**
     * 管家接口地址
     */
    public static String apiBaseUrl = "";
    /**
     * Base for v2 calls. It is set per environment and replaced by the same address as apiBaseUrl
     * when the override applies.
     */
    public static String apiV2BaseUrl = "";
    /**
     * Web页面根路径
     */
    public static String h5BaseUrl = "";
    /**
     * 商城的基础路径
     */
    public static String mallBaseUrl = "";

    /**
     * 订单h5的基础路径
     */
    public static String orderH5BaseUrl = "";

    /**
     * 带 accessToken 参数的 h5 地址
     */
    public static String accessBaseUrl = "";

    /**
     * steward h5 地址，后接手机号
     */
    public static String stewardBaseUrl = "";

    /**
     * 当前环境对应的 app key
     */
    public static String appSecret = "";



    /**
     * @param env 0 : 开发环境
     *            1 : RC环境
     *            3 : 预发环境
     *            其他 : 生产环境
     */
    public static final void switchEnvironment(int env, boolean useDefaultApiBaseUrl, String tempApiBaseUrl) {

        // Only 0, 1 and 3 have their own cases. Any other value, such as 2, -1 or 99, falls to
        // default and selects production.
        switch (env) {
            case 0:
                // 开发环境
                environmentName = "开发环境";
                // 管家接口地址
                apiBaseUrl = "https://gjbackend-dev.example/eva/backend/api/1.0/";
                apiV2BaseUrl = "https://gjbackend-dev.example/eva/api/v2/";
                // In development the h5 pages are served from the same host as the development
                // API.
                h5BaseUrl = "https://gjbackend-dev.example/h5/";
                // Development and RC share one test mall base.
                mallBaseUrl = "https://mall-test.example/";
                orderH5BaseUrl = "https://gdzt-dev.example/h5/";
                // accessBaseUrl and stewardBaseUrl end with a query parameter name and "=", so
                // callers append the token or phone number directly.
                accessBaseUrl = "https://ahr-test.example:8013/h5.html?accessToken=";
                stewardBaseUrl = "https://steward-rc.example/h5/#/?phone=";
                // The key for this environment, returned by PageUrls.getAppSecret.
                appSecret = "YOUR_TEST_APP_KEY";
                break;

            // RC reuses development's mall, access and steward bases and key. Only its API, h5 and
            // order bases differ.
            case 1:
                // RC环境
                environmentName = "RC环境";
                apiBaseUrl = "https://gjbackend-rc.example/eva/backend/api/1.0/";
                apiV2BaseUrl = "https://gjbackend-rc.example/eva/api/v2/";
                h5BaseUrl = "https://gjfrontend-rc.example/h5/";
                mallBaseUrl = "https://mall-test.example/";
                orderH5BaseUrl = "https://gdzt-sit.example/h5/";
                accessBaseUrl = "https://ahr-test.example:8013/h5.html?accessToken=";
                stewardBaseUrl = "https://steward-rc.example/h5/#/?phone=";
                appSecret = "YOUR_TEST_APP_KEY";
                break;

            // Pre-release uses production's mall, access and steward bases and key, with its own
            // API, h5 and order hosts.
            case 3:
                // 预发布环境
                environmentName = "预发环境";
                apiBaseUrl = "https://eva-pre.example/eva/backend/api/1.0/";
                apiV2BaseUrl = "https://eva-pre.example/eva/api/v2/";
                h5BaseUrl = "https://eva-pre.example/eva/frontend/h5/1.0/";
                mallBaseUrl = "https://mall.example/";
                orderH5BaseUrl = "https://gdzt-uat.example/h5/";
                accessBaseUrl = "https://ahr.example/h5.html?accessToken=";
                stewardBaseUrl = "https://steward.example/h5/#/?phone=";
                appSecret = "YOUR_PROD_APP_KEY";
                break;
            // Also reached by env 2, which has no case of its own.
            default:
                environmentName = "生产环境";
                apiBaseUrl = "https://eva.example/eva/backend/api/1.0/";
                apiV2BaseUrl = "https://eva.example/eva/api/v2/";
                h5BaseUrl = "https://eva.example/eva/frontend/h5/1.0/";
                mallBaseUrl = "https://mall.example/";
                orderH5BaseUrl = "https://order.example/h5/";
                accessBaseUrl = "https://ahr.example/h5.html?accessToken=";
                stewardBaseUrl = "https://steward.example/h5/#/?phone=";
                appSecret = "YOUR_PROD_APP_KEY";
                break;
        }
        // The override needs both the flag and a non-empty address. It replaces the API base and
        // the gateway base (GatewayInterceptor sends gateway calls to apiV2BaseUrl), so that all
        // API calls reach the given server; h5BaseUrl and the other bases stay with the chosen
        // environment. Page getters append paths such as "login" directly, so the passed address
        // should end with "/".
        if (useDefaultApiBaseUrl && !TextUtils.isEmpty(tempApiBaseUrl)) {
            // 使用传入的接口地址覆盖
            apiBaseUrl = tempApiBaseUrl;
            apiV2BaseUrl = tempApiBaseUrl;
        }
        // The names another version read the bases by.
        BASE_URL = apiBaseUrl;
        // These are copies taken at this moment. A later direct write to apiBaseUrl or h5BaseUrl
        // leaves BASE_URL and H5_URL unchanged until switchEnvironment runs again.
        H5_URL = h5BaseUrl;
    }

    /**
     * The api base of the current environment (= apiBaseUrl), set by switchEnvironment.
     */
    public static String BASE_URL = "";
    /**
     * The h5 base of the current environment (= h5BaseUrl), set by switchEnvironment.
     */
    public static String H5_URL = "";
    /**
     * The page urls as an object (for callers written as ApiConfig.INSTANCE.getXxxUrl()).
     */
    public static final ApiUrlBuilder INSTANCE = new ApiUrlBuilder();

    /**
     * Built lazily by the first getDefaultUserAgent call and never reset. A later change of appId
     * is not reflected in it.
     */
    private static String defaultUserAgent;
    /**
     * Records the most recent value returned by buildUserAgent.
     */
    private static String lastUserAgent;


    /**
     * 构建应用的 User-Agent，若传入之前的 user-agent 则拼在前面
     *
     * @param lastUserAgent 上一个 user-agent
     * @return user agent
     */
    public static String buildUserAgent(String lastUserAgent) {
        // A null or empty lastUserAgent adds no leading space. Example: "Base/1.0" gives "Base/1.0
        // example-propertybi-android/<AppUtils.getAppVersionName()> (Android <release>; zh_CN; <manufacturer>
        // <model>/<product>/Eva#DSBridge)". appId is read at call time, so the result reflects
        // setupAppConfig only if called after it.
        String userAgent = (TextUtils.isEmpty(lastUserAgent) ? "" : lastUserAgent + " ") + appId + "/" + AppUtils.getAppVersionName() + " (Android "
                + Build.VERSION.RELEASE + "; " + Locale.getDefault().toString()
                + "; " + Build.MANUFACTURER + " " + Build.MODEL + "/" + Build.PRODUCT + "/Eva#DSBridge)";
        // Overwritten on every call, so only the latest built agent is kept.
        ApiConfig.lastUserAgent = userAgent;
        return userAgent;
    }

    /**
     * 获取默认 user-agent
     *
     * @return 默认 user-agent
     */
    public static String getDefaultUserAgent() {
        // The null check makes the first call build the string. Every later call returns that
        // cached value.
        if (defaultUserAgent == null) {
            // A shorter form than buildUserAgent: it has no prefix and no manufacturer, model or
            // product segment.
            defaultUserAgent = appId + "/" + AppUtils.getAppVersionName() + " (Android "
                    + Build.VERSION.RELEASE
                    + "; " + Locale.getDefault().toString() + "/Eva#DSBridge)";
        }
        return defaultUserAgent;
    }

    /**
     * @param env                   环境
     * @param appId                 app id，会追加 "-android"
     * @param useDefaultApiBaseUrl  是否使用传入的 apiBaseUrl
     * @param defaultApiBaseUrlPath 传入的 apiBaseUrl 路径
     */
    public static final void setupAppConfig(int env, String appId, boolean useDefaultApiBaseUrl, String defaultApiBaseUrlPath) {
        // String concatenation means a null appId gives "null-android". Example: "propertybi"
        // becomes "propertybi-android".
        ApiConfig.appId = appId + "-android";
        // appId is set first, so user agents built after this call carry the new id.
        // switchEnvironment itself does not read appId.
        switchEnvironment(env, useDefaultApiBaseUrl, defaultApiBaseUrlPath);
    }

    /**
     * Each getter reads the static base fields when it is called, so results follow the latest
     * switchEnvironment. Only getFeedbackEditUrl encodes its argument; the others insert values as
     * they are.
     */
    public static class PageUrls {

        /**
         * Returns an empty string until switchEnvironment has run.
         */
        public static String getAppSecret() {
            return ApiConfig.appSecret;
        }

        public static String getLoginUrl() {
            // The API-relative pages follow apiBaseUrl, so under the override they point at the
            // caller's address.
            return apiBaseUrl + "login";
        }

        public static String getAccountRegisteredUrl() {
            return apiBaseUrl + "account/registered";
        }

        public static String getAccountDetailUrl() {
            return apiBaseUrl + "accountDetail/showAccountDetail";
        }

        public static String getCourseConfigUrl() {

            return h5BaseUrl + "callPayConfig.html#/course";
        }

        public static String getPrivacyPolicyUrl() {

            return h5BaseUrl + "privacyPolicy.html";
        }

        public static String getPrivacyPolicy2Url() {

            return h5BaseUrl + "privacyPolicy2.html";
        }

        /**
         * ewei 首页
         */
        public static String getEweiHomeUrl() {
            // A fixed address that does not change with the environment.
            return "http://ewei.example";
        }

        /**
         * 商城商品
         */
        public static String getShopGoodsUrl() {
            // The three mall URLs share one query. Only r differs, and the quick-entry URL also
            // adds id and type.
            return mallBaseUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=goods";
        }

        /**
         * 商城的订单
         */
        public static String getShopOrderUrl() {
            return mallBaseUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=order";
        }

        /**
         * 商城快捷入口
         */
        public static String getQuickEntryUrl() {
            return mallBaseUrl + "app/index.php?i=1&c=entry&m=ewei_shopv2&do=mobile&r=quick&id=1&type=0";
        }

        /**
         * 商城登录接口
         */
        public static String getMallLoginUrl() {
            // Built on apiBaseUrl, not mallBaseUrl, so it follows the API host.
            return apiBaseUrl + "mall/login";
        }

        public static String getAddCommonTaskUrl() {
            return h5BaseUrl + "task.html#/addCommonTask";
        }

        /**
         * 楼栋下的房间列表
         */
        @Deprecated
        public static String getRoomListUrl() {
            // Also relative to apiBaseUrl.
            return apiBaseUrl + "houses/roomListViaBuildingID";
        }

        /**
         * 获取区域页面地址
         */
        public static String getRegionUrl() {
            return h5BaseUrl + "region.html";
        }

        /**
         * 获取标签页面地址
         */
        public static String getTagUrl() {
            return h5BaseUrl + "tag.html?type=1";
        }

        /**
         * 获取看板地址
         */
        public static String getKanbanBoardUrl() {
            return h5BaseUrl + "grid.html#/kanbanBoard?verson=1";
        }

        /**
         * 选择对应的房间页面路径
         *
         * @param mode       选择模式
         * @param requestTag 为空时不拼接
         */
        public static String getChooseRoomUrl(int mode, String requestTag) {
            // mode is written as a decimal int. Example: mode 2 gives "...ChooseRoom?mode=2".
            String url = h5BaseUrl + "visit.html#/ChooseRoom?mode=" + mode;
            // A null or empty tag is left out. Otherwise it is appended without encoding: mode 2
            // with tag "a" ends in "mode=2&requestTag=a".
            return TextUtils.isEmpty(requestTag) ? url : (url + "&requestTag=" + requestTag);
        }

        public static String getFeedbackEditUrl(String uploadStatus) {
            String url = h5BaseUrl + "feedback.html#/edit";
            try {
                // Empty or null input leaves the bare edit URL with no query.
                if (!TextUtils.isEmpty(uploadStatus)) {
                    // URLEncoder uses form encoding, so "a b/c" becomes "a+b%2Fc".
                    url += "?file=" + URLEncoder.encode(uploadStatus, "UTF-8");
                }
            } catch (Exception e) {
                // The catch covers the checked UnsupportedEncodingException. If it were thrown,
                // the URL is returned without the file parameter.
                e.printStackTrace();
            }
            return url;
        }

        public static String getHeartsEditUrl() {
            return h5BaseUrl + "hearts.html#/edit";
        }

        public static String getHelpUrl() {
            // Version, brand and model are appended as they are, without URL encoding.
            String version = AppUtils.getAppVersionName();
            String phoneBrand = Build.BRAND;
            String phoneModel = Build.MODEL;
            return h5BaseUrl + "help.html?version=" + version + "&phoneBrand=" + phoneBrand + "&phoneModel=" + phoneModel;
        }

        public static String getAddMatterRepairUrlType1(int channelSourceSecond) {
            // Type1 and Type2 differ only in fromType (1 or 2). The channel value is written as a
            // decimal int.
            return h5BaseUrl + "visit.html#/addMatterRepair?fromType=1&source=dgjapp&channelSourceSecond=" + channelSourceSecond;
        }

        public static String getAddMatterRepairUrlType2(int channelSourceSecond) {
            return h5BaseUrl + "visit.html#/addMatterRepair?fromType=2&source=dgjapp&channelSourceSecond=" + channelSourceSecond;
        }

        public static String getMatterDetailUrl(String taskId) {
            // A null taskId produces "taskId=null".
            return h5BaseUrl + "theMatteRepair.html#/matterDetail?taskId=" + taskId;
        }

        public static String getMatterDetailWithSourceUrl(String taskId, String source) {
            // Same page as getMatterDetailUrl with an added trackSource parameter.
            return h5BaseUrl + "theMatteRepair.html#/matterDetail?taskId=" + taskId + "&trackSource=" + source;
        }

        public static String getTipServiceListUrl() {
            return h5BaseUrl + "visit.html#/tipService?sourceType=PATROL";
        }

        public static String getTipServiceUrl(long tipId) {
            // Same page as getTipServiceListUrl with a tipId parameter added.
            return h5BaseUrl + "visit.html#/tipService?sourceType=PATROL&tipId=" + tipId;
        }

        public static String getCallPayCategoryUrl() {
            return h5BaseUrl + "questionFeedback.html#/category/21";
        }

        public static String getCallPayConfigUrl() {
            return h5BaseUrl + "callPayConfig.html#/index";
        }

        public static String getCallPayRecordUrl() {
            return h5BaseUrl + "newCallPayRecord.html";
        }

        public static String getCallPayRoomRecordUrl(String roomId) {
            return h5BaseUrl + "callPayRoomRecord.html?roomId=" + roomId;
        }

        public static String getPersonTagUrl(long userId) {
            // The user id is passed to the page as customerId.
            return h5BaseUrl + "tagEdit.html#/personTag?customerId=" + userId;
        }

        public static String getHouseTagUrl(long roomId) {
            return h5BaseUrl + "tagEdit.html#/houseTag?&houseId=" + roomId;
        }

        public static String getOpenWalkDetailUrl(String id) {
            // The id becomes a path segment after the hash rather than a query value.
            return h5BaseUrl + "openWalk.html#/detail/" + id;
        }

        public static String getSatisfactionTab0Url() {
            // The three satisfaction getters differ only in tab: 0, 1 or 2.
            return h5BaseUrl + "satisfaction.html?tab=0";
        }

        public static String getSatisfactionTab1Url() {
            return h5BaseUrl + "satisfaction.html?tab=1";
        }

        public static String getSatisfactionTab2Url() {
            return h5BaseUrl + "satisfaction.html?tab=2";
        }

        public static String getFeedbackQuestionUrl() {
            return h5BaseUrl + "questionFeedback.html#/index";
        }

        public static String getHonorUrl() {
            return h5BaseUrl + "honor.html#/app?toPage=myHonor";
        }

        public static String getSchedulingUrl() {
            // getSchedulingPageUrl returns this same URL.
            return h5BaseUrl +"my.html#/scheduling";
        }

        public static String getSchedulingPageUrl() {
            return h5BaseUrl +"my.html#/scheduling";
        }

        public static String getH5PageUrl(String pageName) {
            // No separator is added. "news.html" gives h5BaseUrl + "news.html", and a leading "/"
            // would double the slash.
            return h5BaseUrl + pageName;
        }

        public static String getRepairDetailUrl(String id) {
            // The query sits before the hash and the id after the route, so a web router reads the
            // id from the path.
            return orderH5BaseUrl + "?orginSource=dgj&noticeSkip=1#/repairs-detail/" + id;
        }

        public static String getAccidentDisposeDetailUrl(String id) {
            // Same query and layout as getRepairDetailUrl, with a different route.
            return orderH5BaseUrl + "?orginSource=dgj&noticeSkip=1#/accidentReport-disposeDetail/" + id ;
        }
    }

    /**
     * The page urls under the names another version gave them (the same pages as PageUrls).
     */
    public static class ApiUrlBuilder extends PageUrls {

        /** = getHelpUrl. */
        public static String getHelpCenterUrl() {
            // Static methods are hidden, not overridden. Each alias here always calls the PageUrls
            // version, and calls through INSTANCE resolve by its declared type, ApiUrlBuilder.
            return getHelpUrl();
        }

        /** The satisfaction page's first tab (= getSatisfactionTab0Url). */
        public static String getSatisfactionRateUrl() {
            return getSatisfactionTab0Url();
        }

        /** The satisfaction page's second tab (= getSatisfactionTab1Url). */
        public static String getArrearsRateUrl() {
            return getSatisfactionTab1Url();
        }

        /** The satisfaction page's third tab (= getSatisfactionTab2Url). */
        public static String getRecoveryRateUrl() {
            return getSatisfactionTab2Url();
        }

        /** = getSchedulingUrl. */
        public static String getScheduleUrl() {
            return getSchedulingUrl();
        }

        /** The call-pay settings page (= getCallPayConfigUrl). */
        public static String getAutoCostUrl() {
            return getCallPayConfigUrl();
        }

        /** = getCallPayRecordUrl. */
        public static String getCostRecordUrl() {
            return getCallPayRecordUrl();
        }

        /** The call-pay category page (= getCallPayCategoryUrl). */
        public static String getGeneralBillUrl() {
            return getCallPayCategoryUrl();
        }

        /** A room's call-pay record page (= getCallPayRoomRecordUrl). */
        public static String buildHouseUrl(String roomId) {
            return getCallPayRoomRecordUrl(roomId);
        }

        /** A job order's detail page (= getMatterDetailUrl). */
        public static String getJobOrderUrl(String taskId) {
            return getMatterDetailUrl(taskId);
        }

        /** = getJobOrderUrl. */
        public static String jobDetailUrl(String taskId) {
            return getMatterDetailUrl(taskId);
        }

        /** The choose-room page in a mode, with an optional request tag (= getChooseRoomUrl). */
        public static String buildH5Url(int mode, String requestTag) {
            // Gives the same result as getChooseRoomUrl, including dropping an empty tag.
            return getChooseRoomUrl(mode, requestTag);
        }

        /** = buildH5Url. */
        public static String pageUrl(int mode, String requestTag) {
            return getChooseRoomUrl(mode, requestTag);
        }

        /** The tag page (= getTagUrl). */
        public static String getLabelUrl() {
            return getTagUrl();
        }
    }

    /** ApiUrlBuilder under the name a Kotlin version gave it. */
    public static class Companion extends ApiUrlBuilder {
    }
}

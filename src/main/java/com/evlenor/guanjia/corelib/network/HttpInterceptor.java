/*
 * Stamps every request with device, app and login headers, then times and reports each call.
 * intercept builds the headers and times chain.proceed. On an exception it reports through
 * reportException and reportRequestStatistics, then rethrows. On a response it reads the whole
 * body, adds serverExecuteTime via injectServerExecuteTime, and lets handleServerResponse parse
 * the server code and report. If that did not report, reportRequestStatistics is called with only
 * the HTTP status. URLs containing "log/save" are skipped by every reporting method.
 */
package com.evlenor.guanjia.corelib.network;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlenor.guanjia.baselib.utils.DeviceUtils;
import com.evlenor.guanjia.baselib.utils.UrlUtils;
import com.evlenor.guanjia.d.analytics.EventReporter;
import com.evlenor.guanjia.d.analytics.ZhugeTracker;
import com.evlenor.guanjia.log.LogManager;
import com.evlenor.guanjia.route.ProviderRouter;
import com.evlenor.guanjia.corelib.module.user.IUserProvider;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class HttpInterceptor implements Interceptor {

  /**
   * Built on the first request and then reused; it stays null only until a build succeeds or the
   * default is taken.
   */
  private String userAgent;

  private final String netErrorTag = "NetError";

  private Gson gson = new Gson();

  /**
   * Returns true only after it has called reportRequestStatistics with the server code and
   * message, so intercept does not report a second time. Excluded URLs, bodies that do not parse
   * into ResultBean, and any exception yield false.
   */
  private boolean handleServerResponse(int statusCode,
      Request request,
      String response,
      long startTime) {
    if (request == null) {
      return false;
    }

    try {
      String url = request.url().toString();

      if (isExcludedUrl(url)) {
        return false;
      }

      ResultBean result = gson.fromJson(response, ResultBean.class);
      // Any code other than "0", a missing one included, counts as a server error and is logged
      // and reported with code and message; "0" reports success with the elapsed milliseconds.
      if (!"0".equals(result.getCode())) {
        String code = result.getMsg();
        LogManager.getInstance()
            .reportLog(netErrorTag, "request servererror -- url : " + url + ", message : " + code);

        Map<String, String> params = new HashMap<>();
        params.put("EVA_BackgroundInterfaceUrl", url);
        params.put("EVA_BackgroundErrorCode", result.getCode());
        params.put("EVA_Tipsmessage", result.getMsg());
        EventReporter.reportEventWithParams("EVA_BackgroundInterfaceError", params);
      } else {
        long elapsedTime = System.currentTimeMillis() - startTime;

        Map<String, Object> params = new HashMap<>();
        params.put("EVA_Total_Time", elapsedTime);
        params.put("EVA_BackgroundInterfaceUrl", url);
        EventReporter.reportRawEvent("EVA_BackgroundInterfaceSuccess", params);
      }

      reportRequestStatistics(request, startTime, null, statusCode, result.getCode(),
          result.getMsg());

      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }

  /**
   * An empty URL counts as excluded, so nothing is reported for it.
   */
  private boolean isExcludedUrl(String url) {
    if (TextUtils.isEmpty(url)) {
      return true;
    }

    // 日志上传接口不做上报
    return url.contains("log/save") ? true : false;
  }

  /**
   * Adds serverExecuteTime to a JSON object body, taken from the execute-time header if present,
   * else from local elapsed milliseconds; for example, startTime 1000 and now 1350 give 350. A
   * body that is not a JSON object, or a non-numeric header, returns the content unchanged.
   */
  private String injectServerExecuteTime(Response response, String content,
      long startTime) {
    try {
      if (!TextUtils.isEmpty(content)) {
        JSONObject object = new JSONObject(content);

        String execTimeStr = null;
        if (response != null) {
          execTimeStr = response.header("execute-time");
        }

        long execTime = TextUtils.isEmpty(execTimeStr) ? (System.currentTimeMillis() - startTime)
            : Long.valueOf(execTimeStr);
        object.put("serverExecuteTime", execTime);

        return object.toString();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return content;
  }

  /**
   * Reports a transport failure that has no HTTP status through LogManager and the no-response
   * event; its own exceptions are swallowed so the caller can still rethrow the original.
   */
  private void reportException(Request request, Exception e) {
    if (request == null) {
      return;
    }

    try {
      String url = request.url().toString();
      if (isExcludedUrl(url)) {
        return;
      }

      String message = e.getMessage();
      LogManager.getInstance().reportLog(netErrorTag, "request exception -- url : " + url + ", " +
          "message : " + message);

      Map<String, String> params = new HashMap<>();
      params.put("EVA_BackgroundInterfaceUrl", url);
      params.put("EVA_Tipsmessage", e.getMessage());
      EventReporter.reportEventWithParams("EVA_BackgroundInterfaceNoResponse", params);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Sends up to four events from one call: a raw statistics event, a core-request event and a
   * submit-request event to ZhugeTracker, and a crash event for status 400 to 599. Page name,
   * action and source come from request headers and are URL-decoded; page level is used as is.
   * statusCode -1 marks a call that threw before any response.
   */
  public void reportRequestStatistics(Request request, long startTime, Exception e,
      int statusCode, String result, String message) {
    if (request == null) {
      return;
    }

    try {
      String url = request.url().toString();
      if (isExcludedUrl(url)) {
        return;
      }

      String pageName = request.header("statisticsPageName");
      if (!TextUtils.isEmpty(pageName)) {
        pageName = UrlUtils.decodeUrl(pageName);
      }

      String pageAction = request.header("statisticsPageAction");
      if (!TextUtils.isEmpty(pageAction)) {
        pageAction = UrlUtils.decodeUrl(pageAction);
      }

      String pageSource = request.header("statisticsSource");
      if (!TextUtils.isEmpty(pageSource)) {
        pageSource = UrlUtils.decodeUrl(pageSource);
      }

      String pageLevel = request.header("statisticsPageLevel");

      long elapsedTime = System.currentTimeMillis() - startTime;
      Map<String, Object> params = new HashMap<>();
      params.put("EVA_BackgroundInterfaceUrl", url);
      params.put("EVA_Total_Time", elapsedTime);
      if (e != null) {
        params.put("EVA_Exception_Msg", e.getMessage());
      }
      params.put("EVA_Http_Code", statusCode);

      if (!TextUtils.isEmpty(result)) {
        params.put("EVA_Server_Code", result);
      }
      if (!TextUtils.isEmpty(message)) {
        params.put("EVA_Server_Msg", message);
      }

      // 服务请求指标统计
      EventReporter.reportRawEvent("EVA_BackgroundInterfaceStatistics", params);

      // 核心服务请求
      Map<String, Object> bgParams = new HashMap<>();
      bgParams.put("请求路径", url);
      // Seconds with fractions; for example, 1350 ms becomes 1.35.
      bgParams.put("请求时长(s)", elapsedTime / 1000d);
      // Success here means no exception and HTTP 200; the server code is not considered, so a 200
      // with an error code still counts as success.
      boolean isValid = e == null && statusCode == 200;
      bgParams.put("是否成功", isValid ? "是" : "否");
      if (e != null) {
        bgParams.put("异常信息", e.getMessage());
      }
      bgParams.put("Http返回码", statusCode);

      if (!TextUtils.isEmpty(result)) {
        bgParams.put("后端返回码", result);
      }
      if (!TextUtils.isEmpty(message)) {
        bgParams.put("后端返回信息", message);
      }
      if (!TextUtils.isEmpty(pageName)) {
        bgParams.put("页面名称", pageName);
      }
      if (!TextUtils.isEmpty(pageLevel)) {
        bgParams.put("页面所属层级", pageLevel);
      }
      if (!TextUtils.isEmpty(pageAction)) {
        bgParams.put("请求按钮名称", pageAction);
      }
      if (!TextUtils.isEmpty(pageSource)) {
        bgParams.put("进入来源", pageSource);
      }
      ZhugeTracker.trackEventWithProps("核心服务请求完成", bgParams);

      // 提交服务请求
      Map<String, Object> submitParams = new HashMap<>();
      if (!TextUtils.isEmpty(pageAction)) {
        submitParams.put("请求名称", pageAction);
      }
      if (!TextUtils.isEmpty(pageName)) {
        submitParams.put("当前页面名称", pageName);
      }
      if (!TextUtils.isEmpty(pageLevel)) {
        submitParams.put("页面所属层级", pageLevel);
      }
      if (!TextUtils.isEmpty(pageSource)) {
        submitParams.put("进入来源", pageSource);
      }
      submitParams.put("是否成功", isValid ? "是" : "否");

      // The failure reason falls back to the status code text, such as "404", when there is no
      // exception.
      String reason = isValid ? "成功" : (e != null ? e.getMessage() : String.valueOf(statusCode));
      submitParams.put("失败原因", reason);
      ZhugeTracker.trackEventWithProps("提交服务请求", submitParams);

      // 产品崩溃
      if (statusCode >= 400 && statusCode < 600) {
        Map<String, Object> crashParams = new HashMap<>();
        crashParams.put("错误标题", String.valueOf(statusCode));
        crashParams.put("错误信息", e != null ? e.getMessage() : String.valueOf(statusCode));
        ZhugeTracker.trackEventWithProps("产品崩溃", crashParams);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Application app = Utils.getApp();
    Request request = chain.request();
    Request.Builder newBuilder = request.newBuilder();
    // header() replaces any value the caller set, so these device and app headers come from this
    // client.
    newBuilder.header("machineCode", DeviceUtils.getUniqueId(app));
    IUserProvider userProvider = ProviderRouter.getUserProvider();
    String token = null;
    if (userProvider != null) {
      token = userProvider.getToken();
    }
    // No authorization header is sent when there is no user provider or the token is empty, and
    // DecryptInterceptor then leaves flagged responses as they are.
    if (!TextUtils.isEmpty(token)) {
      newBuilder.header("authorization", token);
    }
    newBuilder.header("platform", "ANDROID");
    newBuilder.header("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());

    String brand = Build.BRAND;
    newBuilder.header("deviceBrand", brand);
    String model = Build.MODEL;
    newBuilder.header("deviceModel", model);

    // 设置user-agent
    try {
      if (userAgent == null) {
        userAgent = ApiConfig.buildUserAgent(null);
      }
      newBuilder.header("User-Agent", userAgent);
    } catch (Exception e) {
      e.printStackTrace();

      // Falls back to the default agent and caches it, so later requests skip the failing build.
      try {
        userAgent = ApiConfig.getDefaultUserAgent();
        newBuilder.header("User-Agent", userAgent);
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }

    request = newBuilder.build();
    Response response = null;

    // Timing starts after the headers are built, so it covers only the rest of the chain and the
    // network.
    long startTime = System.currentTimeMillis();
    try {
      response = chain.proceed(request);
    } catch (Exception e) {
      e.printStackTrace();
      reportException(request, e);

      reportRequestStatistics(request, startTime, e, -1, null, null);

      // Rethrown so the caller still sees the failure after it has been reported.
      throw e;
    }

    if (response != null) {
      int statusCode = response.code();
      ResponseBody body = response.body();
      boolean reported = false;
      // body 已被读取，需要重新构建一个 body 返回
      if (body != null) {
        // 在响应结果中注入服务端执行时间
        String content = injectServerExecuteTime(response, body.string(), startTime);

        // An empty body is not rebuilt and gets no server-code report, only the status-only
        // statistics below.
        if (!TextUtils.isEmpty(content)) {
          reported = handleServerResponse(statusCode, request, content, startTime);

          response = response
              .newBuilder()
              .body(ResponseBody.create(body.contentType(), content))
              .build();
        }
      }

      // 未上报时补充上报请求统计
      if (!reported) {
        reportRequestStatistics(request, startTime, null, statusCode, null, null);
      }
    }

    return response;
  }

  public static class ResultBean implements Serializable {

    private String code;
    private String msg;

    public String getCode() {
      return code;
    }

    public String getMsg() {
      return msg;
    }

    public void setCode(String code) {
      this.code = code;
    }

    public void setMsg(String msg) {
      this.msg = msg;
    }
  }
}

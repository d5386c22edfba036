/*
 * Sends a request to another base URL when it carries one of three control headers, checked in the
 * order NewBaseUrl, IsNewGateway, ForceNewGateway. Only the first one present is acted on and
 * removed, so any later ones are still sent. The part of the URL after ApiConfig.apiBaseUrl is
 * kept and appended to the new base.
 */
package com.evlenor.guanjia.corelib.network;

import android.text.TextUtils;

import com.evlenor.guanjia.config.ConfigManager;
import com.evlenor.guanjia.corelib.configs.data.ConfigEntity;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class GatewayInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    List<String> newBaseUrlList = request.headers("NewBaseUrl");
    List<String> newGatewayList = request.headers("IsNewGateway");
    List<String> forceNewGatewayList = request.headers("ForceNewGateway");

    if (newBaseUrlList != null && newBaseUrlList.size() > 0) {
      Request.Builder builder = request.newBuilder();
      builder.removeHeader("NewBaseUrl");
      builder = applyBaseUrl(request, builder, newBaseUrlList.get(0));

      request = builder.build();
    } else if (newGatewayList != null && newGatewayList.size() > 0) {
      Request.Builder builder = request.newBuilder();
      builder.removeHeader("IsNewGateway");

      String isNewGateway = newGatewayList.get(0);
      // Boolean.valueOf is true only for "true" in any letter case; any other value just strips
      // the header and keeps the URL.
      if (!TextUtils.isEmpty(isNewGateway) && Boolean.valueOf(isNewGateway)) {
        ConfigEntity config = ConfigManager.getInstance(Utils.getApp()).getConfig();
        ConfigEntity.GatewayConfig gatewayConfig = config != null ? config.getGatewayConfig() : null;
        // With no config or no gateway section the new gateway is used; only a config that reports
        // false keeps the original URL.
        if (gatewayConfig == null || gatewayConfig.isNewGateway()) {
          String gateway = ApiConfig.apiV2BaseUrl;
          builder = applyBaseUrl(request, builder, gateway);
        }
      }

      request = builder.build();
    } else if (forceNewGatewayList != null && forceNewGatewayList.size() > 0) {
      Request.Builder builder = request.newBuilder();
      builder.removeHeader("ForceNewGateway");

      String forceNewGateway = forceNewGatewayList.get(0);
      if (!TextUtils.isEmpty(forceNewGateway) && Boolean.valueOf(forceNewGateway)) {
        // Unlike IsNewGateway, this branch ignores the remote config.
        String gateway = ApiConfig.apiV2BaseUrl;
        builder = applyBaseUrl(request, builder, gateway);
      }

      request = builder.build();
    }

    return chain.proceed(request);
  }

  private Request.Builder applyBaseUrl(Request request, Request.Builder builder, String baseUrl) {
    String overrideUrl = baseUrl + getPathSuffix(request);
    HttpUrl newUrl = HttpUrl.parse(overrideUrl);
    builder.url(newUrl);

    return builder;
  }

  private String getPathSuffix(Request request) {
    String url = request.url().url().toString();
    // Example: if the URL is apiBaseUrl + "user/info?id=1", the suffix is "user/info?id=1", query
    // included, and applyBaseUrl puts it after the new base.
    String path = url.replace(ApiConfig.apiBaseUrl, "");

    return path;
  }
}

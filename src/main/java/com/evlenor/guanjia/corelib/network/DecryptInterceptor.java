/*
 * Rewrites successful responses that the server flags as encrypted, replacing the Base64 DES
 * "data" field with its decrypted form. The key is the request's "authorization" header. In the
 * short-timeout client, HttpInterceptor sets that header earlier in the chain, and on the way back
 * this interceptor decrypts before HttpInterceptor reads the body. Responses that are not 200,
 * carry no flag or were sent without a token pass through untouched.
 */
package com.evlenor.guanjia.corelib.network;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evlenor.guanjia.support.DesCipher;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class DecryptInterceptor implements Interceptor {


  private Gson gson = new Gson();

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Response response;
    String token;
    try {
      Request request = chain.request();
      // Read before proceeding, because an empty token disables decryption even when the response
      // is flagged.
      token = request.header("authorization"); // token
      response = chain.proceed(request);
    } catch (Exception e) {
      e.printStackTrace();

      throw e;
    }

    int statusCode = response != null ? response.code() : -1;
    if (statusCode == 200) {
      ResponseBody responseBody = null;
      String content = null;
      try {
        String decryptEnabled =
            response.header("x-res-encrypted", null); // 响应是否加密，1 表示加密
        // Only the exact header value "1" turns decryption on.
        if ("1".equals(decryptEnabled) && !TextUtils.isEmpty(token)) {
          // 使用 token 作为密钥解密 data
          responseBody = response.body();
          // string() consumes the body, so from here on the response must be rebuilt from content,
          // both in the normal path and in the exception path.
          content = responseBody != null ? responseBody.string() : null;

          if (!TextUtils.isEmpty(content)) {
            JSONObject origin = new JSONObject(content);

            String code = origin.getString("code");
            // Only server code "0" has its data decrypted; other codes keep their text but still
            // get a rebuilt body.
            if ("0".equals(code)) {
              String encryptData = origin.getString("data");
              if (!TextUtils.isEmpty(encryptData)) {
                // 解密得到原始内容
                String decryptData = DesCipher.decryptBase64(encryptData, token);

                if (!TextUtils.isEmpty(decryptData)) {
                  JSONObject dataObj = null;
                  try {
                    // Decrypted text that parses as a JSON object is nested as an object; anything
                    // else, such as a plain string or an array, is stored as a string value.
                    dataObj = new JSONObject(decryptData);
                  } catch (Exception e) {
                    e.printStackTrace();
                  }

                  if (dataObj != null) {
                    origin.put("data", dataObj);
                  } else {
                    origin.put("data", decryptData);
                  }

                  // 保留原始加密文本
                  origin.put("encryptData", encryptData);

                  content = origin.toString();
                }
              }
            }
          }

          response = response.newBuilder()
              .body(ResponseBody.create(responseBody.contentType(), content))
              .build();
        }
      } catch (Exception e) {
        // If parsing or decryption throws after the body was read, the raw text is still put back
        // so later readers do not get a consumed body.
        e.printStackTrace();
        if (content != null) {
          response = response.newBuilder()
              .body(ResponseBody.create(responseBody.contentType(), content))
              .build();
        }
      }
    }

    return response;
  }
}

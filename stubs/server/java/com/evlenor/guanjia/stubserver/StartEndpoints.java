package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * The backend stand-in's endpoints for the app's start chain: remote config, version check,
 * splash ad, signature check, login/logout, SMS codes and the account detail.
 */
public class StartEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "app/config", r -> store.object("config"));

        // The newest published version, when it is newer than the one the app runs (its "version"
        // header); none (null data) otherwise: the app shows the update dialog for any version it gets.
        server.on("GET", "version/check", r -> {
            JsonObject version = store.object("version");
            if (!version.has("currentVersion") || !newer(version.get("currentVersion").getAsString(), r.header("version"))) {
                return JsonNull.INSTANCE;
            }
            return version;
        });

        server.on("GET", "ads/getAds", r -> {
            JsonObject ad = store.object("ads");
            if (ad.has("url") && ad.get("url").getAsString().startsWith("files/")) {
                ad.addProperty("url", server.fileUrl(ad.get("url").getAsString().substring("files/".length())));
            }
            return ad;
        });

        // An official-channel check: this stand-in knows no official signature, so it answers false
        // to every signature it is sent.
        server.on("POST", "base/mgr/files/checkSignature", r -> false);

        server.on("GET", "account/send/{phone}/message", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new StubServer.ApiError("101", "手机号格式不正确");
            }
            store.newSmsCode(phone);
            return "";
        });

        server.on("POST", "login", r -> {
            String name = r.param("name");
            String password = r.param("password");
            String code = r.param("verificationCode");
            JsonObject account = store.find("accounts", "phone", name);
            if (account == null) {
                account = store.find("accounts", "bipNum", name);
            }
            if (account == null) {
                throw new StubServer.ApiError("102", "账号不存在");
            }
            if (password != null) {
                if (!password.equals(account.get("password").getAsString())) {
                    throw new StubServer.ApiError("101", "账号或密码错误");
                }
            } else if (code == null || !code.equals(store.smsCode(account.get("phone").getAsString()))) {
                throw new StubServer.ApiError("104", "验证码错误");
            }
            P01AccountEndpoints.loginOutcome(account, r.param("loginType"));
            return tokenInfo(account, store.openSession(account));
        });

        server.on("GET", "logout", r -> {
            if (!store.closeSession(r.header("authorization"))) {
                throw new StubServer.ApiError("105", "登录已失效");
            }
            return "";
        });

        server.on("POST", "accountDetail/showAccountDetail", r -> {
            JsonObject account = requireSession(store, r);
            JsonObject detail = account.deepCopy();
            detail.remove("password");
            return detail;
        });
    }

    /** The account behind the request's token; code 105 (session gone) when there is none. */
    public static JsonObject requireSession(Store store, StubServer.Request r) {
        String token = r.header("authorization");
        if (token == null) token = r.header("token");
        JsonObject account = store.session(token);
        if (account == null) {
            throw new StubServer.ApiError("105", "登录已失效，请重新登录");
        }
        return account;
    }

    /** Whether dotted version a is above b (missing parts count as 0; no b: any a is newer). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = part(x, i);
            int q = part(y, i);
            if (p != q) return p > q;
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private static JsonElement tokenInfo(JsonObject account, String token) {
        JsonObject info = account.deepCopy();
        info.remove("password");
        info.addProperty("token", token);
        return info;
    }
}

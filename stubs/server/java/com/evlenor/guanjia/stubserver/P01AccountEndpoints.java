/*
 * Registers the account endpoints on the server, each answering from the shared Store: accounts
 * are JSON objects found by phone, bipNum or id and written back with upsert, SMS codes are
 * compared with the one the store holds for the phone (checkCode), and tokenInfo shapes the answer
 * to a login-like call. Failures leave as ApiError, some with codes the app acts on (102, 104,
 * 601, 608), others through Util.fail.
 */
package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Account endpoints beyond the start chain: SMS code checks, password change and recovery,
 * registration, profile edits, staff verification dictionaries and employee binding.
 */
public class P01AccountEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("POST", "account/check/verificationCode", r -> {
            JsonObject account = Util.user(store, r);
            checkCode(store, Util.str(account, "phone"), r.param("verificationCode"));
            return "";
        });

        server.on("POST", "account/verifySecurityCodeByUsername", r -> {
            String phone = Util.require(r, "telephone", "手机号不能为空");
            checkCode(store, phone, r.param("securityCode"));
            // The checked code comes back: the reset screen sends what this answers as its code.
            return r.param("securityCode");
        });

        // Set a new password: with the SMS code sent to the session's phone.
        server.on("PUT", "account/modify/password", r -> {
            JsonObject account = Util.user(store, r);
            String password = Util.require(r, "newPassword", "新密码不能为空");
            checkPasswordRule(password);
            String old = r.param("name");
            if (old != null && !old.equals(Util.str(account, "password"))) {
                throw Util.fail("原密码错误");
            }
            if (old == null) {
                checkCode(store, Util.str(account, "phone"), r.param("verificationCode"));
            }
            account.addProperty("password", password);
            store.upsert("accounts", "id", account);
            // The answer reuses the caller's authorization header as its token, so the session
            // stays as it was; registration and BIP binding instead open a new session with
            // store.openSession.
            return tokenInfo(account, r.header("authorization"));
        });

        // Unified password recovery: phone + SMS code + new password.
        server.on("POST", "account/forgetBipPassword", r -> {
            String phone = Util.require(r, "telephone", "手机号不能为空");
            JsonObject account = store.find("accounts", "phone", phone);
            if (account == null) throw new StubServer.ApiError("102", "账号不存在");
            checkCode(store, phone, r.param("securityCode"));
            String password = Util.require(r, "newPassword", "新密码不能为空");
            checkPasswordRule(password);
            account.addProperty("password", password);
            store.upsert("accounts", "id", account);
            return "";
        });

        server.on("POST", "account/modify/Password/queryStaffInfo", r -> {
            String phone = r.param("telephone") != null ? r.param("telephone") : r.param("phone");
            JsonObject account = store.find("accounts", "phone", phone);
            if (account == null) throw new StubServer.ApiError("102", "未查询到该员工信息");
            // The staff record's mobile (where a code can be sent) may differ from the login phone.
            String mobile = account.has("mobilePhone") ? Util.str(account, "mobilePhone") : Util.str(account, "phone");
            JsonObject info = Util.obj("userName", Util.str(account, "name"), "mobilePhone", mobile,
                    "telephone", Util.str(account, "phone"), "isSameNumber", mobile.equals(Util.str(account, "phone")));
            return info;
        });

        // Legacy registration / password recovery: creates or updates the account of the phone.
        server.on("POST", "account/registered", r -> {
            String phone = Util.require(r, "telephone", "手机号不能为空");
            String password = Util.require(r, "password", "密码不能为空");
            if (!password.equals(r.param("reEnterPassword"))) {
                throw Util.fail("两次输入的密码不一致");
            }
            checkPasswordRule(password);
            // Recovery sends the code to the staff record's mobile, registration to the phone.
            checkCode(store, r.param("mobilePhone") != null ? r.param("mobilePhone") : phone, r.param("verificationCode"));
            JsonObject account = store.find("accounts", "phone", phone);
            if (account == null) {
                account = new JsonObject();
                Util.put(account, "id", String.valueOf(store.nextId()), "account", phone, "phone", phone, "authStatus", 0);
            }
            if (r.param("userName") != null) account.addProperty("name", r.param("userName"));
            account.addProperty("password", password);
            store.upsert("accounts", "id", account);
            return tokenInfo(account, store.openSession(account));
        });

        // BIP accounts: look one up, bind a phone to it (SMS code to that phone), register one.
        server.on("POST", "account/modify/Password/checkingStaffInfo", r -> {
            JsonObject account = bipAccount(store, Util.require(r, "accountNum", "请输入账号"));
            JsonObject info = Util.obj("name", Util.str(account, "account"), "bipNum", Util.str(account, "bipNum"));
            return info;
        });
        server.on("POST", "account/bingBipWithToCustPhoe", r -> {
            JsonObject account = bipAccount(store, Util.require(r, "accountNum", "请输入账号"));
            String phone = Util.require(r, "toCustPhone", "请输入手机号");
            checkCode(store, phone, r.param("verifySecurityCode"));
            JsonObject other = store.find("accounts", "phone", phone);
            if (other != null && !Util.str(other, "id").equals(Util.str(account, "id"))) {
                throw Util.fail("该手机号已绑定其他账号");
            }
            account.addProperty("phone", phone);
            store.upsert("accounts", "id", account);
            return tokenInfo(account, store.openSession(account));
        });
        server.on("POST", "account/registeredByBip", r -> {
            // The register screen sends its phone as "name" with the SMS code sent to it.
            String bip = r.param("accountNum") != null ? r.param("accountNum") : Util.require(r, "name", "请输入账号");
            // A BIP number is refused if it is already any account's bipNum or any account's
            // phone, since bipAccount looks numbers up both ways.
            if (store.find("accounts", "bipNum", bip) != null || store.find("accounts", "phone", bip) != null) throw Util.fail("该账号已注册");
            String password = Util.require(r, "password", "密码不能为空");
            checkPasswordRule(password);
            if (r.param("accountNum") == null) checkCode(store, bip, r.param("verificationCode"));
            JsonObject account = Util.obj("id", String.valueOf(store.nextId()), "account", bip, "bipNum", bip,
                    "phone", r.param("telephone") != null ? r.param("telephone") : r.param("accountNum") == null ? bip : "",
                    "name", r.param("userName") == null ? bip : r.param("userName"), "password", password,
                    "authStatus", 0);
            store.add("accounts", account);
            return tokenInfo(account, store.openSession(account));
        });

        server.on("POST", "account/modifyAppUserStatus", r -> {
            JsonObject account = Util.user(store, r);
            account.addProperty("operationStatus", Util.require(r, "status", "状态不能为空"));
            store.upsert("accounts", "id", account);
            return "";
        });

        // Change phone: the new phone is sent as "name", with the SMS code sent to it.
        server.on("PUT", "account/modify/userName", r -> {
            JsonObject account = Util.user(store, r);
            String phone = Util.require(r, "name", "手机号不能为空");
            checkCode(store, phone, r.param("verificationCode"));
            JsonObject other = store.find("accounts", "phone", phone);
            if (other != null && !Util.str(other, "id").equals(Util.str(account, "id"))) {
                throw Util.fail("该手机号已绑定其他账号");
            }
            account.addProperty("phone", phone);
            store.upsert("accounts", "id", account);
            return tokenInfo(account, r.header("authorization"));
        });

        server.on("POST", "account/unBindEmployee", r -> {
            JsonObject account = Util.user(store, r);
            Util.put(account, "authStatus", 0, "creditNo", "");
            store.upsert("accounts", "id", account);
            return "";
        });

        server.on("POST", "account/verified/bindEmployee", r -> bind(store, r));
        server.on("POST", "account/verified/bindAndUnbindEmployee", r -> bind(store, r));

        // Profile edit (multipart: file = avatar, sex, aliasName, birthday).
        server.on("POST", "accountDetail/updateAccountDetail", r -> {
            JsonObject account = Util.user(store, r);
            for (String f : new String[]{"sex", "aliasName", "birthday"}) {
                if (r.param(f) != null) account.addProperty(f, r.param(f));
            }
            JsonArray urls = Util.saveFiles(server, r);
            if (urls.size() > 0) account.addProperty("icon", urls.get(0).getAsString());
            store.upsert("accounts", "id", account);
            return Util.str(account, "icon");
        });

        server.on("POST", "accountDetail/updateJpushToken", r -> {
            JsonObject account = Util.user(store, r);
            account.addProperty("jpushToken", Util.require(r, "jpushToken", "jpushToken不能为空"));
            store.upsert("accounts", "id", account);
            return "";
        });

        // Staff verification.
        server.on("GET", "account/getLabel/{phone}", r -> {
            JsonObject account = store.find("accounts", "phone", r.param("phone"));
            JsonObject label = new JsonObject();
            label.addProperty("sfzhm", account == null ? "" : Util.str(account, "creditNo"));
            return label;
        });
        server.on("GET", "account/verified/getDictionaryOther", r ->
                dictionary(store, Util.require(r, "type", "type不能为空")));
        server.on("POST", "account/verified/getDictionary", r -> {
            String type = r.param("type");
            JsonArray items = dictionary(store, type == null ? "region" : type);
            if (type == null && r.param("orgId") != null) items = Util.where(items, "orgId", r.param("orgId"));
            return Util.search(items, r.param("name"), "name");
        });
        server.on("POST", "account/verified/submitEmployee", r -> {
            // Logged in, or from the login screen (verification rejected): the account of the phone sent.
            JsonObject account = r.header("authorization") != null ? Util.user(store, r)
                    : store.find("accounts", "phone", r.param("telephone"));
            if (account == null) throw Util.fail("未查询到该账号");
            Util.require(r, "userName", "姓名不能为空");
            Util.require(r, "creditNo", "证件号不能为空");
            Util.put(account, "creditNo", r.param("creditNo"),
                    "orgName", r.param("orgName") == null ? "" : r.param("orgName"), "authStatus", 1);
            // A rejected verification submitted again is under review again.
            if (Util.str(account, "loginState").equals("rejected")) account.addProperty("loginState", "reviewing");
            store.upsert("accounts", "id", account);
            return "";
        });
        server.on("POST", "account/updateCreditNo", r -> {
            JsonObject account = Util.user(store, r);
            account.addProperty("creditNo", Util.require(r, "creditNo", "证件号不能为空"));
            store.upsert("accounts", "id", account);
            return "";
        });
        server.on("POST", "account/verifiedSfzhm", r -> {
            JsonObject account = Util.user(store, r);
            String no = Util.require(r, "sfzhm", "证件号不能为空");
            String saved = Util.str(account, "creditNo");
            // Only the last four characters of the number sent are compared with the end of the
            // saved one, and a number shorter than four is compared whole; an account with no
            // saved number passes any number. Example: saved ending in 1234 and sent 991234
            // passes.
            if (!saved.isEmpty() && !saved.endsWith(no.length() >= 4 ? no.substring(no.length() - 4) : no)) {
                throw Util.fail("证件号与员工信息不一致");
            }
            return "";
        });
        server.on("GET", "account/getAccountCreditNo", r -> {
            JsonObject account = Util.user(store, r);
            // The HR system's numbers of the person (several when they have several staff
            // records), else the account's own number.
            JsonArray out = new JsonArray();
            for (String n : hrNumbers(account)) {
                JsonObject no = Util.obj("creditNo", n, "origin", 1);
                out.add(no);
            }
            return out;
        });
        server.on("GET", "account/getJcptOrgan", r -> {
            JsonObject account = Util.user(store, r);
            // The account's personnel type (a manningType code) and whether it holds a post.
            String level = Util.str(account, "organLevel");
            JsonArray types = level.isEmpty() ? new JsonArray() : Util.where(dictionary(store, "manningType"), "code", level);
            JsonObject type = types.size() > 0 ? types.get(0).getAsJsonObject() : new JsonObject();
            JsonObject organ = Util.obj("organLevel", level, "organLevelName", Util.str(type, "name"), "type", Util.str(type, "type"),
                    "regionCode", Util.str(account, "housesDistrictId"),
                    "regionName", Util.str(account, "housesDistrictName"),
                    "havePosition", account.has("havePosition") && account.get("havePosition").getAsBoolean());
            return organ;
        });
        server.on("GET", "account/getInProgressOrganApprove", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject approve = store.find("approvals", "accountId", Util.str(account, "id"));
            JsonObject status = new JsonObject();
            status.addProperty("approveId", approve == null ? "" : Util.str(approve, "emplId"));
            // With no approval the belonging is in place (3), unless the account still has to give it.
            boolean missing = account.has("needCommitOrgan") && account.get("needCommitOrgan").getAsBoolean();
            Util.put(status, "status", approve != null ? approve.get("status").getAsInt() : missing ? 0 : 3,
                    "statusName", approve != null ? Util.str(approve, "statusName") : missing ? "未归属" : "已通过", "route", "");
            return status;
        });
        // 601: the person has several HR numbers and the account holds none of them yet.
        server.on("GET", "account/getAccountNeedChooseCreditNo", r -> {
            JsonObject account = Util.user(store, r);
            java.util.List<String> numbers = hrNumbers(account);
            // One HR number, none, or several of which the account already holds one, all pass and
            // answer false.
            if (numbers.size() > 1 && !numbers.contains(Util.str(account, "creditNo"))) {
                throw new StubServer.ApiError("601", "请选择您的人力员工号");
            }
            return false;
        });
        server.on("POST", "account/commitOrganApprove", r -> {
            JsonObject account = Util.user(store, r);
            String id = String.valueOf(store.nextId());
            // The chosen post (a manningType code) and area (a code of the list the post's type names).
            String level = r.param("organLevel") == null ? "" : r.param("organLevel");
            String region = r.param("regionCode") == null ? "" : r.param("regionCode");
            JsonArray posts = level.isEmpty() ? new JsonArray() : Util.where(dictionary(store, "manningType"), "code", level);
            JsonObject post = posts.size() > 0 ? posts.get(0).getAsJsonObject() : new JsonObject();
            JsonArray areas = region.isEmpty() ? new JsonArray() : Util.where(dictionary(store, Util.str(post, "type")), "code", region);
            JsonObject approve = Util.obj("emplId", id, "accountId", Util.str(account, "id"),
                    "name", Util.str(account, "name"), "phone", Util.str(account, "phone"),
                    "organLevelCode", level, "organLevelName", Util.str(post, "name"), "regionCode", region,
                    "regionName", areas.size() > 0 ? Util.str(areas.get(0).getAsJsonObject(), "name") : "",
                    "isProjectManager", Util.intParam(r, "isProjectManager", 0), "status", 1, "statusName", "审核中",
                    "createdTime", Util.now(), "canReCommitApprove", false, "pendingReviewTips", "您的归属信息已提交，请等待审核");
            // Any earlier approval of the account is dropped first, so getInProgressOrganApprove,
            // which finds by accountId, sees only the newest.
            store.remove("approvals", "accountId", Util.str(account, "id"));
            store.add("approvals", approve);
            return id;
        });
        server.on("GET", "account/getOrganApproveDetails", r -> {
            JsonObject approve = store.find("approvals", "emplId", r.param("approveId"));
            if (approve == null) throw Util.fail("审核记录不存在");
            return approve;
        });
        server.on("GET", "account/verified/getEmployeeInfoBySfzhm", r -> {
            String no = Util.require(r, "sfzhm", "证件号不能为空");
            for (JsonElement e : store.list("accounts")) {
                JsonObject a = e.getAsJsonObject();
                String saved = Util.str(a, "creditNo");
                if (saved.equalsIgnoreCase(no)) {
                    JsonObject info = Util.obj("telephone", Util.str(a, "phone"), "mobilePhone", Util.str(a, "phone"),
                            "userName", Util.str(a, "name"), "sex", P02HomeEndpoints.parseInt(Util.str(a, "sex")),
                            "creditNo", saved, "orgName", Util.str(a, "orgName"));
                    return info;
                }
            }
            throw Util.fail("未查询到员工信息");
        });
    }

    /**
     * What a login is answered with instead of a session, from the account's state: deregistered by
     * its user (102), or as the back office sets it: frozen (163), left the company (162), staff verification under review (165) or
     * rejected (166, with its reason); and a BIP login (type 1) of an account with no phone bound
     * yet (608: the user chooses an identity).
     */
    static void loginOutcome(JsonObject account, String loginType) {
        if ("1".equals(Util.str(account, "operationStatus"))) throw new StubServer.ApiError("102", "账号已注销");
        String state = Util.str(account, "loginState");
        if (state.equals("frozen")) throw new StubServer.ApiError("163", "账号已冻结");
        if (state.equals("quit")) throw new StubServer.ApiError("162", "账号已离职");
        if (state.equals("reviewing")) throw new StubServer.ApiError("165", "账号审核中");
        if (state.equals("rejected")) throw new StubServer.ApiError("166", Util.str(account, "rejectReason"));
        if ("1".equals(loginType) && Util.str(account, "phone").isEmpty()) {
            throw new StubServer.ApiError("608", "请选择身份");
        }
    }

    /**
     * A missing or empty code is refused before any lookup; otherwise the code passes only if it
     * equals what the store answers for that phone, with 104 on a mismatch.
     */
    static void checkCode(Store store, String phone, String code) {
        if (code == null || code.isEmpty()) throw Util.fail("请输入验证码");
        if (!code.equals(store.smsCode(phone))) throw new StubServer.ApiError("104", "验证码错误");
    }

    private static void checkPasswordRule(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw Util.fail("密码长度为6-20位");
        }
    }

    private static JsonObject bipAccount(Store store, String accountNum) {
        JsonObject account = store.find("accounts", "bipNum", accountNum);
        if (account == null) account = store.find("accounts", "phone", accountNum);
        if (account == null) throw new StubServer.ApiError("102", "账号不存在");
        return account;
    }

    /**
     * An hrCreditNos array wins even when it is empty; only without one does a non-empty creditNo
     * stand alone, so an account with neither gives an empty list.
     */
    private static java.util.List<String> hrNumbers(JsonObject account) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (account.has("hrCreditNos")) {
            for (JsonElement e : account.getAsJsonArray("hrCreditNos")) out.add(e.getAsString());
        } else if (!Util.str(account, "creditNo").isEmpty()) {
            out.add(Util.str(account, "creditNo"));
        }
        return out;
    }

    private static JsonArray dictionary(Store store, String type) {
        JsonObject all = store.object("dictionary");
        return all.has(type) ? all.getAsJsonArray(type) : new JsonArray();
    }

    private static JsonObject bind(Store store, StubServer.Request r) {
        JsonObject account = Util.user(store, r);
        String creditNo = Util.require(r, "creditNo", "证件号不能为空");
        String phone = r.param("telephone") != null ? r.param("telephone") : Util.str(account, "phone");
        checkCode(store, phone, r.param("msgCode"));
        Util.put(account, "creditNo", creditNo, "authStatus", 2);
        store.upsert("accounts", "id", account);
        return tokenInfo(account, r.header("authorization"));
    }

    static JsonObject tokenInfo(JsonObject account, String token) {
        JsonObject info = Util.obj("token", token, "name", Util.str(account, "account"),
                "bipNum", Util.str(account, "bipNum"));
        return info;
    }
}

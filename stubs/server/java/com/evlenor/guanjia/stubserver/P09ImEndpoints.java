/*
 * Answers the chat requests from the store's customers, smsInvites and im records, each endpoint
 * calling Util.user first. Customers with bindStatus 1 form the IM list, and the rest form the
 * invite list. imCustomer shapes a customer for both lists: it turns sex 0/1 into a word and
 * spells the name in toneless pinyin for the index letter, using # when that is not A-Z. It also
 * lists the full names of the houses it finds.
 */
package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * Chat (RongIM) side of the backend: the user's IM account and token, customers with and without
 * an IM account, SMS invites, chat functions, phone lookup, quick words, push token.
 * The IM token is made here in the form the IM stand-in's LocalIMServer issues ("standin:" + IM
 * user id); no RongCloud server is behind it.
 */
public class P09ImEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "im/account/getAccountImUser", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject out = Util.obj("RyUserId", Util.str(account, "imUser"), "userName", Util.str(account, "name"),
                    "userPortrait", Util.str(account, "icon"),
                    "token", "standin:" + Util.str(account, "imUser"));
            return out;
        });
        server.on("GET", "im/customer/ryUserList", r -> {
            Util.user(store, r);
            JsonArray out = new JsonArray();
            for (JsonElement e : store.list("customers")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("bindStatus").getAsInt() != 1) continue;
                out.add(imCustomer(server, c));
            }
            return out;
        });
        server.on("GET", "im/customer/unRyUserList", r -> {
            Util.user(store, r);
            JsonArray list = new JsonArray();
            for (JsonElement e : store.list("customers")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("bindStatus").getAsInt() == 1) continue;
                JsonObject u = imCustomer(server, c);
                Util.put(u, "userId", Util.str(c, "id"), "phone", Util.str(c, "phone"));
                list.add(u);
            }
            JsonObject out = Util.obj("unRyUserList", list, "pushContent", store.object("im").get("inviteContent"));
            return out;
        });
        server.on("POST", "im/customer/sendSmsInvite", r -> {
            Util.user(store, r);
            String phone = Util.require(r, "phone", "手机号不能为空");
            JsonObject c = store.find("customers", "phone", phone);
            if (c == null) throw Util.fail("客户不存在");
            if (store.find("smsInvites", "phone", phone) != null) throw Util.fail("今日已邀请过该客户");
            JsonObject invite = Util.obj("phone", phone, "time", Util.now());
            store.add("smsInvites", invite);
            return "";
        });
        server.on("POST", "im/chat/reportChatState", r -> {
            Util.user(store, r);
            Util.require(r, "targetId", "targetId不能为空");
            return "";
        });
        server.on("GET", "im/chat/encryptChatFunction", r -> {
            Util.user(store, r);
            JsonObject out = Util.obj("isNeedEncrypt", "0", "chatFunctions", store.object("im").get("chatFunctions"));
            return out;
        });
        server.on("GET", "im/chat/userPhone", r -> {
            Util.user(store, r);
            JsonObject c = store.find("customers", "ryUserId", Util.require(r, "targetId", "targetId不能为空"));
            if (c == null) throw Util.fail("未找到该用户");
            return Util.str(c, "phone");
        });
        server.on("GET", "im/chat/accountImUser", r -> {
            Util.user(store, r);
            JsonArray out = new JsonArray();
            JsonObject c = store.find("customers", "ryUserId", Util.require(r, "ryUserId", "ryUserId不能为空"));
            if (c != null) out.add(imCustomer(server, c));
            return out;
        });
        server.on("GET", "im/assistant/quickWords", r -> {
            Util.user(store, r);
            return store.object("im").get("quickWords");
        });
    }

    private static JsonObject imCustomer(StubServer server, JsonObject c) {
        Store store = server.store();
        // The IM lists read the sex as a word (the store keeps the app's 0 = 男, 1 = 女).
        String sex = Util.str(c, "sex");
        JsonObject u = Util.obj("id", c.get("id"), "ryUserId", Util.str(c, "ryUserId"), "userName", Util.str(c, "name"),
                "userPortrait", Util.fileUrl(server, Util.str(c, "icon")), "mobile", Util.str(c, "phone"),
                "sex", sex.equals("0") ? "男" : sex.equals("1") ? "女" : "");
        // The index bar's letter and the pinyin the list searches, from the name as the backend gives them.
        StringBuilder pinyin = new StringBuilder();
        for (char ch : Util.str(c, "name").toCharArray()) {
            String[] p = PinyinHelper.toHanyuPinyinStringArray(ch);
            pinyin.append(p != null && p.length > 0 ? p[0].replaceAll("[0-9]", "") : String.valueOf(ch));
        }
        String letter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
        Util.put(u, "userNamePinyin", pinyin.toString(), "letter", letter.matches("[A-Z]") ? letter : "#");
        JsonArray houses = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("houseIds")) {
            JsonObject h = store.find("houses", "id", id.getAsString());
            if (h != null) houses.add(Util.str(h, "fullName"));
        }
        u.add("houseName", houses);
        return u;
    }
}

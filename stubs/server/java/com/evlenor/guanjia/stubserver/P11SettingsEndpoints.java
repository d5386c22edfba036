package com.evlenor.guanjia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Settings side: feedback (types, submit with uploaded images, records, detail), client logs,
 * grid handover (from the role-change path), upgrade tips, and the analytics beacons.
 */
public class P11SettingsEndpoints {

    public static void register(StubServer server) {
        Store store = server.store();

        server.on("GET", "feedback/getFeedbackTypes", r -> {
            Util.user(store, r);
            return store.object("feedback").get("types");
        });
        server.on("POST", "feedback/fileUpload", r -> {
            Util.user(store, r);
            if (r.files.isEmpty()) throw Util.fail("请选择要上传的文件");
            JsonArray out = new JsonArray();
            for (StubServer.Part p : r.files) {
                String name = store.saveFile(p.filename, p.data);
                JsonObject item = Util.obj("name", name, "md5", md5(p.data), "override", server.fileUrl(name),
                        "type", p.contentType);
                out.add(item);
            }
            return out;
        });
        server.on("POST", "feedback/submitFeedback", r -> {
            JsonObject account = Util.user(store, r);
            String detail = Util.require(r, "feedbackDetail", "请描述您遇到的问题");
            JsonObject type = null;
            for (JsonElement e : store.object("feedback").getAsJsonArray("types")) {
                if (Util.str(e.getAsJsonObject(), "questionType").equals(r.param("feedbackType"))) type = e.getAsJsonObject();
            }
            if (type == null) throw Util.fail("请选择问题类型");
            JsonObject in = Util.json(r);
            long id = store.nextId();
            JsonObject f = Util.obj("id", id, "accountId", Long.parseLong(Util.str(account, "id")),
                    "feedbackNo", "FK" + id, "feedbackType", type.get("questionType"),
                    "feedbackTypeDesc", Util.str(type, "questionName"), "feedbackDetail", detail,
                    "feedbackMan", Util.str(account, "name"), "fdManPhone", Util.str(account, "phone"),
                    "feedbackStatus", 0, "feedbackStatusDesc", "待处理", "createTime", Util.now(),
                    "projectName", Util.str(account, "housesDistrictName"), "areaName", Util.str(account, "region"));
            for (String k : new String[]{"platform", "deviceBrand", "deviceModel", "appVersion"}) f.addProperty(k, Util.str(in, k));
            JsonArray images = in.has("imgPaths") && in.get("imgPaths").isJsonArray() ? in.getAsJsonArray("imgPaths") : new JsonArray();
            JsonArray attachments = new JsonArray();
            for (JsonElement img : images) {
                JsonObject a = Util.obj("attPath", img, "attType", "image",
                        "attName", img.getAsString().substring(img.getAsString().lastIndexOf('/') + 1));
                attachments.add(a);
            }
            Util.put(f, "imgPaths", images, "attachments", attachments);
            JsonArray process = new JsonArray();
            JsonObject step = Util.obj("feedbackId", id, "processDetail", "您的反馈已提交，我们会尽快处理", "processStatus", 0,
                    "processStatusDesc", "已提交", "processTime", Util.now(), "imgPaths", new JsonArray(),
                    "attachments", new JsonArray());
            process.add(step);
            f.add("processList", process);
            store.add("feedbacks", f);
            return "";
        });
        server.on("GET", "feedback/getFeedbackList", r -> {
            JsonObject account = Util.user(store, r);
            JsonArray mine = Util.newestFirst(Util.where(store.list("feedbacks"), "accountId", Util.str(account, "id")));
            return Util.page(mine, Util.intParam(r, "pageNo", 1), Util.intParam(r, "pageSize", 20));
        });
        server.on("GET", "feedback/getFeedbackDetail", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject f = store.find("feedbacks", "id", Util.require(r, "id", "id不能为空"));
            if (f == null || !Util.str(f, "accountId").equals(Util.str(account, "id"))) throw Util.fail("反馈不存在");
            return f;
        });

        server.on("POST", "log/save", r -> {
            JsonObject log = Util.json(r).deepCopy();
            log.addProperty("time", Util.now());
            store.add("clientLogs", log);
            return "";
        });

        // Grid handover: the user's grid, the handover form, staff lookup, commit and result.
        server.on("GET", "staffgrid/gridHandover/getGridStatus", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject apply = store.find("gridHandovers", "accountId", Util.str(account, "id"));
            JsonObject out = Util.obj("haveGrid", P02HomeEndpoints.strings(account, "gridCommNames").length > 0,
                    "applyId", apply == null ? "" : Util.str(apply, "applyId"),
                    "examineStatus", apply == null ? 0 : apply.get("examineStatus").getAsInt(),
                    "examineStatusName", apply == null ? "" : Util.str(apply, "examineStatusName"),
                    "routeUrl", apply == null ? "" : "eva://router.example/grid/handoverResult?id=" + Util.str(apply, "applyId"));
            return out;
        });
        server.on("GET", "staffgrid/gridHandover/getHandoverInfo", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject out = Util.obj("emplName", Util.str(account, "name"), "emplPhone", Util.str(account, "phone"),
                    "projectNames", Util.str(account, "housesDistrictName"),
                    "gridIds", String.join(",", P02HomeEndpoints.strings(account, "gridIds")),
                    "gridNames", String.join("、", P02HomeEndpoints.strings(account, "gridCommNames")),
                    "handoverReasonList", store.object("grid").get("reasons"));
            return out;
        });
        server.on("GET", "staffgrid/gridHandover/queryStaffByPhone", r -> {
            JsonObject account = Util.user(store, r);
            String phone = Util.require(r, "phone", "请输入手机号");
            if (phone.equals(Util.str(account, "phone"))) throw Util.fail("不能交接给自己");
            return Util.search(store.object("grid").getAsJsonArray("staff"), phone, "emplMobilePhoneNum");
        });
        server.on("GET", "staffgrid/gridHandover/checkIdCardNum", r -> {
            Util.user(store, r);
            String no = Util.require(r, "creditNo", "请输入身份证号");
            if (!no.matches("\\d{17}[\\dXx]")) throw Util.fail("身份证号格式不正确");
            return "";
        });
        server.on("POST", "staffgrid/gridHandover/commit", r -> {
            JsonObject account = Util.user(store, r);
            JsonObject in = Util.json(r);
            if (!in.has("emplId") && !in.has("newStaff")) throw Util.fail("请选择交接人");
            if (Util.str(in, "handoverTime").isEmpty()) throw Util.fail("请选择交接时间");
            String[] gridIds = P02HomeEndpoints.strings(account, "gridIds");
            String applyId = "GH" + store.nextId();
            JsonObject apply = Util.obj("applyId", applyId, "accountId", Util.str(account, "id"),
                    "oldHousekeeperName", Util.str(account, "name"), "emplId", Util.str(in, "emplId"),
                    "gridId", gridIds.length > 0 ? Long.parseLong(gridIds[0]) : 0,
                    "gridName", String.join("、", P02HomeEndpoints.strings(account, "gridCommNames")),
                    "handoverTime", Util.str(in, "handoverTime"), "reason", Util.intParam(r, "reason", 0));
            String reasonChs = "";
            for (JsonElement e : store.object("grid").getAsJsonArray("reasons")) {
                if (Util.str(e.getAsJsonObject(), "type").equals(Util.str(in, "reason"))) reasonChs = Util.str(e.getAsJsonObject(), "describe");
            }
            Util.put(apply, "reasonChs", reasonChs, "detail", Util.str(in, "detail"), "examineStatus", 2,
                    "examineStatusName", "审核中", "applyDate", Util.now(), "examineDate", "", "rejectReason", "");
            store.remove("gridHandovers", "accountId", Util.str(account, "id"));
            store.add("gridHandovers", apply);
            return applyId;
        });
        server.on("GET", "staffgrid/gridHandover/getHandoverResult", r -> {
            Util.user(store, r);
            JsonObject apply = store.find("gridHandovers", "applyId", Util.require(r, "applyId", "applyId不能为空"));
            if (apply == null) throw Util.fail("交接申请不存在");
            return apply;
        });

        server.on("POST", "version/pushUpgradeTips", r -> {
            JsonObject tip = new JsonObject();
            tip.addProperty("tips", Util.require(r, "tips", "tips不能为空"));
            store.add("upgradeTips", tip);
            return "";
        });

        // Analytics beacons (common/analytics): recorded, nothing more.
        server.on("POST", "account/loginParam", r -> {
            Util.user(store, r);
            return "";
        });
        server.on("POST", "api/point/addDetail", r -> {
            store.add("points", Util.json(r));
            return "";
        });
    }

    private static String md5(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}

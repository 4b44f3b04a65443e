// Part of the backend stand-in (see Backend.java): the profile tab's endpoints — the student's profile and its
// update, the avatar upload (kept by MediaRoutes), the coupon on offer and collecting it (into the "coupons" the
// coupon list reads), feedback types and feedback, the school application with its SMS code, the transactions
// with paging, the credits by campus, the agreement texts by id, and the account cancellation with its SMS code.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class MineRoutes implements Backend.Routes {

    private static final String MINE = "/api/study/personcenter/mine/";
    private static final String OTHER = "/api/study/personcenter/otherInformation/";
    private final SecureRandom random = new SecureRandom();

    @Override
    public void register(Backend b) {
        b.route(MINE + "home", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject data = new JsonObject();
            data.addProperty("headicon", text(user, "headicon"));
            data.addProperty("nickname", text(user, "nickname"));
            data.addProperty("studentNo", text(user, "studentNo"));
            data.addProperty("mobileNo", text(user, "mobileNo"));
            data.addProperty("age", age(user));
            data.addProperty("gradeName", text(user, "gradeName"));
            int unused = 0;
            for (JsonObject coupon : rowsOf(b, "coupons", user)) {
                unused += coupon.get("used").getAsBoolean() ? 0 : 1;
            }
            int score = 0;
            for (JsonObject credit : rowsOf(b, "campusCredits", user)) {
                score += credit.get("score").getAsInt();
            }
            data.addProperty("unusedNum", unused);
            data.addProperty("score", score);
            return Backend.ok(data);
        });
        b.route(MINE + "detail", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            String mobile = text(user, "mobileNo");
            JsonObject data = new JsonObject();
            data.addProperty("headicon", text(user, "headicon"));
            data.addProperty("nickname", text(user, "nickname"));
            data.addProperty("mobileNo", mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile);
            data.addProperty("unCodeMobileNo", mobile);
            data.addProperty("englishName", text(user, "englishName"));
            data.addProperty("studentNo", text(user, "studentNo"));
            data.addProperty("bind", user.has("wxId") && !user.get("wxId").isJsonNull());
            data.addProperty("birthday", user.has("birthday") ? user.get("birthday").getAsLong() : 0L);
            data.addProperty("vipinfo", text(user, "vipinfo"));
            data.add("gender", user.get("gender"));
            data.addProperty("areaId", user.has("areaId") ? user.get("areaId").getAsInt() : 0);
            data.addProperty("areaName", text(user, "areaName"));
            return Backend.ok(data);
        });
        b.route(MINE + "update", r -> {
            JsonObject user = r.user();
            if (user == null || r.integer("id", -1) != user.get("id").getAsInt()) {
                return Backend.fail(401, "请先登录");
            }
            String nickname = r.string("nickname");
            if (nickname == null || nickname.isEmpty()) {
                return Backend.fail(1, "昵称不能为空");
            }
            String birthday = r.string("birthday");
            if (birthday != null && !birthday.isEmpty()) {
                try {
                    user.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse(birthday).getTime());
                } catch (ParseException e) {
                    return Backend.fail(1, "生日格式不正确");
                }
            }
            JsonObject area = b.find("regions", "id", String.valueOf(r.integer("areaId", 0)));
            if (area != null) {
                user.addProperty("areaId", area.get("id").getAsInt());
                user.addProperty("areaName", area.get("regionName").getAsString());
            }
            user.addProperty("nickname", nickname);
            user.addProperty("englishName", r.string("englishName"));
            user.addProperty("gender", r.string("gender"));
            if (r.string("headicon") != null) {
                user.addProperty("headicon", r.string("headicon"));
            }
            return Backend.ok();
        });
        b.route("/api/study/personcenter/media/uploadImg", r -> {
            if (r.user() == null) {
                return Backend.fail(401, "请先登录");
            }
            byte[] file = r.parts().get("file");
            if (file == null || file.length == 0) {
                return Backend.fail(1, "没有上传的图片");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", MediaRoutes.keep(r, "head.png", file, "image/png"));
            return Backend.ok(data);
        });

        // ------------------------------------------------------------------ coupons
        b.route(MINE + "existcoupons", r -> {
            JsonObject user = r.user();
            JsonObject coupon = user == null ? null : collectable(b, user);
            JsonObject data = new JsonObject();
            data.addProperty("id", coupon == null ? 0 : coupon.get("id").getAsInt());
            return Backend.ok(data);
        });
        b.route(MINE + "drawcoupons", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject coupon = collectable(b, user);
            if (coupon == null) {
                return Backend.fail(1, "暂无可领取的优惠券");
            }
            JsonObject drawn = coupon.deepCopy();
            drawn.addProperty("id", b.nextId("coupons"));
            drawn.addProperty("offerId", coupon.get("id").getAsInt());
            drawn.addProperty("userId", user.get("id").getAsInt());
            drawn.addProperty("used", false);
            b.table("coupons").add(drawn);
            return Backend.ok();
        });

        // ------------------------------------------------------------------ wallet
        b.route(MINE + "transaction", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            List<JsonObject> rows = rowsOf(b, "transactions", user);
            rows.sort((x, y) -> Long.compare(y.get("payTime").getAsLong(), x.get("payTime").getAsLong()));
            JsonArray all = new JsonArray();
            rows.forEach(all::add);
            return Backend.ok(paged(all, r));
        });
        b.route(MINE + "credits", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            // one section a campus the student has credits at, with its changes, newest first
            List<JsonObject> records = rowsOf(b, "creditRecords", user);
            records.sort((x, y) -> Long.compare(y.get("createdAt").getAsLong(), x.get("createdAt").getAsLong()));
            JsonArray sections = new JsonArray();
            for (JsonObject credit : rowsOf(b, "campusCredits", user)) {
                JsonObject campus = b.find("campuses", "id", credit.get("campusId").getAsString());
                JsonObject section = new JsonObject();
                section.addProperty("campusName", campus == null ? "" : campus.get("campusName").getAsString());
                section.addProperty("totalScore", credit.get("score").getAsString());
                JsonArray details = new JsonArray();
                for (JsonObject record : records) {
                    if (record.get("campusId").equals(credit.get("campusId"))) {
                        details.add(record);
                    }
                }
                section.add("details", details);
                sections.add(section);
            }
            JsonObject data = new JsonObject();
            data.add("items", sections);
            return Backend.ok(data);
        });

        // ------------------------------------------------------------------ feedback, school application, agreements
        b.route(OTHER + "queryfeedbacktype", r -> {
            JsonObject data = new JsonObject();
            data.add("items", b.table("feedbackTypes"));
            return Backend.ok(data);
        });
        b.route(OTHER + "savefeedback", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            String content = r.string("content");
            if (b.find("feedbackTypes", "id", String.valueOf(r.integer("feedbackTypeId", -1))) == null) {
                return Backend.fail(1, "请选择意见反馈类型");
            }
            if (content == null || content.trim().isEmpty()) {
                return Backend.fail(1, "请输入反馈内容");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("id", b.nextId("feedbacks"));
            feedback.addProperty("userId", user.get("id").getAsInt());
            feedback.addProperty("feedbackTypeId", r.integer("feedbackTypeId", -1));
            feedback.addProperty("content", content);
            feedback.addProperty("createdAt", System.currentTimeMillis());
            b.table("feedbacks").add(feedback);
            return Backend.ok();
        });
        b.route(OTHER + "getsettledvcode", r -> {
            String mobile = r.string("mobileNo");
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                return Backend.fail(1, "手机号格式不正确");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            b.sms.put(mobile, code);
            System.out.println("[backend] SMS code for " + mobile + " (" + r.string("type") + "): " + code);
            return Backend.ok();
        });
        b.route(OTHER + "settledin", r -> {
            String mobile = r.string("linkerTelephone");
            if (!checkCode(b, mobile, r.string("vcode"))) {
                return Backend.fail(1, "验证码错误");
            }
            if (b.find("regions", "id", String.valueOf(r.integer("regionId", 0))) == null) {
                return Backend.fail(1, "请选择学校区所在地");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", b.nextId("settledIns"));
            apply.addProperty("regionId", r.integer("regionId", 0));
            apply.addProperty("linkerName", r.string("linkerName"));
            apply.addProperty("linkerTelephone", mobile);
            apply.addProperty("applyTime", System.currentTimeMillis());
            apply.addProperty("referralCode", r.string("referralCode"));
            apply.addProperty("remark", r.string("remark"));
            JsonObject user = r.user();
            apply.add("accountId", user == null ? null : user.get("id"));
            b.table("settledIns").add(apply);
            return Backend.ok(apply);
        });
        b.route(OTHER + "getAgreementDetail", r -> {
            JsonObject agreement = b.find("agreements", "id", String.valueOf(r.integer("id", 0)));
            return agreement == null ? Backend.fail(1, "没有这个协议") : Backend.ok(agreement);
        });

        // ------------------------------------------------------------------ account cancellation
        b.route("/api/student/account/accountDestroy", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (!checkCode(b, user.get("mobileNo").getAsString(), r.string("checkNo"))) {
                return Backend.fail(1, "验证码错误");
            }
            b.table("users").remove(user);
            JsonObject reply = Backend.ok();
            reply.addProperty("message", "账号已注销");
            return reply;
        });
    }

    /** A code is good once, for the number it was sent to (as AccountRoutes checks its codes). */
    private static boolean checkCode(Backend b, String mobile, String code) {
        return mobile != null && code != null && code.equals(b.sms.get(mobile)) && b.sms.remove(mobile) != null;
    }

    private static String text(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    /** Whole years since the stored birthday. */
    private static int age(JsonObject user) {
        if (!user.has("birthday")) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(user.get("birthday").getAsLong());
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return Math.max(age, 0);
    }

    private static List<JsonObject> rowsOf(Backend b, String table, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (e.getAsJsonObject().get("userId").getAsInt() == user.get("id").getAsInt()) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The first coupon on offer that has not run out and that the student has not collected yet, or null. */
    private static JsonObject collectable(Backend b, JsonObject user) {
        for (JsonElement e : b.table("couponOffers")) {
            JsonObject offer = e.getAsJsonObject();
            boolean drawn = false;
            for (JsonObject mine : rowsOf(b, "coupons", user)) {
                drawn |= mine.has("offerId") && mine.get("offerId").getAsInt() == offer.get("id").getAsInt();
            }
            if (!drawn && offer.get("endDate").getAsLong() > System.currentTimeMillis()) {
                return offer;
            }
        }
        return null;
    }

    private static JsonObject paged(JsonArray all, Backend.Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("total", all.size());
        data.add("items", Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10)));
        return data;
    }
}

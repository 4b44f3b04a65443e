// Part of the backend stand-in (see Backend.java): the xuetang tab's online learning — live and on-demand
// courses by category, tag and name; course details with the student's purchase, comment and the lesson list;
// comments; lecturers and following them; the student's coupons for a price; course and SVIP orders (a payment
// stand-in: an order that costs something stays unpaid, one that costs nothing is settled at once); the student's
// grade and SVIP products; the live classroom: the next lesson, the classroom sign, the lecturer's account, joining
// records, rewards and quiz answers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

class XuetangRoutes implements Backend.Routes {

    private static final String ONLINE = "/api/study/personcenter/onlineClass/";
    private static final String LIVE = "/api/study/livebroadcast/";
    private static final String PAY = "/api/study/pay/";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        // ---------------------------------------------------------------- lists
        b.route(ONLINE + "getLiveCourseAll", r -> {
            JsonArray all = new JsonArray();
            String name = r.string("courseName");
            for (JsonObject c : rows("liveCourses")) {
                if (inCategories(c, r.string("catIds")) && (name == null || str(c, "courseName").contains(name))) {
                    all.add(liveItem(c));
                }
            }
            return Backend.ok(items(Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10))));
        });
        b.route(ONLINE + "getPlayCourseAll", r -> {
            JsonArray all = new JsonArray();
            int tagId = r.integer("tagId", 0);
            for (JsonObject c : rows("playCourses")) {
                if (inCategories(c, r.string("catIds")) && (tagId == 0 || hasTag(c, tagId))) {
                    all.add(playItem(c));
                }
            }
            return Backend.ok(items(Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10))));
        });
        b.route(ONLINE + "getLiveCourseCat", r -> Backend.ok(items(b.table("liveCourseCats"))));
        b.route(ONLINE + "getPlaycourseCat", r -> Backend.ok(items(b.table("playCourseCats"))));
        b.route(ONLINE + "homeSchoolCourseTagList", r -> {
            JsonArray tags = new JsonArray();
            for (JsonObject tag : rows("courseTags")) {
                JsonArray courses = new JsonArray();
                for (JsonObject c : rows("playCourses")) {
                    if (hasTag(c, tag.get("id").getAsInt()) && courses.size() < 4) {
                        courses.add(playItem(c));
                    }
                }
                JsonObject row = tag.deepCopy();
                row.add("items", courses);
                tags.add(row);
            }
            return Backend.ok(items(tags));
        });

        // ---------------------------------------------------------------- details
        b.route(ONLINE + "getPlaycourseDetail", r -> {
            JsonObject c = b.find("playCourses", "id", String.valueOf(r.string("id")));
            if (c == null) {
                return Backend.fail(1, "课程不存在");
            }
            JsonObject user = r.user();
            JsonObject d = new JsonObject();
            for (String f : new String[]{"title", "subtitle", "courseType", "gradeName", "gradePrice", "svipPrice",
                    "popularity", "score", "lecturerId"}) {
                d.add(f, c.get(f));
            }
            JsonObject lecturer = b.find("lecturers", "id", str(c, "lecturerId"));
            d.addProperty("lecturerName", lecturer == null ? null : str(lecturer, "nickname"));
            d.addProperty("headicon", lecturer == null ? null : str(lecturer, "headicon"));
            boolean bought = bought(user, c);
            d.addProperty("isBuy", bought);
            d.addProperty("buy", bought);
            d.addProperty("comment", user != null && commented(user, c));
            d.addProperty("storeup", false);
            d.add("items", c.get("items"));
            return Backend.ok(d);
        });
        // the same path is declared twice in the app (detail and last-course beans); both read these fields
        b.route(ONLINE + "getLiveCourseInfo", r -> {
            JsonObject c = b.find("liveCourses", "id", String.valueOf(r.string("id")));
            if (c == null) {
                return Backend.fail(1, "课程不存在");
            }
            JsonObject d = c.deepCopy();
            d.remove("lessons");
            d.remove("catId");
            JsonObject lecturer = b.find("lecturers", "id", str(c, "lecturerId"));
            d.addProperty("lecturerName", lecturer == null ? null : str(lecturer, "nickname"));
            d.addProperty("headicon", lecturer == null ? null : str(lecturer, "headicon"));
            d.addProperty("title", str(c, "courseName"));
            d.addProperty("lessonNums", c.getAsJsonArray("lessons").size());
            boolean bought = bought(r.user(), c);
            d.addProperty("buy", bought);
            d.addProperty("isBuy", bought);
            d.addProperty("storeup", false);
            JsonArray lessons = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("lessons")) {
                JsonObject l = e.getAsJsonObject().deepCopy();
                l.addProperty("status", lessonStatus(l));
                lessons.add(l);
            }
            d.add("items", lessons);
            return Backend.ok(d);
        });

        // ---------------------------------------------------------------- comments and lecturers
        b.route(ONLINE + "commentList", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject m : rows("courseComments")) {
                if (str(m, "courseId").equals(r.string("courseId")) && str(m, "courseType").equals(r.string("type"))) {
                    all.add(commentItem(m));
                }
            }
            int pageNo = r.integer("pageNo", 1);
            JsonObject d = items(Backend.page(all, pageNo, r.integer("size", 10)));
            d.addProperty("pageNo", pageNo);
            return Backend.ok(d);
        });
        b.route(ONLINE + "comment", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            String comment = r.string("comment");
            if (comment == null || comment.trim().isEmpty()) {
                return Backend.fail(1, "评论内容不能为空");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", b.nextId("courseComments"));
            m.addProperty("courseId", r.string("courseId"));
            m.addProperty("courseType", r.string("type"));
            m.addProperty("lecturerId", r.string("lessonId"));
            m.addProperty("userId", user.get("id").getAsInt());
            m.addProperty("score", r.integer("score", 0));
            m.addProperty("comment", comment);
            m.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            b.table("courseComments").add(m);
            return Backend.ok(new JsonObject());
        });
        b.route("/api/student/teacher/getLecturerComment", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject m : rows("courseComments")) {
                if (str(m, "lecturerId").equals(r.string("id"))) {
                    JsonObject item = commentItem(m);
                    item.addProperty("score", String.valueOf(m.get("score").getAsInt()));
                    JsonObject c = course(str(m, "courseType"), str(m, "courseId"));
                    item.addProperty("courseName", c == null ? "" : c.has("title") ? str(c, "title") : str(c, "courseName"));
                    all.add(item);
                }
            }
            return Backend.ok(items(Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10))));
        });
        b.route("/api/student/teacher/getLecturerDetail", r -> {
            JsonObject t = b.find("lecturers", "id", String.valueOf(r.string("id")));
            if (t == null) {
                return Backend.fail(1, "老师不存在");
            }
            JsonObject d = t.deepCopy();
            d.remove("followers");
            JsonArray followers = t.getAsJsonArray("followers");
            JsonObject user = r.user();
            d.addProperty("count", followers.size());
            d.addProperty("attention", user != null && followers.contains(user.get("id")));
            return Backend.ok(d);
        });
        b.route("/api/student/teacher/attentionLecturer", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject t = b.find("lecturers", "id", String.valueOf(r.string("id")));
            if (t == null) {
                return Backend.fail(1, "老师不存在");
            }
            JsonArray followers = t.getAsJsonArray("followers");
            followers.remove(user.get("id"));
            if (Boolean.parseBoolean(r.string("attention"))) {
                followers.add(user.get("id"));
            }
            return Backend.ok(new JsonObject());
        });

        // ---------------------------------------------------------------- coupons, grade, svip
        // the student's unused coupons; with a price, those whose threshold (fullDiscounts) it reaches
        b.route("/api/study/personcenter/mine/coupons", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            String price = r.string("price");
            JsonArray all = new JsonArray();
            for (JsonObject c : rows("coupons")) {
                if (c.get("userId").equals(user.get("id")) && !c.get("used").getAsBoolean()
                        && (price == null || c.get("fullDiscounts").getAsDouble() <= Double.parseDouble(price))) {
                    all.add(c);
                }
            }
            JsonObject d = items(Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10)));
            d.addProperty("total", all.size());
            return Backend.ok(d);
        });
        b.route("/api/student/account/getGrade", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject grade = new JsonObject();
            grade.add("gradeId", user.get("gradeScoreId"));
            grade.add("gradeName", user.get("gradeName"));
            grade.addProperty("discount", 1);
            JsonArray list = new JsonArray();
            list.add(grade);
            return Backend.ok(items(list));
        });
        b.route("/api/study/personcenter/mine/svipProduct", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject p : rows("svipProducts")) {
                if (p.get("sgradeId").getAsLong() == r.integer("sgradeId", -1)) {
                    all.add(p);
                }
            }
            JsonObject d = items(all);
            d.addProperty("type", "svip");
            return Backend.ok(d);
        });

        // ---------------------------------------------------------------- orders (payment stand-in)
        b.route(PAY + "alipay/getCourseOrder", r -> courseOrder(r, "alipay"));
        b.route(PAY + "weixinpay/getCourseOrder", r -> courseOrder(r, "weixinpay"));
        b.route(PAY + "alipay/getSvipOrder", r -> svipOrder(r, "alipay"));
        b.route(PAY + "weixinpay/getSvipOrder", r -> svipOrder(r, "weixinpay"));

        // ---------------------------------------------------------------- live classroom
        b.route(LIVE + "getLastLiveCourse", r -> {
            JsonObject c = b.find("liveCourses", "id", String.valueOf(r.string("id")));
            if (c == null) {
                return Backend.fail(1, "课程不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", "0");
            for (JsonElement e : c.getAsJsonArray("lessons")) {
                JsonObject l = e.getAsJsonObject();
                if (!"ended".equals(lessonStatus(l))) {
                    d = l.deepCopy();
                    d.remove("playbackUrl");
                    d.addProperty("status", lessonStatus(l));
                    break;
                }
            }
            d.addProperty("current", System.currentTimeMillis());
            return Backend.ok(d);
        });
        b.route(LIVE + "getInteractiveSign", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject d = new JsonObject();
            d.addProperty("account", "student_" + user.get("id").getAsString());
            d.addProperty("sign", UUID.nameUUIDFromBytes(r.token.getBytes()).toString());
            return Backend.ok(d);
        });
        b.route(LIVE + "getLiveCourseInfo", r -> {
            String lessonId = String.valueOf(r.integer("lessonId", 0));
            for (JsonObject c : rows("liveCourses")) {
                for (JsonElement e : c.getAsJsonArray("lessons")) {
                    if (str(e.getAsJsonObject(), "id").equals(lessonId)) {
                        JsonObject lecturer = b.find("lecturers", "id", str(c, "lecturerId"));
                        JsonObject d = new JsonObject();
                        d.addProperty("account", "teacher_" + str(c, "lecturerId"));
                        d.addProperty("courseName", str(c, "courseName"));
                        d.addProperty("teacherName", lecturer == null ? "" : str(lecturer, "nickname"));
                        return Backend.ok(d);
                    }
                }
            }
            return Backend.fail(1, "课时不存在");
        });
        b.route(LIVE + "joinClassRecord", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", b.nextId("classJoinRecords"));
            rec.addProperty("userId", user.get("id").getAsInt());
            for (String f : new String[]{"account", "courseId", "courseType", "isJoin", "roomId", "teachMode"}) {
                rec.addProperty(f, r.string(f));
            }
            rec.addProperty("at", System.currentTimeMillis());
            b.table("classJoinRecords").add(rec);
            return Backend.ok(new JsonObject());
        });
        b.route(LIVE + "liveRecord", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject rec = new JsonObject();
            rec.addProperty("id", b.nextId("liveRecords"));
            rec.addProperty("userId", user.get("id").getAsInt());
            rec.addProperty("liveLessonId", r.integer("liveLessonId", 0));
            rec.addProperty("at", System.currentTimeMillis());
            b.table("liveRecords").add(rec);
            return Backend.ok(new JsonObject());
        });
        b.route(LIVE + "studentReward", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonObject a : rows("liveAnswers")) {
                if (a.get("userId").equals(user.get("id")) && a.has("reward")) {
                    JsonObject item = new JsonObject();
                    item.add("exerciseId", a.get("exerciseId"));
                    item.add("reward", a.get("reward"));
                    list.add(item);
                }
            }
            JsonObject d = items(list);
            d.addProperty("type", "reward");
            return Backend.ok(d);
        });
        b.route(LIVE + "saveTeacherAnswer", r -> {
            JsonObject user = r.user();
            JsonObject exercise = b.find("liveExercises", "id", String.valueOf(r.integer("exerciseId", 0)));
            if (user == null || exercise == null) {
                return Backend.fail(1, "题目不存在");
            }
            boolean right = str(exercise, "answer").equals(r.string("answer"));
            JsonObject a = new JsonObject();
            a.addProperty("id", b.nextId("liveAnswers"));
            a.addProperty("userId", user.get("id").getAsInt());
            a.add("exerciseId", exercise.get("id"));
            a.addProperty("answer", r.string("answer"));
            a.addProperty("status", right ? "right" : "wrong");
            a.addProperty("score", right ? exercise.get("score").getAsInt() : 0);
            if (right) {
                a.add("reward", exercise.get("reward"));
            }
            b.table("liveAnswers").add(a);
            return Backend.ok(a);
        });
    }

    // -------------------------------------------------------------------- orders

    private Object courseOrder(Backend.Request r, String channel) {
        JsonObject user = r.user();
        if (user == null) {
            return Backend.fail(401, "请先登录");
        }
        JsonObject c = course(r.string("courseType"), r.string("courseId"));
        if (c == null) {
            return Backend.fail(1, "课程不存在");
        }
        if (bought(user, c)) {
            return Backend.fail(2, "已购买该课程");
        }
        BigDecimal price = new BigDecimal(c.get("gradePrice").getAsString());
        long couponId = r.integer("couponId", 0);
        JsonObject coupon = null;
        if (couponId != 0) {
            coupon = b.find("coupons", "id", String.valueOf(couponId));
            if (coupon == null || !coupon.get("userId").equals(user.get("id")) || coupon.get("used").getAsBoolean()
                    || coupon.get("fullDiscounts").getAsDouble() > price.doubleValue()) {
                return Backend.fail(3, "优惠券不可用");
            }
            price = price.subtract(new BigDecimal(coupon.get("price").getAsString())).max(BigDecimal.ZERO);
        }
        price = price.setScale(2, RoundingMode.HALF_UP);
        if (price.compareTo(new BigDecimal(String.valueOf(r.string("pay"))).setScale(2, RoundingMode.HALF_UP)) != 0) {
            return Backend.fail(4, "支付金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", b.nextId("courseOrders"));
        order.addProperty("userId", user.get("id").getAsInt());
        order.addProperty("courseId", r.string("courseId"));
        order.addProperty("courseType", r.string("courseType"));
        order.addProperty("couponId", couponId);
        order.addProperty("pay", price.doubleValue());
        order.addProperty("channel", channel);
        b.table("courseOrders").add(order);
        if (price.signum() == 0) {
            // nothing to pay: settled at once
            settle(order, user, coupon);
        } else {
            order.addProperty("status", "unpaid");
        }
        return Backend.ok(payReply(channel, "course", order));
    }

    private Object svipOrder(Backend.Request r, String channel) {
        JsonObject user = r.user();
        if (user == null) {
            return Backend.fail(401, "请先登录");
        }
        JsonObject p = b.find("svipProducts", "id", String.valueOf(r.integer("svipId", 0)));
        if (p == null) {
            return Backend.fail(1, "SVIP套餐不存在");
        }
        if (p.get("price").getAsDouble() != Double.parseDouble(String.valueOf(r.string("pay")))) {
            return Backend.fail(4, "支付金额有误");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", b.nextId("svipOrders"));
        order.addProperty("userId", user.get("id").getAsInt());
        order.add("svipId", p.get("id"));
        order.add("pay", p.get("price"));
        order.addProperty("channel", channel);
        order.addProperty("status", p.get("price").getAsDouble() == 0 ? "paid" : "unpaid");
        b.table("svipOrders").add(order);
        return Backend.ok(payReply(channel, "svip", order));
    }

    private void settle(JsonObject order, JsonObject user, JsonObject coupon) {
        order.addProperty("status", "paid");
        if (coupon != null) {
            coupon.addProperty("used", true);
        }
        JsonObject purchase = new JsonObject();
        purchase.add("userId", user.get("id"));
        purchase.add("courseId", order.get("courseId"));
        purchase.add("courseType", order.get("courseType"));
        b.table("coursePurchases").add(purchase);
    }

    /** What the payment service needs to start paying the order; the stand-in never reports it paid. */
    private static JsonObject payReply(String channel, String kind, JsonObject order) {
        String tradeNo = kind + "-" + order.get("id").getAsString();
        JsonObject d = new JsonObject();
        if ("alipay".equals(channel)) {
            // This order string puts out_trade_no and total_amount as plain top-level fields, with
            // app_id fixed at 0 and no sign or sign_type. Alipay's app payment string carries the
            // trade fields inside biz_content and is signed.
            d.addProperty("orderInfo", "app_id=0&method=alipay.trade.app.pay&out_trade_no=" + tradeNo
                    + "&total_amount=" + order.get("pay").getAsString());
        } else {
            // These fields are fixed: the app id, partner id 0 and the text "unsigned" as sign,
            // and prepayId is just the trade number. A WeChat Pay app payment needs the merchant's
            // real ids, a prepay id issued by WeChat Pay, and a signature computed over these
            // fields.
            d.addProperty("appId", "wx-stand-in");
            d.addProperty("partnerId", "0");
            d.addProperty("prepayId", tradeNo);
            d.addProperty("packageValue", "Sign=WXPay");
            d.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("timeStamp", System.currentTimeMillis() / 1000);
            d.addProperty("sign", "unsigned");
        }
        return d;
    }

    // -------------------------------------------------------------------- helpers

    private Iterable<JsonObject> rows(String table) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : b.table(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String f) {
        return o.has(f) && !o.get(f).isJsonNull() ? o.get(f).getAsString() : "";
    }

    private static JsonObject items(JsonArray list) {
        JsonObject d = new JsonObject();
        d.add("items", list);
        return d;
    }

    /** catIds "1,3"; none (or 0) means every category. */
    private static boolean inCategories(JsonObject c, String catIds) {
        if (catIds == null || catIds.isEmpty() || "0".equals(catIds)) {
            return true;
        }
        for (String id : catIds.split(",")) {
            if (id.trim().equals(str(c, "catId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasTag(JsonObject c, int tagId) {
        for (JsonElement t : c.getAsJsonArray("tagIds")) {
            if (t.getAsInt() == tagId) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject liveItem(JsonObject c) {
        JsonObject i = new JsonObject();
        for (String f : new String[]{"id", "courseName", "subtitle", "price", "gradeName", "gradePrice", "playbill"}) {
            i.addProperty(f, str(c, f));
        }
        return i;
    }

    private static JsonObject playItem(JsonObject c) {
        JsonObject i = new JsonObject();
        for (String f : new String[]{"id", "title", "subtitle", "cover", "price", "gradeName", "gradePrice"}) {
            i.add(f, c.get(f));
        }
        return i;
    }

    private JsonObject course(String type, String id) {
        return b.find("livecourse".equals(type) ? "liveCourses" : "playCourses", "id", String.valueOf(id));
    }

    private boolean bought(JsonObject user, JsonObject c) {
        if (user == null) {
            return false;
        }
        for (JsonObject p : rows("coursePurchases")) {
            if (p.get("userId").equals(user.get("id")) && str(p, "courseId").equals(str(c, "id"))
                    && str(p, "courseType").equals(str(c, "courseType"))) {
                return true;
            }
        }
        return false;
    }

    private boolean commented(JsonObject user, JsonObject c) {
        for (JsonObject m : rows("courseComments")) {
            if (m.get("userId").equals(user.get("id")) && str(m, "courseId").equals(str(c, "id"))
                    && str(m, "courseType").equals(str(c, "courseType"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject commentItem(JsonObject m) {
        JsonObject u = b.find("users", "id", str(m, "userId"));
        JsonObject i = new JsonObject();
        i.add("score", m.get("score"));
        i.addProperty("headicon", u == null ? "" : str(u, "headicon"));
        i.addProperty("nickname", u == null ? "" : str(u, "nickname"));
        i.add("createdAt", m.get("createdAt"));
        i.add("comment", m.get("comment"));
        return i;
    }

    /** waiting before the start, living during the lesson's minutes, ended after. */
    private static String lessonStatus(JsonObject lesson) {
        long now = System.currentTimeMillis();
        long start = lesson.get("startTime").getAsLong();
        if (now < start) {
            return "waiting";
        }
        return now < start + lesson.get("duration").getAsLong() * 60_000 ? "living" : "ended";
    }
}

// Part of the backend stand-in (see Backend.java): what the main screen and the home tab call — the version
// check; banner and news (advertisements by position), popular dubbing, textbooks, recommended courses by
// tag, the student's grade and summary; trial classes (regions, campuses by city, teachers, classes, their
// detail, the order, which stays unpaid until a payment is confirmed, my trial classes and signing in);
// credit exchange (the student's campuses with their credits, gifts, the exchange that deducts the credits,
// the exchange orders by status).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class HomeRoutes implements Backend.Routes {

    private static final String HOME = "/api/study/homepage/home/";
    private static final String MINE = "/api/study/personcenter/mine/";
    private static final String LESSON = "/api/study/personcenter/lesson/";
    private static final String GIFT = "/api/study/shopping/gift/";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        b.route("/api/student/account/getVersion", r -> Backend.ok(b.find("versions", "type", String.valueOf(r.string("type")))));

        // ------------------------------------------------------------ home tab
        shared(HOME + "advertisingcontent", r -> {
            int position = r.integer("adPosition", 0);
            JsonArray items = new JsonArray();
            for (JsonObject ad : rows("advertisements")) {
                if (ad.get("adPosition").getAsInt() == position) {
                    items.add(ad);
                }
            }
            return items(items);
        });
        b.route(HOME + "popularDubbingList", r -> {
            // the most played first
            List<JsonObject> all = rows("popularDubbings");
            all.sort(Comparator.comparingInt((JsonObject d) -> d.get("plays").getAsInt()).reversed());
            return items(Backend.page(array(all), r.integer("pageNo", 1), r.integer("size", 10)));
        });
        b.route(HOME + "teachingMaterialDubbingList", r ->
                items(Backend.page(b.table("hotTextbooks"), r.integer("pageNo", 1), r.integer("size", 10))));
        b.route(HOME + "tagList", r -> {
            JsonObject grade = grade(r.user());
            JsonArray tags = new JsonArray();
            for (JsonObject tag : rows("recommendTags")) {
                JsonArray courses = new JsonArray();
                for (JsonObject course : rows("recommendCourses")) {
                    if (course.get("tagId").getAsInt() != tag.get("id").getAsInt()) {
                        continue;
                    }
                    JsonObject item = course.deepCopy();
                    item.addProperty("id", course.get("id").getAsString());
                    double price = course.get("price").getAsDouble();
                    item.addProperty("gradePrice", grade == null ? price : Math.round(price * grade.get("discount").getAsInt()) / 100.0);
                    courses.add(item);
                }
                JsonObject row = new JsonObject();
                row.addProperty("name", tag.get("name").getAsString());
                row.addProperty("icon", tag.get("icon").getAsString());
                row.add("items", courses);
                tags.add(row);
            }
            return items(tags);
        });
        b.route("/api/student/account/getGrade", r -> {
            JsonObject grade = grade(r.user());
            JsonArray items = new JsonArray();
            if (grade != null) {
                JsonObject item = new JsonObject();
                item.addProperty("gradeId", grade.get("id").getAsInt());
                item.addProperty("gradeName", grade.get("gradeName").getAsString());
                item.addProperty("discount", grade.get("discount").getAsInt());
                items.add(item);
            }
            return items(items);
        });
        b.route(MINE + "getGradeList", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject grade : rows("grades")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", grade.get("id").getAsInt());
                item.addProperty("gradeName", grade.get("gradeName").getAsString());
                items.add(item);
            }
            return items(items);
        });
        b.route(MINE + "editGrade", r -> {
            JsonObject user = r.user();
            JsonObject grade = b.find("grades", "id", String.valueOf(r.integer("gradeId", -1)));
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (grade == null) {
                return Backend.fail(1, "没有这个年级");
            }
            user.addProperty("gradeScoreId", grade.get("id").getAsInt());
            user.addProperty("gradeName", grade.get("gradeName").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            return Backend.ok(result);
        });
        shared(MINE + "home", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject data = new JsonObject();
            for (String field : new String[]{"headicon", "nickname", "studentNo", "mobileNo", "age", "gradeName"}) {
                if (user.has(field)) {
                    data.add(field, user.get(field));
                }
            }
            int score = 0;
            for (JsonObject credit : credits(user)) {
                score += credit.get("score").getAsInt();
            }
            data.addProperty("score", score);
            return Backend.ok(data);
        });

        // ------------------------------------------------------------ trial classes
        shared(HOME + "getarealist", r -> {
            String parent = r.string("parentCode");
            String name = r.string("regionName");
            JsonObject reply = new JsonObject();
            reply.addProperty("status", 0);
            reply.addProperty("message", "操作成功");
            JsonArray regions = new JsonArray();
            for (JsonObject region : rows("regions")) {
                if (parent != null ? parent.equals(region.get("parentCode").getAsString())
                        : name != null && name.equals(region.get("regionName").getAsString())) {
                    regions.add(region);
                }
            }
            reply.add("regions", regions);
            // the kinds of campus the dialogs list
            JsonArray kinds = new JsonArray();
            for (JsonObject kind : rows("campusKinds")) {
                kinds.add(kind.get("id"));
            }
            reply.add("kindIds", kinds);
            return reply;
        });
        shared(HOME + "getcampusinfo", r -> {
            List<String> kinds = Arrays.asList(String.valueOf(r.string("campusKindId")).split(","));
            int region = r.integer("regionId", -1);
            JsonArray items = new JsonArray();
            for (JsonObject campus : rows("campuses")) {
                if (campus.get("regionId").getAsInt() == region && kinds.contains(campus.get("kindId").getAsString())) {
                    items.add(campus);
                }
            }
            return Backend.ok(itemsOf(items));
        });
        b.route(HOME + "getcampusteacher", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject teacher : rows("teachers")) {
                if (teacher.get("campusId").getAsInt() == r.integer("campusId", -1)) {
                    items.add(teacher);
                }
            }
            return Backend.ok(itemsOf(items));
        });
        b.route(HOME + "getExperienceList", r -> {
            String teacher = r.string("teacherId");
            int age = r.integer("age", -1);
            String type = r.string("type");
            JsonArray items = new JsonArray();
            for (JsonObject experience : rows("experiences")) {
                if (!experience.get("campusId").getAsString().equals(r.string("campusId"))
                        || teacher != null && !teacher.isEmpty() && !experience.get("teacherId").getAsString().equals(teacher)
                        || type != null && !type.isEmpty() && !experience.get("type").getAsString().equals(type)
                        || age >= 0 && (age < experience.get("minAge").getAsInt() || age > experience.get("maxAge").getAsInt())) {
                    continue;
                }
                JsonObject item = experience(experience, r.user());
                item.addProperty("startAt", experience.get("startAt").getAsString());
                item.addProperty("fee", experience.get("fee").getAsString());
                items.add(item);
            }
            return Backend.ok(itemsOf(items));
        });
        b.route(HOME + "getExperienceDetail", r -> {
            JsonObject experience = b.find("experiences", "id", String.valueOf(r.string("id")));
            if (experience == null) {
                return Backend.fail(1, "体验课不存在");
            }
            return Backend.ok(experience(experience, r.user()));
        });
        b.route("/api/study/pay/alipay/getExperienceOrder", r -> experienceOrder(r, "alipay"));
        b.route("/api/study/pay/weixinpay/getExperienceOrder", r -> experienceOrder(r, "weixin"));
        b.route(MINE + "mineExperience", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonArray mine = new JsonArray();
            for (JsonObject signup : signups(user)) {
                JsonObject experience = b.find("experiences", "id", signup.get("experienceId").getAsString());
                if (experience.get("type").getAsString().equals(r.string("exceptionType"))) {
                    JsonObject item = experience(experience, user);
                    item.addProperty("campusName", b.find("campuses", "id", experience.get("campusId").getAsString()).get("campusName").getAsString());
                    item.addProperty("signin", signup.get("signin").getAsBoolean());
                    mine.add(item);
                }
            }
            JsonObject data = itemsOf(Backend.page(mine, r.integer("pageNo", 1), r.integer("size", 10)));
            data.addProperty("total", mine.size());
            return Backend.ok(data);
        });
        b.route(MINE + "experienceSignin", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            for (JsonObject signup : signups(user)) {
                if (signup.get("experienceId").getAsString().equals(r.string("experienceId"))) {
                    String status = b.find("experiences", "id", r.string("experienceId")).get("courseStatus").getAsString();
                    if (status.equals("finish") || status.equals("expire")) {
                        return Backend.fail(2, "体验课已结束");
                    }
                    signup.addProperty("signin", true);
                    return Backend.ok(new JsonObject());
                }
            }
            return Backend.fail(1, "未报名该体验课");
        });

        // ------------------------------------------------------------ credit exchange
        shared(LESSON + "campus", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonArray items = new JsonArray();
            for (JsonObject credit : credits(user)) {
                JsonObject item = b.find("campuses", "id", credit.get("campusId").getAsString()).deepCopy();
                item.addProperty("id", item.get("id").getAsString());
                item.addProperty("score", credit.get("score").getAsString());
                items.add(item);
            }
            return Backend.ok(itemsOf(items));
        });
        b.route(GIFT + "list", r -> {
            JsonArray items = new JsonArray();
            for (JsonObject gift : rows("gifts")) {
                if (gift.get("campusId").getAsString().equals(r.string("campusId"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", gift.get("id").getAsString());
                    item.addProperty("giftName", gift.get("giftName").getAsString());
                    item.addProperty("images", gift.get("images").getAsString().split(",")[0]);
                    item.addProperty("score", gift.get("score").getAsString());
                    items.add(item);
                }
            }
            return Backend.ok(itemsOf(Backend.page(items, r.integer("pageNo", 1), r.integer("size", 10))));
        });
        b.route(GIFT + "detail", r -> {
            JsonObject gift = b.find("gifts", "id", String.valueOf(r.string("id")));
            if (gift == null) {
                return Backend.fail(1, "商品不存在");
            }
            JsonObject data = gift.deepCopy();
            JsonObject credit = credit(r.user(), gift.get("campusId").getAsInt());
            data.addProperty("availableScore", credit == null ? 0 : credit.get("score").getAsInt());
            return Backend.ok(data);
        });
        b.route(GIFT + "exchange", r -> {
            JsonObject user = r.user();
            JsonObject gift = b.find("gifts", "id", String.valueOf(r.string("giftId")));
            int nums = r.integer("nums", 0);
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (gift == null || nums < 1) {
                return Backend.fail(1, "请选择兑换的商品和数量");
            }
            if (gift.get("storeNums").getAsInt() < nums) {
                return Backend.fail(2, "库存不足");
            }
            JsonObject credit = credit(user, gift.get("campusId").getAsInt());
            int total = gift.get("score").getAsInt() * nums;
            if (credit == null || credit.get("score").getAsInt() < total) {
                return Backend.fail(3, "学分不足");
            }
            credit.addProperty("score", credit.get("score").getAsInt() - total);
            gift.addProperty("storeNums", gift.get("storeNums").getAsInt() - nums);
            JsonObject order = new JsonObject();
            int id = b.nextId("giftOrders");
            order.addProperty("id", id);
            order.addProperty("userId", user.get("id").getAsInt());
            order.addProperty("giftId", gift.get("id").getAsInt());
            order.addProperty("orderNo", String.format("GO%08d", id));
            order.addProperty("orderStatus", "wait");
            order.addProperty("nums", nums);
            order.addProperty("score", String.valueOf(total));
            order.addProperty("checkNo", String.format("%06d", Math.abs((id * 7919 + user.get("id").getAsInt() * 104729) % 1000000)));
            order.addProperty("createdAt", System.currentTimeMillis());
            b.table("giftOrders").add(order);
            return Backend.ok(new JsonObject());
        });
        b.route(LESSON + "giftorders", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            String status = r.string("orderStatus");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : rows("giftOrders")) {
                if (order.get("userId").getAsInt() == user.get("id").getAsInt()
                        && (status == null || status.equals(order.get("orderStatus").getAsString()))) {
                    JsonObject gift = b.find("gifts", "id", order.get("giftId").getAsString());
                    JsonObject item = order.deepCopy();
                    item.addProperty("giftName", gift.get("giftName").getAsString());
                    item.addProperty("unit", gift.get("unit").getAsString());
                    item.addProperty("address", gift.get("address").getAsString());
                    item.addProperty("imagePath", gift.get("images").getAsString().split(",")[0]);
                    item.addProperty("campusName", b.find("campuses", "id", gift.get("campusId").getAsString()).get("campusName").getAsString());
                    mine.add(item);
                }
            }
            // the newest first
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
            return Backend.ok(itemsOf(Backend.page(array(mine), r.integer("pageNo", 1), r.integer("size", 10))));
        });
    }

    /** An endpoint other groups' screens call too: the first group to register it answers. */
    private void shared(String path, Backend.Handler handler) {
        if (!b.routes.containsKey(path)) {
            b.route(path, handler);
        }
    }

    /** The trial class as the screens read it: teacher, remaining places, whether the student has signed up. */
    private JsonObject experience(JsonObject experience, JsonObject user) {
        JsonObject item = experience.deepCopy();
        item.addProperty("teacherName", b.find("teachers", "id", experience.get("teacherId").getAsString()).get("teacherName").getAsString());
        int taken = 0;
        boolean buy = false;
        for (JsonObject signup : rows("experienceSignups")) {
            if (signup.get("experienceId").getAsInt() == experience.get("id").getAsInt()) {
                taken++;
                buy |= user != null && signup.get("userId").getAsInt() == user.get("id").getAsInt();
            }
        }
        item.addProperty("remainNums", experience.get("seats").getAsInt() - taken);
        item.addProperty("buy", buy);
        return item;
    }

    /** A trial class order: it stays unpaid until the payment is confirmed; a free class is signed up at once. */
    private Object experienceOrder(Backend.Request r, String channel) {
        JsonObject user = r.user();
        JsonObject experience = b.find("experiences", "id", String.valueOf(r.string("experienceId")));
        if (user == null) {
            return Backend.fail(401, "请先登录");
        }
        if (experience == null) {
            return Backend.fail(1, "体验课不存在");
        }
        if (r.string("pay") == null || Double.parseDouble(r.string("pay")) != experience.get("fee").getAsDouble()) {
            return Backend.fail(2, "支付金额不正确");
        }
        if (experience(experience, user).get("buy").getAsBoolean()) {
            return Backend.fail(3, "您已报名");
        }
        if (experience(experience, user).get("remainNums").getAsInt() <= 0) {
            return Backend.fail(4, "名额已满");
        }
        JsonObject order = new JsonObject();
        int id = b.nextId("experienceOrders");
        String orderNo = String.format("EX%08d", id);
        order.addProperty("id", id);
        order.addProperty("orderNo", orderNo);
        order.addProperty("userId", user.get("id").getAsInt());
        order.addProperty("experienceId", experience.get("id").getAsInt());
        order.addProperty("pay", experience.get("fee").getAsDouble());
        order.addProperty("channel", channel);
        boolean free = experience.get("fee").getAsDouble() == 0;
        order.addProperty("status", free ? "paid" : "unpaid");
        b.table("experienceOrders").add(order);
        if (free) {
            JsonObject signup = new JsonObject();
            signup.addProperty("userId", user.get("id").getAsInt());
            signup.addProperty("experienceId", experience.get("id").getAsInt());
            signup.addProperty("signin", false);
            b.table("experienceSignups").add(signup);
        }
        JsonObject data = new JsonObject();
        if (channel.equals("alipay")) {
            // The order string here carries only the order number, amount and course name,
            // unsigned; Alipay's real app payment expects a signed string that also names the app
            // and the method, so this value could not start a real Alipay payment.
            data.addProperty("orderInfo", "out_trade_no=" + orderNo + "&total_amount=" + experience.get("fee").getAsString()
                    + "&subject=" + experience.get("courseName").getAsString());
        } else {
            // The prepay id is the order number itself, while WeChat Pay issues a real prepay id
            // from its own order call. The nonce comes from the order number's hash, so it repeats
            // for the same order. No app id, merchant id or signature is returned, and the WeChat
            // SDK needs all three to open a payment.
            data.addProperty("prepayId", orderNo);
            data.addProperty("nonceStr", Integer.toHexString(orderNo.hashCode()));
            data.addProperty("packageValue", "Sign=WXPay");
            data.addProperty("timeStamp", System.currentTimeMillis() / 1000);
        }
        return Backend.ok(data);
    }

    private List<JsonObject> signups(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject signup : rows("experienceSignups")) {
            if (signup.get("userId").getAsInt() == user.get("id").getAsInt()) {
                mine.add(signup);
            }
        }
        return mine;
    }

    /** The student's credits at each campus. */
    private List<JsonObject> credits(JsonObject user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject credit : rows("campusCredits")) {
            if (user != null && credit.get("userId").getAsInt() == user.get("id").getAsInt()) {
                mine.add(credit);
            }
        }
        return mine;
    }

    private JsonObject credit(JsonObject user, int campusId) {
        for (JsonObject credit : credits(user)) {
            if (credit.get("campusId").getAsInt() == campusId) {
                return credit;
            }
        }
        return null;
    }

    private JsonObject grade(JsonObject user) {
        return user == null ? null : b.find("grades", "id", user.get("gradeScoreId").getAsString());
    }

    private List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    private static JsonObject itemsOf(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    /** {"status":0,"message":...,"data":{"items":[...]}}. */
    private static JsonObject items(JsonArray items) {
        return Backend.ok(itemsOf(items));
    }
}

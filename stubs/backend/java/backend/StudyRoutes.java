// Part of the backend stand-in (see Backend.java): the mine tab's study endpoints — classes and their
// students, the lesson timetable with sign-in and the history, the live classroom's lesson title and sign,
// the check-in month, teacher comments, test reports, new words (known / unknown) and the dictionary look-up
// the app asks at a fixed address (it reaches this server through the JVM's proxy settings), my works,
// purchased courses, textbooks, favourites and recent study. Everything is the signed-in student's own.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class StudyRoutes implements Backend.Routes {

    private static final String LESSON = "/api/study/personcenter/lesson/";
    private static final String SCHOOL = "/api/study/personcenter/school/";
    private static final String MINE = "/api/study/personcenter/mine/";

    private Backend b;

    /** What a route of this group does for the signed-in student. */
    private interface StudentHandler {
        Object handle(Backend.Request r, JsonObject user) throws Exception;
    }

    @Override
    public void register(Backend backend) {
        b = backend;
        // ------------------------------------------------------------ classes and lessons
        student(LESSON + "myclasses", (r, user) -> {
            JsonArray items = new JsonArray();
            for (JsonObject c : rows("classes", row -> myClassIds(user).contains(row.get("id").getAsInt()))) {
                JsonObject item = c.deepCopy();
                item.addProperty("classId", c.get("id").getAsLong());
                items.add(item);
            }
            return Backend.ok(items(items));
        });
        student("/api/study/personcenter/classroom/getSignupList", (r, user) -> {
            int classId = r.integer("classId", 0);
            if (!myClassIds(user).contains(classId)) {
                return Backend.fail(403, "不在该班级");
            }
            String studentId = r.string("studentId");
            JsonArray items = new JsonArray();
            for (JsonObject s : rows("classStudents", row -> row.get("classId").getAsInt() == classId
                    && (studentId == null || studentId.isEmpty() || row.get("studentId").getAsString().equals(studentId)))) {
                JsonObject item = new JsonObject();
                item.add("nickname", s.get("nickname"));
                item.add("age", s.get("age"));
                item.add("mobileNo", s.get("mobileNo"));
                items.add(item);
            }
            return Backend.ok(items(items));
        });
        student(LESSON + "mylesson", (r, user) -> Backend.ok(items(lessons(r, user, "true".equals(r.string("history"))))));
        student(LESSON + "myLessonHistory", (r, user) -> Backend.ok(items(lessons(r, user, true))));
        student(LESSON + "lessonSignin", (r, user) -> {
            JsonObject lesson = b.find("classLessons", "id", String.valueOf(r.integer("lessonId", 0)));
            if (lesson == null || !myClassIds(user).contains(lesson.get("classId").getAsInt())) {
                return Backend.fail(404, "没有这节课");
            }
            String status = lesson.get("lessonStatus").getAsString();
            if (status.equals("finish") || status.equals("expire") || isHistory(lesson)) {
                return Backend.fail(2, "课程已结束");
            }
            JsonArray signed = lesson.getAsJsonArray("signedIn");
            if (!signed.contains(user.get("id"))) {
                signed.add(user.get("id"));
            }
            return Backend.ok(new JsonObject());
        });
        // the live classroom of a class lesson; other kinds of lesson (LiveActivity asks with "classlesson" for every
        // lesson) are left to the group that has them
        Backend.Handler liveInfo = b.routes.get("/api/study/livebroadcast/getLiveCourseInfo");
        student("/api/study/livebroadcast/getLiveCourseInfo", (r, user) -> {
            if ((!"classlesson".equals(r.string("type")) || b.find("classLessons", "id", String.valueOf(r.integer("lessonId", 0))) == null)
                    && liveInfo != null) {
                return liveInfo.handle(r);
            }
            JsonObject lesson = b.find("classLessons", "id", String.valueOf(r.integer("lessonId", 0)));
            if (lesson == null || !myClassIds(user).contains(lesson.get("classId").getAsInt())) {
                return Backend.fail(404, "没有这节课");
            }
            JsonObject info = new JsonObject();
            info.addProperty("account", account(user));
            info.add("courseName", lesson.get("courseName"));
            info.add("teacherName", lesson.get("teacher"));
            return Backend.ok(info);
        });
        if (!b.routes.containsKey("/api/study/livebroadcast/getInteractiveSign")) {
            student("/api/study/livebroadcast/getInteractiveSign", (r, user) -> {
                JsonObject sign = new JsonObject();
                sign.addProperty("account", account(user));
                sign.addProperty("sign", Integer.toHexString((account(user) + user.get("token").getAsString()).hashCode()));
                return Backend.ok(sign);
            });
        }

        // ------------------------------------------------------------ check-ins, comments, reports
        student(SCHOOL + "myexample", (r, user) -> {
            // a day is checked in when the student published a work that day; its works are the day's videos
            LocalDate first = LocalDate.of(r.integer("year", 1970), r.integer("month", 1), 1);
            JsonArray items = new JsonArray();
            for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
                JsonArray works = new JsonArray();
                for (JsonObject w : myWorks(user)) {
                    if (Instant.ofEpochMilli(w.get("createdAt").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate().equals(day)) {
                        JsonObject work = new JsonObject();
                        work.add("title", w.get("title"));
                        work.add("linkUrl", w.get("videoUrl"));
                        works.add(work);
                    }
                }
                JsonObject item = new JsonObject();
                item.addProperty("signin", works.size() > 0);
                item.addProperty("time", day.toString());
                item.add("workDataList", works);
                items.add(item);
            }
            return Backend.ok(items(items));
        });
        student(LESSON + "mycomment", (r, user) -> Backend.ok(items(page(r, newestFirst(mine("teacherComments", user), "createdAt")))));
        student(LESSON + "mytesting", (r, user) -> {
            // the student's test papers, grouped by the campus that gave them
            JsonArray items = new JsonArray();
            for (JsonObject paper : mine("testReports", user)) {
                JsonObject campus = null;
                for (JsonElement e : items) {
                    if (e.getAsJsonObject().get("campusName").equals(paper.get("campusName"))) {
                        campus = e.getAsJsonObject();
                    }
                }
                if (campus == null) {
                    campus = new JsonObject();
                    campus.add("campusName", paper.get("campusName"));
                    campus.add("icon", paper.get("campusIcon"));
                    campus.add("tests", new JsonArray());
                    items.add(campus);
                }
                JsonObject test = new JsonObject();
                test.add("id", paper.get("id"));
                test.add("paperName", paper.get("paperName"));
                test.add("endTime", paper.get("endTime"));
                campus.getAsJsonArray("tests").add(test);
            }
            return Backend.ok(items(items));
        });
        Backend.Handler report = b.routes.get(LESSON + "myreport");
        student(LESSON + "myreport", (r, user) -> {
            JsonObject paper = b.find("testReports", "id", String.valueOf(r.string("testingPaperId")));
            if (paper == null || !paper.get("studentId").equals(user.get("id"))) {
                // a report this group does not keep (a placement test's) is the other group's
                return report != null ? report.handle(r) : Backend.fail(404, "没有这份报告");
            }
            JsonObject data = paper.deepCopy();
            JsonObject member = data.getAsJsonObject("member");
            member.add("nickname", user.get("nickname"));
            member.addProperty("headicon", user.has("headicon") ? user.get("headicon").getAsString() : null);
            return Backend.ok(data);
        });

        // ------------------------------------------------------------ words
        student(SCHOOL + "myword", (r, user) -> {
            boolean known = r.integer("isKnow", 0) == 1;
            List<JsonObject> words = new ArrayList<>();
            for (JsonObject w : mine("newWords", user)) {
                if (w.get("known").getAsBoolean() == known) {
                    JsonObject item = new JsonObject();
                    item.add("id", w.get("id"));
                    item.add("word", w.get("word"));
                    words.add(item);
                }
            }
            return Backend.ok(items(page(r, words)));
        });
        student(SCHOOL + "knowword", (r, user) -> markWord(r, user, true));
        student(SCHOOL + "unknownword", (r, user) -> markWord(r, user, false));
        // the dictionary's own reply (not wrapped): the word's UK phonetic and explanations
        b.route("/openapi.do", r -> {
            String q = String.valueOf(r.string("q")).trim();
            JsonObject reply = new JsonObject();
            reply.addProperty("query", q);
            JsonObject entry = null;
            for (JsonObject d : rows("dictionary", row -> row.get("word").getAsString().equalsIgnoreCase(q))) {
                entry = d;
            }
            reply.addProperty("errorCode", entry == null ? 60 : 0);
            if (entry != null) {
                JsonObject basic = new JsonObject();
                basic.add("uk-phonetic", entry.get("ukPhonetic"));
                basic.add("explains", entry.get("explains"));
                reply.add("basic", basic);
            }
            return reply;
        });

        // ------------------------------------------------------------ works, courses, textbooks, favourites
        student(MINE + "mineVideoWorkList", (r, user) -> {
            JsonArray items = new JsonArray();
            for (JsonObject w : page(r, newestFirst(myWorks(user), "createdAt"))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "sourceId", "title", "subTitle", "coverUrl", "type", "needCamera"}) {
                    item.add(field, w.get(field));
                }
                items.add(item);
            }
            return Backend.ok(items(items));
        });
        student(MINE + "mediaDelete", (r, user) -> {
            JsonObject work = b.find("dubbingWorks", "id", String.valueOf(r.string("id")));
            boolean mine = work != null && work.get("studentId").equals(user.get("id"));
            if (mine) {
                b.table("dubbingWorks").remove(work);
            } else {
                work = b.find("videoWorks", "id", String.valueOf(r.string("id")));
                mine = work != null && work.get("userId").equals(user.get("id"));
                if (mine) {
                    b.table("videoWorks").remove(work);
                }
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", mine);
            return Backend.ok(result);
        });
        student(SCHOOL + "livecourse", (r, user) -> Backend.ok(items(page(r, purchased(user, "livecourse")))));
        student(SCHOOL + "playcourse", (r, user) -> Backend.ok(items(page(r, purchased(user, "playcourse")))));
        student(SCHOOL + "mymaterial", (r, user) -> Backend.ok(items(page(r, purchased(user, "material")))));
        student(MINE + "myMaterialList", (r, user) -> {
            JsonArray items = new JsonArray();
            for (JsonObject m : page(r, rows("myMaterials", row -> row.get("userId").equals(user.get("id"))))) {
                JsonObject course = b.find("audioCourses", "id", m.get("materialCourseId").getAsString());
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "title", "cover"}) {
                    item.add(field, course.get(field));
                }
                items.add(item);
            }
            return Backend.ok(items(items));
        });
        student(SCHOOL + "myfavorites", (r, user) -> Backend.ok(items(page(r, newestFirst(mine("favorites", user), "createdAt")))));
        student(SCHOOL + "recently", (r, user) -> Backend.ok(items(page(r, newestFirst(mine("recentStudy", user), "studiedAt")))));
    }

    /** A route that answers the signed-in student only. */
    private void student(String path, StudentHandler handler) {
        b.route(path, r -> {
            JsonObject user = r.user();
            return user == null ? Backend.fail(401, "请先登录") : handler.handle(r, user);
        });
    }

    private Object markWord(Backend.Request r, JsonObject user, boolean known) {
        JsonObject word = b.find("newWords", "id", String.valueOf(r.integer("wordId", 0)));
        if (word == null || !word.get("studentId").equals(user.get("id"))) {
            return Backend.fail(404, "没有这个单词");
        }
        word.addProperty("known", known);
        JsonObject id = new JsonObject();
        id.add("id", word.get("id"));
        return Backend.ok(id);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            if (filter.test(e.getAsJsonObject())) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The rows of a table that belong to the student. */
    private List<JsonObject> mine(String table, JsonObject user) {
        return rows(table, row -> row.get("studentId").equals(user.get("id")));
    }

    /** The student's published works: those of the data file and those composed in the app (DubbingRoutes). */
    private List<JsonObject> myWorks(JsonObject user) {
        List<JsonObject> works = mine("dubbingWorks", user);
        works.addAll(rows("videoWorks", row -> row.get("userId").equals(user.get("id"))));
        return works;
    }

    private List<Integer> myClassIds(JsonObject user) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject s : mine("classStudents", user)) {
            ids.add(s.get("classId").getAsInt());
        }
        return ids;
    }

    /** The lessons of a finished class are history; the rest are the timetable. */
    private boolean isHistory(JsonObject lesson) {
        JsonObject c = b.find("classes", "id", lesson.get("classId").getAsString());
        return c != null && c.get("classStatus").getAsString().equals("finish");
    }

    /** The lessons of the student's classes of the asked type, current or history, by time, one page. */
    private List<JsonObject> lessons(Backend.Request r, JsonObject user, boolean history) {
        List<Integer> classes = myClassIds(user);
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject l : rows("classLessons", row -> classes.contains(row.get("classId").getAsInt())
                && row.get("lessonType").getAsString().equals(r.string("lessonType")) && isHistory(row) == history)) {
            JsonObject item = l.deepCopy();
            item.remove("signedIn");
            item.addProperty("signin", l.getAsJsonArray("signedIn").contains(user.get("id")));
            lessons.add(item);
        }
        lessons.sort((x, y) -> Long.compare(x.get("lessonTime").getAsLong(), y.get("lessonTime").getAsLong()));
        return page(r, lessons);
    }

    private List<JsonObject> purchased(JsonObject user, String kind) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject p : newestFirst(mine("purchasedCourses", user), "createdAt")) {
            if (p.get("kind").getAsString().equals(kind)) {
                courses.add(p);
            }
        }
        return courses;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String field) {
        rows.sort((x, y) -> Long.compare(y.get(field).getAsLong(), x.get(field).getAsLong()));
        return rows;
    }

    private static List<JsonObject> page(Backend.Request r, List<JsonObject> all) {
        int size = r.integer("size", 10);
        int from = (Math.max(r.integer("pageNo", 1), 1) - 1) * size;
        return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
    }

    private static JsonObject items(Object items) {
        JsonObject data = new JsonObject();
        data.add("items", Backend.GSON.toJsonTree(items));
        return data;
    }

    private static String account(JsonObject user) {
        return "student_" + user.get("id").getAsString();
    }
}

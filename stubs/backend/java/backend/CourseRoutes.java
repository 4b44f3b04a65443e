// Part of the backend stand-in (see Backend.java): the course tab and homework endpoints — the student's
// homework, tests and oral practice lists; homework and test papers with their questions of every kind
// (the correct answers stay here until a question is answered); saving an answer, marked against the
// correct one; finishing a homework with its score; the placement test (levels, papers, the short link
// that hands out a paper) and its report; the campus look-up the placement test starts from; uploads of
// answer pictures and recordings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class CourseRoutes implements Backend.Routes {

    private static final String CLASSROOM = "/api/study/personcenter/classroom/";
    private static final String TEST = "/api/study/homepage/test/";
    private static final String HOME = "/api/study/homepage/home/";

    /** Question kinds a teacher marks: their answers are kept and counted apart, never marked wrong here. */
    private static boolean teacherMarks(String type) {
        return "Reading".equals(type) || "ReadWithPic".equals(type);
    }

    private Backend b;

    @Override
    public void register(Backend b) {
        this.b = b;
        b.route(CLASSROOM + "mineWork", r -> list(r, "homeworks"));
        b.route(CLASSROOM + "mineTest", r -> list(r, "tests"));
        b.route("/api/study/personcenter/mine/mineAudioExerciseList", r -> list(r, "oralPractice"));
        b.route(CLASSROOM + "getHomeWorkDetail", r -> {
            JsonObject work = own(r, "homeworks", r.string("id"));
            return work == null ? Backend.fail(2, "作业不存在") : Backend.ok(detail("homework", work, work));
        });
        b.route(TEST + "getTestContentResult", r -> {
            JsonObject test = own(r, "tests", r.string("id"));
            return test == null ? Backend.fail(2, "试卷不存在")
                    : Backend.ok(detail("test", test, b.find("papers", "id", test.get("paperId").getAsString())));
        });
        b.route(CLASSROOM + "saveHomeWork", r -> save(r, "homework", "homeworks"));
        b.route(TEST + "saveTest", r -> save(r, "test", "tests"));
        b.route(CLASSROOM + "finishHomework", r -> {
            JsonObject work = own(r, "homeworks", r.string("id"));
            if (work == null) {
                return Backend.fail(2, "作业不存在");
            }
            JsonObject result = mark("homework", work, work);
            work.addProperty("finishStatus", "finish");
            work.addProperty("score", result.get("score").getAsInt());
            return Backend.ok(result);
        });
        b.route(TEST + "generateTestReport", r -> {
            JsonObject test = own(r, "tests", r.string("id"));
            if (test == null) {
                return Backend.fail(2, "试卷不存在");
            }
            test.addProperty("paperStatus", "finish");
            test.add("report", report(test, r.user()));
            JsonObject data = new JsonObject();
            data.addProperty("id", test.get("id").getAsLong());
            return Backend.ok(data);
        });
        b.route("/api/study/personcenter/lesson/myreport", r -> {
            JsonObject test = own(r, "tests", r.string("testingPaperId"));
            if (test == null || !test.has("report")) {
                return Backend.fail(2, "报告不存在");
            }
            JsonObject report = test.getAsJsonObject("report").deepCopy();
            JsonObject user = r.user();
            JsonObject member = new JsonObject();
            member.addProperty("nickname", user.get("nickname").getAsString());
            member.addProperty("age", user.has("age") ? user.get("age").getAsInt() : 0);
            member.addProperty("gender", user.has("gender") ? user.get("gender").getAsString() : "");
            member.add("headicon", user.get("headicon"));
            report.add("member", member);
            return Backend.ok(report);
        });

        // the placement test: levels, a level's papers at the campus, the paper's short link
        b.route(HOME + "testLevelList", r -> {
            JsonObject data = new JsonObject();
            data.add("items", b.table("testLevels"));
            return Backend.ok(data);
        });
        b.route(HOME + "testPaperList", r -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : b.table("papers")) {
                JsonObject paper = e.getAsJsonObject();
                if (paper.get("levelId").getAsInt() == r.integer("level_id", 0) && atCampus(paper, r.integer("campusId", 0))) {
                    JsonObject item = new JsonObject();
                    item.add("paperName", paper.get("paperName"));
                    item.add("shortlinkurl", paper.get("shortlinkurl"));
                    items.add(item);
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return Backend.ok(data);
        });
        b.route("/api/study/share/get/*", r -> {
            JsonObject user = r.user();
            JsonObject paper = b.find("papers", "shortlinkurl", r.path.substring("/api/study/share/get/".length()));
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (paper == null) {
                return Backend.fail(2, "试卷不存在");
            }
            // the short link hands the student their own copy of the paper to take
            JsonObject test = new JsonObject();
            test.addProperty("id", b.nextId("tests"));
            test.add("userId", user.get("id"));
            test.add("paperId", paper.get("id"));
            test.add("name", paper.get("paperName"));
            test.addProperty("type", "入学测试");
            test.addProperty("teacherName", "");
            test.addProperty("timeLimit", paper.get("timeLength").getAsInt() + "分钟");
            test.addProperty("commentStatus", "uncomment");
            test.addProperty("paperStatus", "testing");
            test.addProperty("startTime", System.currentTimeMillis());
            b.table("tests").add(test);
            JsonObject data = new JsonObject();
            data.add("id", test.get("id"));
            return Backend.ok(data);
        });

        // the campus look-up (shared with the trial class; that group's version is kept if it has one)
        routeIfAbsent(HOME + "getarealist", r -> {
            JsonArray regions = new JsonArray();
            for (JsonElement e : b.table("regions")) {
                JsonObject region = e.getAsJsonObject();
                String name = r.string("regionName");
                boolean byName = name != null && name.equals(region.get("regionName").getAsString());
                boolean byParent = r.string("parentCode") != null && r.string("parentCode").equals(region.get("parentCode").getAsString());
                if (byName || byParent) {
                    regions.add(region);
                }
            }
            JsonArray kindIds = new JsonArray();
            for (JsonElement e : b.table("campusKinds")) {
                kindIds.add(e.getAsJsonObject().get("id"));
            }
            JsonObject reply = new JsonObject();
            reply.add("regions", regions);
            reply.add("kindIds", kindIds);
            return reply;
        });
        routeIfAbsent(HOME + "getcampusinfo", r -> {
            String kinds = "," + String.valueOf(r.string("campusKindId")).replace(" ", "") + ",";
            JsonArray items = new JsonArray();
            for (JsonElement e : b.table("campuses")) {
                JsonObject campus = e.getAsJsonObject();
                if (campus.get("regionId").getAsInt() == r.integer("regionId", 0) && kinds.contains("," + campus.get("kindId").getAsString() + ",")) {
                    items.add(campus);
                }
            }
            JsonObject data = new JsonObject();
            data.add("items", items);
            return Backend.ok(data);
        });

        // answer pictures and recordings
        b.route(CLASSROOM + "classMediaUpload", r -> upload(r, "image/jpeg"));
        b.route("/api/study/personcenter/media/uploadAudio", r -> upload(r, "audio/wav"));
    }

    private void routeIfAbsent(String path, Backend.Handler handler) {
        if (!b.routes.containsKey(path)) {
            b.route(path, handler);
        }
    }

    private static boolean atCampus(JsonObject paper, int campusId) {
        if (!paper.has("campusIds")) {
            return true;
        }
        for (JsonElement id : paper.getAsJsonArray("campusIds")) {
            if (id.getAsInt() == campusId) {
                return true;
            }
        }
        return false;
    }

    private Object upload(Backend.Request r, String type) {
        if (r.user() == null) {
            return Backend.fail(401, "请先登录");
        }
        byte[] file = r.parts().get("file");
        if (file == null) {
            return Backend.fail(1, "没有文件");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", MediaRoutes.keep(r, type.startsWith("image") ? "answer.jpg" : "answer.wav", file, type));
        return Backend.ok(data);
    }

    /** One page of the signed-in student's rows of a table, newest first. */
    private Object list(Backend.Request r, String table) {
        JsonObject user = r.user();
        if (user == null) {
            return Backend.fail(401, "请先登录");
        }
        JsonArray mine = new JsonArray();
        JsonArray all = b.table(table);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject row = all.get(i).getAsJsonObject();
            if (row.get("userId").getAsInt() == user.get("id").getAsInt()) {
                JsonObject item = row.deepCopy();
                item.remove("items");
                item.remove("report");
                mine.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", Backend.page(mine, r.integer("pageNo", 1), r.integer("size", 10)));
        data.addProperty("total", mine.size());
        return Backend.ok(data);
    }

    /** The row of the table with that id, when it is the signed-in student's. */
    private JsonObject own(Backend.Request r, String table, String id) {
        JsonObject user = r.user();
        JsonObject row = id == null ? null : b.find(table, "id", id);
        if (user == null || row == null || row.get("userId").getAsInt() != user.get("id").getAsInt()) {
            return null;
        }
        return row;
    }

    /** The stored answer of one question of one homework or test, or null. */
    private JsonObject answerOf(String kind, long workId, int problemId) {
        for (JsonElement e : b.table("answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("kind").getAsString().equals(kind) && a.get("workId").getAsLong() == workId
                    && a.get("problemId").getAsInt() == problemId) {
                return a;
            }
        }
        return null;
    }

    /**
     * The questions as the app shows them: a question answered already carries its answer id, the
     * student's answers and the correct ones; an open one carries empty answers and no correct answers,
     * save the words a recording is evaluated against.
     */
    private JsonObject detail(String kind, JsonObject work, JsonObject questions) {
        long workId = work.get("id").getAsLong();
        JsonArray items = new JsonArray();
        for (JsonElement m : questions.getAsJsonArray("items")) {
            JsonArray problems = new JsonArray();
            for (JsonElement p : m.getAsJsonObject().getAsJsonArray("problems")) {
                JsonObject problem = p.getAsJsonObject().deepCopy();
                JsonObject answer = answerOf(kind, workId, problem.get("id").getAsInt());
                problem.addProperty("answerId", answer == null ? 0 : answer.get("id").getAsInt());
                JsonArray subs = problem.getAsJsonArray("problems");
                for (int i = 0; i < subs.size(); i++) {
                    JsonObject sub = subs.get(i).getAsJsonObject();
                    if (answer == null) {
                        sub.addProperty("answer", "");
                        if (!"ReadWithPic".equals(problem.get("type").getAsString())) {
                            sub.addProperty("correct", "");
                        }
                    } else {
                        JsonObject given = answer.getAsJsonArray("problems").get(i).getAsJsonObject();
                        for (String field : new String[]{"answer", "assess", "isCheck", "randomCorrect"}) {
                            if (given.has(field)) {
                                sub.add(field, given.get(field));
                            }
                        }
                    }
                }
                problems.add(problem);
            }
            JsonObject module = new JsonObject();
            module.add("problems", problems);
            items.add(module);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    /** The question of a homework or paper with that id, with its correct answers. */
    private static JsonObject question(JsonObject questions, int problemId) {
        for (JsonElement m : questions.getAsJsonArray("items")) {
            for (JsonElement p : m.getAsJsonObject().getAsJsonArray("problems")) {
                if (p.getAsJsonObject().get("id").getAsInt() == problemId) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private Object save(Backend.Request r, String kind, String table) {
        JsonObject work = own(r, table, r.string("id"));
        JsonObject given = r.body.has("problem") ? r.body.getAsJsonObject("problem") : null;
        if (work == null || given == null) {
            return Backend.fail(2, "题目不存在");
        }
        JsonObject questions = "test".equals(kind) ? b.find("papers", "id", work.get("paperId").getAsString()) : work;
        JsonObject problem = question(questions, given.get("id").getAsInt());
        if (problem == null || given.getAsJsonArray("problems").size() != problem.getAsJsonArray("problems").size()) {
            return Backend.fail(2, "题目不存在");
        }
        JsonObject answer = answerOf(kind, work.get("id").getAsLong(), problem.get("id").getAsInt());
        if (answer == null) {
            answer = new JsonObject();
            answer.addProperty("id", b.nextId("answers"));
            answer.addProperty("kind", kind);
            answer.add("workId", work.get("id"));
            answer.add("problemId", problem.get("id"));
            b.table("answers").add(answer);
        }
        answer.add("problems", given.getAsJsonArray("problems"));
        boolean right = isRight(problem, given.getAsJsonArray("problems"));
        JsonObject data = new JsonObject();
        data.addProperty("isWrong", !teacherMarks(problem.get("type").getAsString()) && !right);
        return Backend.ok(data);
    }

    /**
     * Marks the answers of one question against the correct ones: a choice is right when exactly the
     * options holding a correct answer are chosen ("true"); a blank text, dictation, picture word or
     * matching is right when every answer equals its correct one exactly, as the app's review compares;
     * the blanks of a fill-in text ("a|b") are compared one by one.
     */
    static boolean isRight(JsonObject problem, JsonArray given) {
        JsonArray correct = problem.getAsJsonArray("problems");
        String type = problem.get("type").getAsString();
        if (teacherMarks(type)) {
            return false;
        }
        for (int i = 0; i < correct.size(); i++) {
            String want = text(correct.get(i).getAsJsonObject(), "correct");
            String got = text(given.get(i).getAsJsonObject(), "answer");
            if (type.contains("Choice")) {
                if ("true".equals(got) == want.isEmpty()) {
                    return false;
                }
            } else if ("FillInBlank".equals(type)) {
                String[] wants = want.split("\\|", -1);
                String[] gots = got.split("\\|", -1);
                for (int j = 0; j < wants.length; j++) {
                    if (j >= gots.length || !same(gots[j], wants[j])) {
                        return false;
                    }
                }
            } else if (!same(got, want)) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(String got, String want) {
        return got.equals(want);
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /**
     * The result of a homework or test: the points of the questions answered right, the questions
     * answered wrong or left open (by their number and name), and how many a teacher marks.
     */
    private JsonObject mark(String kind, JsonObject work, JsonObject questions) {
        int score = 0;
        int number = 0;
        int teacher = 0;
        JsonArray wrong = new JsonArray();
        for (JsonElement m : questions.getAsJsonArray("items")) {
            for (JsonElement p : m.getAsJsonObject().getAsJsonArray("problems")) {
                JsonObject problem = p.getAsJsonObject();
                JsonObject answer = answerOf(kind, work.get("id").getAsLong(), problem.get("id").getAsInt());
                number++;
                if (teacherMarks(problem.get("type").getAsString())) {
                    teacher++;
                } else if (answer != null && isRight(problem, answer.getAsJsonArray("problems"))) {
                    score += problem.get("score").getAsInt();
                } else {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", number);
                    item.add("problemName", problem.get("name"));
                    wrong.add(item);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("score", score);
        result.addProperty("errorNums", wrong.size());
        result.addProperty("typeCount", teacher);
        result.add("items", wrong);
        return result;
    }

    /** The report of a finished test: score, time taken, and the share of points got per skill. */
    private JsonObject report(JsonObject test, JsonObject user) {
        JsonObject paper = b.find("papers", "id", test.get("paperId").getAsString());
        JsonObject result = mark("test", test, paper);
        Map<String, int[]> skills = new LinkedHashMap<>();
        int answered = 0;
        int total = 0;
        for (JsonElement m : paper.getAsJsonArray("items")) {
            for (JsonElement p : m.getAsJsonObject().getAsJsonArray("problems")) {
                JsonObject problem = p.getAsJsonObject();
                JsonObject answer = answerOf("test", test.get("id").getAsLong(), problem.get("id").getAsInt());
                int[] points = skills.computeIfAbsent(problem.get("skill").getAsString(), k -> new int[2]);
                points[1] += problem.get("score").getAsInt();
                if (answer != null && isRight(problem, answer.getAsJsonArray("problems"))) {
                    points[0] += problem.get("score").getAsInt();
                }
                total++;
                answered += answer == null ? 0 : 1;
            }
        }
        JsonArray ability = new JsonArray();
        for (Map.Entry<String, int[]> skill : skills.entrySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("name", skill.getKey());
            a.addProperty("scoreScale", skill.getValue()[1] == 0 ? 0 : 100.0 * skill.getValue()[0] / skill.getValue()[1]);
            ability.add(a);
        }
        int score = result.get("score").getAsInt();
        int full = paper.get("fullScore").getAsInt();
        long now = System.currentTimeMillis();
        long start = test.has("startTime") ? test.get("startTime").getAsLong() : now;
        JsonObject level = b.find("testLevels", "id", paper.get("levelId").getAsString());
        JsonObject report = new JsonObject();
        report.add("paperName", paper.get("paperName"));
        report.add("testingCatname", paper.get("catName"));
        report.addProperty("testingLevel", level == null ? "" : level.get("levelName").getAsString());
        report.addProperty("score", score);
        report.addProperty("suggestion", score * 10 >= full * 8 ? "掌握得很好，可以挑战更高级别。" : "基础还需巩固，建议从本级别课程开始学习。");
        report.addProperty("testTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)));
        report.addProperty("testingTimeLength", (int) ((now - start) / 60000));
        report.add("paperTimelength", paper.get("timeLength"));
        JsonObject activity = new JsonObject();
        activity.addProperty("completion", total == 0 ? 0 : answered * 100 / total);
        activity.addProperty("participation", total == 0 ? 0 : answered * 100 / total);
        activity.addProperty("attention", full == 0 ? 0 : score * 100 / full);
        report.add("activity", activity);
        report.add("ability", ability);
        return report;
    }
}

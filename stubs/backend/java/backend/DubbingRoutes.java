// Part of the backend stand-in (see Backend.java): audio courses (textbook dubbing materials with their
// category tree, "my textbooks"), dubbing lessons (detail, same category, favourites), the sentences of a
// material or lesson, the evaluation sign, uploads of takes (kept by MediaRoutes), composing the takes into
// a work and its scores, and the student works (categories, lists, detail, likes once per student,
// clock-in after sharing); the word look-up of the dubbing screen.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

/**
 * Each path is bound in register to a handler that reads and changes the JSON tables held by the
 * Backend, and most handlers wrap their answer in Backend.ok or Backend.fail. The rows helper
 * lists the stored objects themselves, so sorting that list leaves the table's order alone, but
 * edits to a row change the stored data. Examples are the click count and likes of a work, which
 * is listed by the size of its likes array of user ids. composeMedia calls newWork at once and
 * stores a task marked FINISH or FAIL, and taskProgress later looks that task up by its taskId.
 */
class DubbingRoutes implements Backend.Routes {

    private static final String CLASS = "/api/study/personcenter/onlineClass/";
    private static final String MEDIA = "/api/study/personcenter/media/";
    private static final String MINE = "/api/study/personcenter/mine/";

    private Backend b;

    @Override
    public void register(Backend backend) {
        b = backend;
        // ---------------------------------------------------------------- textbook dubbing materials
        b.route(CLASS + "getEduDubmaterialCatTree", r -> {
            JsonObject root = new JsonObject();
            root.add("children", children(0));
            return Backend.ok(root);
        });
        b.route(CLASS + "getAudioCourseAllByCat", r -> {
            String cat = r.string("catId");
            JsonArray all = new JsonArray();
            for (JsonElement e : b.table("audioCourses")) {
                JsonObject course = e.getAsJsonObject();
                if (cat == null || cat.isEmpty() || inCat(course.get("catId").getAsInt(), Integer.parseInt(cat))) {
                    all.add(brief(course, "title", "cover"));
                }
            }
            return Backend.ok(items(Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10))));
        });
        b.route(CLASS + "getAudioCourseDetail", r -> {
            JsonObject course = b.find("audioCourses", "id", String.valueOf(r.string("courseId")));
            if (course == null) {
                return Backend.fail(2, "教材不存在");
            }
            JsonObject user = r.user();
            boolean buy = user != null && owns(user, course);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"title", "courseType", "price", "gradePrice", "svipPrice"}) {
                data.add(field, course.get(field));
            }
            data.addProperty("buy", buy);
            data.addProperty("add", user != null && myMaterial(user, course.get("id").getAsString()) != null);
            JsonArray items = new JsonArray();
            for (JsonElement e : course.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("sections");
                item.addProperty("buy", buy);
                items.add(item);
            }
            data.add("items", items);
            return Backend.ok(data);
        });
        b.route(MINE + "addMaterial", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            String courseId = r.string("materialCourseId");
            if (b.find("audioCourses", "id", courseId) == null) {
                return Backend.fail(2, "教材不存在");
            }
            if (myMaterial(user, courseId) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", user.get("id").getAsInt());
                row.addProperty("materialCourseId", Integer.parseInt(courseId));
                row.addProperty("createdAt", System.currentTimeMillis());
                b.table("myMaterials").add(row);
            }
            return Backend.ok(new JsonObject());
        });
        b.route(MINE + "removeMaterial", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            b.table("myMaterials").remove(myMaterial(user, r.string("materialCourseId")));
            return Backend.ok(new JsonObject());
        });
        b.route(CLASS + "duMaterialVideoSection", r -> {
            JsonObject item = materialItem(r.string("id"));
            if (item == null) {
                return Backend.fail(2, "教材视频不存在");
            }
            return Backend.ok(sections(item.get("videourl"), item.getAsJsonArray("sections")));
        });

        // ---------------------------------------------------------------- dubbing lessons
        b.route(CLASS + "homeSchoolAudioCatList", r -> Backend.ok(items(b.table("audioCats"))));
        b.route(CLASS + "getAudioCourseAll", r -> {
            String query = r.string("queryTitle");
            int tag = r.integer("tagId", 0);
            JsonArray all = new JsonArray();
            List<JsonObject> lessons = rows("dubbingLessons");
            lessons.sort(Comparator.comparingInt((JsonObject l) -> l.get("playNums").getAsInt()).reversed());
            for (JsonObject lesson : lessons) {
                if ((query == null || lesson.get("title").getAsString().toLowerCase().contains(query.toLowerCase()))
                        && (tag == 0 || lesson.get("tagId").getAsInt() == tag)) {
                    all.add(brief(lesson, "title", "subtitle", "cover"));
                }
            }
            return Backend.ok(items(Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10))));
        });
        b.route(CLASS + "homeSchoolAudioTagList", r -> {
            JsonArray tags = new JsonArray();
            for (JsonElement e : b.table("audioTags")) {
                JsonObject tag = e.getAsJsonObject().deepCopy();
                JsonArray lessons = new JsonArray();
                for (JsonObject lesson : rows("dubbingLessons")) {
                    if (lesson.get("tagId").getAsInt() == tag.get("id").getAsInt()) {
                        lessons.add(brief(lesson, "title", "subtitle", "cover"));
                    }
                }
                tag.add("items", lessons);
                tags.add(tag);
            }
            return Backend.ok(items(tags));
        });
        b.route(CLASS + "mineAudioExerciseDetail", r -> {
            JsonObject lesson = b.find("dubbingLessons", "id", String.valueOf(r.string("lessonId")));
            if (lesson == null) {
                return Backend.fail(2, "配音不存在");
            }
            JsonObject user = r.user();
            JsonObject data = new JsonObject();
            for (String field : new String[]{"title", "subtitle", "material", "authorName", "level"}) {
                data.add(field, lesson.get(field));
            }
            data.addProperty("playNums", lesson.get("playNums").getAsString());
            data.addProperty("storeup", user != null && storeup(user, lesson.get("id").getAsString(), "audiocourse") != null);
            return Backend.ok(data);
        });
        b.route(CLASS + "getSameCatAudios", r -> {
            JsonObject lesson = b.find("dubbingLessons", "id", String.valueOf(r.string("courseId")));
            if (lesson == null) {
                return Backend.fail(2, "配音不存在");
            }
            // the lesson itself first, then the others of its category
            JsonArray same = new JsonArray();
            same.add(brief(lesson, "title", "cover"));
            for (JsonObject other : rows("dubbingLessons")) {
                if (other != lesson && other.get("catId").equals(lesson.get("catId"))) {
                    same.add(brief(other, "title", "cover"));
                }
            }
            return Backend.ok(items(same));
        });
        b.route(CLASS + "mineAudioExerciseSection", r -> {
            JsonObject lesson = b.find("dubbingLessons", "id", String.valueOf(r.string("lessionId")));
            if (lesson == null) {
                return Backend.fail(2, "配音不存在");
            }
            return Backend.ok(sections(lesson.get("material"), lesson.getAsJsonArray("sections")));
        });
        b.route(CLASS + "storeup", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            String courseId = r.string("courseId");
            String type = r.string("courseType");
            if (storeup(user, courseId, type) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", user.get("id").getAsInt());
                row.addProperty("courseId", Integer.parseInt(courseId));
                row.addProperty("type", type);
                row.addProperty("createdAt", System.currentTimeMillis());
                b.table("storeups").add(row);
            }
            return Backend.ok(new JsonObject());
        });
        b.route(CLASS + "unStoreUp", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject row = storeup(user, r.string("courseId"), r.string("type"));
            b.table("storeups").remove(row);
            JsonObject data = new JsonObject();
            data.addProperty("result", row != null);
            return Backend.ok(data);
        });
        b.route("/goods/cat/*", r -> {
            // the word look-up answers the dictionary entry itself, without the status wrapper
            String word = java.net.URLDecoder.decode(r.path.substring("/goods/cat/".length()), "UTF-8");
            JsonObject info = new JsonObject();
            for (JsonObject entry : rows("dictionary")) {
                if (entry.get("word").getAsString().equalsIgnoreCase(word)) {
                    JsonObject basic = new JsonObject();
                    basic.add("ukphonetic", entry.get("ukPhonetic"));
                    basic.add("explains", entry.get("explains"));
                    info.add("basic", basic);
                }
            }
            return info;
        });

        // ---------------------------------------------------------------- recording, composing
        b.route(MEDIA + "getEvaluationSign", r -> {
            if (r.user() == null) {
                return Backend.fail(401, "请先登录");
            }
            return Backend.ok(b.table("evaluationSign").get(0));
        });
        Backend.Handler upload = r -> {
            if (r.user() == null) {
                return Backend.fail(401, "请先登录");
            }
            byte[] file = r.parts().get("file");
            if (file == null || file.length == 0) {
                return Backend.fail(2, "文件为空");
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", new MediaRoutes().keep(r, "take", file, r.path.endsWith("uploadAudio") ? "audio/wav" : "video/mp4"));
            return Backend.ok(data);
        };
        b.route(MEDIA + "uploadAudio", upload);
        b.route("/api/study/personcenter/classroom/classMediaUpload", upload);
        b.route(MEDIA + "composeMedia", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject task = new JsonObject();
            task.addProperty("taskId", UUID.randomUUID().toString());
            task.addProperty("status", "FAIL");
            JsonArray sections = r.body.has("sections") ? r.body.getAsJsonArray("sections") : new JsonArray();
            JsonObject work = newWork(user, r.string("sourceId"), r.integer("type", 1), sections);
            if (work != null) {
                task.addProperty("status", "FINISH");
                task.addProperty("id", work.get("id").getAsString());
                task.addProperty("url", work.get("videoUrl").getAsString());
            }
            b.table("composeTasks").add(task);
            JsonObject data = new JsonObject();
            data.addProperty("taskId", task.get("taskId").getAsString());
            return Backend.ok(data);
        });
        b.route(MEDIA + "taskProgress", r -> {
            JsonObject task = b.find("composeTasks", "taskId", String.valueOf(r.string("taskId")));
            return task == null ? Backend.fail(2, "任务不存在") : Backend.ok(task);
        });
        b.route(MEDIA + "setVideoEvaluate", r -> {
            JsonObject user = r.user();
            JsonObject work = b.find("videoWorks", "id", String.valueOf(r.string("id")));
            if (user == null || work == null || work.get("userId").getAsInt() != user.get("id").getAsInt()) {
                return Backend.fail(2, "作品不存在");
            }
            for (String field : new String[]{"score", "accuracy", "integrity", "fluency"}) {
                work.addProperty(field, String.valueOf(r.body.get(field).getAsDouble()));
            }
            return Backend.ok(new JsonObject());
        });

        // ---------------------------------------------------------------- student works
        b.route(CLASS + "getVideoWorkCat", r -> Backend.ok(items(b.table("audioCats"))));
        b.route(CLASS + "getStudentWorksByAudioId", r -> {
            String type = "true".equals(r.string("duMaterial")) ? "dubmaterial" : "audiocourse";
            JsonArray ranking = new JsonArray();
            for (JsonObject work : byLikes(rows("videoWorks"))) {
                if (work.get("sourceType").getAsString().equals(type) && work.get("sourceId").getAsString().equals(r.string("courseId"))) {
                    JsonObject row = new JsonObject();
                    row.add("headicon", work.get("headIcon"));
                    row.add("studentName", work.get("studentName"));
                    row.addProperty("nums", String.valueOf(work.getAsJsonArray("likes").size()));
                    row.addProperty("createdAt", work.get("createdAt").getAsString());
                    ranking.add(row);
                }
            }
            return Backend.ok(items(ranking));
        });
        b.route(CLASS + "getVideoWorksByCat", r -> {
            int cat = r.integer("catId", 0);
            String type = r.string("catType");
            JsonArray works = new JsonArray();
            for (JsonObject work : newestFirst(rows("videoWorks"))) {
                if (work.get("catId").getAsInt() == cat && (type == null || type.isEmpty() || type.equals(work.get("sourceType").getAsString()))) {
                    works.add(listed(work));
                }
            }
            return Backend.ok(items(works));
        });
        b.route(CLASS + "getMyVideoWorkList", r -> {
            String name = r.string("name");
            List<JsonObject> works = "true".equals(r.string("numOrder")) ? byLikes(rows("videoWorks")) : newestFirst(rows("videoWorks"));
            JsonArray all = new JsonArray();
            for (JsonObject work : works) {
                if (name == null || work.get("title").getAsString().toLowerCase().contains(name.toLowerCase())) {
                    all.add(listed(work));
                }
            }
            return Backend.ok(items(Backend.page(all, r.integer("pageNo", 1), r.integer("size", 10))));
        });
        b.route(MINE + "mineVideoWorkDetail", r -> {
            JsonObject work = b.find("videoWorks", "id", String.valueOf(r.string("id")));
            if (work == null) {
                return Backend.fail(2, "作品不存在");
            }
            work.addProperty("clicks", work.get("clicks").getAsInt() + 1);
            JsonObject data = work.deepCopy();
            data.remove("likes");
            data.remove("sections");
            data.addProperty("nums", work.getAsJsonArray("likes").size());
            data.add("nickname", work.get("studentName"));
            return Backend.ok(data);
        });
        b.route("/api/study/share/thumbsUp", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            JsonObject work = b.find("videoWorks", "id", String.valueOf(r.string("workId")));
            if (work == null) {
                return Backend.fail(2, "作品不存在");
            }
            // a student likes a work once
            JsonArray likes = work.getAsJsonArray("likes");
            if (!likes.contains(user.get("id"))) {
                likes.add(user.get("id"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", likes.size());
            return Backend.ok(data);
        });
        b.route(MEDIA + "punchClock", r -> {
            JsonObject user = r.user();
            if (user == null) {
                return Backend.fail(401, "请先登录");
            }
            if (b.find("videoWorks", "id", String.valueOf(r.string("workId"))) == null) {
                return Backend.fail(2, "作品不存在");
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsInt());
            row.addProperty("workId", r.string("workId"));
            row.addProperty("createdAt", System.currentTimeMillis());
            b.table("punchClocks").add(row);
            return Backend.ok(new JsonObject());
        });
    }

    // ------------------------------------------------------------------ helpers

    private List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : b.table(table)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject items(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    private static JsonObject brief(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        out.add("id", row.get("id"));
        for (String field : fields) {
            out.add(field, row.get(field));
        }
        return out;
    }

    private JsonArray children(int parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject cat : rows("dubMaterialCats")) {
            if (cat.get("parentId").getAsInt() == parentId) {
                JsonObject node = brief(cat, "name");
                node.add("children", children(cat.get("id").getAsInt()));
                list.add(node);
            }
        }
        return list;
    }

    /** Whether the category is the wanted one or lies under it. */
    private boolean inCat(int catId, int wanted) {
        while (catId != 0) {
            if (catId == wanted) {
                return true;
            }
            JsonObject cat = b.find("dubMaterialCats", "id", String.valueOf(catId));
            catId = cat == null ? 0 : cat.get("parentId").getAsInt();
        }
        return false;
    }

    /** Whether the student bought the course (the purchases the payment endpoints record). */
    private boolean owns(JsonObject user, JsonObject course) {
        for (JsonObject p : rows("coursePurchases")) {
            if (p.get("userId").getAsInt() == user.get("id").getAsInt() && p.get("courseId").getAsString().equals(course.get("id").getAsString())
                    && p.get("courseType").getAsString().equals(course.get("courseType").getAsString())) {
                return true;
            }
        }
        return false;
    }

    private JsonObject myMaterial(JsonObject user, String courseId) {
        for (JsonObject row : rows("myMaterials")) {
            if (row.get("userId").getAsInt() == user.get("id").getAsInt() && row.get("materialCourseId").getAsString().equals(courseId)) {
                return row;
            }
        }
        return null;
    }

    private JsonObject storeup(JsonObject user, String courseId, String type) {
        for (JsonObject row : rows("storeups")) {
            if (row.get("userId").getAsInt() == user.get("id").getAsInt() && row.get("courseId").getAsString().equals(courseId)
                    && row.get("type").getAsString().equals(type)) {
                return row;
            }
        }
        return null;
    }

    /** The video of a textbook material with its course, found by the video's id. */
    private JsonObject materialItem(String itemId) {
        for (JsonObject course : rows("audioCourses")) {
            for (JsonElement e : course.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(itemId)) {
                    JsonObject item = e.getAsJsonObject().deepCopy();
                    item.add("courseId", course.get("id"));
                    item.add("catId", course.get("catId"));
                    return item;
                }
            }
        }
        return null;
    }

    private static JsonObject sections(JsonElement material, JsonArray sections) {
        JsonObject data = items(sections);
        data.add("material", material);
        return data;
    }

    /** The work composed from the takes: one take a sentence of the source, each uploaded here. */
    private JsonObject newWork(JsonObject user, String sourceId, int type, JsonArray takes) {
        JsonObject source = type == 1 ? materialItem(sourceId) : b.find("dubbingLessons", "id", String.valueOf(sourceId));
        if (source == null) {
            return null;
        }
        JsonArray sentences = source.getAsJsonArray("sections");
        if (takes.size() != sentences.size()) {
            return null;
        }
        for (JsonElement take : takes) {
            JsonElement url = take.getAsJsonObject().get("url");
            if (url == null || url.isJsonNull() || !url.getAsString().contains("/media/uploads/")) {
                return null;
            }
        }
        JsonObject work = new JsonObject();
        work.addProperty("id", String.valueOf(b.nextId("videoWorks")));
        work.add("userId", user.get("id"));
        work.add("studentName", user.get("nickname"));
        work.addProperty("headIcon", user.has("headicon") ? user.get("headicon").getAsString() : "");
        work.add("title", source.get("title"));
        work.add("subTitle", source.get("subtitle"));
        work.addProperty("randomTitle", "的配音作品");
        work.add("coverUrl", source.get("cover"));
        work.add("videoUrl", type == 1 ? source.get("videourl") : source.get("material"));
        work.addProperty("city", user.has("city") ? user.get("city").getAsString() : "");
        work.addProperty("clicks", 0);
        work.add("likes", new JsonArray());
        work.add("catId", source.get("catId"));
        work.addProperty("sourceId", Long.parseLong(sourceId));
        work.addProperty("sourceType", type == 1 ? "dubmaterial" : "audiocourse");
        work.addProperty("materialCourseId", type == 1 ? source.get("courseId").getAsString() : "0");
        work.addProperty("score", "0");
        work.add("sections", takes);
        work.addProperty("createdAt", System.currentTimeMillis());
        b.table("videoWorks").add(work);
        return work;
    }

    private static JsonObject listed(JsonObject work) {
        JsonObject row = brief(work, "title", "subTitle", "coverUrl", "studentName");
        row.addProperty("nums", String.valueOf(work.getAsJsonArray("likes").size()));
        return row;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> works) {
        works.sort(Comparator.comparingLong((JsonObject w) -> w.get("createdAt").getAsLong()).reversed());
        return works;
    }

    private static List<JsonObject> byLikes(List<JsonObject> works) {
        works.sort(Comparator.comparingInt((JsonObject w) -> w.getAsJsonArray("likes").size()).reversed());
        return works;
    }
}
